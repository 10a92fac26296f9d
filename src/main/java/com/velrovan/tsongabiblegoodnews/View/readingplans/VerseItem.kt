/*
 * Renders one verse of a chapter as a rounded, elevated card in a lazy list, numbered from its
 * index and drawn in green when it is selected. The dark-mode flag in shared preferences sets both
 * the card background and the normal text colour. Tablet detection chooses a larger non-scaled
 * font size. The caller passes the chapter's full verse list and the selection, which is either a
 * two-element start/end range or a list of verse numbers as strings.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils

@Composable
fun LazyItemScope.VerseItem(
    mainActivity: MainActivity,
    listOfVerses: List<verse>,
    versesValue: List<String>,
    index: Int
) {
    var modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .run {
            padding(
                start = 8.dp,
                top = 10.dp,
                end = 8.dp,
                bottom = 10.dp
            )
        }
    var background =
        if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.Black else Color.White
    Card(
        modifier,
        shape = RoundedCornerShape(10.dp),
        backgroundColor = background,
        elevation = 10.dp
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 5.dp,
                    end = 5.dp
                )
                .wrapContentHeight()
        ) {
            // Verses are numbered from one, so index 0 shows as "1.". The index must lie within
            // listOfVerses, or the lookup on the next line throws.
            val verseNum = index + 1
            val content = verseNum.toString() + "." + listOfVerses[index].content

            val justifyFontFamily = FontFamily(Font(R.font.regular))
            val verseSize =
                getNonScaledSp(if (utils.isTabDevice(mainActivity)) 23 else 18)

            // Highlight the verse if it lies in the selected range, or is one of the listed verses
            var sel: Boolean
            // Exactly two values are treated as an inclusive range, so ["3","5"] highlights verses
            // 3, 4 and 5.
            if (versesValue.size == 2) {
                sel = true
                // A range whose start or end is past the chapter's verse count highlights nothing.
                // A non-numeric value makes toInt throw.
                if (versesValue[0].toInt() > verseNum || versesValue[1].toInt() < verseNum ||
                    versesValue[0].toInt() > listOfVerses.size || versesValue[1].toInt() > listOfVerses.size
                ) {
                    sel = false
                }
            } else {
                // Any other size, including an empty list, is a membership test on the number's
                // string form, so "07" does not match verse 7.
                sel = versesValue.contains(verseNum.toString())
            }
            Text(
                text = content,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(5.dp),
                color = if (sel) Color.Green else if (utils.sharedHelper.getBoolean(
                        mainActivity,
                        utils.dark
                    )
                ) Color.White else Color.Black,
                fontSize = verseSize,
                fontFamily = justifyFontFamily,
                textAlign = TextAlign.Justify
            )
        }
    }
}
