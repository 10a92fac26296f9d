/*
 * Renders one bookmarked verse as a vertical stack: a small colour-filled bookmark badge at the
 * right edge, the verse text, and a bold reference label, followed by Bookmarkbuttons. When
 * utils.APPTHEME is 3 and the second view model returns text for the same book, chapter and verse,
 * it also shows that text inside a dashed frame with its own reference line. All inputs arrive
 * through the constructor. The Ref wrappers are read through .element only inside invoke, so each
 * composition uses whatever the refs hold at that moment. readallverses[index] is the Bookmarks
 * record for this row, so index must be a valid position in that list.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel
import kotlin.jvm.internal.Ref

/**
 * Ref.ObjectRef and Ref.IntRef are plain mutable holders, not Compose state, so changing their
 * element alone does not schedule a recomposition of this item.
 */
class VerseItemContent constructor(
    val versecondModel: Ref.ObjectRef<verses_viewModel?>,
    val readallverses: List<Bookmarks>,
    val index: Int,
    private val bookname: Ref.ObjectRef<String?>,
    val versecontent: Ref.ObjectRef<String?>,
    val mainActivity: MainActivity,
    val navController: NavHostController,
    val toast: MutableState<Boolean>,
    val loadIssueHanlder_MyLibrary: Ref.ObjectRef<MutableState<Boolean>>,
    val fonterFamily: Ref.ObjectRef<FontFamily>,
    val colosList: Ref.ObjectRef<List<Color>>,
    val size: Ref.IntRef,
    val biblesecondmodel: Ref.ObjectRef<BibleSecondViewModel?>,


) {
    /**
     * As an operator invoke, an instance can be called like a composable function, for example
     * VerseItemContent(...)() inside a list item.
     */
    @Composable
    operator fun invoke() {
        // Each child Box fills the width, so alignment inside it places the child against the left
        // or right edge of the whole row rather than against its own content.
        Column(modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            Box(modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart){

                // The card is fixed at 20 by 25 dp with square corners, and CenterEnd pushes it to
                // the right edge of the full-width Box.
                Card(modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(
                        start = 1.dp,
                        top = 4.dp,
                        bottom = 2.dp,
                        end = 4.dp
                    )
                    .clickable(
                        onClick = {
                            readallverses[index]
                        },
                    )
                    .width(20.dp)
                    .height(25.dp),
                    shape = RoundedCornerShape(0),
                    backgroundColor = Color.White,

                    ) {
                    Box(

                        contentAlignment = Alignment.Center)  {

                        // size.element is used as an index into the colour list, so it must lie
                        // between 0 and the list size minus 1, or this throws
                        // IndexOutOfBoundsException during composition.
                        val bookmarkColor = colosList.element[size.element]
                        // drawRoundRect without an explicit size or corner radius fills the whole
                        // canvas, so the badge background becomes a solid block of the chosen
                        // colour.
                        Canvas(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                        ) {
                            drawRoundRect(
                                color = bookmarkColor,
                            )
                        }
                        // Declared after the Canvas inside the same Box, so the 14 dp icon is
                        // drawn on top of the coloured fill.
                        Image(

                            painter = painterResource(id = R.drawable.bookmarkstrokelpxnew),

                            contentDescription = "Flower",
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(14.dp)


                        )
                    }

                }
            }
            Box(modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart){
                // A null verse yields an empty string instead of failing. Text direction switches
                // to right-to-left only when the isarabic string resource is exactly "true".
                Text(
                    text = versecontent.element.orEmpty(),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(
                            start = 10.dp,
                            end = 10.dp
                        ),

                    color = Color.Black,
                    fontSize = getNonScaledSp(utils.textcontent),
                    fontFamily = fonterFamily.element,
                    textAlign = TextAlign.Justify,
                    style = TextStyle(textDirection =  if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr),
                )

            }
            Box(modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart){
                // Chapter and verse numbers are stored zero-based and shifted by one for display.
                // For example, chapternum 2 and versenum 15 show as "Name 3:16". When
                // utils.APPTYPE is 2, the chapter is dropped and the label reads "Name :16".
                Text(
                    text = bookname.element.orEmpty() + " " + (if(utils.APPTYPE==2) "" else (readallverses[index].chapternum + 1))   + ":" + (readallverses[index].versenum + 1) ,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(
                            end = 10.dp
                        ),

                    color = Color.Black,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = fonterFamily.element
                )
            }

            if(utils.APPTHEME == 3){
                // versecondModel.element must be non-null or !! throws. The framed block appears
                // only when the lookup returns a non-empty string, and the same lookup runs again
                // to fill the Text below.
                if(!versecondModel.element!!.getverse(readallverses[index].booknum, readallverses[index].chapternum, readallverses[index].versenum).isNullOrEmpty()) {

                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart,
                    ) {

                        // The stroke is 2 px wide, with a pattern of 10 px drawn and 10 px skipped
                        // starting at phase 0, which produces the dashed border.
                        val strokeStyle = Stroke(
                            width = 2f,
                            pathEffect  = PathEffect.dashPathEffect(
                                floatArrayOf(10f, 10f),
                                0f
                            )
                        )

                        // dashed frame around the verse
                        Canvas(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    top = 7.dp,
                                    bottom = 6.dp
                                ),
                            onDraw = {
                                drawPath(
                                    color = Color(android.graphics.Color.parseColor("#000000")),
                                    path = androidx.compose.ui.graphics.Path().apply {
                                        // Inside onDraw, size is the DrawScope canvas size, not
                                        // the class's size field. Each edge starts with its own
                                        // moveTo, so the left, top, right and bottom edges are
                                        // four separate segments rather than one closed outline.
                                        moveTo(0f, 0f)
                                        lineTo(0f, size.height)
                                        moveTo(0f, 0f)
                                        lineTo(size.width, 0f)
                                        moveTo(size.width, 0f)
                                        lineTo(size.width, size.height)
                                        moveTo(0f, size.height)
                                        lineTo(size.width, size.height)
                                    },
                                    style = strokeStyle
                                )
                            }
                        )



                        // Placed in the same Box as the frame and centred with 5 dp padding, so
                        // the second verse text sits inside the dashed border.
                        Text(
                            text = versecondModel.element!!.getverse(
                                readallverses[index].booknum, readallverses[index].chapternum, readallverses[index].versenum),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(5.dp),

                            color = Color(android.graphics.Color.parseColor("#000000")),
                            fontSize = getNonScaledSp(utils.textcontent),
                            fontFamily = fonterFamily.element,
                            textAlign = TextAlign.Justify
                        )
                    }



                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {

                        // The second reference takes its book name from biblesecondmodel, which
                        // must be non-null, and applies the same plus-one numbering and
                        // utils.APPTYPE rule as the first label.
                        Text(text = biblesecondmodel.element!!.getBookname(readallverses[index].booknum) + " " + (if(utils.APPTYPE==2) "" else (readallverses[index].chapternum + 1)) + ":" + (readallverses[index].versenum + 1),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(3.dp),

                            color = Color(android.graphics.Color.parseColor("#000000")),
                            fontSize = getNonScaledSp(utils.fontsizefortoppar),
                            fontWeight = FontWeight.Bold,
                            fontFamily = fonterFamily.element
                        )
                    }
                }
            }
            // Called last so the buttons appear below everything else. It receives the unwrapped
            // current values of the refs rather than the Ref holders themselves.
            Bookmarkbuttons(bookname.element, versecontent.element, readallverses[index], mainActivity, navController, toast, loadIssueHanlder_MyLibrary.element, fonterFamily.element)
        }
    }
}
