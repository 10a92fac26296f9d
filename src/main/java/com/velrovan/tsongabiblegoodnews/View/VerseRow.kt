/*
 * Draws one verse of a chapter list as a composable row: a coloured background, the numbered verse
 * text, an optional second-language line, and a pin icon when the verse has a note. The class is
 * itself a composable function object, so all drawing happens in invoke. Look and layout come from
 * the shared MutableState values and from the global utils flags. Because invoke reads those
 * states, the row redraws when any of them changes. Background colours are picked in a fixed
 * order: bookmark red first, then reading-plan grey, then the dark-mode default.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.eng_verse
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel

internal class VerseRow(
    private val darkmode: MutableState<Boolean>,
    private val versesvalue: List<String>,
    private val index: Int,
    private val listofverses: List<verse>,
    private val bookmarkViewModel: Bookmark_viewModel,
    private val versevalue: List<verse>,
    private val noteViewModel: Note_viewModel,
    private val mainActivity: MainActivity,
    private val textBlinker: MutableState<Color>,
    private val sliderPosition: MutableState<Float>,
    private val fonterFamily: MutableState<FontFamily>,
    private val popUpState: MutableState<Int>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,
    private val padd: Modifier,
    private val versesecondvalue: List<eng_verse>,
    private val verseIndex: MutableState<Int>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The outer background fills the 5dp strips that the inner Box leaves through its padding.
        // It takes part in reading-plan highlighting but never in bookmark colouring.
        Column(
            Modifier.background(
                if (utils.readingplanScreenHandler == Screen.readingplansdesc.route) {
                    // A two-element versesvalue is read as an inclusive range, and both ends must
                    // lie within listofverses.size. For example, ["3","7"] with 20 verses and
                    // index 4 gives verse 5, which is in range, so the row is grey. toInt throws
                    // NumberFormatException on non-numeric entries.
                    if ((versesvalue.size == 2) &&
                        (versesvalue[0].toInt() <= (index + 1)) &&
                        (versesvalue[1].toInt() >= index + 1) &&
                        versesvalue[0].toInt() <= listofverses.size &&
                        versesvalue[1].toInt() <= listofverses.size
                    ) {
                        Color.LightGray
                    } else if ((versesvalue.size != 2) && versesvalue.contains(
                            (index + 1).toString()
                        )
                    ) {
                        Color.LightGray
                    } else {
                        // Outside the highlight, the colour follows dark mode: black when on,
                        // light grey-white when off.
                        Color(android.graphics.Color.parseColor(if (!darkmode.value) "#f6f6f6" else "#000000"))
                    }
                } else {
                    Color(android.graphics.Color.parseColor(if (!darkmode.value) "#f6f6f6" else "#000000"))
                }
            )
        )
        {
            // The inner background checks bookmarks first, so a bookmarked verse stays red even
            // inside a reading-plan range. Padding is applied before background, so the red stops
            // 5dp short of the row's top and bottom.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 5.dp, bottom = 5.dp)
                    .fillMaxWidth()
                    .background(
                        if (bookmarkViewModel.BookmarkChecker(
                                versevalue[index].book_num,
                                versevalue[index].chapter_num,
                                versevalue[index].verse_num
                            )
                        ) {
                            Color.Red
                        } else if (utils.readingplanScreenHandler == Screen.readingplansdesc.route) {
                            // This is the same range-or-list test as the outer Column, repeated so
                            // the inner area shows the plan highlight when the verse is not
                            // bookmarked.
                            if ((versesvalue.size == 2) &&
                                (versesvalue[0].toInt() <= (index + 1)) &&
                                (versesvalue[1].toInt() >= index + 1) &&
                                versesvalue[0].toInt() <= listofverses.size &&
                                versesvalue[1].toInt() <= listofverses.size
                            ) {
                                Color.LightGray
                            } else if ((versesvalue.size != 2) && versesvalue.contains(
                                    (index + 1).toString()
                                )
                            ) {
                                Color.LightGray
                            } else {
                                Color(
                                    android.graphics.Color.parseColor(
                                        if (!darkmode.value) "#f6f6f6" else "#000000"
                                    )
                                )
                            }
                        } else {
                            Color(android.graphics.Color.parseColor(if (!darkmode.value) "#f6f6f6" else "#000000"))
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The 7dp start padding indents both the main verse text and the second-language
                // text from the coloured edge.
                Column(Modifier.wrapContentHeight().padding(start = 7.dp)) {
                    // Empty content shows the R.string.empty text. APPTHEME 4 shows the bare
                    // content. Otherwise the one-based number is prefixed, so index 0 gives "1.In
                    // the beginning…". Size, spacing and line height truncate the float states, so
                    // 17.8 becomes 17, and use getNonScaledSp. Any non-zero popUpState underlines
                    // the text. The Tamil flag switches alignment from justified to start. The
                    // isarabic string resource must equal exactly "true" to get right-to-left
                    // text.
                    Text(
                        if (versevalue[index].content.isEmpty()) mainActivity.resources.getString(
                            R.string.empty
                        ) else {
                            if (utils.APPTHEME == 4)
                                versevalue[index].content
                            else (index + 1).toString() + "." + versevalue[index].content
                        },
                        modifier = padd,

                        color = textBlinker.value,
                        fontSize = getNonScaledSp(
                            sliderPosition.value.toInt()
                        ),
                        fontFamily = fonterFamily.value,
                        letterSpacing = getNonScaledSp(fontSpacing.value.toInt()),

                        textDecoration = if (popUpState.value != 0) TextDecoration.Underline else TextDecoration.None,
                        textAlign = if (utils.isTamilBible() == 1) TextAlign.Start else TextAlign.Justify,
                        lineHeight = getNonScaledSp(
                            lineheight.value.toInt()
                        ),
                        style = TextStyle(
                            textDirection = if (mainActivity.getString(R.string.isarabic) == "true")
                                TextDirection.Rtl
                            else TextDirection.Ltr
                        ),
                    )

                    // Only APPTHEME 3 shows the second-language verse under the main one.
                    if (utils.APPTHEME == 3) {
                        // The guard requires a non-empty list, an index inside its bounds and
                        // non-empty content. If versesecondvalue is shorter than the main chapter,
                        // later rows simply show no second line.
                        if (versesecondvalue.isNotEmpty() && (index <= versesecondvalue.size - 1) && versesecondvalue[index].content.isNotEmpty()) {
                            val s1: String =
                                if (versesecondvalue[index].content.isEmpty()) "" else versesecondvalue[index].content
                            // The second line shares size, font, spacing and alignment with the
                            // main text, but it has a fixed grey colour, no underline and no text
                            // direction.
                            Text(
                                text = s1,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        if (utils.readingplanScreenHandler == Screen.readingplansdesc.route) {
                                            // This repeats the reading-plan range-or-list test so
                                            // the second line's own background matches the row
                                            // highlight.
                                            if ((versesvalue.size == 2) &&
                                                (versesvalue[0].toInt() <= (index + 1)) &&
                                                (versesvalue[1].toInt() >= index + 1) &&
                                                versesvalue[0].toInt() <= listofverses.size &&
                                                versesvalue[1].toInt() <= listofverses.size
                                            ) {
                                                Color.LightGray
                                            } else if ((versesvalue.size != 2) && versesvalue.contains(
                                                    (index + 1).toString()
                                                )
                                            ) {
                                                Color.LightGray
                                            } else {
                                                Color(
                                                    android.graphics.Color.parseColor(
                                                        if (!darkmode.value) "#f6f6f6" else "#000000"
                                                    )
                                                )
                                            }
                                        } else {
                                            // The condition is written the other way round from
                                            // the other default branches, but it gives the same
                                            // black or light colour for each dark-mode value.
                                            Color(
                                                android.graphics.Color.parseColor(
                                                    if (darkmode.value) "#000000" else "#f6f6f6"
                                                )
                                            )
                                        }
                                    )
                                    .padding(top= 10.dp, bottom = 10.dp, end = 10.dp, start = 6.dp),
                                color = Color(android.graphics.Color.parseColor("#bab5b5")),
                                fontSize = getNonScaledSp(
                                    sliderPosition.value.toInt()
                                ),
                                fontFamily = fonterFamily.value,
                                letterSpacing = getNonScaledSp(fontSpacing.value.toInt()),
                                textAlign = if (utils.isTamilBible() == 1) TextAlign.Start else TextAlign.Justify,
                                lineHeight = getNonScaledSp(
                                    lineheight.value.toInt()
                                ),
                            )
                        }
                    }
                }

                // NoteChecker is asked with the verse's book, chapter and verse numbers. The pin
                // is drawn only when it returns true.
                if (noteViewModel.NoteChecker(
                        versevalue[index].book_num,
                        versevalue[index].chapter_num,
                        versevalue[index].verse_num
                    )
                )
                    // The pin is aligned to the Box's top-end corner, so it sits over the text's
                    // upper right rather than taking its own space. Its size is utils.size15 in
                    // dp. Tapping it runs the SelectVerseAction built from versevalue, index and
                    // verseIndex.
                    Image(
                        painter = painterResource(id = R.drawable.pin),
                        contentDescription = "",
                        modifier = Modifier
                            .size(utils.size15.dp)
                            .clickable(onClick = SelectVerseAction(versevalue, index, verseIndex))
                            .align(Alignment.TopEnd)
                    )
            }
        }
    }
}
