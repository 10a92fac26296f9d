/*
 * Draws one card of the reading plans grid, sized for tablet or phone, after writing a wrapped
 * background index into the shared counter. The counter and both Ref holders go to
 * ReadingplanshomeCardContent along with the raw grid index, so that content reads whatever this
 * call last stored.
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
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingbible_category
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils

import kotlin.jvm.internal.Ref

class ReadingPlansGridItem(
    private val counter: Ref.IntRef,
    val backgroundCatList: Ref.ObjectRef<List<Int>>,
    private val itemSize: Float,
    private val mainActivity: MainActivity,
    val livecategoryids: Ref.ObjectRef<List<readingbible_category>>,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: BoxScope, it: Int) {
        // Indices past the end of the background list wrap around to its start
        counter.element = if (it > backgroundCatList.element.size - 1) {
            // With 4 backgrounds, index 6 gives 6 % 4 = 2; an empty list makes this modulo throw
            // ArithmeticException.
            val b = it % backgroundCatList.element.size
            b
        } else {
            it
        }

        // Tablets get a flatter card whose height is half its width; phones get five sixths. For
        // itemSize 120 that is 60 dp versus 100 dp.
        val modifier = if (utils.isTabDevice(mainActivity)) {
            Modifier
                .width(itemSize.dp)
                .height((itemSize / 2).dp)
                .padding(12.dp)
        } else {
            Modifier
                .width(itemSize.dp)
                .height(((itemSize / 2) + (itemSize / 3)).dp)
                .padding(7.dp)
        }

        // The unwrapped index it is passed as the position, while the wrapped value reaches the
        // content only through counter.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(15.dp),
            elevation = 10.dp,
            content = {
                ReadingplanshomeCardContent(livecategoryids,
                    it, navController, mainActivity, backgroundCatList, counter
                )
            }
        )
    }
}
