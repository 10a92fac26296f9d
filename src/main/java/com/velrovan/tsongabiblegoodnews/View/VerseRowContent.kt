/*
 * Draws one verse row of a chapter as a Compose column. The row has a background set by dark mode
 * and, on the reading-plan screen, by the plan's verse numbers. Inside it are a box tinted for
 * bookmarks, the verse text with an optional number prefix and saved color, an optional
 * second-language line, and a note pin. Each choice is recomputed whenever the row is composed,
 * reading the MutableState fields and the flags in utils, so changes to font size, spacing, family
 * or dark mode redraw it. Bookmark, note and color lookups go through the passed view models,
 * keyed by the verse's book, chapter and verse number.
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
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VerseRowContent(
    private val darkmode: MutableState<Boolean>,
    private val versesvalue: List<String>,
    private val index: Int,
    private val listofverses: List<verse>,
    private val bookmarkObj: Bookmark_viewModel,
    private val versevalue: List<verse>,
    private val noter: Note_viewModel,
    private val vercolorChanger: verseColorSaver_viewModel,
    private val sliderPosition: MutableState<Float>,
    private val fonterFamily: MutableState<FontFamily>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,
    private val mainActivity: MainActivity,
    private val padd: Modifier,
    private val versesecondvalue: List<eng_verse>?,
    private val verseIndex: MutableState<Int>,
    private val verseContent: MutableState<String>,
    private val verModel: verse_viewModel,
) : @Composable () -> Unit {
    /**
     * Reading the MutableState values in this body makes Compose recompose the row when any of
     * them changes.
     */
    @Composable
    override fun invoke() {
        // On the reading-plan screen, verses inside the selected range are highlighted in light gray
        Column(
            modifier = Modifier
                .background(if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {

                    // Off the reading-plan screen the background depends only on dark mode: black
                    // when it is on, near-white otherwise.
                    Color(if (darkmode.value) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor(
                        "#f6f6f6"
                    ))

                } else {
                    // Two entries are read as an inclusive first and last verse number, both
                    // one-based; any other count is treated as a list of single verse numbers.
                    // Entries must parse as integers, otherwise parseInt throws
                    // NumberFormatException.
                    if (versesvalue.size == 2) {
                        // Compares with index + 1 because rows are zero-based and plan numbers
                        // one-based, and both ends must also lie within the chapter's verse count.
                        // Example: ["3","5"] with 10 verses highlights rows 2 to 4 (verses 3 to
                        // 5), while ["3","12"] highlights none because 12 exceeds 10.
                        if (Integer.parseInt(versesvalue[0]) <= index + 1 && Integer.parseInt(
                                versesvalue[1]
                            ) >= index + 1 && Integer.parseInt(versesvalue[0]) <= listofverses.size && Integer.parseInt(
                                versesvalue[1]
                            ) <= listofverses.size
                        ) {
                            Color.LightGray
                        } else if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color(
                            android.graphics.Color.parseColor("#f6f6f6")
                        )
                    } else if (versesvalue.contains((index + 1).toString())) {
                        // Matches by string, so ["2","4","9"] highlights verses 2, 4 and 9 only,
                        // and an empty list highlights nothing.
                        Color.LightGray
                    } else if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color(
                        android.graphics.Color.parseColor("#f6f6f6")
                    )
                }))
        {

            // Only an alias for bookmarkObj; the lookup below runs on every composition of the
            // row.
            var bookmarkIndicator = bookmarkObj

            // True when a bookmark exists for this verse's book, chapter and verse number, and it
            // alone decides whether the Box turns red.
            val exists = bookmarkIndicator.BookmarkChecker(
                versevalue[index].book_num, versevalue[index].chapter_num, versevalue[index].verse_num
            )

            // Bookmarked verses get a red background
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(vertical = 5.dp)
                    .fillMaxWidth(1f)
                    .background(if (exists) {
                        // A bookmark overrides every other Box color, including the reading-plan
                        // highlight. Padding comes before background in the modifier chain, so the
                        // 5dp above and below still shows the Column's color.
                        Color.Red
                    } else if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {

                        // Same dark-mode choice as the Column, so a row that is not bookmarked
                        // shows one continuous color.
                        Color(if (darkmode.value) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor(
                            "#f6f6f6"
                        ))


                    } else {
                        // Repeats the Column's range-or-list test so the highlight also fills the
                        // Box when the verse is not bookmarked.
                        if (versesvalue.size == 2) {
                            if (Integer.parseInt(versesvalue[0]) <= index + 1 && Integer.parseInt(
                                    versesvalue[1]
                                ) >= index + 1 && Integer.parseInt(versesvalue[0]) <= listofverses.size && Integer.parseInt(
                                    versesvalue[1]
                                ) <= listofverses.size
                            ) {
                                Color.LightGray
                            } else if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color(
                                android.graphics.Color.parseColor("#f6f6f6")
                            )
                        } else if (versesvalue.contains((index + 1).toString())) {
                            Color.LightGray
                        } else if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color(
                            android.graphics.Color.parseColor("#f6f6f6")
                        )
                    })
            ) {


                // The 7dp start padding insets the text from the Box edge; the pin is aligned
                // within the Box, not within this Column.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 7.dp)
                ) {


                    // Empty content shows the word Empty. APPTHEME 4 shows the bare text; any
                    // other theme prefixes the one-based number and a period with no space, so
                    // index 0 gives "1." directly followed by the content. The color comes from
                    // the saved verse color when check finds one, else white in dark mode and
                    // black otherwise. Font size, spacing and line height truncate the float
                    // states, so 17.8 becomes 17. Text runs right to left only when the isarabic
                    // string resource equals true.
                    Text(


                        text = if (versevalue[index].content.isEmpty()) "Empty" else if (utils.APPTHEME == 4) {

                            (versevalue[index].content).toString()

                        } else {

                            "${(index + 1).toString()}." + (versevalue[index].content).toString()


                        },


                        modifier = padd,


                        color =  Color(android.graphics.Color.parseColor(if(vercolorChanger.check(versevalue[index].book_num, versevalue[index].chapter_num, versevalue[index].verse_num))vercolorChanger.getColor(versevalue[index].book_num, versevalue[index].chapter_num, versevalue[index].verse_num) else if(darkmode.value)"#FFFFFF" else "#000000")),
                        fontSize = sliderPosition.value.toInt().nonScaledSp,
                        textAlign = if (utils.isTamilBible == 1) TextAlign.Start else TextAlign.Justify,
                        textDecoration = TextDecoration.Underline,
                        fontFamily = fonterFamily.value,
                        letterSpacing = fontSpacing.value.toInt().nonScaledSp,
                        lineHeight = lineheight.value.toInt().nonScaledSp,
                        style =  TextStyle(
                            textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
                        )


                    )


                    // Parallel second-language verse shown under the main verse
                    if (utils.APPTHEME == 3 && index <= versesecondvalue!!.size - 1) {

                        // The && above evaluates versesecondvalue!! only when APPTHEME is 3, so a
                        // null list passes in other themes but throws NullPointerException in
                        // theme 3. The index check keeps versesecondvalue[index] in range when the
                        // second list is shorter than the main one.
                        if (versesecondvalue.isNotEmpty()) {
                            // A parallel verse with empty content draws no second line at all.
                            if (versesecondvalue[index].content.isNotEmpty()) {

                                // Drawn in gray with the same font size, family, spacing and line
                                // height as the main verse but without underline. It is padded 6dp
                                // at the start and 10dp on the other sides.
                                Text(


                                    text = if (versesecondvalue[index].content.isEmpty()) "" else (versesecondvalue[index].content).toString(),


                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .background(if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {

                                            // Its own background repeats the dark-mode and
                                            // reading-plan tests, so the second line matches the
                                            // highlight of the main verse above it.
                                            Color(if (darkmode.value) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor(
                                                "#f6f6f6"
                                            ))

                                        } else {
                                            if (versesvalue.size == 2) {
                                                if (Integer.parseInt(versesvalue[0]) <= index + 1 && Integer.parseInt(
                                                        versesvalue[1]
                                                    ) >= index + 1 && Integer.parseInt(versesvalue[0]) <= listofverses.size && Integer.parseInt(
                                                        versesvalue[1]
                                                    ) <= listofverses.size
                                                ) {
                                                    Color.LightGray
                                                } else Color(
                                                    android.graphics.Color.parseColor(
                                                        if (darkmode.value) "#000000" else "#f6f6f6"
                                                    )
                                                )
                                            } else if (versesvalue.contains((index + 1).toString())) {
                                                Color.LightGray
                                            } else Color(
                                                android.graphics.Color.parseColor(
                                                    if (darkmode.value) "#000000" else "#f6f6f6"
                                                )
                                            )
                                        })
                                        .padding(6.dp, 10.dp, 10.dp, 10.dp),


                                    color = if(darkmode.value)Color(android.graphics.Color.parseColor("#bab5b5")) else Color(android.graphics.Color.parseColor("#bab5b5")),
                                    fontSize = sliderPosition.value.toInt().nonScaledSp,
                                    textAlign = if (utils.isTamilBible == 1) TextAlign.Start else TextAlign.Justify,
                                    fontFamily = fonterFamily.value,
                                    letterSpacing = fontSpacing.value.toInt().nonScaledSp,
                                    lineHeight = lineheight.value.toInt().nonScaledSp


                                )

                            }
                        }

                    }
                }

                // Looked up on each composition; when true, the pin is drawn in the Box's top-end
                // corner over the text.
                var noterIndicator = noter.NoteChecker(
                    versevalue[index].book_num, versevalue[index].chapter_num, versevalue[index].verse_num
                )

                // Pin icon for verses that have a note
                if (noterIndicator)
                    // The pin has an empty content description and a click with no indication, so
                    // taps show no ripple; its interactionSource is shared from utils.
                    Image(
                        painter = painterResource(id = R.drawable.pin),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(
                                interactionSource = utils.interactionSource, indication = null
                            ) {
                                versevalue.let {


                                    // verse_id is passed as null when verseIndex holds -1, and
                                    // verse_id_content as null when verseContent is empty. The
                                    // trailing lambda receives an id and content and writes them
                                    // to that history row on the IO dispatcher, stamped with the
                                    // current time in milliseconds.
                                    verseclick(
                                        book_num = it[index].book_num,
                                        chapterno = it[index].chapter_num,
                                        verseclicked = it[index].verse_num,
                                        verse_id = if (verseIndex.value == -1) null else verseIndex.value,
                                        verse_id_content = if (verseContent.value == "") null else verseContent.value,
                                    ) { it1, content, id ->
                                        CoroutineScope(Dispatchers.IO).launch {
                                            MainActivity.VersefranDbKotlin.updateverseContentbyHistoryid(
                                                id, content, System.currentTimeMillis()
                                            )
                                        }

                                    }

                                    // Runs after verseclick returns: verModel is asked for this
                                    // verse's notes before the verse entity is added on the next
                                    // line, and the two calls stay in that order.
                                    verModel.getlastNotes_fullBCheck(
                                        it[index].book_num, it[index].chapter_num, it[index].verse_num
                                    )

                                    // Passes the whole verse entity at this index, not just its
                                    // numbers.
                                    verModel.addverse(it[index])

                                }
                            }
                            .size(15.dp)
                            .align(Alignment.TopEnd)



                    )

            }


        }

    }
}
