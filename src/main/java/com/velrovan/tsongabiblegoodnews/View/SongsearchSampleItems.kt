/*
 * Composable item whose content is a horizontal LazyRow, filled by a BrowseAllRowLambda built from
 * the activity and this item's index.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import com.velrovan.tsongabiblegoodnews.MainActivity

class SongsearchSampleItems(private val mainActivity: MainActivity){
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        LazyRow(
            content = { with(BrowseAllRowLambda(mainActivity, index)) { invoke() } },
        )
    }
}
