/*
 * Draws one entry of a lazy verse list. For a given index it picks a background from dark mode and
 * any active reading plan, then chooses one of three layouts. Each layout is a clickable Box
 * around a Card filled by VerseRow or VerseRowContent, with a small label card overlaid under
 * theme 4. The layout is chosen from shared state: first a test on utils.libearyChapterNo and
 * startIndex, then the multi-select or popup state, then a default. Each layout binds its own
 * long-press and click actions, built from the MutableState holders and view models the class
 * receives. After the layout is drawn, the top bar color is set from what marker.finder reports
 * for the current book and chapter.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.eng_verse
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything one verse row needs as constructor state, so a single instance can be invoked
 * once per index. The MutableState fields are shared with the caller. Any change made through
 * them, here or in the actions they are handed to, is seen by the rest of the screen.
 */
internal class HomeLazyVerseItem(
    private val darkMode: MutableState<Boolean>,
    private val versesValue: List<String>,
    private val listOfVerses: List<verse>,
    private val marker: mark_viewModel,
    private val colorForTopBar: MutableState<Color>,
    private val verseValue: List<verse>,
    private val popUpState: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val noter: Note_viewModel,
    private val tickSetter: MutableState<String>,
    private val copyVerse: verseColorSaver_viewModel,
    private val verseContent: MutableState<String>,
    private val bookmarkObj: Bookmark_viewModel,
    private val mainActivity: MainActivity,
    private val textBlinker: MutableState<Color>,
    private val sliderPosition: MutableState<Float>,
    private val fontFamily: MutableState<FontFamily>,
    private val fontSpacing: MutableState<Float>,
    private val lineHeight: MutableState<Float>,
    private val verseSecondValue: List<eng_verse>,
    private val theme: MutableState<String>,
    private val verColorChanger: verseColorSaver_viewModel,
    private val verModel: verse_viewModel
) {
    /**
     * Renders the verse at index in verseValue. Every branch reads verseValue[index] before
     * drawing, so index must lie within verseValue. The reading plan checks compare index+1, so
     * index 0 stands for verse 1.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // Verses of the current reading plan (a "from,to" range or a list of verse numbers) get a light gray background
        val modifier: Modifier = if (utils.APPTHEME==4) {
            // Under theme 4 the row gets 19 dp of top padding instead of 10. Example: versesValue
            // ["3","7"], 20 verses in listOfVerses and index 4 give verse 5. That is inside 3..7,
            // and both ends are at most 20, so the row turns gray. With ["2","5","9"] the list is
            // not a pair, so it is searched instead, and "5" matches. Any two-entry list is read
            // as a range, and a range whose end exceeds listOfVerses.size highlights nothing.
            // Every entry must parse with toInt, or it throws.
            Modifier.fillMaxWidth().background(
                if(utils.readingplanScreenHandler!=Screen.readingplansdesc.route)Color(if (darkMode.value)android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6")) else {val temp= if(versesValue.size==2) versesValue[0].toInt()<=index+1 && versesValue[1].toInt()>=index+1 && versesValue[0].toInt()<=listOfVerses.size && versesValue[1].toInt()<=listOfVerses.size else versesValue.contains((index+1).toString())
                        // When the current screen is not the reading plan description, the plan is
                        // ignored and the color depends only on darkMode: black in dark mode,
                        // #f6f6f6 otherwise.
                        if(temp) Color.LightGray
                        else Color(if (darkMode.value)android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))})
                .padding(start = 6.dp, top = 19.dp, end = 10.dp, bottom = 10.dp)}else
             Modifier.fillMaxWidth().background(
             if(utils.readingplanScreenHandler!=Screen.readingplansdesc.route)Color(if (darkMode.value)android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6")) else {val temp= if(versesValue.size==2) versesValue[0].toInt()<=index+1 && versesValue[1].toInt()>=index+1 && versesValue[0].toInt()<=listOfVerses.size && versesValue[1].toInt()<=listOfVerses.size   else versesValue.contains((index+1).toString())
             if(temp) Color.LightGray
             else Color(if (darkMode.value)android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))})
                 .padding(start = 6.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
        // The Column stacks whatever readingScreenad emits above exactly one of the three verse
        // layouts chosen below.
        Column {
            // This is called with the same index as the verse, before the layout, so its output
            // always sits above this verse in the column.
            readingScreenad(index)
            // Branches are tried in order. A verse that passes this first test uses this layout
            // even when it is also selected or has its popup open.
            if (utils.libearyChapterNo == verseValue[index].chapter_num && startIndex.value==index) {
                // Long press opens the share sheet and a plain click toggles the verse popup; the
                // other branches pair their own actions the same way.
                val modifier2: Modifier = Modifier.fillMaxSize().padding(6.dp).combinedClickable(
                    onLongClick = StartVerseShareSheetAction(
                        verseValue,
                        index,
                        popUpState,
                        verseIndex,
                        coroutineScope
                    ),
                    onClick = StartVersePopupToggleAction(
                        verseValue,
                        index,
                        popUpState,
                        verseIndex,
                        noter,
                        darkMode,
                        tickSetter,
                        copyVerse,
                        verseContent,
                        bookmarkObj
                    )
                )
                // Box layers its children from the top-start corner. Under theme 4 the small label
                // card is therefore drawn over the upper left of the verse card, and the verse
                // card's 17 dp top padding leaves room for it.
                Box(modifier = modifier2) {
                    // Theme 4 adds 10 dp on the sides and 17 dp on top to make space for the
                    // overlaid label. Any other theme pads 6 dp on every side.
                    val modifier3 = if (utils.APPTHEME==4){
                        Modifier
                            .wrapContentSize()
                            .padding(start = 10.dp,
                                end = 10.dp,
                                top = 17.dp,
                                bottom = 6.dp)} else {Modifier
                        .wrapContentSize()
                        .padding(6.dp)}
                    // This applies the same reading plan rule as the row modifier, computed again
                    // to color the card itself. If the rule changes, keep every copy of it in
                    // step.
                    val color=if(utils.readingplanScreenHandler!=Screen.readingplansdesc.route)Color(if (darkMode.value)android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6")) else {val temp= if(versesValue.size==2) versesValue[0].toInt()<=index+1 && versesValue[1].toInt()>=index+1 && versesValue[0].toInt()<=listOfVerses.size && versesValue[1].toInt()<=listOfVerses.size  else versesValue.contains((index+1).toString())
                            if(temp) Color.LightGray
                            else Color(if (darkMode.value)android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))}

                    // The card gets the row modifier only through its content below, so the
                    // reading plan color can appear both on the card and on the inner row.
                    Card(
                        modifier3,
                        RoundedCornerShape(10.dp),
                        backgroundColor = color,
                        elevation = 15.dp
                    ) {
                        // Only this branch uses VerseRow, and it passes textBlinker. It leaves out
                        // verColorChanger, verseContent and verModel, which the other two branches
                        // pass to VerseRowContent.
                        VerseRow(
                            darkMode,
                            versesValue,
                            index,
                            listOfVerses,
                            bookmarkObj,
                            verseValue,
                            noter,
                            mainActivity,
                            textBlinker,
                            sliderPosition,
                            fontFamily,
                            popUpState,
                            fontSpacing,
                            lineHeight,
                            modifier,
                            verseSecondValue,
                            verseIndex
                        )()
                    }
                    // The label card is 120 by 35 dp with 10 dp of start padding, which matches
                    // the verse card's 10 dp start padding, so both line up on the left.
                    if (utils.APPTHEME==4) {
                        Card(
                            Modifier
                                .width(120.dp)
                                .height(35.dp)
                                .padding(start = 10.dp),
                            RoundedCornerShape(6.dp),
                            elevation = 10.dp
                        ) {
                            VerseLabelContent(darkMode, theme, index)
                        }
                    }
                }
            } else if(if (mutipleverseSelecte.value) mutipleSelectedVerses.contains(verse(0, utils.booknum.value, chapernum.value, verseValue[index].verse_num, verseValue[index].content)) else {textClickChecker.value==index && popUpState.value!=0}) {
                // This branch is reached in two cases. During multi-select, the verse must be in
                // mutipleSelectedVerses. Outside multi-select, textClickChecker must point at this
                // index while popUpState is nonzero. The selection lookup builds a verse with 0 as
                // its first field, so it matches only stored entries that compare equal to that
                // value. Padding here is top only, unlike the 6 dp on every side in the first
                // branch.
                val modifier2: Modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = 6.dp
                    )
                    .combinedClickable(
                        onLongClick = VerseClickAction(
                            verseValue,
                            index,
                            popUpState,
                            verseIndex,
                            coroutineScope
                        ),
                        onClick = VerseTapAction(
                            verseValue,
                            index,
                            popUpState,
                            verseIndex,
                            noter,
                            darkMode,
                            tickSetter,
                            copyVerse,
                            verseContent,
                            bookmarkObj
                        )
                    )
                Box(modifier = modifier2) {
                    val modifier3 = if (utils.APPTHEME==4){Modifier
                        .wrapContentSize()
                        .padding(start = 10.dp,
                            end = 10.dp,
                            top = 17.dp,
                            bottom = 6.dp)}else {
                        Modifier
                        .wrapContentSize()
                        .padding(6.dp)}

                    // The card background repeats the reading plan rule inline. It does not depend
                    // on selection, so the card color matches the one the default branch would
                    // give for the same index.
                    Card(
                        modifier3,
                        RoundedCornerShape(10.dp),
                        backgroundColor = if(utils.readingplanScreenHandler!=Screen.readingplansdesc.route)Color(if (darkMode.value)android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6")) else {val temp= if(versesValue.size==2) versesValue[0].toInt()<=index+1 && versesValue[1].toInt()>=index+1 && versesValue[0].toInt()<=listOfVerses.size && versesValue[1].toInt()<=listOfVerses.size   else versesValue.contains((index+1).toString())
                            if(temp) Color.LightGray
                            else Color(if (darkMode.value)android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))},
                        elevation = 15.dp
                    ) {
                        // The arguments are identical to those in the final branch. Only the click
                        // actions on the enclosing Box differ between the two.
                        VerseRowContent(
                            darkMode,
                            versesValue,
                            index,
                            listOfVerses,
                            bookmarkObj,
                            verseValue,
                            noter,
                            sliderPosition,
                            verColorChanger,
                            fontFamily,
                            fontSpacing,
                            lineHeight,
                            mainActivity,
                            modifier,
                            verseSecondValue,
                            verseIndex,
                            verseContent,
                            verModel
                        )()
                    }
                    // The label overlay is the same in all three branches, with the same size,
                    // shape and content, so change all three together.
                    if (utils.APPTHEME==4) {
                        Card(
                            Modifier
                                .width(120.dp)
                                .height(35.dp)
                                .padding(start = 10.dp),
                            RoundedCornerShape(6.dp),
                            elevation = 10.dp
                        ) {
                            VerseLabelContent(darkMode, theme, index)
                        }
                    }
                }
            } else {
                // This is the default layout for every other verse. It pairs ScrollToVerseAction
                // on long press with VerseSelectionAction on click. VerseSelectionAction takes
                // bookmarkObj third rather than last, so check argument order when editing.
                val modifier2: Modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = 6.dp
                    )
                    .combinedClickable(
                        onLongClick = ScrollToVerseAction(
                            verseValue,
                            index,
                            popUpState,
                            verseIndex,
                            coroutineScope
                        ),
                        onClick = VerseSelectionAction(
                            verseValue,
                            index,
                            bookmarkObj,
                            popUpState,
                            verseIndex,
                            noter,
                            darkMode,
                            tickSetter,
                            copyVerse,
                            verseContent
                        )
                    )
                Box(modifier = modifier2) {
                    val modifier4 = if (utils.APPTHEME==4){Modifier
                        .wrapContentSize()
                        .padding(start = 10.dp,
                            end = 10.dp,
                            top = 17.dp,
                            bottom = 6.dp)} else {Modifier
                        .wrapContentSize()
                        .padding(6.dp)}
                    // modifier4 is built the same way as modifier3 in the other branches: 17 dp of
                    // top padding under theme 4, and 6 dp all round otherwise.
                    Card(
                        modifier4,
                        RoundedCornerShape(10.dp),
                        backgroundColor =  if(utils.readingplanScreenHandler!=Screen.readingplansdesc.route)Color(if (darkMode.value)android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6")) else {val temp= if(versesValue.size==2) versesValue[0].toInt()<=index+1 && versesValue[1].toInt()>=index+1 && versesValue[0].toInt()<=listOfVerses.size && versesValue[1].toInt()<=listOfVerses.size   else versesValue.contains((index+1).toString())
                           if(temp) Color.LightGray
                           else Color(if (darkMode.value)android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))},
                        elevation = 15.dp
                    ) {
                        // The row modifier computed at the top is passed on as modifier, so the
                        // inner row can carry the reading plan background too.
                        VerseRowContent(
                            darkMode,
                            versesValue,
                            index,
                            listOfVerses,
                            bookmarkObj,
                            verseValue,
                            noter,
                            sliderPosition,
                            verColorChanger,
                            fontFamily,
                            fontSpacing,
                            lineHeight,
                            mainActivity,
                            modifier,
                            verseSecondValue,
                            verseIndex,
                            verseContent,
                            verModel
                        )()
                    }
                    if (utils.APPTHEME==4) {
                        Card(
                            Modifier
                                .width(120.dp)
                                .height(35.dp)
                                .padding(start = 10.dp),
                            RoundedCornerShape(6.dp),
                            elevation = 10.dp
                        ) {
                            VerseLabelContent(darkMode, theme, index)
                        }
                    }
                }
            }
        }
        // Top bar turns green when the current chapter is marked as read
        if (marker.finder(utils.booknum.value, chapernum.value)) {
            // marker.finder is queried with utils.booknum and chapernum rather than anything from
            // verseValue. The result is therefore per chapter, and every composed item writes the
            // same color. Yellow is used in any other case, including a chapter that finder does
            // not report.
            colorForTopBar.value = Color.Green
        } else {
            colorForTopBar.value = Color.Yellow
        }
    }
}
