/*
 * Draws one browse card for a given row and column: a fixed 280 by 200 dp column with an image
 * card above a 40 dp title strip. The strip stacks two full-size cards in one box. The first is
 * square and painted with the entry's l_color. The second is a cut-corner card painted with its
 * color, and it holds the song title from SongTitleLambda. The colors here and the title there
 * come from the same browseall index.
 */
package com.velrovan.tsongabiblegoodnews.View

import android.graphics.Color.parseColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils

internal class BrowseAllItemLambda(
    val mainActivity: MainActivity,
    val rowIndex: Int
) {

    /**
     * Written as an extension on LazyItemScope so a lazy list item can run it, as
     * BrowseAllRowLambda does with with(...) { invoke(colIndex) }.
     */
    @Composable
    operator fun LazyItemScope.invoke(colIndex: Int) {
        Column(modifier = Modifier
            .height(280.dp)
            .width(200.dp)
            .padding(10.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Card(modifier = Modifier
                .height(200.dp)
                .fillMaxWidth(),
                shape = RoundedCornerShape(0)
                , content = { SampleBrowseImage(mainActivity, colIndex, rowIndex) }
            )
            Box(modifier= Modifier
                .height(40.dp)
                .fillMaxWidth(), contentAlignment = Alignment.TopStart
            ) {
                // The square card comes first so the cut corners of the card drawn over it show
                // this l_color backdrop. On a phone, row 1 and column 1 give index 2*1+1 = 3,
                // while a tablet uses the column alone. parseColor throws IllegalArgumentException
                // for a string it cannot read as a color.
                Card(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(0), backgroundColor = Color(parseColor(browseall[ if ( utils.isTabDevice(mainActivity)) colIndex else (2*rowIndex + colIndex)].l_color)),
                ) { }

                Card(
                    modifier = Modifier.fillMaxSize(),
                    shape = CutCornerShape(50.dp),
                    backgroundColor = Color(
                        parseColor(
                            browseall[if ( utils.isTabDevice(mainActivity)) colIndex else (2*rowIndex + colIndex)].color
                        )
                    ), content = {
                        SongTitleLambda( mainActivity, colIndex, rowIndex)()
                    }
                )
            }
        }

    }
}
