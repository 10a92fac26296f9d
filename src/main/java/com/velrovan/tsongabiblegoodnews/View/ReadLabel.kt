/*
 * Shows the daily-verse read caption as row text, taking the string resource and the font
 * currently held in the shared font holder on each composition.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlin.jvm.internal.Ref

class ReadLabel (private val mainActivity: MainActivity, private val fonterFamily: Ref.ObjectRef<FontFamily>) {

    @Composable
    operator fun RowScope.invoke() {
        val string = mainActivity.resources.getString(R.string.daily_verse_read)
        val font = fonterFamily.element

        // Non-tablet devices use a fixed size of 15, and tablets use utils.fontsizefortoppar. The
        // chosen number is converted by getNonScaledSp before it is given to Text.
        val fontsize = if (!utils.isTabDevice(mainActivity)) 15 else utils.fontsizefortoppar
        val size = getNonScaledSp(fontsize)
        androidx.compose.material.Text(string,
            fontSize = size,
            fontFamily = font)
    }
}
