/*
 * Composable list item that renders one festival through mobile_view_festival_content_Card,
 * passing the shared formatter12 and a click handler built by festivalItemClick.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.MainActivity

import java.util.Date

@Composable
fun LazyItemScope.FestivalItemCard(
    index: Int,
    festivals: ArrayList<newFestivalStorageClass>,
    currentdate: Date,
    mainActivity: MainActivity
) {
    // A new click lambda is built on every recomposition, capturing this index and list.
    mobile_view_festival_content_Card(
        index,
        festivals,
        currentdate,
        formatter12,
        festivalItemClick(festivals, index, mainActivity)
    )
}
