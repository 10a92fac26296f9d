/*
 * Builds one reading-plan category card in a BoxScope, sized from itemSize and whether the device
 * is a tablet, and hands its contents to ReadingplanshomeCardContent. It first writes a wrapped
 * index into the shared counter ref and only then composes the content, so counter is already set
 * when the card's content is built.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingbible_category
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils

import kotlin.jvm.internal.Ref

@Composable
fun BoxScope.ReadingplanshomeCardItem(
    i: Int,
    counter: Ref.IntRef,
    backgroundCatList: Ref.ObjectRef<List<Int>>,
    itemSize: Dp,
    mainActivity: MainActivity,
    livecategoryids: Ref.ObjectRef<List<readingbible_category>>,
    navController: NavHostController
) {
    // Wrap the item index around the available background images
    counter.element = if (i > backgroundCatList.element.size - 1) {
        // Only indexes past the end wrap; for example, with 4 backgrounds, i = 5 gives 1. An empty
        // list makes every non-negative i take this branch, and the modulo by zero throws.
        i % backgroundCatList.element.size
    } else i

    // With itemSize 120.dp the card is 60.dp tall on a tablet and 100.dp (60 + 40) otherwise.
    Card(
        modifier = Modifier
            .width(itemSize)
            .height(
                if (utils.isTabDevice(mainActivity)) itemSize / 2 else (itemSize / 2) + (itemSize / 3)
            )
            .padding(if (utils.isTabDevice(mainActivity)) 12.dp else 7.dp),
        shape = RoundedCornerShape(15.dp),
        elevation = 10.dp,
    ) {
        ReadingplanshomeCardContent(
            livecategoryids = livecategoryids,
            i = i,
            navController = navController,
            mainActivity = mainActivity,
            backgroundCatList = backgroundCatList,
            counter = counter
        )
    }
}
