/*
 * Shows a white icon that is a check mark once the shared day-task counter equals the number of
 * tasks in the day's list, and a right arrow otherwise.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity

/**
 * Only the size of the day's task list is read here.
 */
private class DayTaskIcon(
    private val getdataby_daybase: List<planday_activity>,
) {

    @Composable
    fun Content() {
 // With three tasks, a counter of 2 gives the arrow and 3 gives the check; the null
 // contentDescription leaves the icon unannounced by accessibility services.
 Icon(
                                    imageVector = if (dayTaskIncreament.value == getdataby_daybase!!.size) Icons.Default.Check else Icons.Default.KeyboardArrowRight,
                                    contentDescription = null,
                                    tint = Color.White
                                )
    }
}
