/*
 * Draws the footer shown below a list of Bible verses inside a lazy list: either a reading-plan
 * "mark as read" button or a row with previous and next arrows around a "mark chapter" button,
 * then a banner ad. The class holds shared MutableState objects, view models, the activity and a
 * coroutine scope, and passes them on to top-level handler and content builders, which do the real
 * work. Which layout appears, and which arrows show, depends on shared globals read on each
 * composition, such as `utils.readingplanScreenHandler`, `utils.APPTYPE`, `utils.booknum` and
 * `chapernum`.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the state the footer needs, so that `Item` can be called from a lazy list item without a
 * long argument list. The MutableState values are shared with the caller, so writes made by the
 * handlers show up in both places.
 */
internal class HomeLazyScrollViewItem(
    private val verses: List<verse>,
    private val activity: MainActivity,
    private val pagerState: LazyListState,
    private val darkMode: MutableState<Boolean>,
    private val marker: mark_viewModel,
    private val toolbarOffsetHeightPx: MutableState<Int>,
    private val indexs: MutableState<Int>,
    private val text: MutableState<AnnotatedString>,
    private val verModel: verse_viewModel,
    private val showTop: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val verseIndex: MutableState<Int>,
    private val loadingDialogAds: MutableState<Boolean>,
    private val fontFamily: MutableState<FontFamily>,
    private val markAsReadColor: MutableState<Color>,
    private val readingPlansDaysDetailsViewModel: readingplans_daysdetails_and_status_viewmodel,
    private val verseReader: List<planday_activity>,
    private val readPlanDetailsViewModel: readingplanactivity_viewmodel
) {

    /**
     * Emits the footer as a lazy list item. The handler builders such as `MarkAsReadClick`,
     * `nextArrowClick` and `markedButtonClick` run during composition and return the lambda the
     * control calls on click, so each recomposition builds them again.
     */
    @Composable
    fun LazyItemScope.Item() {
        // Rebinds the properties to locals of the same name. The MutableState objects themselves
        // are passed along, so reading `.value` still follows the shared state.
        val marker = marker
        val darkMode = darkMode
        val pagerState = pagerState

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The reading-plan layout is picked only when the stored screen route equals the
            // `readingplansdesc` route string; any other value falls through to chapter
            // navigation.
            if(utils.readingplanScreenHandler == Screen.readingplansdesc.route)
            {
                // An unweighted padding of 10.dp on all sides gives this empty spacer a size of
                // 20.dp each way.
                Spacer(modifier = Modifier.padding(10.dp))
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    // The background is green only while `markAsReadColor` holds exactly
                    // `Color.Green`; any other colour in that state is shown as black.
                    // `MarkAsReadLabel` returns row content that is invoked straight away with
                    // this RowScope.
                    Button(
                        modifier = Modifier.align(Alignment.Center),
                        onClick = MarkAsReadClick(
                            readingPlansDaysDetailsViewModel,
                            verseReader,
                            markAsReadColor,
                            readPlanDetailsViewModel,
                            activity
                        ),
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (markAsReadColor.value == Color.Green) markAsReadColor.value else Color.Black
                        ),
                        content = { MarkAsReadLabel(
                            markAsReadColor,
                            activity
                        )(this) }
                    )

                }
                // Adds 60.dp of vertical space (30.dp above and 30.dp below) after the plan
                // button.
                Spacer(modifier = Modifier.padding(30.dp))
            }
            else {

                // Chapter navigation: one Box holds the previous arrow, the mark button and the
                // next arrow, and their alignments place them at start, centre and end.
                Row(
                    modifier = Modifier.padding(vertical = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

                        // The back arrow appears only when the current position is past the first:
                        // for APPTYPE 2 that is the book index, otherwise the chapter index. For
                        // example, `chapernum` 0 hides it and 1 shows it.
                        if (if (utils.APPTYPE == 2) utils.booknum.value != 0 else chapernum.value != 0) {
                            // `indication = null` with the shared interaction source removes the
                            // ripple on this arrow. Unlike the next handler, the previous handler
                            // also gets `marker`.
                            Icon(
                                painter = painterResource(id = R.drawable.leftarrow),
                                modifier = Modifier
                                    .padding(start = utils.paddingfornext.dp)
                                    .align(Alignment.CenterStart)
                                    .clickable(
                                        interactionSource = utils.interactionSource,
                                        indication = null,
                                        onClick = { goToPreviousChapter(
                                            toolbarOffsetHeightPx,
                                            activity,
                                            indexs,
                                            text,
                                            verModel,
                                            showTop,
                                            coroutineScope,
                                            verseIndex,
                                            loadingDialogAds,
                                            marker,
                                            pagerState
                                        ) }
                                    )
                                    .size(utils.iconcircle.dp),
                                contentDescription = "arrow",
                                tint = if (darkMode.value) Color.White else Color.Black
                            )
                        }


                        // Writes a shared `markbutton` variable on every composition, from whether
                        // `marker.finder` has a mark stored for the current book and chapter.
                        markbutton = marker.finder(utils.booknum.value, chapernum.value)

                        // An unmarked chapter gets a black button that calls `markChapterAsRead`;
                        // a marked one gets the green button below.
                        if (!markbutton) {
                            Button(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .align(Alignment.Center),
                                onClick = { markChapterAsRead(marker) },
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black),
                                content = markButtonContent(activity, fontFamily)
                            )
                        } else {
                            // `markedButtonClick(marker)` is called here to produce the click
                            // handler for a chapter that is already marked.
                            Button(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .align(Alignment.Center),
                                onClick = markedButtonClick(marker),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Green),
                                content = markedButtonContent(activity, fontFamily)
                            )
                        }

                        // Next arrow only when there is a following chapter (or book, for APPTYPE 2)
                        if ((if (utils.APPTYPE != 2) readName.firstOrNull { it.book_num == utils.booknum.value }?.let { chapernum.value < it.chapter_count - 1 } ?: false else utils.booknum.value < biblebooks.size - 1)) {

                            // Example: with `chapter_count` 5 and `chapernum` 4, the test 4 < 4 is
                            // false, so no arrow shows. If `readName` has no entry for the book,
                            // the arrow is also hidden. This arrow keeps the default click
                            // indication.
                            Icon(
                                painter = painterResource(id = R.drawable.rightarrow),
                                modifier = Modifier
                                    .padding(end = utils.paddingfornext.dp)
                                    .clickable(
                                        onClick = nextArrowClick(
                                            toolbarOffsetHeightPx,
                                            activity,
                                            indexs,
                                            text,
                                            verModel,
                                            showTop,
                                            coroutineScope,
                                            verseIndex,
                                            loadingDialogAds,
                                            pagerState
                                        )
                                    )
                                    .align(Alignment.CenterEnd)
                                    .size(utils.iconcircle.dp),
                                contentDescription = "arrow",
                                tint = if (darkMode.value) Color.White else Color.Black
                            )
                        }
                    }
                }
            }
            // The two bottom-padded spacers stack to 25.dp of height (10.dp plus 15.dp) before the
            // ad.
            Spacer(modifier = Modifier.padding(bottom = 10.dp))
            Spacer(modifier = Modifier.padding(bottom = 15.dp))
            // The banner ad is skipped when the verse list is empty; otherwise it receives the
            // list state and the verse count.
            if (verses.isNotEmpty()) {
                        bottomBannerAds(activity, pagerState, verses.size)
            }

        }
    }
}
