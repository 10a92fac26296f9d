/*
 * Draws the tab bar shared by the reading plans screens as a card with three tabs. It first reads
 * the plan list from the activity-scoped view model and composes nothing when that list is empty.
 * Each tab pairs a route, icon and label with a navigation handler. The tab whose route equals
 * utils.screenHandling_variableForReadingPlans takes the theme colour and ignores taps. The other
 * tabs are white in dark mode and black otherwise. Heights and text sizes switch between tablet
 * and phone values.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel

// The active / new / completed plans tabs, as on the active plans screen: shown once a plan was
// started, the current screen's tab highlighted and not clickable.
@Composable
fun ReadingPlansBottomBar(mainActivity: MainActivity, navController: NavHostController, modifier: Modifier) {
    // ViewModelProvider scoped to the activity returns the same view model instance on every
    // screen that asks with this activity, so every bar reads one shared list.
    val allplan = ViewModelProvider(mainActivity).get(readingplans_daysdetails_and_status_viewmodel::class.java).allplan
    // Returning before the Card means the bar takes no space at all, and a caller that aligns it
    // at the bottom of a Box simply gets nothing there.
    if (allplan.isEmpty()) return
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    val tab = utils.isTabDevice(mainActivity)
    // Compared against each tab's route below; if it matches none of the three, no tab is
    // highlighted and all three stay clickable.
    val screenHandling = utils.screenHandling_variableForReadingPlans
    // the theme colour, in dark mode too
    val highlight = Color(android.graphics.Color.parseColor(
        utils.sharedHelper.getString(mainActivity, utils.theme).takeUnless { it.isNullOrEmpty() } ?: "#3e54af"))
    // The 100dp and 70dp heights match the spacer item at the end of the completed plans list,
    // which keeps its last row from sitting under this bar.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(if (tab) 100.dp else 70.dp),
        backgroundColor = Color(android.graphics.Color.parseColor(if (!dark) "#cce9ff" else "#454545"))
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = if (tab) 9.dp else 3.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The three handlers are built anew on every composition, one per tab, and the tabs
            // are laid out in this order from start to end.
            listOf(
                Triple(Screen.activePlanScreen.route, R.drawable.active_plans, R.string.activeplans) to NavigateToActivePlan(navController),
                Triple(Screen.readingplanshome.route, R.drawable.new_plans, R.string.newplans) to NavigateToReadingPlansHome(navController),
                Triple(Screen.completedPlans.route, R.drawable.completed_plan, R.string.completedplans) to NavigateToCompletedPlans(navController)
            ).forEach { (tabInfo, click) ->
                val (route, icon, label) = tabInfo
                // Example: on the completed plans screen screenHandling equals
                // Screen.completedPlans.route, so the third tab gets the theme colour while the
                // first two are white in dark mode or black in light mode.
                val tint = if (screenHandling == route) highlight
                else if (dark) Color.White else Color.Black
                // With enabled false the current tab does not react to taps, so it never navigates
                // to the screen already showing.
                Column(
                    modifier = Modifier.clickable(enabled = screenHandling != route, onClick = click),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(painter = painterResource(id = icon), contentDescription = "", modifier = Modifier.size(25.dp), tint = tint)
                    // The label uses the same tint as the icon above it, at 15 on tablets and 12
                    // on phones.
                    Text(
                        mainActivity.getString(label),
                        modifier = Modifier.padding(1.dp),
                        color = tint,
                        fontSize = getNonScaledSp(if (tab) 15 else 12),
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
        }
    }
}
