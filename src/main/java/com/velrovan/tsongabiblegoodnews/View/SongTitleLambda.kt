/*
 * Draws a song's name centered in white 12 sp text in the regular font, filling whatever container
 * holds it. BrowseAllItemLambda uses it as the content of its cut-corner title card. The entry is
 * read from browseall at an index built from the device type, row and column.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

internal class SongTitleLambda (
    val mainActivity: MainActivity,
    val colIndex: Int,
    val rowIndex: Int
){
    @Composable
    operator fun invoke() {

        Box(modifier = Modifier
            .fillMaxSize()
            , contentAlignment = Alignment.TopStart
        ) {
            // Phones show two items per row, so the row offsets the list index
            val index: Int
            // On a tablet the column alone picks the entry, so rowIndex has no effect: with
            // colIndex 2 the index is 2 in every row.
            if ( utils.isTabDevice(mainActivity))
                index = colIndex
            else
                index = 2*rowIndex + colIndex
            Text( text= browseall[index].name, modifier= Modifier.align(Alignment.Center),

                color = Color.White, fontSize = 12.sp, fontFamily = FontFamily(androidx.compose.ui.text.font.Font(
                    R.font.regular))
            )
        }
    }
}
