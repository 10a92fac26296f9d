/*
 * Renders the verse at one position of the shared allBooksContent list: the text with the searched
 * word highlighted, a bold reference line, and a row of bookmark, notes and share buttons. Each
 * button flips a shared click flag and records which verse index owns it. These flags, such as
 * isStarClicked and currentClickedVerseBookmarking, are shared state that this class writes but
 * does not declare. The bookmark button also adds or removes a bookmark row in a coroutine, keyed
 * by the verse's zero-based book, chapter and verse numbers. The notes button navigates to a
 * saved-notes screen chosen by utils.APPTYPE before it flips its flag.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * index is checked against allBooksContent on each invocation, not at construction.
 * keyboardController is used only to hide the keyboard on share taps, and navController only for
 * notes navigation.
 */
internal class ThemeFivePagerVerseItem(
    private val index: Int,
    private val mainActivity: MainActivity,
    private val fonterFamily: androidx.compose.ui.text.font.FontFamily,
    private val keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController,
    private val navController: androidx.navigation.NavHostController
)
{
    @Composable
    operator fun invoke() {
        // Draws nothing when index is past the end of the list, for example index 10 with 10
        // entries.
        if (allBooksContent.size > index) {

            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                // Highlight the first occurrence of the searched word in the verse
                val annotatedString = AnnotatedString.Builder().apply {
                    // The span is found by upper-casing both the verse and word.text, so the match
                    // ignores case. It runs from the first match to that start plus
                    // word.text.length. For content "God so loved" and word "SO", the span covers
                    // characters 4 up to 6.
                    append(allBooksContent[index].content)

                    // Red text on a yellow background for the match
                    addStyle(
                        SpanStyle(
                            background = Color.Yellow,
                            color = Color.Red
                        ),
                        allBooksContent[index].content.uppercase()
                            .indexOf(word.text.uppercase()),
                        allBooksContent[index].content.uppercase()
                            .indexOf(word.text.uppercase()) + word.text.length
                    )
                }.toAnnotatedString()

                Text(
                    annotatedString,
                    color = Color .Black ,
                    modifier = Modifier.padding(20.dp),
                    fontFamily = fonterFamily,
                    fontSize = utils.textcontent.nonScaledSp,
                    textAlign = TextAlign.Justify,
                    style = TextStyle(
                        textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
                    )
                )


                // Book name, chapter and verse number

                val bookName =
                    biblebooks.firstOrNull { it.book_num == allBooksContent[index].book_num }?.title

                // chapter_num and verse_num are zero-based, so one is added for display. APPTYPE 2
                // shows no chapter at all.
                val cn =
                    if(utils.APPTYPE==2)"" else allBooksContent[index].chapter_num + 1

                val vrsnm =
                    allBooksContent[index].verse_num + 1

                // With chapter_num 2 and verse_num 6 this gives "- Title  3:7". Under APPTYPE 2 it
                // gives "- Title  :7".
                val finalTitltText =
                    "- " + bookName + "  " + cn + ":" + vrsnm

                // Right-aligned and bold, so the reference sits under the verse text as an
                // attribution.
                Text(
                    modifier = Modifier.padding(20.dp),
                    text = finalTitltText,
                    color = Color .Black,
                    fontFamily = fonterFamily,
                    fontSize = utils.textcontent.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )


                // Each of the three buttons takes weight 1f, so they split the row width equally.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {


                    // Checking isInitialized first avoids reading currentClickedVerseBookmarking
                    // before its first assignment, which would throw for a lateinit property.
                    IconButton(
                        onClick = {
                            if (::currentClickedVerseBookmarking.isInitialized && currentClickedVerseBookmarking == index) {
                                // This verse already owns the bookmark slot, so only the flag is
                                // flipped.
                                isStarClicked = !isStarClicked
                            } else {
                                // Another verse, or none, owns the slot. The flag is flipped, and
                                // the slot is claimed only if the flag is now true. For example,
                                // with the flag false and owner 3, tapping verse 5 sets the flag
                                // true and the owner to 5. With the flag true, the same tap sets
                                // it false and leaves the owner at 3.
                                isStarClicked = !isStarClicked
                                if (isStarClicked) {
                                    currentClickedVerseBookmarking = index
                                }
                            }
                            CoroutineScope(Dispatchers.Main).launch {
                                // The database work is launched on the main dispatcher after the
                                // flag has already changed, so the flag update does not wait for
                                // it.
                                val db_2 = Screens().openAndQueryBookmarksDatabase(
                                    mainActivity,
                                    utils.TsongaBookmarks
                                )

                                // When no database is returned, the tap only flips the flag and
                                // writes nothing.
                                if (db_2 != null) {
                                    db_2.beginTransaction()
                                    // The key uses zero-based numbers, for example "1_2_6" for
                                    // book 1, chapter index 2 and verse index 6. The stored
                                    // chapter and verse ids below are one-based ("3" and "7").
                                    val locationid =
                                        "" + allBooksContent[index].book_num + "_" + allBooksContent[index].chapter_num + "_" + allBooksContent[index].verse_num
                                    val chptnm =
                                        (allBooksContent[index].chapter_num + 1).toString()
                                    val vrsnm =
                                        (allBooksContent[index].verse_num + 1).toString()
                                    // The bookmark is toggled. When it.san(true, locationid)
                                    // returns true, every row matching locationid is deleted.
                                    // Otherwise a new row of bookmarktype 1 is inserted with the
                                    // verse text. The APPTYPE 1 and 2 branches are identical.
                                    if (utils.APPTYPE == 1) {
                                        db_2.query(Screens().querybuilder().locationid.eq(locationid)).let {
                                            if (it.san(true, locationid))
                                                db_2.query(Screens().querybuilder().locationid.eq(locationid)).deleteAllFromResult()
                                            else db_2.insert(
                                                locationid,
                                                bookmarktype = 1,
                                                bookid = allBooksContent[index].book_num,
                                                chapterid = chptnm,
                                                chapter_name = "",
                                                verseid = vrsnm,
                                                verse_name = "",
                                                bookmarkcontent = allBooksContent[index].content
                                            )
                                            // The first query result is closed after either the
                                            // delete or the insert.
                                            it.close()
                                        }
                                    }else if( utils.APPTYPE == 2) {
                                        db_2.query(Screens().querybuilder().locationid.eq(locationid)).let {
                                            if (it.san(true, locationid))
                                                db_2.query(Screens().querybuilder().locationid.eq(locationid)).deleteAllFromResult()
                                            else db_2.insert(
                                                locationid,
                                                bookmarktype = 1,
                                                bookid = allBooksContent[index].book_num,
                                                chapterid = chptnm,
                                                chapter_name = "",
                                                verseid = vrsnm,
                                                verse_name = "",
                                                bookmarkcontent = allBooksContent[index].content
                                            )
                                            it.close()
                                        }
                                    } else {  // APP TYPE 3
                                        // The same delete-or-insert toggle runs here inside
                                        // open(true) on the query result, with no separate close
                                        // call.
                                        db_2.query(Screens().querybuilder().locationid.eq(locationid))
                                            .open(true) {
                                                if (it.san(true, locationid)) db_2.query(
                                                    Screens().querybuilder().locationid.eq(
                                                        locationid
                                                    )
                                                ).deleteAllFromResult()
                                                else db_2.insert(
                                                    locationid,
                                                    bookmarktype = 1,
                                                    bookid = allBooksContent[index].book_num,
                                                    chapterid = chptnm,
                                                    chapter_name = "",
                                                    verseid = vrsnm,
                                                    verse_name = "",
                                                    bookmarkcontent = allBooksContent[index].content
                                                )
                                            }
                                    }
                                    // The delete or insert sits between beginTransaction and this
                                    // pair, with setTransactionSuccessful called before
                                    // endTransaction.
                                    db_2.setTransactionSuccessful()
                                    db_2.endTransaction()
                                }
                            }


                        },
                        modifier = Modifier.weight(1f)
                    ) {
                        // The bookmark icon is always tinted black, whatever the value of
                        // isStarClicked.
                        Icon(
                            painter = painterResource(R.drawable.star_clicked),
                            contentDescription = null,
                            modifier = Modifier.size(if (utils.isTabDevice(mainActivity)) 25.dp else 20.dp),
                            tint = Color .Black ,
                        )
                    }

                    IconButton(
                        onClick = { 
                            if (utils.APPTYPE == 1) {

                                // The notes screen is picked by APPTYPE: 1 goes to Tsonga, 2 to
                                // LuTshiluba, and any other value to Amharic. Each receives the
                                // verse index.
                                mainActivity.navigateTo(
                                    screen = SavedNotesTsonga,
                                    navController = navController,
                                    index = index
                                )
                            } else if (utils.APPTYPE == 2) {
                                mainActivity.navigateTo(
                                    screen = SavedNotesLuTshiluba,
                                    navController = navController,
                                    index = index
                                )

                            } else {
                                mainActivity.navigateTo(
                                    screen = SavedNotesAmharic,
                                    navController = navController,
                                    index = index
                                )
                            }
                            
                            if (::currentClickedVerseNotes.isInitialized && currentClickedVerseNotes == index) {
                                // The notes flag is flipped after navigation has been requested.
                                // It follows the same ownership rule as the bookmark flag, with
                                // currentClickedVerseNotes claimed only when the flag becomes
                                // true.
                                isNotesClicked = !isNotesClicked
                            } else {
                                isNotesClicked = !isNotesClicked
                                if (isNotesClicked) {
                                    currentClickedVerseNotes = index
                                }
                            }
                        },
                        modifier = Modifier.weight(1f)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.paper_clicked),
                            contentDescription = null,
                            modifier = Modifier.size(if (utils.isTabDevice(mainActivity)) 25.dp else 20.dp),
                            tint = Color .Black ,
                        )
                    }

                    // The share button hides the soft keyboard and flips isShareClicked under the
                    // same ownership rule, using currentClickedVerseShare. It does not share
                    // anything itself.
                    IconButton(
                        onClick = {
                            keyboardController?.hide()

                            if (::currentClickedVerseShare.isInitialized && currentClickedVerseShare == index) {
                                isShareClicked = !isShareClicked
                            } else {
                                isShareClicked = !isShareClicked
                                if (isShareClicked) {
                                    currentClickedVerseShare = index
                                }
                            }
                        },
                        modifier = Modifier.weight(1f)
                    ) {
                        // Unlike the other two icons, this one has no tint argument.
                        Icon(
                            painter = painterResource(R.drawable.share),
                            contentDescription = null,
                            modifier = Modifier.size(if (utils.isTabDevice(mainActivity)) 25.dp else 20.dp),
                        )
                    }
                }
                // Bottom
                Spacer(modifier = Modifier.padding(if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp))
            }
        }
    }
}
