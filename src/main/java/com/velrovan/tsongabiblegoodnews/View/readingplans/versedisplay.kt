/*
 * Shows one entry of a reading plan's activity list as a full chapter of verses, each faded by
 * getversesalpha, with a top bar showing the book name and a bottom bar for moving between
 * entries. versedisplay gets activity-scoped view models and keeps the current entry position in
 * the index state. From that entry it derives the chapter's verses, the selected verse range, the
 * read-status colour and the first scroll position. The previous and next handlers and the item
 * content below the list all receive the same index, markasread and scroll state objects, so they
 * share one position. AutoResizeText shrinks a label step by step until it fits, and draws it only
 * after that.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.FontSizeRange
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

@Composable
fun versedisplay(mainActivity: MainActivity, navController: NavHostController) {
    val context:Context = mainActivity
    // Every view model is fetched with the activity as its ViewModelStoreOwner, so this screen
    // gets the same instances as any other screen that uses mainActivity as owner, and they
    // outlive this composable.
    val plansviewModel: verse_viewModel = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
    val planactivityviewModel: readingplanactivity_viewmodel = ViewModelProvider(mainActivity).get(readingplanactivity_viewmodel::class.java)
    val readingplansdetailsviewmodel: readingplans_daysdetails_and_status_viewmodel =
        ViewModelProvider(mainActivity).get(
            readingplans_daysdetails_and_status_viewmodel::class.java
        )
    val bibleviewModel: BibleViewModel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
    val index = remember {
        // remember has no key, so versereaderindex is read only on first composition. After that,
        // only code that writes to this state changes which entry is shown.
        mutableStateOf<Int>(versereaderindex)
    }

    // planactivitydetails is read again on every recomposition. Each element gives the day, book,
    // chapter and verse range used below, and index.value selects one of them.
    val planactivitydetails = planactivityviewModel.getplandayactivity_details(planId)
    // When index is past the end of the list, book 0 and chapter 0 are requested rather than
    // indexing out of range.
    val listofverses =
        plansviewModel.versebybook(
            if (planactivitydetails.size > index.value)
                planactivitydetails[index.value].booknum.toInt() else 0,
            if(planactivitydetails.size > index.value) planactivitydetails[index.value].chapternum.toInt() else 0,
        )
    // Computed once by remember: green when the current entry is already recorded as read for this
    // plan, day, book, chapter and verse range, and white otherwise. When index moves, the colour
    // changes only if a handler that receives this state writes to it.
    val markasread = remember {
        mutableStateOf(
            if(planactivitydetails.size > index.value && readingplansdetailsviewmodel.checkIftheVerseisRead(
                    planId,
                    planactivitydetails[index.value].day,
                    planactivitydetails[index.value].booknum,
                    planactivitydetails[index.value].chapternum,
                    planactivitydetails[index.value].versenum)){
                androidx.compose.ui.graphics.Color.Green
            }else{
                Color.White
            }
        )
    }
    val verselist = listofverses.map { it.verse_num }


    // versenum holds either one verse or a range such as "3-7", and the split keeps both ends as
    // strings, giving ["3", "7"]. The list becomes ["0"] when versenum is empty or the chapter has
    // fewer verses than the range start. For example, "12-15" on a 10-verse chapter gives ["0"].
    val verses: List<String> = if (planactivitydetails.isNullOrEmpty()) {
        listOf<String>()
    } else {
        if (!planactivitydetails[index.value].versenum.isNullOrEmpty() &&
            listofverses.size >= planactivitydetails[index.value].versenum.split("-")[0].toInt()) {
            planactivitydetails[index.value].versenum.split("-")
        } else {
            listOf<String>("0")
        }
    }

    // The header colour is an ARGB Int from parseColor. Dark mode forces black. Otherwise the
    // stored theme string is parsed, with a fixed default when none is stored.
    val color = if(utils.sharedHelper.getBoolean(context,
            utils.dark)){
        android.graphics.Color.parseColor("#000000")
    }else{
        if(utils.sharedHelper.getString(context,
                utils.theme).isNullOrEmpty()){
            android.graphics.Color.parseColor("#3e54af")
        }else{
            android.graphics.Color.parseColor(utils.sharedHelper.getString(context,
                utils.theme))
        }
    }

    // The range start is 1-based while list items are 0-based, so one is subtracted. "3-7" gives
    // item 2, which is verse 3. The "0" fallback gives -1, which is clamped to item 0.
    val defaultIndex = (verses.firstOrNull()?.toInt() ?: 0) - 1

    val verseIndex = if (defaultIndex == -1) 0 else defaultIndex

    // The initial index is used only when the state is first created. Moving the scroll for later
    // entries depends on the handlers that receive versescrollstate.
    val versescrollstate = rememberLazyListState(verseIndex)

    val coroutineScope = rememberCoroutineScope()

    // The background follows the dark-mode flag independently of the header colour: grey in dark
    // mode, white otherwise.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (utils.sharedHelper.getBoolean(context,
                        utils.dark)) Color(android.graphics.Color.parseColor("#454545")) else Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The Box stacks its children, so the bottom Card is drawn over the lower part of the list
        // instead of taking space below it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopAppBar(
                    modifier = Modifier
                        .height(70.dp)
                        .fillMaxWidth(),
                    backgroundColor = Color(color),
                    content = {
                        Box(
                            modifier =
                            Modifier
                                .fillMaxSize()
                                .background(Color(color)),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The handler is built during composition and pops the back stack.
                            IconButton(
                                onClick = PopBackStackAction(navController),
                                modifier = Modifier.align(Alignment.CenterStart),
                            ) {
                                Icon(
                                    Icons.Filled.ArrowBack, "BacIcon",
                                    tint = androidx.compose.ui.graphics.Color.White
                                )
                            }
                            // boknum has different types in its two branches: the string "0" when
                            // there are no entries, otherwise the Int book number. The membership
                            // test below compares against readAllList with whichever of the two
                            // results.
                            val boknum = if (planactivitydetails.isNullOrEmpty()) {
                                "0"
                            } else {
                                planactivitydetails[index.value].booknum.toInt()
                            }
                            // The name is looked up only when readAllList contains boknum. In
                            // every other case the title is an empty string.
                            val bookname = if (bibleviewModel.readAllList.contains(boknum)) {
                                bibleviewModel.getBookname(
                                    if (planactivitydetails.isNullOrEmpty()) {
                                        0
                                    } else {
                                        planactivitydetails[index.value].booknum.toInt()
                                    }
                                )
                            } else ""
                            val regularfont = FontFamily(Font(R.font.regular))
                            Text(
                                text = bookname,
                                modifier =
                                Modifier
                                    .align(Alignment.Center),
                                color = Color.White,
                                fontSize = utils.fontsizefortoppar.nonScaledSp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = regularfont
                            )
                        }
                    }
                )
                // The list scrolls on its own state, so the top bar stays fixed above it. Side
                // padding is 15dp on tablets and 5dp otherwise.
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            if (utils.isTabDevice(context)) 15.dp else 5.dp
                        ),
                    state = versescrollstate,
                    content = {

                        if(listofverses.isNotEmpty()) {
                            // One row is made for each verse of the chapter, not only for the
                            // selected range. The selected verses are told apart only through the
                            // opacity returned by getversesalpha.
                            items(listofverses.size) { i ->
                                val data = listofverses[i]
                                val verse: List<verse> = listofverses
                                val selectedverse: List<String> = verses
                                // The whole chapter, the current verse and the selected range
                                // strings are passed so the opacity can be chosen per verse. That
                                // value is applied with alpha to the verse text only, not to the
                                // number.
                                val alpha_value = getversesalpha(mainActivity, verse, data, selectedverse)

                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    val regularfont = FontFamily(Font(R.font.regular))
                                    // verse_num is stored 0-based and shown 1-based. The weights
                                    // 0.2 on phones and 0.1 on tablets are set against the text's
                                    // weight of 1. In the side-by-side layout on a phone, the
                                    // number gets about 0.2/1.2, roughly 17%, of the row width
                                    // after padding.
                                    AutoResizeText(
                                        text = (data.verse_num + 1).toString(),
                                        fontSizeRange = FontSizeRange(13.nonScaledSp, 17.nonScaledSp),
                                        color = utils.selectedthemecolor(mainActivity),
                                        fontStyle = FontStyle.Normal,
                                        fontFamily = regularfont,
                                        fontWeight = FontWeight.Bold,
                                        style = TextStyle(
                                            fontWeight = FontWeight.Bold,
                                            fontSize = 17.nonScaledSp
                                        ),
                                        modifier = Modifier
                                            .padding(
                                                end = 5.dp,
                                                start = if (utils.isTabDevice(mainActivity)) 5.dp else 0.dp,
                                            )
                                            .weight(if (utils.isTabDevice(mainActivity)) 0.1f else 0.2f)
                                    )

                                    val themevalue = layoutValue(mainActivity)
                                    // A layout value of "1" or "0" puts the verse text beside its
                                    // number. Any other value wraps the text in a Column, which
                                    // can add a gap under matching verses.
                                    if (themevalue == "1" || themevalue == "0") {


                                        Text(
                                            text = data.content,
                                            color = getcolor(mainActivity),
                                            style = getTextViewStyle(
                                                context = mainActivity,
                                                fontsize = utils.fontsizevalue
                                            ),
                                            textAlign = TextAlign.Justify,
                                            modifier = Modifier
                                                .alpha(alpha_value)
                                                .weight(1f)
                                                .padding(bottom = 5.dp)
                                        )
                                    } else {
                                        // Here the text fills the width of its Column. It sets no
                                        // weight, unlike the branch above.
                                        Column(verticalArrangement = Arrangement.Center) {

                                            Text(
                                                text = data.content,
                                                color = getcolor(mainActivity),
                                                style = getTextViewStyle(
                                                    context = mainActivity,
                                                    fontsize = utils.fontsizevalue
                                                ),
                                                textAlign = TextAlign.Justify,
                                                modifier = Modifier
                                                    .alpha(alpha_value)
                                                    .fillMaxWidth()
                                                    .padding(bottom = 5.dp)
                                            )

                                            // Only the strings produced by the split match, so for
                                            // "3-7" only verses 3 and 7 match, not 4 to 6.
                                            if (verses.contains((data.verse_num + 1).toString())) {
                                                // This adds 5dp of extra space below each verse that
                                                // matches one end of the selected range.
                                                Spacer(modifier = Modifier.padding(top = 5.dp))
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            // When the chapter query returns nothing, a single empty text row
                            // keeps the list non-empty. The content item and bottom margin still
                            // follow it.
                            item {
                                Row {
                                    Text(
                                        text = "",
                                        color = getcolor(mainActivity),
                                        style = getTextViewStyle(
                                            context = mainActivity,
                                            fontsize = utils.fontsizevalue
                                        ),
                                        textAlign = TextAlign.Justify,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 5.dp)
                                    )
                                }
                            }
                        }

                        item{
                            // The builder gets the same index and markasread state objects as the
                            // bottom bar, plus both plan view models. invoke(this) runs the
                            // returned content inside this item's scope.
                            VersedisplayItemContent(
                                markasread,
                                readingplansdetailsviewmodel,
                                planactivitydetails,
                                index,
                                planactivityviewModel,
                                mainActivity,
                                navController
                            ).invoke(this)
                        }
                        // Screen bottom margin
                        item {
                            // 100dp is more than the 70dp bottom Card that overlaps the list, so
                            // the last verse and item content can scroll clear of it.
                            Spacer(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .height(100.dp)
                            )
                        }
                    }
                )
            }
            // The Card is aligned to the bottom of the outer Box and is 70dp high. Its background
            // follows the same dark-mode rule as the screen.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .align(Alignment.BottomCenter),
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                backgroundColor = if (utils.sharedHelper.getBoolean(context,
                        utils.dark)) Color(android.graphics.Color.parseColor("#454545")) else Color.White,
                content = {

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // There is no previous button on the first entry. The enabled flag on
                        // clickable repeats the same condition, so inside this branch it is always
                        // true.
                        if(index.value !=0){
                            // The click handler is built during composition. It receives the index
                            // and markasread states, the plan view models, the scroll state and a
                            // coroutine scope tied to this composition, which are the inputs it
                            // needs to change the shown entry and scroll.
                            Card(
                                modifier =
                                Modifier
                                    .height(50.dp)
                                    .width(130.dp)
                                    .align(alignment = Alignment.CenterStart)
                                    .clickable(enabled = index.value != 0,
                                        onClick = VersedisplayItemClick(
                                            index,
                                            markasread,
                                            readingplansdetailsviewmodel,
                                            planactivitydetails,
                                            plansviewModel,
                                            coroutineScope,
                                            mainActivity,
                                            versescrollstate
                                        )
                                    ),
                                shape = RoundedCornerShape(50),
                                backgroundColor = Color(color),
                                content = {
                                    VersedisplayTitle(
                                        index,
                                        bibleviewModel,
                                        planactivitydetails
                                    )
                                }
                            )
                        }


                        // The label is the localised word for day followed by the entry's day
                        // number. It shows "1" when the plan has no entries.
                        val day = mainActivity.getString(R.string.day)
                        val text = "$day " +
                                (if (planactivitydetails.isNullOrEmpty()) {
                                    "1"
                                } else {
                                    planactivitydetails[index.value].day.toString()
                                })

                        val regularfont = FontFamily(Font(R.font.regular))
                        // In dark mode the label is white on grey. Otherwise it uses the header
                        // colour on white.
                        Text(
                            text = text,
                            modifier =
                            Modifier
                                .align(Alignment.Center),
                            color = if (utils.sharedHelper.getBoolean(context,
                                    utils.dark)) Color.White else Color(color),
                            fontSize = 14.nonScaledSp,
                            fontWeight = FontWeight.Bold, fontFamily = regularfont
                        )
                        // With no entries, size - 1 is -1, so the next button is hidden. It is
                        // also hidden on the last entry. For 5 entries, the button shows for index
                        // values 0 to 3.
                        if (index.value < planactivitydetails.size-1) {
                            // The handler receives the same state objects as the previous button.
                            // Its content lambda comes from VersedisplayBoxContent and is invoked
                            // in this Card's content scope.
                            Card(
                                modifier =
                                Modifier
                                    .width(130.dp)
                                    .height(50.dp)
                                    .align(Alignment.CenterEnd)
                                    .clickable(
                                        enabled = index.value < planactivitydetails.size - 1,
                                        onClick = VersedisplayNextVerseAction(
                                            index,
                                            planactivitydetails,
                                            markasread,
                                            readingplansdetailsviewmodel,
                                            plansviewModel,
                                            coroutineScope,
                                            mainActivity,
                                            versescrollstate
                                        )
                                    ),
                                shape = RoundedCornerShape(50),
                                backgroundColor = Color(color),
                                content = {
                                    VersedisplayBoxContent(
                                        index,
                                        planactivitydetails,
                                        bibleviewModel
                                    ).invoke()
                                }
                            )
                        }

                    }

                }
            )
        }
    }
}

/**
 * Starts at fontSizeRange.max and keeps the text invisible while onTextLayout lowers the size by
 * fontSizeRange.step after each layout that overflows in height. It stops at the first layout that
 * fits, or when the next size would reach or pass min, in which case min is used. With max 17, min
 * 13 and a step of 2, an overflowing label tries 17 and 15, then lands on 13. The fontSize
 * argument overrides the size in style, so the 17 in the caller's style does not fix the size.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {
    // use a mutable state to hold the dynamic font size
    var fontSizeValue = remember { mutableStateOf(fontSizeRange.max.value) }
    // Once set to true this never goes back to false, because remember has no key. Later layouts
    // with new text or constraints keep the current size and do no further shrinking.
    var readyToDraw = remember { mutableStateOf(false) }

    Text(
        text = text,
        color = color,
        // apply the calculated font size here
        fontSize = fontSizeValue.value.sp,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = style,
        modifier =
        modifier.drawWithContent {
            // Skipping drawContent hides the oversized passes, while layout still runs and still
            // reports overflow.
            if (readyToDraw.value) {
                drawContent()
            }
        },
        onTextLayout = { result ->
            if (result.didOverflowHeight && !readyToDraw.value) {
                // Writing the new size to fontSizeValue triggers recomposition. The next layout
                // calls this callback again, and that repeats the check.
                val nextFontSizeValue = fontSizeValue.value - fontSizeRange.step.value
                if (nextFontSizeValue <= fontSizeRange.min.value) {
                    // Reached minimum, stop here
                    fontSizeValue.value = fontSizeRange.min.value
                    readyToDraw.value = true
                } else {
                    fontSizeValue.value = nextFontSizeValue
                }
            } else {
                // A layout that does not overflow in height, or that arrives after sizing is done,
                // marks the text ready so it is drawn at the current size.
                readyToDraw.value = true
            }
        })
}
