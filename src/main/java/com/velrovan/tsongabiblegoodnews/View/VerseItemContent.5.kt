/*
 * Draws one verse entry in a scrolling list: a tappable verse-number marker, the verse text, its
 * reference, a second-version copy of the verse when the theme is 3, and a row of share, open and
 * notes buttons. The book, chapter and verse numbers all come from liveVerseColor[index] and are
 * zero-based, so every visible number is the stored value plus one. Text, book name, font and view
 * models arrive in Ref.ObjectRef holders and are read through .element while composing or when
 * clicked. The marker and the open and notes buttons hand their work to updateColorUserTable or
 * createFavOrNotes in new coroutines on Dispatchers.IO, while sharing runs directly in the click
 * handler.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Intent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads every verse field from liveVerseColor[index], so index must be a valid position in that
 * list or the first access throws. The wrapped parameters are read each time the function
 * recomposes or a click runs, so later changes to their .element show up then.
 */
@Composable
internal fun VerseItemContent(
    versecondModel: Ref.ObjectRef<verses_viewModel?>,
    liveVerseColor: List<versecolorSaver>,
    index: Int,
    versecontent: Ref.ObjectRef<String?>,
    fonterFamily: Ref.ObjectRef<FontFamily>,
    mainActivity: MainActivity,
    bookname: Ref.ObjectRef<String?>,
    bibleSecondViewModels: Ref.ObjectRef<BibleSecondViewModel?>,
    toast: MutableState<Boolean>,
    loadIssueHanlderMylibrary: Ref.ObjectRef<MutableState<Boolean>>,
    navController: NavHostController
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Verse marker container
        Box(modifier = Modifier.fillMaxWidth()) {
            // A small white square with no rounded corners, pinned to the right edge, that shows
            // the verse number and acts as the tap target for storing the verse color.
            Card(modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(
                    start = 1.dp,
                    top = 4.dp,
                    end = 4.dp,
                    bottom = 2.dp
                )
                .clickable {
                    // Each tap builds a new CoroutineScope on the IO dispatcher, so the database
                    // write in updateColorUserTable runs off the main thread and nothing here
                    // waits for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        // The row id joins book, chapter and verse with dashes, e.g. booknum 1,
                        // chapternum 2, versenum 0 gives "1-2-0", and the same numbers are passed
                        // again separately as strings.
                        val verseId =
                            "${liveVerseColor[index].booknum}-${liveVerseColor[index].chapternum}-${liveVerseColor[index].versenum}"
                        // Every verse is written, including the first verse of a chapter
                        // (versenum 0, shown as 1).
                        if (liveVerseColor[index].versenum >= 0){
                                // This path only ever writes white, so a tap on the marker stores
                                // "#ffffff" for the verse whatever color it had before.
                                val color = "#ffffff"
                                updateColorUserTable(
                                    id = verseId,
                                    bibleBookNum = (liveVerseColor[index].booknum.toString()),
                                    chapterNum = liveVerseColor[index].chapternum.toString(),
                                    verseNum = liveVerseColor[index].versenum.toString(),
                                    versescolor = color,
                                )
                        }

                    }
                }
                .width(20.dp)
                .height(25.dp),
                shape = RoundedCornerShape(0),
                backgroundColor = Color.White
            ) {
                // Shows versenum + 1, so stored verse 0 is labelled "1" and verse 4 is labelled
                // "5".
                Text(
                    fontSize = utils.textcontent.nonScaledSp,
                    text = "${liveVerseColor[index].versenum + 1}",
                    color = Color.Black,
                    textAlign = TextAlign.Justify
                )
            }
        }

        // Verse content
        Box(modifier = Modifier.fillMaxWidth()) {
            // A null verse text renders as an empty string rather than failing.
            val verseContent = versecontent.element ?: ""
            // Text direction is right-to-left only when the isarabic string resource is exactly
            // "true"; any other value gives left-to-right.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 10.dp),
                text = verseContent,
                color = Color.Black,
                fontSize = utils.textcontent.nonScaledSp,
                fontFamily = fonterFamily.element,
                style = TextStyle(
                    textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr,
                ),
                textAlign = TextAlign.Justify)
        }

        // Verse reference
        Box(modifier = Modifier.fillMaxWidth()) {
            // Builds "book chapter : verse" with both numbers plus one, e.g. book "X", chapternum
            // 2, versenum 4 gives "X 3 : 5"; when APPTYPE is 2 the chapter is left out, giving "X
            // : 5" with the double space kept.
            Text(modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(10.dp),
                text = "${bookname.element ?: ""} ${if (utils.APPTYPE == 2) {""} else {liveVerseColor[index].chapternum + 1}} : ${liveVerseColor[index].versenum + 1}",
                fontWeight = FontWeight.Bold,
                fontSize = utils.fontsizefortoppar.nonScaledSp,
                fontFamily = fonterFamily.element,
                color = Color.Black
            )
        }

        // Same verse from the second version, shown for theme 3
        if (utils.APPTHEME == 3 && versecondModel.element!!.getverse(
                liveVerseColor[index].booknum,
                liveVerseColor[index].chapternum,
                liveVerseColor[index].versenum
            ).isNullOrEmpty().not()
        ) {
            // Reached only when APPTHEME is 3 and the second version has non-empty text for this
            // verse; since && short-circuits, getverse is not called under other themes, but under
            // theme 3 versecondModel.element must be non-null or the !! throws.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Dashed stroke of 10 px drawn and 10 px gap starting at phase 0; only its width
                // and path effect are used, passed to drawLine below.
                val stroke = Stroke(
                    width = 2f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                )
                // Canvas spans the full width and, with its padding, puts a 7 dp gap above and a 6
                // dp gap below the separator.
                Canvas(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 0.dp, top = 7.dp, end = 0.dp, bottom = 6.dp)
                ) {
                    // Draws the dashed separator as a horizontal line along the top edge (y 0) of
                    // the canvas drawing area, from the left edge to size.width.
                    drawLine(
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        color = Color.Black,
                        strokeWidth = stroke.width,
                        pathEffect = stroke.pathEffect
                    )
                }
                // Calls getverse again with the same three numbers to get the text, so the second
                // version is asked twice per composition; the text sits centred in the same Box as
                // the separator.
                Text(modifier = Modifier
                    .align(Alignment.Center)
                    .padding(5.dp),
                    text = versecondModel.element!!.getverse(
                        liveVerseColor[index].booknum,
                        liveVerseColor[index].chapternum,
                        liveVerseColor[index].versenum
                    ),
                    color = Color(android.graphics.Color.parseColor("#000000")),
                    fontSize = utils.textcontent.nonScaledSp,
                    fontFamily = fonterFamily.element,
                    textAlign = TextAlign.Justify)
            }
            // Second-version reference takes its book name from bibleSecondViewModels, which must
            // be non-null here, and uses the same chapter rule as the first reference but without
            // spaces around the colon, e.g. "X 3:5".
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(3.dp),
                    text = "${bibleSecondViewModels.element!!.getBookname(liveVerseColor[index].booknum)} ${if (utils.APPTYPE==2){""}else{liveVerseColor[index].chapternum + 1}}:${liveVerseColor[index].versenum + 1}",
                    fontWeight = FontWeight.Bold,
                    fontSize = utils.fontsizefortoppar.nonScaledSp,
                    fontFamily = fonterFamily.element,
                    color = Color(android.graphics.Color.parseColor("#000000"))
                )
            }
        }

        // Action buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Share text is fixed at composition: the same reference as above, a blank line, then
            // the verse, e.g. "X 3 : 5\n\n" followed by the verse text; a null book name or verse
            // becomes an empty string.
            val versetexte = (bookname.element ?: "") + " " + (if (utils.APPTYPE == 2) {
                ""
            } else {
                liveVerseColor[index].chapternum + 1
            }).toString() + " : " + (liveVerseColor[index].versenum + 1).toString() + "\n\n" + (versecontent.element ?: "")

            // Each of the three buttons has weight 1f, so they split the row width equally, each
            // with 10 dp padding.
            Button(
                onClick = {
                    Constants.shareText(mainActivity, versetexte, Intent.ACTION_SEND, toast)
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
            ){
                // Icon and label each take weight 0.5f, giving them half of the button's inner
                // width.
                Row(horizontalArrangement = Arrangement.SpaceBetween){
                    Image(
                        modifier= Modifier.padding(start=5.dp, end = 5.dp)
                            .align(alignment = Alignment.CenterVertically)
                            .weight(0.5f),

                        painter = painterResource(R.drawable.ic_shareapp),
                        contentDescription = "Share",
                        alignment = Alignment.CenterStart,
                    )

                    // Label comes from an assets lookup keyed by the shar_txt resource, falling
                    // back to MainActivity.sharestr when the lookup returns null; the other two
                    // buttons follow the same pattern with their own keys and fallbacks.
                    Text(modifier= Modifier.weight(0.5f),
                        fontSize = utils.textcontentfortoppar.nonScaledSp,
                        fontFamily = fonterFamily.element,
                        text = Constants.getStringFromAssets(mainActivity.getString(R.string.shar_txt)) ?: MainActivity.sharestr,
                        color = Color.Black,
                        textAlign = TextAlign.Center)

                }
            }

            // The loading flag is set true on the main thread before the coroutine starts, so the
            // UI can react at once; nothing in this function sets it back to false.
            Button(
                onClick = {
                    loadIssueHanlderMylibrary.element.value = true
                    CoroutineScope(Dispatchers.IO).launch {
                        // Uses the createFavOrNotes variant taking "13", the book name and
                        // navController, running on the IO dispatcher.
                        createFavOrNotes(
                            liveVerseColor[index].booknum,
                            liveVerseColor[index].chapternum,
                            liveVerseColor[index].versenum,
                            "13",
                            bookname.element.toString(),
                            navController,
                            mainActivity
                        )
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
            ) {
                Row(horizontalArrangement = Arrangement.SpaceBetween){
                    Image(
                        modifier= Modifier.padding(start=5.dp, end = 5.dp)
                            .align(alignment = Alignment.CenterVertically)
                            .weight(0.5f),
                        painter = painterResource(R.drawable.ic_open),
                        contentDescription = "Open",
                        alignment = Alignment.CenterStart
                    )

                    Text(modifier= Modifier.weight(0.5f),
                        fontSize = utils.textcontentfortoppar.nonScaledSp,
                        fontFamily = fonterFamily.element,
                        text = Constants.getStringFromAssets(mainActivity.getString(R.string.open_str)) ?: MainActivity.openStr,
                        color = Color.Black,
                        textAlign = TextAlign.Center)

                }
            }
            // Unlike the open button, this one leaves the loading flag alone and calls the
            // createFavOrNotes variant taking "14", the verse text and the book name, with no
            // navController.
            Button(
                onClick = {
                    CoroutineScope(Dispatchers.IO).launch {
                        createFavOrNotes(
                            liveVerseColor[index].booknum, liveVerseColor[index].chapternum,
                            liveVerseColor[index].versenum, "14", versecontent.element.toString(), bookname.element.toString(), mainActivity
                        )
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
            ) {
                Row(horizontalArrangement = Arrangement.SpaceBetween){
                    Image(
                        modifier= Modifier.padding(start=5.dp, end = 5.dp)
                            .align(alignment = Alignment.CenterVertically)
                            .weight(0.5f),
                        painter = painterResource(R.drawable.ic_takenotes),
                        contentDescription = "Note",
                        alignment = Alignment.CenterStart
                    )

                    Text(modifier= Modifier.weight(0.5f),
                        fontSize = utils.textcontentfortoppar.nonScaledSp,
                        fontFamily = fonterFamily.element,
                        text = Constants.getStringFromAssets(mainActivity.getString(R.string.takenotes_str)) ?: MainActivity.takenotesStr,
                        color = Color.Black,
                        textAlign = TextAlign.Center)
                }
            }
        }
    }
}
