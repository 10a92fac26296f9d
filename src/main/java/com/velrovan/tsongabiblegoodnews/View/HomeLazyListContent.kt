/*
 * Returns a LazyListScope builder rather than drawing anything itself: the chapter grid appears
 * only once a lazy list applies the lambda, and chaptercount, tempbooknumber, utils.booknum and
 * chapernum are all read at that point. Each card's colour is chosen, stored in the shared
 * backgroundColor Ref, then read back straight away for that same card, so the Ref only carries
 * the value from one step to the next. A tap passes the zero-based index to ChapterSelectAction.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Chapters of the book picked in the book list (tempbooknumber, chaptercount chapters), five to a
// row: green when marked as read, pink for the chapter on screen. A tap opens the chapter.
internal fun HomeLazyListContent(
    marker: mark_viewModel,
    backgroundColor: Ref.LongRef,
    mainActivity: MainActivity,
    scope: CoroutineScope,
    verModel: verse_viewModel,
    pagerStateforlazycolumn: LazyListState,
    fonterFamily: MutableState<FontFamily>,
): LazyListScope.() -> Unit = {
    items((chaptercount + 4) / 5) { row ->
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 5.dp)) {
            // The row count rounds up. For example, 12 chapters give (12 + 4) / 5 = 3 rows, and
            // the last row holds chapters 11 and 12 plus three spacers; 0 chapters give no rows.
            for (column in 0 until 5) {
                // Zero-based, matching chapernum: row 2, column 1 is index 11, shown on the card
                // as 12.
                val index = row * 5 + column
                if (index < chaptercount) {
                    // The checks run in order, so a chapter marked as read shows green even when
                    // it is the one on screen.
                    backgroundColor.element = when {
                        marker.finder(tempbooknumber, index) -> Color.Green
                        tempbooknumber == utils.booknum.value && index == chapernum.value -> Color(android.graphics.Color.parseColor("#FCC2D0"))
                        else -> Color.White
                    }.value.toLong()
                    // Color.value is a packed ULong, and toLong and toULong only reinterpret its
                    // bits, so the card gets back exactly the colour stored above.
                    Card(
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp)
                            .padding(5.dp)
                            .clickable(onClick = ChapterSelectAction(mainActivity, scope, index, marker, verModel, pagerStateforlazycolumn)),
                        shape = RoundedCornerShape(10.dp),
                        backgroundColor = Color(backgroundColor.element.toULong()),
                        elevation = 4.dp
                    ) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                text = (index + 1).toString(),
                                color = Color.Black,
                                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                                fontWeight = FontWeight.Bold,
                                fontFamily = fonterFamily.value
                            )
                        }
                    }
                } else {
                    // A weighted spacer fills each missing slot, so the last row's cards keep the
                    // width they have in a full row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
