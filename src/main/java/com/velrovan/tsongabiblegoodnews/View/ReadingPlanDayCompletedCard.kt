/*
 * Builds a fixed-size card telling the reader that a reading plan day is done, with a button to
 * move on. Which day and plan it acts on come from shared state (indexvalue, planId,
 * plancompleted_all_home); versereader only supplies the day label. The button stamps the plan as
 * read through the days-details view model with the current time, navigates to the verse reader,
 * hides the completed-plan view and resets indexvalue to 0, in that order.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.readingplanOneDayCompleted
import com.velrovan.tsongabiblegoodnews.view.readingplans.planId
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel

import java.util.Calendar

// Card shown when a reading plan day has been completed.
internal class ReadingPlanDayCompletedCard(
    private val mainActivity: MainActivity,
    private val popupImageViewmodelObj: popupimageEntity_viewmodel,
    private val versereader: List<planday_activity>,
    private val statuebarColor: Int,
    private val readingplans_daysdetails_and_status_viewmodel_obj: readingplans_daysdetails_and_status_viewmodel,
    private val readplanPlandetailsViewmodel_obj: readingplanactivity_viewmodel,
    private val navController: NavController
) {

    /**
     * Draws the completion card. It reads indexvalue during composition, so indexvalue must point
     * inside versereader whenever this runs.
     */
    @Composable
    operator fun invoke() {
        // The card size is fixed at 545 by 450 dp whatever the content, and the column inside has
        // no scrolling.
        Card(modifier = Modifier.height(545.dp).width(450.dp)) {
            // Content is centered and stacked top to bottom: the completion graphic, the day
            // message and the button row, with spacers between them.
            Column(
                modifier = Modifier.fillMaxWidth().padding(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The graphic comes from readingplanOneDayCompleted, which is given the popup
                // image view model.
                readingplanOneDayCompleted(mainActivity, popupImageViewmodelObj)
                // A Spacer takes its size only from its padding, so each spacer here adds a 20 dp
                // gap (10 dp on each side).
                Spacer(modifier = Modifier.padding(10.dp))
                // Joins the "day" string, the current entry's day and the completion string with
                // single spaces. An indexvalue outside versereader throws here.
                Text(
                    text = mainActivity.resources.getString(R.string.day) + " " +
                            versereader[indexvalue.value].day + " " +
                            mainActivity.resources.getString(R.string.Completed_proceed_to_next_day),
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center
                )
                // The same 20 dp gap separates the message from the button row.
                Spacer(modifier = Modifier.padding(10.dp))
                // After the click sets indexvalue to 0, recomposing this card reads
                // versereader[0], so an empty versereader would throw at that point. The row
                // centers its single button.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The click runs the same steps in the same order as CompleteReadingPlanAction, so
                    // keep the two in sync.
                    Button(
                        onClick = {
                            val timeInMillis = Calendar.getInstance().timeInMillis
                            readingplans_daysdetails_and_status_viewmodel_obj.updatetoCompleteReading(planId, timeInMillis)
                            navController.navigate(utils.versereadscreenvalue)
                            plancompleted_all_home.value = false
                            indexvalue.value = 0
                        },
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor))
                    ) {
                        // The label is always white, drawn on the statuebarColor background set on
                        // the button.
                        Text(
                            text = mainActivity.resources.getString(R.string.proceed_to_next_day),
                            color = Color.White,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // A trailing 20 dp gap sits below the button.
                Spacer(modifier = Modifier.padding(10.dp))
            }
        }
    }
}
