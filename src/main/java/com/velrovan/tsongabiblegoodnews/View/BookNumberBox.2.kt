/*
 * Draws one rounded, numbered tile for the book at position index in readName, labelled index + 1
 * in bold at a size taken from getNonScaledSp(20). Its background is pink when this entry is the
 * saved book and pale cyan otherwise. The saved book number is read through sharedHelper under
 * booknum_key each time the tile composes, so the highlight follows the stored value.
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
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.booknum_key
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel

class BookNumberBox(
    private val vm: BibleViewModel,
    private val mainActivity: MainActivity,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        // The clip comes before padding and background, so the colour fills the area inside the
        // 2dp padding and is cut to the 10dp rounded outline.
        Box(
            modifier = Modifier.fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .padding(2.dp)
                .background(
                    Color(
                        if (vm.getBookname(
                                sharedHelper.getInt(
                                    mainActivity,
                                    booknum_key
                                )
                            )
                            == readName[index].title
                        ) android.graphics.Color.parseColor("#FCC2D0") else android.graphics.Color.parseColor(
                            "#C0FAF6"
                        )
                    )
                ),
            contentAlignment = Alignment.TopStart,
            content = {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "${(index + 1)}",
                    color = Color.Black,
                    fontSize = getNonScaledSp(20),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center

                )
            }
        )
    }
}
