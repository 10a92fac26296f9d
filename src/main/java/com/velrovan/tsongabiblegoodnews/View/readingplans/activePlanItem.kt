/*
 * Draws one row of the active plans list and defines setCurrentPlan, which copies a plan's fields
 * into top-level variables that the plan screens read. Tapping the row calls setCurrentPlan and
 * then opens the plan description. The bell button also calls setCurrentPlan, then fills hourvalue
 * and minitesvalue and sets alarmpopups to true. The caller uses that flag to show the popup. The
 * row shows the plan image, the name, and progress as "day / total". The bell icon shows whether a
 * reminder is stored for the plan.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplans_daysdetails_and_status
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_reminder_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import java.text.SimpleDateFormat
import java.util.Calendar

// Makes the plan of a started-plan row the current plan, as the plan list handlers do.
fun setCurrentPlan(plan: readingplans_daysdetails_and_status) {
    // ApiOneTimeRun is set back to 0 every time a plan becomes current, before the plan fields are
    // replaced.
    ApiOneTimeRun = 0
    // Each null field becomes an empty string, so none of these top-level variables is set to null
    // here.
    planId = plan.planId ?: ""
    planName = plan.planName ?: ""
    planDesc = plan.planDescription ?: ""
    planImage = plan.planImage ?: ""
    plandayCount = plan.planDaysCount ?: ""
    planSiteLink = plan.planPublisherSiteLink ?: ""
    planPublisherDetails = plan.planPublisherDetails ?: ""
    planPublisherName = plan.planPublisherName ?: ""
    categoryId = plan.categoryId ?: ""
    category_name = plan.categoryTitle ?: ""
}

// One active plan: a tap opens the plan, the bell opens the reminder popup of the screen at the
// plan's reminder time (or now).
@Composable
fun activePlanItem(
    mainActivity: MainActivity,
    its: Int,
    getAllplan: List<readingplans_daysdetails_and_status>,
    navController: NavHostController,
    readingplanreminderviewmodel_obj: readingplan_reminder_viewmodel,
    readingplans_daysdetails_and_status_viewmodel_obj: readingplans_daysdetails_and_status_viewmodel,
    timeformet_save: SimpleDateFormat,
    hourvalue: MutableState<Int>,
    minitesvalue: MutableState<Int>,
    alarmpopups: MutableState<Boolean>
) {
    // its must be a valid index into getAllplan.
    val plan = getAllplan[its]
    // A null planId becomes an empty string, and that string is what the view model lookups below
    // receive.
    val id = plan.planId ?: ""
    // Dark mode decides the card, text and placeholder-free colours below: black card with white
    // text, or white card with black text.
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // On tablets the image is 160 by 100 dp and the texts are larger; on phones the image is 110
    // by 70 dp.
    val tab = utils.isTabDevice(mainActivity)
    // the first day with an unread reading; 0 once every reading is read
    val day = readingplans_daysdetails_and_status_viewmodel_obj.findLastWorkingPlan(id)
    // The click on the whole card opens the plan; the bell button inside has its own handler.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .clickable {
                // The variables are set before navigating, so the description screen reads this
                // row's plan and not the previous one.
                setCurrentPlan(plan)
                navController.navigate(Screen.readingplansdesc.route)
            },
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (dark) Color.Black else Color.White,
        elevation = 10.dp
    ) {
        // Row content is centred vertically so the image, texts and bell line up at their middles.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Coil loads planImage asynchronously and shows the placeholder drawable both while
            // loading and when the load fails.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current).data(plan.planImage)
                        .placeholder(R.drawable.placeholder_reading_plan)
                        .error(R.drawable.placeholder_reading_plan).build()
                ),
                contentDescription = "",
                modifier = Modifier
                    .width(if (tab) 160.dp else 110.dp)
                    .height(if (tab) 100.dp else 70.dp),
                contentScale = ContentScale.FillBounds
            )
            // weight(1f) gives the texts the width left between the image and the bell, so a long
            // name is cut to two lines with an ellipsis instead of pushing the bell off the row.
            Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
                Text(
                    plan.planName ?: "",
                    color = if (dark) Color.White else Color.Black,
                    fontSize = getNonScaledSp(if (tab) 19 else 16),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // Example: in a 30-day plan where findLastWorkingPlan returns 4, this reads "Day 4
                // / 30"; once it returns 0, the text shows "30 / 30".
                Text(
                    "${mainActivity.getString(R.string.day)} ${if (day == 0) plan.planDaysCount else day} / ${plan.planDaysCount}",
                    color = if (dark) Color.White else Color.Black,
                    fontSize = getNonScaledSp(if (tab) 16 else 13),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
            // The chosen time is formatted with timeformet_save and split on ':', so that pattern
            // must put hours first and minutes second. For example "07:30" gives 7 and 30; any
            // other shape makes the toInt calls or the index 1 fail.
            IconButton(onClick = {
                setCurrentPlan(plan)
                val time = timeformet_save.format(
                    if (readingplanreminderviewmodel_obj.checkiftheplanidisThere(id))
                        readingplanreminderviewmodel_obj.getplantime(id).remindertimestamp
                    else Calendar.getInstance().timeInMillis
                ).split(":")
                hourvalue.value = time[0].toInt()
                minitesvalue.value = time[1].toInt()
                alarmpopups.value = true
            }) {
                // The icon shows the active image when a reminder row exists for this plan id, and
                // the disabled notification image otherwise.
                Image(
                    painter = painterResource(
                        id = if (readingplanreminderviewmodel_obj.checkiftheplanidisThere(id)) R.drawable.active
                        else R.drawable.ic_notification_disable
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(utils.iconfortopbar.dp)
                )
            }
        }
    }
}
