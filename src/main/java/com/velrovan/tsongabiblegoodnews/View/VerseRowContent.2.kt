/*
 * Draws one Bible verse as a row. VerseRowContent implements a composable function type, so an
 * instance can be passed wherever a composable lambda is expected, and invoke builds the row. The
 * row has three layers and two optional parts. An outer Column shows reading-plan highlighting and
 * a Box turns red for bookmarked verses. The verse text is styled from the shared font, spacing,
 * line-height and dark-mode states. A grey second-language line appears under theme 3, and a pin
 * icon appears when the verse has a note. Every per-verse lookup passes the book, chapter and
 * verse numbers of versevalue[index] to the matching view model.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

/**
 * index is zero-based and is used with both versevalue and listofverses, so the verse number shown
 * and matched is always index + 1. versesvalue holds reading-plan verse numbers as strings.
 * verseIndex, verseContent and verModel are only passed on to the pin's tap handler. The font,
 * spacing, line-height, slider and dark-mode values are MutableState reads, so changing any of
 * them recomposes the row.
 */
class VerseRowContent(private val darkmode: MutableState<Boolean>, private val versesvalue: List<String>, private val index: Int, private val listofverses: List<verse>, private val bookmarkObj: Bookmark_viewModel, private val versevalue: List<verse>, private val noter: Note_viewModel, private val sliderPosition: MutableState<Float>, private val vercolorChanger: verseColorSaver_viewModel, private val fonterFamily: MutableState<FontFamily>, private val fontSpacing: MutableState<Float>, private val lineheight: MutableState<Float>, private val mainActivity: MainActivity, private val padd: Modifier, private val versesecondvalue: List<eng_verse>, private val verseIndex: MutableState<Int>, private val verseContent: MutableState<String>, private val verModel: verse_viewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The outer background is highlighted only while utils.readingplanScreenHandler equals the
        // reading-plan description route. On every other screen it is just the dark or light base
        // colour.
        Column(
            modifier = androidx.compose.ui.Modifier
                // Verses inside the current reading plan range are highlighted
                .background(
                    if(utils.readingplanScreenHandler==Screen.readingplansdesc.route)
                    {
                        // A two-entry list is always read as an inclusive range, never as two
                        // separate verses. For example, ["3","9"] highlights verses 3 through 9,
                        // not only 3 and 9. Both entries must parse as integers, because toInt
                        // throws NumberFormatException otherwise.
                        if(versesvalue.size==2)
                        {
                            // Example: with ["3","7"], 20 verses in listofverses and index 4, the
                            // verse is 5. Since 3 ≤ 5 ≤ 7 and both bounds are ≤ 20, the row turns
                            // LightGray. With ["3","25"] the end exceeds the chapter length, so no
                            // verse in the chapter is highlighted.
                            if(versesvalue[0].toInt() <= index + 1 && versesvalue[1].toInt() >= index + 1 && versesvalue[0].toInt() <= listofverses.size && versesvalue[1].toInt() <= listofverses.size)
                            {
                                Color.LightGray
                            }
                            else
                            {
                                // Every non-highlighted branch uses this same pair: black in dark
                                // mode and #f6f6f6 otherwise. Keeping them identical lets
                                // unhighlighted rows blend with the screen.
                                if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color( android.graphics.Color.parseColor("#f6f6f6"))
                            }
                        }
                        else if(versesvalue.contains((index+1).toString()))
                        {
                            // Any other list size, including empty or one entry, is treated as
                            // separate verse numbers matched as exact strings. So "05" does not
                            // match verse 5, and an empty list never highlights anything.
                            Color.LightGray
                        }
                        else
                        {
                            if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color( android.graphics.Color.parseColor("#f6f6f6"))
                        }

                    }
                    else
                    {
                        if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color( android.graphics.Color.parseColor("#f6f6f6"))
                    }
                )


        ) {

            // The Box applies its background after its 5dp vertical padding, so that padding is
            // left unpainted. The Column's plan highlight therefore shows as a thin strip above
            // and below, while the Box colour covers the text area.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(vertical = 5.dp)
                    .fillMaxWidth()
                    .background(
                        if (
                            bookmarkObj.BookmarkChecker(
                                booknum = versevalue[index].book_num,
                                chapternum = versevalue[index].chapter_num,
                                versenum = versevalue[index].verse_num
                            )
                        ) {
                            // A bookmark takes priority over plan highlighting inside the Box. A
                            // bookmarked verse in the plan range is red in the middle with
                            // LightGray strips at the edges.
                            Color.Red
                        } else {
                            // Without a bookmark, the Box repeats the outer Column's decision so
                            // that the padded strips and the inner area match.
                            if(Screen.readingplansdesc.route==utils.readingplanScreenHandler)
                            {
                                if(versesvalue.size==2)
                                {
                                    if(versesvalue[0].toInt() <= index + 1 && versesvalue[1].toInt() >= index + 1 && versesvalue[0].toInt() <= listofverses.size && versesvalue[1].toInt() <= listofverses.size)
                                    {
                                        Color.LightGray
                                    }
                                    else
                                    {
                                        if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color( android.graphics.Color.parseColor("#f6f6f6"))
                                    }
                                }
                                else if(versesvalue.contains((index+1).toString()))
                                {
                                    Color.LightGray
                                }
                                else
                                {
                                    if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color( android.graphics.Color.parseColor("#f6f6f6"))
                                }

                            }
                            else
                            {
                                if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color( android.graphics.Color.parseColor("#f6f6f6"))
                            }
                        }
                    )
            )
            {

                    // The 7dp start padding keeps the verse text off the row's left edge. The pin
                    // icon is drawn later in the same Box and overlaps this Column.
                    Column(modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 7.dp)
                        ) {


                            // If the content is empty, the literal "Empty" is shown. Theme 4 shows
                            // the bare content. All other themes prefix the number with no space,
                            // e.g. index 4 and "In the beginning" become "5.In the beginning". The
                            // number comes from index, not from verse_num.
                            Text(text = if (versevalue[index].content.isEmpty()) "Empty" else if(utils.APPTHEME==4) versevalue[index].content else ("${index + 1}" + ".") + versevalue[index].content,
                                modifier = padd,
                                color = Color(
                                    android.graphics.Color.parseColor(
                                        if (vercolorChanger.check(
                                                booknum = versevalue[index].book_num,
                                                chapternum = versevalue[index].chapter_num,
                                                versenum = versevalue[index].verse_num
                                            )
                                        ) vercolorChanger.getColor(
                                            booknum = versevalue[index].book_num,
                                            chapternum = versevalue[index].chapter_num,
                                            versenum = versevalue[index].verse_num
                                        )
                                        else if(darkmode.value==true){ "#FFFFFF" }else{ "#000000" })
                                ),
                                fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                                fontFamily = fonterFamily.value,
                                letterSpacing = getNonScaledSp(fontSpacing.value.toInt()),
                                textAlign = if(utils.isTamilBible==1)TextAlign.Start else TextAlign.Justify,
                                lineHeight = getNonScaledSp(lineheight.value.toInt()),
                                style = TextStyle(
                                    textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
                                )

                            )



                        // Only theme 3 shows the second-language line beneath the main verse.
                        if(utils.APPTHEME==3) {
                            // versesecondvalue may be shorter than versevalue. Rows past its end,
                            // and entries with empty content, show no second line instead of
                            // indexing out of bounds.
                            if (index <= versesecondvalue.size - 1) {

                                if (!versesecondvalue.isNullOrEmpty()) {
                                    if (versesecondvalue[index].content.length > 0) {
                                        // The second line always uses the fixed grey #bab5b5,
                                        // whatever the dark mode or saved verse colour. It shares
                                        // the main text's size, family, spacing and line height,
                                        // and has its own 6dp start padding and 10dp padding on
                                        // the other sides.
                                        Text(
                                            text = if (versesecondvalue[index].content.isEmpty()) "" else versesecondvalue[index].content,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(
                                                    if (Screen.readingplansdesc.route == utils.readingplanScreenHandler) {
                                                        if (versesvalue.size == 2) {
                                                            // This is the same inclusive-range test as the outer
                                                            // Column. It keeps the second line's background
                                                            // matching the plan highlight of the verse above it.
                                                            if (versesvalue[0].toInt() <= index + 1 && versesvalue[1].toInt() >= index + 1 && versesvalue[0].toInt() <= listofverses.size && versesvalue[1].toInt() <= listofverses.size) {
                                                                Color.LightGray
                                                            } else {
                                                                // When the verse is not in the range, the second
                                                                // line falls back to the same base pair as the rest
                                                                // of the row.
                                                                if (darkmode.value) Color(
                                                                    android.graphics.Color.parseColor(
                                                                        "#000000"
                                                                    )
                                                                ) else Color(
                                                                    android.graphics.Color.parseColor(
                                                                        "#f6f6f6"
                                                                    )
                                                                )
                                                            }
                                                        } else if (versesvalue.contains((index + 1).toString())) {
                                                            // As in the outer Column, any list size other than
                                                            // two is matched verse by verse as strings.
                                                            Color.LightGray
                                                        } else {
                                                            if (darkmode.value) Color(
                                                                android.graphics.Color.parseColor(
                                                                    "#000000"
                                                                )
                                                            ) else Color(
                                                                android.graphics.Color.parseColor(
                                                                    "#f6f6f6"
                                                                )
                                                            )
                                                        }

                                                    } else {
                                                        // Off the reading-plan screen, the second line
                                                        // always takes the base background.
                                                        if (darkmode.value) Color(
                                                            android.graphics.Color.parseColor(
                                                                "#000000"
                                                            )
                                                        ) else Color(
                                                            android.graphics.Color.parseColor(
                                                                "#f6f6f6"
                                                            )
                                                        )
                                                    }
                                                )
                                                .padding(6.dp, 10.dp, 10.dp, 10.dp),
                                            color = Color(android.graphics.Color.parseColor("#bab5b5")),
                                            fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                                            textAlign = if(utils.isTamilBible==1)TextAlign.Start else TextAlign.Justify,
                                            fontFamily = fonterFamily.value,
                                            letterSpacing = getNonScaledSp(fontSpacing.value.toInt()),
                                            lineHeight = getNonScaledSp(lineheight.value.toInt()),

                                            )
                                    }

                                }
                            }
                        }

                        }


                // The pin appears only when the note view model reports a note for this book,
                // chapter and verse. It is declared after the text Column, so it is drawn on top
                // of the text. Align TopEnd pins the 15dp icon to the Box's upper right corner.
                if (noter.NoteChecker(
                        booknum = versevalue[index].book_num,
                        chapternum = versevalue[index].chapter_num,
                        versenum = versevalue[index].verse_num
                    )
                ) {
                    // VerseBookmarkAction is built while composing and is the tap handler (it opens
                    // the note popup). indication = null removes the press ripple. The interaction source
                    // is shared from utils, not created per row.
                    Image(
                        painter = painterResource(id = R.drawable.pin),
                        contentDescription = "",
                        modifier = Modifier
                                .size(15.dp)
                                .clickable(
                                    onClick = VerseBookmarkAction(
                                        bookmarkObj = bookmarkObj,
                                        versevalue = versevalue,
                                        index = index,
                                        verseIndex = verseIndex,
                                        verseContent = verseContent,
                                        verModel = verModel
                                    ), indication = null,
                                    interactionSource = utils.interactionSource
                                )
                                .align(Alignment.TopEnd)
                    )
                }
            }

        }


    }
}
