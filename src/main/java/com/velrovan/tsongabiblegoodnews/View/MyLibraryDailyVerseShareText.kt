/*
 * Draws the daily_verse_share string as a Text inside the caller's row, with a size that depends
 * on whether the device counts as a tablet and the font family held in fonterFamily.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import kotlin.jvm.internal.Ref

internal class MyLibraryDailyVerseShareText(val mainActivity: MainActivity, val fonterFamily: Ref.ObjectRef<FontFamily?>) {
 
    @Composable
    fun invoke(button: RowScope) {
        Text(
            mainActivity.getResources().getString(R.string.daily_verse_share),
            fontSize = (if (utils.isTabDevice(mainActivity)) utils.fontsizefortoppar else 15).nonScaledSp,
            fontFamily = fonterFamily.element
        )
    }
}
