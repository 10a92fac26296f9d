/*
 * Returns a composable lambda for the home screen column. It stacks a fixed-height white card
 * holding the title box, a lazy list built by HomeLazyListContent, and a spacer at the bottom. The
 * list scrolls with countpopupScrollstate, while pagerStateforlazycolumn is only passed on for the
 * items to use. Its items share one mutable colour holder. The font family, activity, view models
 * and scope are handed to the child builders unchanged.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal fun HomeColumnContent(
    fonterFamily: MutableState<FontFamily>,
    mainActivity: MainActivity,
    countpopupScrollstate: LazyListState,
    marker: mark_viewModel,
    scope: CoroutineScope,
    verModel: verse_viewModel,
    pagerStateforlazycolumn: LazyListState,
    ) :  @Composable () -> Unit {

    return {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = Color(android.graphics.Color.parseColor("#FFFFFF")),

                content = { HomeTitleBoxContent(
                    fonterFamily,
                    mainActivity
                )() }
            )
            Box(contentAlignment = Alignment.TopStart) {
                // Shared row colour, written by the list items
                val backgroundColor = Ref.LongRef()
                // The holder starts from white's packed colour bits, stored as a Long. Nothing
                // remembers it, so every recomposition of the Box makes a new holder and resets it
                // to white.
                backgroundColor.element = Color.White.value.toLong()
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 5.dp
                        )
                        ,
                    state = countpopupScrollstate,
                    content = HomeLazyListContent(
                        marker,
                        backgroundColor,
                        mainActivity,
                        scope,
                        verModel,
                        pagerStateforlazycolumn,
                        fonterFamily
                    )
                )

            }

            // Padding of 16.dp on every side gives this empty spacer a size of 32.dp by 32.dp
            // below the list.
            Spacer(modifier = Modifier.padding(16.dp))
        }
    }

}
