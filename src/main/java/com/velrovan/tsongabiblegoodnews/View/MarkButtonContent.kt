package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

// Label of the black button under an unread chapter.
fun markButtonContent(mainActivity: MainActivity, fontFamily: MutableState<FontFamily>): @Composable RowScope.() -> Unit = {
    Text(
        text = mainActivity.resources.getString(R.string.mark_as_read),
        color = Color.White,
        fontSize = getNonScaledSp(utils.fontsizefortoppar),
        fontFamily = fontFamily.value
    )
}
