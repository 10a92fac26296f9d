/*
 * Renders one entry of a notes list: an invisible tap target at the top end, the note's text, and
 * an underlined book, chapter and verse link. When utils.APPTHEME is 3, it also shows the verse
 * text inside a dashed box, followed by a second bold reference line. The note text comes from
 * item, but every reference number and verse lookup reads NoteLiveData[index]. The click handlers
 * are built by NotesListClick and NoteOpenAction while the item composes, and are attached as
 * ready-made lambdas.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel
import kotlin.jvm.internal.Ref

/**
 * index must lie within NoteLiveData or the indexing throws. versecondModel and
 * BibleSecondViewModels may be null unless utils.APPTHEME is 3, because only that branch
 * force-unwraps them.
 */
@Composable
fun NotesListItemContent(
    item: NoteEntity,
    mainActivity: MainActivity,
    fonterFamily: FontFamily,
    versecondModel: verses_viewModel?,
    NoteLiveData: List<NoteEntity>,
    index: Int,
    bookname: Ref.ObjectRef<String>,
    themeColor: Color,
    LoadIssueHanlder_mylibrary: MutableState<Boolean>,
    navController: NavHostController,
    BibleSecondViewModels: BibleSecondViewModel?,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(horizontalAlignment = Alignment.CenterHorizontally,) {

            Box(modifier = Modifier.fillMaxWidth()) {

                // This empty, transparent 20 by 25 dp card has zero elevation and sits at the end
                // of the row, so it works as an invisible hit area. Its onClick is the lambda that
                // NotesListClick(NoteLiveData, index) returns when called here during composition.
                Card(

                    modifier = Modifier
                        .shadow(0.dp)
                        .padding(1.dp, 4.dp, 4.dp, 2.dp)
                        .align(alignment = Alignment.CenterEnd)
                        .clickable(
                            onClick = NotesListClick(NoteLiveData, index)
                        )
                        .width(20.dp)
                        .height(25.dp),

                    shape = RoundedCornerShape(0),
                    backgroundColor = Color.Transparent, elevation = 0.dp
                )

                {

                }
            }

            // A null note shows as an empty string. Text runs right to left only when the isarabic
            // string resource equals "true"; otherwise it runs left to right.
            Text(
                text = item.note?:"",
                modifier = Modifier.padding(10.dp, 0.dp ,10.dp,0.dp),
                color = Color.Black,
                fontSize = getNonScaledSp(16),
                fontWeight = FontWeight(400),
                fontFamily = fonterFamily,
                textAlign = TextAlign.Justify,
                lineHeight = 25.sp,
                style = TextStyle(
                    textDirection = if(mainActivity.getString(R.string.isarabic) == "true")
                        TextDirection.Rtl else TextDirection.Ltr
                )
            )
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 10.dp, 10.dp, 0.dp)
            ) {

                // Chapter and verse are stored zero-based, so 1 is added for display. For example,
                // chapternum 2 and versenum 4 give "Book 3 : 5". The type is Any so the chapter
                // can be replaced by an empty string when utils.APPTYPE is 2, which yields "Book
                // : 5" with two spaces.
                var chapterNUmber : Any = NoteLiveData[index].chapternum + 1
                var versnumber : Any = NoteLiveData[index].versenum + 1
                if (utils.APPTYPE == 2) {
                    chapterNUmber  = ""

                }





                // The label reads the book name from the shared Ref holder's element. The tap
                // handler comes from NoteOpenAction, which receives the loading flag, the
                // activity, the list, the index, the navController and the same holder.
                Text(
                    text = bookname.element +" "+ chapterNUmber+ " : "+  versnumber,
                    modifier = Modifier.clickable(
                        onClick = NoteOpenAction(
                            LoadIssueHanlder_mylibrary,
                            mainActivity,
                            NoteLiveData,
                            index,
                            navController,
                            bookname
                        )
                    ).align(alignment = Alignment.Center),
                    color = themeColor,
                    fontSize = getNonScaledSp(16),
                    fontWeight = FontWeight.Bold,
                    fontFamily = fonterFamily,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = 25.sp

                )
            }

            //show verse below the note in a dashed block when APPTHEME is 3
            if(utils.APPTHEME == 3) {


                // A null or empty verse skips the whole block, including the second reference
                // line. The verse is looked up again when the text is displayed below.
                var verse: String? = versecondModel!!.getverse(NoteLiveData[index].booknum, NoteLiveData[index].chapternum,NoteLiveData[index].versenum)
                if (!verse.isNullOrEmpty()) {



                    // The Canvas and Text are stacked in this Box, with the text centred over the
                    // dashed drawing.
                    Box(modifier = Modifier.fillMaxWidth()) {

                        // The dash pattern is 10 px on and 10 px off, starting at phase 0, and the
                        // stroke is 2 px wide. The stroke is handed to NoteStrokeDraw, which draws
                        // it in the Canvas.
                        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                        val stroke = Stroke(
                            width = 2f,
                            pathEffect = pathEffect
                        )
                        Canvas(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 7.dp, bottom = 6.dp) ,
                            onDraw = NoteStrokeDraw(stroke)
                        )

                        // The font size comes from utils.textcontent, and it is not scaled by the
                        // system font setting.
                        Text(
                            text = versecondModel!!.getverse(
                                NoteLiveData[index].booknum,
                                NoteLiveData[index].chapternum,
                                NoteLiveData[index].versenum
                            ),
                            modifier = Modifier
                                .align(alignment = Alignment.Center)
                                .padding(5.dp),
                            color = Color(android.graphics.Color.parseColor("#000000")),
                            fontSize = getNonScaledSp(utils.textcontent),
                            fontFamily = fonterFamily,
                            textAlign = TextAlign.Justify,

                            )
                    }
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // This local bookname shadows the Ref parameter within this Box. It is
                        // looked up from BibleSecondViewModels by booknum rather than read from
                        // the shared holder.
                        val bookname = BibleSecondViewModels!!.getBookname(NoteLiveData[index].booknum)

                        var chapterNUmber: Any =
                            NoteLiveData[index].chapternum + 1
                        var versnumber : Any =
                            NoteLiveData[index].versenum + 1
                        // The same APPTYPE 2 rule applies here: the chapter is blanked, so the
                        // line reads "Name :5".
                        if (utils.APPTYPE == 2) {
                            chapterNUmber  = ""

                        }

                        // The cast to Int succeeds because versnumber is never reassigned from its
                        // Int value. Unlike the link above, the colon has no surrounding spaces,
                        // so the line reads, for example, "Name 3:5".
                        Text(
                            text = bookname + " " + chapterNUmber+ ":" + (versnumber as Int),
                            modifier = Modifier
                                .align(alignment = Alignment.CenterEnd)
                                .padding(3.dp),
                            color = Color(android.graphics.Color.parseColor("#000000")),
                            fontSize = getNonScaledSp(utils.fontsizefortoppar),
                            fontWeight = FontWeight.Bold,
                            fontFamily = fonterFamily
                        )
                    }

                }


            }

            // Padding of 12 dp on every side gives the empty Spacer a 24 dp height, which
            // separates this entry from the next.
            Spacer(modifier = Modifier.padding(12.dp))

        }
    }
}
