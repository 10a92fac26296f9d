/*
 * Draws one saved highlighted verse as a composable: a small "x" tap target, the verse text and
 * its reference in the saved highlight color, an optional dashed box with a second rendering of
 * the verse when the theme is 3, and a row of highlight buttons. Every value is read from
 * liveverseColor[index], so index must lie inside that list. The refs bookname and versecontent
 * are shared with the caller, and Action2 writes a new value back into bookname. Taps and button
 * actions copy the entry's book, chapter and verse numbers into utils fields, and later steps such
 * as navigation to the note route rely on those values already being set.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color.parseColor
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel

import kotlin.jvm.internal.Ref

/**
 * The class is a composable function object whose state is fixed when it is constructed.
 * versecondModel and bibleSecondViewModels are nullable, but they are dereferenced with !! when
 * utils.APPTHEME is 3, so in that theme a null value throws NullPointerException.
 */
class HighLightedTextItemContent (
    private val versecondModel: verses_viewModel?,
    private val liveverseColor: List<versecolorSaver>,
    private val index: Int,
    private val bookname: Ref.ObjectRef<String>,
    private val versecontent: Ref.ObjectRef<String>,
    private val mainActivity: MainActivity,
    private val fonterFamily: FontFamily,
    private val bibleSecondViewModels: BibleSecondViewModel?,
    private val toast: MutableState<Boolean>,
    private val loadIssueHanlderMylibrary: MutableState<Boolean>,
    private val navController: NavHostController,

    ) : @Composable () -> Unit {

    /**
     * Each call rebuilds the layout from liveverseColor[index] and from the current contents of
     * the two refs.
     */
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {

                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart

                ) {
                    // The padding comes before clickable, width and height, so the touch area is
                    // the inner 20 by 25 dp. The whole card takes 25 by 31 dp once the 1+4 dp and
                    // 4+2 dp of padding are added.
                    Card(
                        modifier = Modifier
                            .shadow(elevation = 0.dp)
                            .align(alignment = Alignment.CenterEnd)
                            .padding(start = 1.dp, top = 4.dp, end = 4.dp, bottom = 2.dp)
                            .clickable {
                                // Tapping the "x" only stores this entry's numbers in utils.
                                // Nothing in this lambda removes or changes the highlight.
                                utils.booknum = liveverseColor[index].booknum
                                utils.chapternum = liveverseColor[index].chapternum
                                utils.versenum = liveverseColor[index].versenum
                            }
                            .width(width = 20.dp)
                            .height(height = 25.dp),
                        elevation = 0.dp,
                        shape = RoundedCornerShape(0),
                        backgroundColor = Transparent,
                    ) {
                        // The line height of 12 is smaller than the font size of 16, so the glyph
                        // box is tighter than the text.
                        Text(
                            text = "x",
                            textAlign = TextAlign.Start,
                            color = White,
                            fontSize = getNonScaledSp(fontSize = 16),
                            fontWeight = FontWeight(500),
                            lineHeight = getNonScaledSp(fontSize = 12),
                        )
                    }
                }

                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart

                ) {

                    // parseColor throws IllegalArgumentException when verseColor is not a color
                    // string it accepts, for example an empty string. A null or empty versecontent
                    // is shown as blank.
                    Text(
                        text = if (versecontent.element.isNullOrEmpty()) "" else versecontent.element,
                        modifier = Modifier
                            .align(alignment = Alignment.Center)
                            .padding(start = 7.dp, end = 7.dp),

                        color = Color(parseColor(liveverseColor[index].verseColor)),
                        fontSize = getNonScaledSp(fontSize = 15),
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center,
                        lineHeight = getNonScaledSp(25),
                        style = TextStyle(textDirection = if (mainActivity.getString(R.string.isarabic) == "true") {
                            // The direction comes from comparing the isarabic string resource with
                            // the exact text "true". Any other value, including "True", gives Ltr.
                            TextDirection.Rtl
                        } else {
                            TextDirection.Ltr
                        }),


                        )

                }

                // A Spacer with no size takes padding on every side, so 9 dp gives an 18 dp gap.
                Spacer(modifier = Modifier.padding(9.dp))

                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart

                ) {
                    // The chapter and verse numbers are stored from zero, so one is added to each.
                    // For example, chapternum 2 and versenum 15 give "Name 3 : 16". When
                    // utils.APPTYPE is 2 the chapter is left out, which gives "Name  : 16".
                    Text(
                        text = "${if (bookname.element.isNullOrEmpty()) "" else bookname.element} ${if (utils.APPTYPE == 2) "" else liveverseColor[index].chapternum + 1} : ${
                            liveverseColor[index].versenum + 1
                        }",
                        modifier = Modifier
                            .align(alignment = Alignment.Center),

                        color = Color(parseColor(liveverseColor[index].verseColor)),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,

                        )

                }

                // The second-verse box appears only when the theme is 3 and getverse returns a
                // non-empty result for this entry.
                if (utils.APPTHEME == 3) {
                    // getverse is called here as a guard and again for the displayed text, with
                    // the same three arguments both times.
                    if (!versecondModel!!.getverse(
                            liveverseColor[index].booknum,
                            liveverseColor[index].chapternum,
                            liveverseColor[index].versenum,
                        )
                            .isNullOrEmpty()

                    ) {

                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart

                        ) {
                            // The dash pattern is 10 px drawn and 10 px skipped, starting at phase
                            // 0, with a 2 px line.
                            val stroke = Stroke(
                                width = 2f,
                                pathEffect = PathEffect.dashPathEffect(
                                    floatArrayOf(10f, 10f), 0f
                                )
                            )
                            // The rounded rectangle covers the canvas's full measured size from
                            // its top-left corner. The 8 dp corner radius is turned into pixels
                            // for the current screen density.
                            Canvas(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(top = 7.dp, bottom = 6.dp),
                                onDraw = {
                                    drawRoundRect(
                                        color = Color.Black,
                                        style = stroke,
                                        cornerRadius = CornerRadius(8.dp.toPx()), // Set the radius for rounded corners
                                        topLeft = Offset(0f, 0f),
                                        size = Size(size.width, size.height)
                                    )
                                }
                            )

                            // The text is black, justified, uses the passed font family and takes
                            // its size from utils.textcontent through getNonScaledSp.
                            Text(
                                text = "${
                                    versecondModel.getverse(
                                        liveverseColor[index].booknum,
                                        liveverseColor[index].chapternum,
                                        liveverseColor[index].versenum,
                                    )
                                }",
                                modifier = Modifier
                                    .align(alignment = Alignment.Center)
                                    .padding(5.dp),

                                color = Color(parseColor("#000000")),
                                fontSize = getNonScaledSp(utils.textcontent),
                                fontFamily = fonterFamily,
                                textAlign = TextAlign.Justify,
                            )

                        }

                        // The reference under the second verse is right-aligned (CenterEnd), while
                        // the one above it is centered.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart

                        ) {

                            // The book name here comes from bibleSecondViewModels.getBookname, not
                            // from the bookname ref. The colon has no spaces around it, so the
                            // example entry reads "Name 3:16" instead of "Name 3 : 16".
                            Text(
                                text = "${
                                    bibleSecondViewModels!!.getBookname(
                                        liveverseColor[index].booknum,
                                    )
                                } ${if (utils.APPTYPE == 2) "" else liveverseColor[index].chapternum + 1}:${
                                    liveverseColor[index].versenum + 1
                                }",
                                modifier = Modifier
                                    .align(alignment = Alignment.CenterEnd)
                                    .padding(3.dp),

                                color = Color(parseColor("#000000")),
                                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                                fontWeight = FontWeight.Bold,
                                fontFamily = fonterFamily,
                            )

                        }
                    }
                }

                // The padding of 12 dp on each side gives a 24 dp gap above the buttons.
                Spacer(modifier = Modifier.padding(12.dp))

                // The entry and three callbacks are passed in, and highLightbuttonsNew decides
                // which control calls each one. Action1 first builds highlightobj with the color
                // "#000000" and both tap flags set to false, taking the numbers and versetayp from
                // the entry.
                highLightbuttonsNew(
                    book = bookname.element,
                    verse = versecontent.element,
                    verseColor = liveverseColor[index],
                    mainActivity = mainActivity,
                    Action1 = {
                        highlightobj =
                            utils.versecolorSaver1(
                                bookname = bookname.element,
                                versename = versecontent.element,
                                booknum = liveverseColor[index].booknum,
                                chapternum = liveverseColor[index].chapternum,
                                versenum = liveverseColor[index].versenum,
                                isColoredTapped = false,
                                verseColor1 = "#000000",
                                isSemiTapped = false,
                                isSpeaking = false,
                                versetayp = liveverseColor[index].versetayp,
                            )
                        if (utils.APPTYPE == 2) {
                            // Each field of highlightobj is passed one at a time, followed by the
                            // trailing flag true and an empty callback. After this call,
                            // toast.value is set to true and updatepar runs with false and the
                            // verse's name and number.
                            MainActivity().updatecolor(
                                mainActivity,
                                highlightobj!!.versename,
                                highlightobj!!.booknum,
                                highlightobj!!.chapternum,
                                highlightobj!!.versenum,
                                highlightobj!!.bookname,
                                highlightobj!!.verseColor1,
                                highlightobj!!.isColoredTapped,
                                highlightobj!!.isSemiTapped, true) {}
                        } else {
                            MainActivity().updatecolor(
                                mainActivity,
                                highlightobj!!.versename,
                                highlightobj!!.booknum,
                                highlightobj!!.chapternum,
                                highlightobj!!.versenum,
                                highlightobj!!.bookname,
                                highlightobj!!.verseColor1,
                                highlightobj!!.isColoredTapped,
                                highlightobj!!.isSemiTapped, true) {}
                        }

                        toast.value = true
                        MainActivity().updatepar(
                            mainActivity,
                            false,
                            highlightobj!!.versename,
                            highlightobj!!.versenum
                        ) {}
                    },

                    Action2 = {
                        if (MainActivity().getisnote(
                                mainActivity,
                                liveverseColor[index].booknum,
                                liveverseColor[index].chapternum,
                                liveverseColor[index].versenum
                            ) == true
                        ) {
                            // This block runs only when getisnote returns exactly true, so a false
                            // or null result makes Action2 do nothing. Both markers are set to 1
                            // before the rest of the state is filled in.
                            bibleSecondPageActivity.firstviewnote = 1
                            bookorAudio = 1
                            // The shared ref takes the name stored in the entry, so every other
                            // reader of the same ref now sees that name.
                            bookname.element = liveverseColor[index].bookname
                            utils.bookname = bookname.element
                            utils.bookchapterverse =
                                "${bookname.element} ${if (utils.APPTYPE == 2) "" else liveverseColor[index].chapternum + 1}" +
                                        " : ${liveverseColor[index].versenum + 1}"
                            // getnotepage can return null, and the delayed step below checks for
                            // that.
                            var getnote =
                                MainActivity().getnotepage(
                                    mainActivity,
                                    liveverseColor[index].booknum,
                                    liveverseColor[index].chapternum,
                                    liveverseColor[index].versenum
                                )

                            // The note is posted to the main looper with a 1 ms delay, so it is
                            // copied after this lambda returns, which is after navigate has been
                            // called. Anything that reads utils.note right away still sees the old
                            // value.
                            Handler(Looper.getMainLooper())
                                .postDelayed({
                                    // When no note is found, utils.note keeps whatever value it
                                    // had before.
                                    if (getnote != null) {
                                        utils.note = getnote.saved_note_for_verse_first_page
                                    }
                                }, 1)

                            // This uses the entry's versename, while Action3 copies from the
                            // versecontent ref instead.
                            utils.versecontent = liveverseColor[index].versename

                            // These numbers are set here as well as by the "x" tap, so Action2
                            // works even if the "x" was never tapped.
                            utils.booknum = liveverseColor[index].booknum
                            utils.chapternum = liveverseColor[index].chapternum
                            utils.versenum = liveverseColor[index].versenum
                            // The page marker is a fixed literal, and it is set before navigation
                            // so it already holds this value when the route opens.
                            utils.page = "coloredversespage"
                            // Navigation is the last step, after every utils field it might read
                            // has been written. Only the note text arrives later, through the
                            // delayed post.
                            navController.navigate(Routes.createNote)
                        }
                    },

                    Action3 = {
                        utils.bookname = bookname.element
                        utils.bookchapterverse =
                            "${bookname.element} ${if (utils.APPTYPE == 2) "" else liveverseColor[index].chapternum + 1} : ${
                                liveverseColor[index].versenum + 1
                            }"
                        utils.versecontent = versecontent.element
                        utils.booknum = liveverseColor[index].booknum
                        utils.chapternum = liveverseColor[index].chapternum
                        utils.versenum = liveverseColor[index].versenum
                    },

                    )

            }
    }

}
