/*
 * Shows the plans of the category in categoryId, kept across visits in currentCategoryPlanList.
 * When apiWorkRestriction is 0, it sets the flag to 1 and starts a Retrofit request. The response
 * rebuilds the list: successful results are stored locally when missing, and a failure falls back
 * to the offline plans of the category. Clearing loading then recomposes the screen with the list.
 * When the flag is already set, no request is made and the stored list is shown at once. The grid
 * or list choice works as on the all-plans screen, and back goes home.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.plansbycategorys.planbycategories
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.readingplancategory_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readplan_planDetails_viewmodel
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The plans of the category categoryId, as a grid or a list. They are loaded once per category
// choice (apiWorkRestriction), so coming back from a plan keeps them.
@Composable
fun plansbycategory(mainActivity: MainActivity, navController: NavHostController) {
    // Dark mode gives the screen a grey background, otherwise white.
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // The tablet flag sets the grid column count below.
    val tab = utils.isTabDevice(mainActivity)
    // loading starts true only when a request is about to start; on a return visit it starts false
    // and the stored list shows immediately.
    val loading = remember { mutableStateOf(apiWorkRestriction == 0) }
    // The Unit key runs this effect once per entry into composition.
    LaunchedEffect(Unit) {
        // A nonzero flag means the list for this category choice is already loaded or in progress.
        if (apiWorkRestriction != 0) return@LaunchedEffect
        // The flag is set before the request is enqueued, so re-entering the screen while the
        // request is in flight does not start a second one.
        apiWorkRestriction = 1
        // The view model is fetched once here, and both callbacks below use it.
        val planDetailsviewmodel = ViewModelProvider(mainActivity).get(readplan_planDetails_viewmodel::class.java)
        // The category is copied into a local, so the offline fallback queries the category that
        // was requested even if categoryId changes meanwhile.
        val category = categoryId
        // enqueue is asynchronous; on Android, Retrofit delivers these callbacks on the main
        // thread.
        ViewModelProvider(mainActivity).get(readingplancategory_viewmodel::class.java).planbycategories(category)
            .enqueue(object : Callback<planbycategories> {
                // Handles every HTTP response, whether or not it is a success.
                override fun onResponse(call: Call<planbycategories>, response: Response<planbycategories>) {
                    // body() is null for an unsuccessful HTTP response.
                    val body = response.body()
                    // The list is cleared on any response. A null body or a result other than "1"
                    // therefore leaves it empty, and the no-plans message is shown.
                    currentCategoryPlanList.clear()
                    // Only a body whose result is "1" is treated as data.
                    if (body?.result == "1") {
                        // Each item is converted with toPlanDetails(2) before being stored or
                        // listed.
                        body.data.map { it.toPlanDetails(2) }.forEach {
                            // The lookup by category and plan id keeps duplicate rows out of the
                            // local store.
                            if (!planDetailsviewmodel.checkIfPlanCategoryIsAvailable(it.categoryId, it.planId)) {
                                // A missing plan is stored under its category.
                                planDetailsviewmodel.InsertDataFromCategory(it)
                            }
                            // Every converted plan goes into the list, whether it was newly stored
                            // or already present.
                            currentCategoryPlanList.add(it)
                        }
                    }
                    // Setting loading to false recomposes the screen, which then reads the filled
                    // list.
                    loading.value = false
                }

                // A network or conversion failure ends up here, with no response body.
                override fun onFailure(call: Call<planbycategories>, t: Throwable) {
                    // The list is cleared first, so only the offline plans of this category
                    // remain.
                    currentCategoryPlanList.clear()
                    // The offline plans are loaded for the captured category.
                    currentCategoryPlanList.addAll(planDetailsviewmodel.offlineplanbyCategoryplans(category))
                    // As on success, clearing loading recomposes the screen with the list.
                    loading.value = false
                }
            })
    }
    // The Ref's element type is nullable, so it is read with !! further down; the element is
    // remembered state that starts from gridandlist_helper.
    val gridandlist = Ref.ObjectRef<MutableState<Boolean>?>().apply {
        // remember keeps the grid or list choice across recompositions.
        element = remember { mutableStateOf(gridandlist_helper) }
    }
    // read after loading so the list is shown again when it arrives
    val plans: List<readingPlan_planDetails> = if (loading.value) emptyList() else currentCategoryPlanList.toList()
    // Rebuilt on every composition, so the cell handlers index the same list that the counts below
    // use.
    val planList = Ref.ObjectRef<List<readingPlan_planDetails>?>().apply { element = plans }
    // Grid column count: 3 on tablets, 2 on phones.
    val columns = if (tab) 3 else 2
    // Cell width in dp. Example: a 600dp wide tablet gives 600 / 3 = 200 per cell.
    val itemSize = LocalConfiguration.current.screenWidthDp.toFloat() / columns

    // Dark mode gives a grey background, otherwise white.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (dark) Color(android.graphics.Color.parseColor("#454545")) else Color.White)
    ) {
        // The top bar is 60dp tall and takes the reading plan theme colour.
        TopAppBar(modifier = Modifier.height(60.dp), backgroundColor = Color(readingplanThemeColor(mainActivity))) {
            // The Box lets the back button, title and toggle be aligned within the bar.
            Box(modifier = Modifier.fillMaxSize()) {
                // The back arrow uses the same handler as the system back key.
                IconButton(onClick = PlansbycategoryNavigateHome(navController), modifier = Modifier.align(Alignment.CenterStart)) {
                    Icon(Icons.Default.ArrowBack, contentDescription = "", tint = Color.White)
                }
                // The 50dp side padding keeps a long category name clear of the two icon buttons,
                // and the name is cut to one line with an ellipsis.
                Text(
                    category_name,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 50.dp),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Both the handler and the icon are built from the same gridandlist ref.
                IconButton(
                    onClick = PlansbycategoryToggleGridList(gridandlist),
                    modifier = Modifier.align(Alignment.CenterEnd),
                    content = PlansbycategoryGridListIcon(gridandlist)
                )
            }
        }
        // The content list fills the space under the top bar.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The spacer item is always first, including while loading.
            item(content = PlansbycategorySpacerItem(mainActivity))
            // While loading, plans is empty but no message is shown; the grid or list branch then
            // builds zero rows, so only the spacer appears.
            if (!loading.value && plans.isEmpty()) {
                item { NoPlansMessage(mainActivity) }
            } else if (gridandlist.element!!.value) {
                // Grid cells are built by PlansbycategoryGridItem from planList and the cell
                // width.
                gridItems(plans.size, columns, PlansbycategoryGridItem(mainActivity, planList, navController, itemSize))
            } else {
                // List rows take the plan name and "<count> days" as texts; the tap and image
                // handlers index planList at the same position.
                items(plans.size) { index ->
                    PlanListItem(
                        mainActivity,
                        plans[index].planName,
                        "${plans[index].planDaysCount} ${mainActivity.getString(R.string.days)}",
                        PlansbycategoryListOpenPlan(planList, index, navController),
                        PlansbycategoryListPlanImage(planList, index)
                    )
                }
            }
        }
    }
    // The system back key goes to the same home target as the arrow.
    BackHandler(onBack = PlansbycategoryNavigateHome(navController))
}
