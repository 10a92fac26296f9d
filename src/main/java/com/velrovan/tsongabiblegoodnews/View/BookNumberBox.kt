/*
 * Renders one numbered tile in a grid of books: the label is index plus one, and the fill color
 * shows whether this entry is the book currently saved in preferences. On each recomposition it
 * reads the saved book number through utils.sharedHelper, turns it into a name with
 * vm.getBookname, and compares that name with readName[index].title.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel

private class BookNumberBox(
    private val vm: BibleViewModel,
    private val mainActivity: MainActivity,
    private val index: Int,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Clip comes before padding, so the 10dp rounded corners are cut on the outer bounds,
        // while the color fills only the area inside the 2dp inset.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .padding(2.dp)
                .background(
                    if (vm.getBookname(
                        utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
                    ) == readName[index].title)
                        Color(android.graphics.Color.parseColor("#FCC2D0"))
                    else
                        Color(android.graphics.Color.parseColor("#C0FAF6"))
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The index is zero-based, so entry 0 shows as 1; the size 20 goes through
            // getNonScaledSp.
            Text(
                text = (index + 1).toString(),
                modifier = Modifier
                    .align(Alignment.Center),
                color = Color.Black,
                fontSize = getNonScaledSp(20),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}
