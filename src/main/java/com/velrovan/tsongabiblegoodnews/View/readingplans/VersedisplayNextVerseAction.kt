/*
 * Advances a reading position by one entry in versereader and refreshes what depends on it. It
 * updates the mark-as-read colour from the view model's read check, and it sets currentday from
 * the new entry. It also loads the verse numbers of the new chapter and scrolls the list to the
 * verse in a coroutine. At the last entry, it shows a toast instead and leaves everything
 * unchanged.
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

class VersedisplayNextVerseAction(val indexvalue: MutableState<Int>,
                                  val versereader: List<planday_activity>,
                                  val markasreadcolor: MutableState<Color>,
                                  val readingplans_daysdetails_and_status_viewmodel_obj: readingplans_daysdetails_and_status_viewmodel,
                                  val versecheckviewmodelobject: verse_viewModel,
                                  val scope: CoroutineScope,
                                  val mainActivity: MainActivity,val lazyliststate: LazyListState):()->Unit {
    override fun invoke() {

        // With 5 entries, index 3 moves to 4, and at index 4 the toast is shown. An empty list
        // fails this test at once.
        if (indexvalue.value < versereader.size - 1) {

            // The index must be incremented first, because every lookup below reads the new entry
            // at indexvalue.value.
            indexvalue.value++
            //colorcheck by viewmodel call
            markasreadcolor.value = if (readingplans_daysdetails_and_status_viewmodel_obj.checkIftheVerseisRead(planId, versereader.get(indexvalue.value).day, versereader.get(indexvalue.value).booknum, versereader.get(indexvalue.value).chapternum, versereader.get(indexvalue.value).versenum)) Color.Green else Color.White

            // to change day heading at top use this
            currentday = versereader.get(indexvalue.value).day

            // This gets the verse rows of the new entry's chapter; their verse numbers are what
            // scrollToVerse searches.
            val verselist=versecheckviewmodelobject.getparticularChaperversecount(versereader.get(indexvalue.value).booknum.toInt(),versereader.get(indexvalue.value).chapternum.toInt())
            var versecount = verselist.map{it.verse_num}
            // Running scrollToVerse in scope lets invoke return without waiting for the list to
            // scroll.
            scope.launch {
                scrollToVerse(versereader, indexvalue, lazyliststate, ArrayList(versecount))
            }


        } else {
            // This runs only when no later entry exists, so index, colour and day keep their
            // current values.
            Toast.makeText(mainActivity, mainActivity.getString(R.string.verse_end) + " ", Toast.LENGTH_LONG).show()

        }


    }
}
