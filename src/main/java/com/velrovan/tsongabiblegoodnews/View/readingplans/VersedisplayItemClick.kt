/*
 * Steps a reading plan's verse view back to the previous entry when clicked. The shared index is
 * lowered first, and every later read uses the new entry: its read status sets the mark-as-read
 * colour, its day goes into currentday, and its book and chapter fetch that chapter's verse
 * numbers for the scroll. Scrolling is launched on the given scope because ScrollToVerseItem
 * suspends; at the first entry a toast appears instead.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import android.widget.Toast

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VersedisplayItemClick(
    private val indexvalue: MutableState<Int>,
    private val markasreadcolor: MutableState<Color>,
    private val readingplansViewmodel: readingplans_daysdetails_and_status_viewmodel,
    private val versereader: List<planday_activity>,
    private val versecheckviewmodelobject: verse_viewModel,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val lazyliststate: LazyListState,
    ) : Function0<Unit> {
    override fun invoke() {
        // Nothing comes before entry 0, so the index is never lowered below it.
        if (indexvalue.value != 0) {
            indexvalue.value= indexvalue.value-1
            // Green here also turns the mark-as-read button's background green in
            // VersedisplayItemContent.
            markasreadcolor.value = if (readingplansViewmodel.checkIftheVerseisRead(
                    planId,
                    versereader[indexvalue.value].day,
                    versereader[indexvalue.value].booknum,
                    versereader[indexvalue.value].chapternum,
                    versereader[indexvalue.value].versenum
                )
            ) Color.Green
            else
                Color.White
            currentday = versereader[indexvalue.value].day
                   // booknum and chapternum are strings; parseInt throws NumberFormatException on
                   // non-numeric text.
                   val getversefrombookandchapter: ArrayList<Int> =
                versecheckviewmodelobject.getparticularChaperversecount(
                    Integer.parseInt(versereader[indexvalue.value].booknum),
                    Integer.parseInt(versereader[indexvalue.value].chapternum)
                ).map { it.verse_num }
                  as ArrayList<Int>
            scope.launch {
                ScrollToVerseItem(versereader , indexvalue, lazyliststate, getversefrombookandchapter).invoke()
            }

        } else {

            Toast.makeText(
                activity,
                (activity.getString(R.string.verse_end) + " "),
                Toast.LENGTH_LONG
            ).show()

        }
    }

}
