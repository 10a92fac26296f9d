/*
 * Checks that resources resolve through the R class under a plain Application. A fixed string id
 * is compared, some string values the code depends on are read, and a drawable and two fonts are
 * loaded.
 */
package com.velrovan.tsongabiblegoodnews

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's resources through the hand-written R, whose ids public.xml pins.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun stringsDrawablesAndFontsComeThroughTheHandWrittenR() {
        // The constant has to equal the id the resource table holds, or the lookup below reads a
        // different entry.
        assertEquals(0x7f130001, R.string.Bible_Dictionary)
        assertEquals("Bible dictionary", context.getString(R.string.Bible_Dictionary))
        // the code compares these values
        assertEquals("false", context.getString(R.string.isarabic))
        // Unless the value parses as an integer, toInt throws NumberFormatException and the test
        // fails.
        assertEquals(1, context.getString(R.string.Intertial).toInt())

        val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.bookmark, null)
        // The drawable must load and keep this intrinsic width.
        assertEquals(96, drawable!!.intrinsicWidth)
        assertNotNull(ResourcesCompat.getFont(context, R.font.regular))
        assertNotNull(ResourcesCompat.getFont(context, R.font.latobold))
    }
}
