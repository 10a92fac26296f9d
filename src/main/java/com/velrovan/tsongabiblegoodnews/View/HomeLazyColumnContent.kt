/*
 * Adds one Card per readName entry to a lazy list, and fills each card with HomeCardContent built
 * from the view models, scope, list state and status-bar colour passed in. When APPTYPE is not 2,
 * only indices below 39 produce a card. The card whose title matches the book saved under
 * booknum_key gets a light pink background. Other cards are white, or black when darkmode is on.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTYPE
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.booknum_key
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

class HomeLazyColumnContent(
    private val vm: BibleViewModel,
    private val mainActivity: MainActivity,
    private val verModel: verse_viewModel,
    private val scope: CoroutineScope,
    private val pagerStateforlazycolumn: LazyListState,
    private val statuebarColor: Int,
    private val marker: mark_viewModel
) {

    operator fun invoke(its: LazyListScope) {
        // A slot is made for every readName entry even when the check below draws nothing, so with
        // APPTYPE not 2 the items from index 39 onward are empty.
        its.items(readName.size) { index ->
            // Other app types list only the first 39 books
            if(APPTYPE ==2  ||  index < 39) {
            Card(
                modifier = Modifier.padding(7.dp),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = Color(
                    if (vm.getBookname(
                            sharedHelper.getInt(
                                mainActivity,
                                booknum_key
                            )
                        )
                        == readName[index].title
                    ) android.graphics.Color.parseColor("#FFEAEF") else
                        if (!darkmode.value)
                            android.graphics.Color.WHITE
                        else
                            android.graphics.Color.BLACK
                ),
                content = {
                    HomeCardContent(
                        index,
                        vm,
                        mainActivity,
                        verModel,
                        scope,
                        pagerStateforlazycolumn,
                        statuebarColor,
                        marker

                    )
                }
            )
        }}
    }
}
