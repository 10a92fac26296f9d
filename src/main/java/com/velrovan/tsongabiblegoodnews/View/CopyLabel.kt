/*
 * Renders the daily-verse copy caption as a Compose Text inside a row, reading the string resource
 * and the current font from the shared font holder each time it composes.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlin.jvm.internal.Ref

class CopyLabel (private val mainActivity: MainActivity, private val fonterFamily: Ref.ObjectRef<FontFamily>) {

    @Composable
    operator fun RowScope.invoke() {
        val string = mainActivity.resources.getString(R.string.daily_verse_copy)
        val font = fonterFamily.element

        // Phones get a fixed size of 15, while tablets, as judged by utils.isTabDevice, use
        // utils.fontsizefortoppar, and either number goes through getNonScaledSp to become the
        // font size.
        val fontsize = if (!utils.isTabDevice(mainActivity)) 15 else utils.fontsizefortoppar
        val size = getNonScaledSp(fontsize)
        androidx.compose.material.Text(string,
            fontSize = size,
            fontFamily = font)
    }
}
