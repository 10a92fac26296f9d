/*
 * Draws the mark-as-read control for a reading plan item: a spacer, then a full-width box holding
 * a centred, rounded button. Its state holders are shared with the click handlers, and the read
 * colour drives both the button background and the label, so whenever that colour state changes,
 * for example when VersedisplayItemClick steps to another entry, the button redraws. Clicks go to
 * a VersedisplayMarkReadClick built from the same constructor values.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.MarkAsReadLabel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel

/**
 * Each constructor value is handed to VersedisplayMarkReadClick; the colour and activity also go
 * to the label.
 */
class VersedisplayItemContent(
    private val markasreadcolor: MutableState<Color>,
    private val readingplansViewmodel: readingplans_daysdetails_and_status_viewmodel,
    private val versereader: List<planday_activity>,
    private val indexvalue: MutableState<Int>,
    private val planDetailsViewmodel: readingplanactivity_viewmodel,
    private val activity: MainActivity,
    private val controller: NavHostController) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.padding(10.dp))
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The handler receives the state holders themselves rather than their current values,
            // and is rebuilt on every recomposition.
            Button(onClick = VersedisplayMarkReadClick(readingplansViewmodel,
                versereader,
                indexvalue,
                markasreadcolor,
                planDetailsViewmodel,
                activity,
                controller),
                modifier = Modifier.align(Alignment.Center),
                shape = RoundedCornerShape(20.dp), colors = ButtonDefaults.buttonColors(

                    // green once the verse is marked as read, black otherwise
                    backgroundColor = if (markasreadcolor.value == Color.Green) markasreadcolor.value else Color.Black)) {
                // The label shares the colour state, so it recomposes together with the background
                // when that colour changes.
                MarkAsReadLabel(markasreadcolor, activity).invoke(this)
            }
        }
    }

}
