/*
 * Shows all reading plans as a grid or a list. The list starts from getAllPlans and is held in
 * remembered state. A LaunchedEffect passes that state to loadListedPlans, which may replace it.
 * The grid or list choice starts from gridandlist_helper and is toggled by ToggleGridAndList
 * through a Ref wrapper. The grid has 3 columns on tablets and 2 on phones. The back arrow and the
 * system back key both go to the reading plans home.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readplan_planDetails_viewmodel
import kotlin.jvm.internal.Ref

// All plans, as a grid or a list.
@Composable
fun overAllreadingPlans(mainActivity: MainActivity, navController: NavHostController) {
    // Dark mode switches the screen background to grey.
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // The tablet flag sets the column count and, through it, the cell width.
    val tab = utils.isTabDevice(mainActivity)
    // remember keeps the list across recompositions, so getAllPlans runs only when the screen
    // first enters composition.
    val plans = remember {
        mutableStateOf(ViewModelProvider(mainActivity).get(readplan_planDetails_viewmodel::class.java).getAllPlans())
    }
    // The Unit key runs this effect once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { loadListedPlans(mainActivity, plans) }
    // The Ref wrapper is new on each composition, but its element is remembered state. The mode
    // therefore survives recomposition, and the toggle and icon read it through the ref.
    val gridandlist = Ref.ObjectRef<MutableState<Boolean>>().apply {
        element = remember { mutableStateOf(gridandlist_helper) }
    }
    // Rebuilt on every composition from plans.value, so the grid and list handlers see the latest
    // list after loadListedPlans replaces it.
    val planList = Ref.ObjectRef<List<readingPlan_planDetails>>().apply { element = plans.value }
    // Grid column count: 3 on tablets, 2 on phones.
    val columns = if (tab) 3 else 2
    // Cell width in dp. Example: a 360dp wide phone gives 360 / 2 = 180 per cell.
    val itemSize = LocalConfiguration.current.screenWidthDp.toFloat() / columns

    // Dark mode gives a grey background, otherwise white.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (dark) Color(android.graphics.Color.parseColor("#454545")) else Color.White)
    ) {
        // The top bar is 60dp tall and takes the reading plan theme colour.
        TopAppBar(modifier = Modifier.height(60.dp), backgroundColor = Color(readingplanThemeColor(mainActivity))) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The back arrow goes to the reading plans home, the same target as the system
                // back key.
                IconButton(onClick = NavigateToReadingPlansHome(navController), modifier = Modifier.align(Alignment.CenterStart)) {
                    Icon(Icons.Default.ArrowBack, contentDescription = "", tint = Color.White)
                }
                // The title is centred in the bar, in white.
                Text(
                    mainActivity.getString(R.string.plansforyou),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                // Tapping this button flips the mode state held in gridandlist, which recomposes
                // the content below.
                IconButton(onClick = ToggleGridAndList(gridandlist), modifier = Modifier.align(Alignment.CenterEnd)) {
                    // The icon is chosen from the same state, so it changes as the mode flips.
                    GridOrListIcon(gridandlist)
                }
            }
        }
        // The content list fills the space under the top bar.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // An empty list gives a single message item instead of an empty grid.
            if (plans.value.isEmpty()) {
                item { NoPlansMessage(mainActivity) }
            } else if (gridandlist.element.value) {
                // Grid cells receive planList and the cell width, so each cell looks up its own
                // plan by index.
                gridItems(plans.value.size, columns) { index ->
                    GridPlanItem(mainActivity, planList, navController, itemSize, index)
                }
            } else {
                // List rows take the plan name and "<count> days" as texts, and open the plan
                // description on tap.
                items(plans.value.size) { index ->
                    PlanListItem(
                        mainActivity,
                        plans.value[index].planName,
                        "${plans.value[index].planDaysCount} ${mainActivity.getString(R.string.days)}",
                        OpenReadingPlanDescFromList(planList, index, navController)
                    ) { ListPlanImage(planList, index) }
                }
            }
        }
    }
    // The system back key goes to the reading plans home as well.
    BackHandler(onBack = NavigateToReadingPlansHome(navController))
}
