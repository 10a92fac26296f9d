/*
 * Emits the daily-verse share caption as a Text in a row, using the share string resource and
 * whatever font the shared holder contains when it composes.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlin.jvm.internal.Ref

class ShareLabel (private val mainActivity: MainActivity, private val fonterFamily: Ref.ObjectRef<FontFamily>) {

    @Composable
    operator fun RowScope.invoke() {
        val string = mainActivity.resources.getString(R.string.daily_verse_share)
        val font = fonterFamily.element

        // A fixed size of 15 applies unless utils.isTabDevice reports a tablet, in which case
        // utils.fontsizefortoppar is used, and getNonScaledSp turns the result into the font size.
        val fontsize = if (!utils.isTabDevice(mainActivity)) 15 else utils.fontsizefortoppar
        val size = getNonScaledSp(fontsize)
        androidx.compose.material.Text(string,
            fontSize = size,
            fontFamily = font)
    }
}
