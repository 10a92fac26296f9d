/*
 * Renders a full-screen Compose layout: a weighted top area holding an image, and below it a
 * fixed-height panel with the current book name, an optional chapter line, a marked-as-read label
 * and a row of buttons. LazyScrollViewContent is itself a composable function value, so callers
 * render it by invoking the instance. The activity, view models, colour, coroutine scope, list
 * state and toolbar offset are all fixed at construction. The scope, list state and offset are
 * only passed on to the next-chapter click action, and what is shown depends on chapernum,
 * chaptercount and utils values read during composition.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.imagechangeforAlertJesus
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel

import kotlinx.coroutines.CoroutineScope

internal class LazyScrollViewContent(private val mainActivity: MainActivity,
    private val popupImageViewmodelObj: popupimageEntity_viewmodel,
    private val bibleViewModels: BibleViewModel,
    private val statuebarColor: Int,
    private val coroutineScope: CoroutineScope,
    private val pagerStateforlazycolumn: LazyListState,
    private val toolbarOffsetHeightPx: MutableState<Int>
) : @Composable () -> Unit {

    /**
     * Reading a StateFlow's value directly in composition does not subscribe this composable to
     * later emissions, so such values update the screen only when something else triggers
     * recomposition.
     */
    @SuppressLint("StateFlowValueCalledInComposition")
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Weight 1f gives this box all height left over after the fixed-height panel below.
            Box(modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart) {
                // This call runs during composition, so it repeats on every recomposition while
                // markusReadRefreshStop stays 0 or 1.
                if (markusReadRefreshStop == 0 || markusReadRefreshStop == 1) {
                    markusReadNextRefreshStop(mainActivity)
                }

                imagechangeforAlertJesus(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = 10.dp),
                    mainActivity,
                    popupImageViewmodelObj
                )

            }


            // Fixed height of 180dp on tablets and 150dp otherwise, as decided by
            // utils.isTabDevice; this is what leaves the remaining space to the weighted box
            // above.
            Column(
                modifier = Modifier
                    .height(if (utils.isTabDevice(mainActivity)) 180.dp else 150.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val bookname = if (bibleViewModels.getBookname(utils.booknum.value).length == 0
                ) "" else bibleViewModels.getBookname(utils.booknum.value)
                Text(
                    text = bookname,
                    modifier = Modifier.padding(5.dp),
                    fontWeight = FontWeight.Bold, fontFamily = FontFamily(
                        Font(R.font.regular)
                    )
                )
                // the chapter line is shown only for APPTYPE 1
                if (utils.APPTYPE == 1) {
                    // chapernum is shown one-based: a value of 0 displays the chapter string
                    // followed by 1.
                    var text =
                        mainActivity.resources.getString(R.string.chapter) + " " + (chapernum.value + 1)
                    Text(
                        text = text,
                        modifier = Modifier.padding(5.dp),
                        fontWeight = FontWeight.Bold, fontFamily = FontFamily(
                            Font(R.font.regular)
                        )
                    )
                }

                var text = mainActivity.resources.getString(R.string.marked_as_read)
                Text(
                    text = text,
                    modifier = Modifier.padding(5.dp),
                    fontWeight = FontWeight.Bold, fontFamily = FontFamily(
                        Font(R.font.regular)
                    )
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),

                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Always shown; when the next-chapter button is hidden, this button is the
                    // only weighted child and spans the whole row.
                    Button(
                        onClick = LazyScrollViewFirstButtonClick,
                        modifier = Modifier
                            .weight(1f)
                            .padding(7.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(statuebarColor)
                        ), content = { DismissButtonLabel(mainActivity)(this) }
                    )

                    // Hidden on the last chapter: with chaptercount 5, indices 0 to 3 show the
                    // button and index 4 does not.
                    if (chapernum.value < chaptercount - 1) {
                        // A new AdvanceChapterAction is built on each composition, carrying the
                        // scope, activity, list state and toolbar offset it needs when clicked.
                        Button(
                            onClick = AdvanceChapterAction(coroutineScope,mainActivity,pagerStateforlazycolumn,toolbarOffsetHeightPx),
                            modifier = Modifier
                                .weight(1f)
                                .padding(7.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color(statuebarColor)
                            ), content = { with(NextLabelContent(mainActivity)) { invoke() } }
                        )
                    }

                }
            }

        }


    }
}
