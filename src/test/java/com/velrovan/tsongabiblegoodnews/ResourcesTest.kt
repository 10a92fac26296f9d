package com.velrovan.tsongabiblegoodnews

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Test
    fun stringsComeThroughTheHandWrittenR() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(0x7f130001, R.string.Bible_Dictionary)
        assertEquals("Bible dictionary", context.getString(R.string.Bible_Dictionary))
    }
}
