/*
 * Wraps the reminder icon in a black, fully rounded card with no elevation, passing the shared
 * reminder view model holder through unchanged so the icon can check the current plan.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_reminder_viewmodel
import kotlin.jvm.internal.Ref

internal class ReadingplandescReminderCard(val readplanreminderviewmodelObj: Ref.ObjectRef<readingplan_reminder_viewmodel>) {
@Composable
operator fun invoke() {

    // RoundedCornerShape(50) is a percentage, which gives pill or circle ends.
    Card(
        shape = RoundedCornerShape(50),
        backgroundColor = Color.Black,
        elevation = 0.dp,

        content = {
            ReadingplandescReminderIcon(readplanreminderviewmodelObj).invoke()
        }
    )
}
}
