/*
 * Composes one entry of a saved-notes list: a small clickable marker card, the verse text, its
 * reference heading, an optional boxed second copy of the verse with its book name when the theme
 * setting is 3, the saved note, and a row of three action buttons. Every reference value is read
 * from notes[index], and chapter and verse numbers are shown one higher than stored, so stored 2
 * and 4 appear as 3 and 5. The MutableState flags and the navigation controller are not read here;
 * they are only handed on to the button click builders.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Canvas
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
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel

/**
 * Precondition: index must be a valid position in notes, because notes.get(index) is called
 * several times during composition and throws otherwise.
 */
@Composable
fun MyLibraryVerseContent(
    versecontent: String?,
    fontFamily: FontFamily?,
    activity: MainActivity,
    verses_viewModel: verses_viewModel?,
    notes: List<NoteEntity>,
    index: Int,
    colorsList: List<Color>?,
    size: Int,
    chapterPara: String?,
    bibleSecondViewModel: BibleSecondViewModel?,
    Toastcopy: MutableState<Boolean>,
    loadIssueHandler: MutableState<Boolean>?,
    navHstController: NavHostController

) {

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                // Although the enclosing Box aligns TopStart, align(CenterEnd) places this 20 by
                // 25 dp card at the right edge of the row. verseClick(notes, index) is called
                // during composition, and the function it returns becomes the click handler.
                Card(
                    modifier = Modifier
                        .padding(start = 1.dp, top = 4.dp, end = 4.dp, bottom = 2.dp)
                        .align(Alignment.CenterEnd)
                        .clickable ( onClick =  verseClick(notes, index))
                        .width(20.dp)
                        .height(25.dp),
                    shape = RoundedCornerShape(0),
                    backgroundColor = Color.White
                ) {
                    cardContent(colorsList, size)
                }
            }

            // A null or empty versecontent becomes "" so Text always receives a non-null string;
            // the same guard is repeated later for the copied text.
            val textcontentvalue = if (versecontent.isNullOrEmpty()) "" else versecontent

            // Right-to-left direction is chosen only when the isarabic string resource equals
            // exactly "true", and it is applied only to the main verse text below.
            val textStyle = TextStyle(
                textDirection = if (activity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
            )

            Text(
                text =  textcontentvalue,
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                color = Color.Black,
                fontSize = getNonScaledSp(utils.textcontent),
                fontFamily = fontFamily,
                textAlign = TextAlign.Justify,
                style = textStyle
            )


            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, end = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // When APPTYPE is 2 the chapter part is an empty string; otherwise it is the Int
                // chapternum + 1, so this value has type Any and is turned into text by the
                // concatenation that follows.
                val formatstring =
                    if (utils.APPTYPE == 2) "" else{ (notes.get(index).chapternum + 1)}

                // With chapterPara "John", chapternum 2 and versenum 4 this yields "John 3 : 5";
                // with APPTYPE 2 it yields "John  : 5", with two spaces. A null chapterPara is
                // concatenated as the text null.
                val chaptervalue = chapterPara + ' ' + (formatstring) + " : " + (notes.get(index).versenum + 1)

                Text(
                    text = chaptervalue,
                    modifier = Modifier
                        .align(Alignment.CenterEnd),
                    color = Color.Black,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold ,
                    fontFamily = fontFamily
                )
            }

            // This block runs only for theme 3, and then verses_viewModel must be non-null or the
            // !! throws.
            if (utils.APPTHEME == 3) {

                val scripturecontent=verses_viewModel!!.getverse(notes.get(index).booknum, notes.get(index).chapternum, notes.get(index).versenum)

                // An empty or null verse skips both the dashed box and its reference line below.
                if(!scripturecontent.isNullOrEmpty()){

                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart

                    ) {

                        // dashed outline drawn around the verse text
                        val stroke = Stroke(
                            width = 2f,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                        )

                        // The dashed rectangle is drawn to whatever size the Canvas is measured at
                        // inside the Box, offset by the 7 dp top and 6 dp bottom padding, with
                        // 10-pixel dashes and 10-pixel gaps set by the stroke above.
                        Canvas(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()

                                .padding(
                                    top = 7.dp,
                                    bottom = 6.dp
                                )
                        ) {
                            drawRect(
                                color = Color.Black,
                                size = Size(width = this.size.width, height = this.size.height),
                                style = stroke
                            )
                        }

                        // This looks up the same verse a second time with identical arguments, so
                        // the text shown inside the box matches the one checked above.
                        val myStringColor=verses_viewModel.getverse(notes.get(index).booknum, notes.get(index).chapternum, notes.get(index).versenum)
                        val myColor = Color(android.graphics.Color.parseColor("#000000"))

                        Text(
                            text = myStringColor,
                            modifier = Modifier.align(Alignment.Center).padding(5.dp),
                            color = myColor,
                            fontSize = getNonScaledSp(utils.textcontent),
                            fontFamily = fontFamily,
                            textAlign = TextAlign.Justify
                        )

                    }


                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {

                        // This reference takes its book name from bibleSecondViewModel rather than
                        // from chapterPara, so that parameter must be non-null under theme 3.
                        // Unlike the heading above, it uses ":" with no spaces.
                        val chapterParaname=bibleSecondViewModel!!.getBookname(notes.get(index).booknum)

                        val formatstring =
                            if (utils.APPTYPE == 2) "" else{ (notes.get(index).chapternum + 1)}


                        val chaptervalue = chapterParaname + ' ' + (formatstring) + ":" + (notes.get(index).versenum + 1)


                        val myChapterColor= chaptervalue
                        val myColor = Color(android.graphics.Color.parseColor("#000000"))

                        Text(
                            text = myChapterColor,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(3.dp),
                            color = myColor,
                            fontSize = getNonScaledSp(utils.fontsizefortoppar),
                            fontWeight = FontWeight.Bold ,
                            fontFamily = fontFamily
                        )
                    }
                }
            }


            // The label comes from the note string resource followed by " : ", and the saved note
            // text follows in bold. Both use a fixed 20 size through getNonScaledSp rather than
            // the size settings in utils.
            Row(modifier = Modifier.padding(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {

                Text(
                    text = activity.resources.getString(R.string.note) + " : ",
                    color = Color.Black,
                    fontSize = getNonScaledSp(20),
                    fontFamily = fontFamily
                )

                val myNoteColor=notes.get(index).note.toString()
                val myColor = Color(android.graphics.Color.parseColor("#000000"))

                Text(
                    text = myNoteColor,
                    color = myColor,
                    fontSize = getNonScaledSp(20),
                    fontWeight =  FontWeight.Bold ,
                    fontFamily = fontFamily
                )
            }

            // This rebuilds the same reference as the heading, with the same APPTYPE 2 rule, for
            // the text handed to the copy button.
            val  formatString =
                if (utils.APPTYPE == 2) "" else notes.get(index).chapternum + 1

            val versec = notes.get(index).versenum + 1

            val  passSt = if (versecontent.isNullOrEmpty()) "" else versecontent

            // The copied text is the reference, a blank line, then the verse, for example "John 3
            // : 5" followed by two newlines and the verse text.
            val copyString =chapterPara + " " +formatString + " : " +versec + "\n\n" + passSt


            // Each button has weight 1f, so the three share the row width equally, each inset by
            // 10 dp.
            Row(
                modifier=Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // button1Click is called during composition with the copy text and the Toastcopy
                // flag, and the function it returns is used as the onClick handler.
                Button(
                    onClick = button1Click(activity, Toastcopy, copyString),
                    modifier =  Modifier.weight(1f).padding(10.dp),
                    colors =  ButtonDefaults.buttonColors(backgroundColor = Color.White)
                ) {
                    button1Text(activity, fontFamily)
                }

                // This handler builder receives loadIssueHandler, the note list with its index and
                // the navigation controller.
                Button(
                    onClick = button2Click(loadIssueHandler, activity, notes, index, navHstController, chapterPara),
                    modifier =  Modifier.weight(1f).padding(10.dp),
                    colors =  ButtonDefaults.buttonColors(backgroundColor = Color.White)
                ) {
                    button2Text(activity, fontFamily)
                }

                // This handler builder receives the raw versecontent, not the empty-string-guarded
                // copy built above.
                Button(
                    onClick = button3Click(chapterPara, notes, index, versecontent, activity),
                    modifier =  Modifier.weight(1f).padding(10.dp),
                    colors =  ButtonDefaults.buttonColors(backgroundColor = Color.White)
                ) {
                    button3Text(activity, fontFamily)
                }
            }
        }
    }
}
