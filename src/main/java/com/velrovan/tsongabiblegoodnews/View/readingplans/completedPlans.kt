/*
 * Shows the completed plans screen: a themed top bar, then either an empty message or a lazy list
 * of finished plans. The reading plans tab bar is drawn over the bottom of the outer Box. Plans
 * come from getCompletedPlanDetails on the activity-scoped view model at each composition. Each
 * row shows the plan name and its completion timestamp as a date. Tapping a row calls
 * setCurrentPlan and opens the plan description. The back arrow and the system back key share the
 * handler VersContentsBackNavigation.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.VersContentsBackNavigation
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import java.text.SimpleDateFormat
import java.util.Date

// The completed plans with the day each was finished; a tap opens the plan, where it can be
// started again.
@Composable
fun completedPlans(mainActivity: MainActivity, navController: NavHostController) {
    // Dark mode switches the screen background to grey and the empty message to white text.
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // The list is not remembered, so it is fetched again on every recomposition of this screen.
    val completed = ViewModelProvider(mainActivity).get(readingplans_daysdetails_and_status_viewmodel::class.java)
        .getCompletedPlanDetails()
    // The format has no explicit locale, so month names follow the device's default locale, as a
    // two-digit day, short month name and four-digit year.
    val dateFormat = SimpleDateFormat("dd MMM yyyy")

    // A Box is used so the tab bar can be aligned at its bottom, over the column rather than after
    // it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (dark) Color(android.graphics.Color.parseColor("#454545")) else Color.White)
    ) {
        // The column holds only the top bar and the content; the tab bar is outside it.
        Column(modifier = Modifier.fillMaxSize()) {
            // The top bar is 60dp tall and takes the reading plan theme colour.
            TopAppBar(modifier = Modifier.height(60.dp), backgroundColor = Color(readingplanThemeColor(mainActivity))) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // The back arrow uses the same handler as the system back key registered at
                    // the end.
                    IconButton(onClick = VersContentsBackNavigation(navController), modifier = Modifier.align(Alignment.CenterStart)) {
                        ic_arrow_back()
                    }
                    // The title is centred in the bar, in white at the shared top bar size.
                    Text(
                        mainActivity.getString(R.string.completedplans),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = getNonScaledSp(utils.fontsizefortoppar),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
            // With no completed plans, the message is centred in the space left under the top bar.
            if (completed.isEmpty()) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The message text is white in dark mode and black otherwise, at size 20.
                    Text(
                        mainActivity.getString(R.string.no_completed_plan_is_here),
                        color = if (dark) Color.White else Color.Black,
                        fontSize = getNonScaledSp(20),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            } else {
                // The list fills the space under the top bar; the tab bar covers its lower part.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // One item per completed plan, in the order the view model returns them.
                    items(completed.size) { index ->
                        val plan = completed[index]
                        // Arguments are the name, the formatted completion date, the tap handler,
                        // and a trailing image slot.
                        PlanListItem(
                            mainActivity,
                            plan.planName ?: "",
                            dateFormat.format(Date(plan.timestamp)),
                            {
                                // The variables are set before navigating, so the description
                                // screen shows this completed plan; per the file comment, it can
                                // be started again there.
                                setCurrentPlan(plan)
                                // Navigation goes to the same description route that active plan
                                // rows use.
                                navController.navigate(Screen.readingplansdesc.route)
                            }
                        ) {
                            // The image uses the same Coil placeholder for loading and failure as
                            // the active plan rows.
                            Image(
                                painter = rememberAsyncImagePainter(
                                    ImageRequest.Builder(LocalContext.current).data(plan.planImage)
                                        .placeholder(R.drawable.placeholder_reading_plan)
                                        .error(R.drawable.placeholder_reading_plan).build()
                                ),
                                contentDescription = "",
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }
                    // room for the bottom bar drawn over the list
                    item { Box(modifier = Modifier.height(if (utils.isTabDevice(mainActivity)) 100.dp else 70.dp)) }
                }
            }
        }
        // Composed after the column, so it lies on top. When its plan list is empty it draws
        // nothing, while the spacer item still reserves its height.
        ReadingPlansBottomBar(mainActivity, navController, Modifier.align(Alignment.BottomCenter))
    }
    // The system back key is intercepted with the same handler as the top bar arrow.
    BackHandler(onBack = VersContentsBackNavigation(navController))
}
