/*
 * Builds the reading plans home: a sideways row of listed plans, a grid of categories, and a
 * bottom bar drawn over the list. It first shows the categories and plans stored in Room. One
 * LaunchedEffect then asks the server for both lists. Each successful answer is stored and
 * replaces the shown list, and a failure leaves the stored data on screen. The top-level vars
 * carry the opened plan, the list mode and the reload flags between screens, and they keep their
 * values until overwritten. The scroll position lives in a file-level LazyListState, so it
 * survives leaving the screen until the reset flag is 0 again.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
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
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.getPlan_readingPlan.getplans
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.readingPlancategoryList.readingplancategoryList
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan.Data
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingbible_category
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.VersContentsBackNavigation
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.readingplancategory_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingbible_category_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readplan_planDetails_viewmodel
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The plan the user opened last; the plan screens, the reader and the reminders read it.
var planId: String = ""
var planName: String = ""
var planDesc: String = ""
var planImage: String = ""
var plandayCount: String = ""
var planSiteLink: String = ""
var planPublisherDetails: String = ""
var planPublisherName: String = ""
/**
 * startReadingPlan copies these fields, and the ones above, into every row it creates, so they
 * must hold the plan being started.
 */
var categoryId: String = ""
var category_name: String = ""
// position of the opened plan in the list it was opened from
var readingPlansIndex: Int = 0

// 0: plansbycategory loads the plans of categoryId from the server on its next composition
var apiWorkRestriction: Int = 0
// the plans of the category shown by plansbycategory
val currentCategoryPlanList: ArrayList<readingPlan_planDetails> = ArrayList()

// true shows the plan lists as a grid, false as a list
var gridandlist_helper: Boolean = true

// 0: the plans home opens at its top instead of where it was left
var readingplanhomescreenLazyListStatereinitialize: Int = 0
/**
 * Kept at file level rather than remembered, so the position outlives the composable. It is
 * replaced below when the reset flag is 0.
 */
private var readingplanhomeListState = LazyListState()

// the top bar colour of the plan screens: black in dark mode, else the chosen theme colour
fun readingplanThemeColor(context: Context): Int =
    if (utils.sharedHelper.getBoolean(context, utils.dark)) android.graphics.Color.parseColor("#000000")
    else if (utils.sharedHelper.getString(context, utils.theme).isNullOrEmpty()) android.graphics.Color.parseColor("#3e54af")
    else android.graphics.Color.parseColor(utils.sharedHelper.getString(context, utils.theme))

/**
 * Turns a server plan into the Room entity, with 0 as the first field and type as the last.
 * loadListedPlans passes 1 and the search results pass 0.
 */
fun Data.toPlanDetails(type: Int): readingPlan_planDetails = readingPlan_planDetails(
    0, categoryId, categoryTitle, planDaysCount, planDescription, planId, planImage, planName,
    planPublisherDetails, planPublisherName, planPublisherSiteLink, type
)

// Loads the plan list from the server into plans and stores new plans for offline use; plans
// keeps the stored ones when the server can't be reached.
fun loadListedPlans(mainActivity: MainActivity, plans: MutableState<List<readingPlan_planDetails>>) {
    val planDetailsviewmodel = ViewModelProvider(mainActivity).get(readplan_planDetails_viewmodel::class.java)
    // Fetches the plan list for this app's package name, with "0" as a fixed second argument.
    ViewModelProvider(mainActivity).get(readingplancategory_viewmodel::class.java)
        .getplanslist(mainActivity.packageName, "0")
        .enqueue(object : Callback<getplans> {
            override fun onResponse(call: Call<getplans>, response: Response<getplans>) {
                val body = response.body()
                // Only result "1" is taken; a null body or any other result leaves plans as it
                // was.
                if (body?.result == "1") {
                    val list = body.data.map { it.toPlanDetails(1) }
                    // Each plan is checked by planId, and only plans not stored yet are inserted,
                    // so saved plans are not written again.
                    planDetailsviewmodel.insertPlans(list.filter { !planDetailsviewmodel.checkIfPlanIsAvailable(it.planId) })
                    // The screen gets the whole server list, including plans stored before, in
                    // place of the Room copy.
                    plans.value = list
                }
            }

            // Failures are ignored, so the stored plans stay on screen.
            override fun onFailure(call: Call<getplans>, t: Throwable) {}
        })
}

@Composable
fun readingplanshome(mainActivity: MainActivity, navController: NavHostController) {
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    val color = readingplanThemeColor(mainActivity)
    val categoryviewmodel = ViewModelProvider(mainActivity).get(readingplancategory_viewmodel::class.java)
    val categoryRoomviewmodel = ViewModelProvider(mainActivity).get(readingbible_category_viewmodel::class.java)
    // All three viewmodels are scoped to the activity, so other screens of it get the same
    // instances.
    val planDetailsviewmodel = ViewModelProvider(mainActivity).get(readplan_planDetails_viewmodel::class.java)

    // offline the last stored categories and plans show until the server answers
    val categories = remember { mutableStateOf(categoryRoomviewmodel.getAllCategoryList()) }
    // Read at first composition. With an empty table and no server answer yet, the no-plans
    // message shows.
    val plans = remember { mutableStateOf(planDetailsviewmodel.getAllPlans()) }
    // Keyed on Unit, so it runs once each time the screen enters composition; coming back to the
    // screen asks the server again.
    LaunchedEffect(Unit) {
        categoryviewmodel.readingplancategory(mainActivity.packageName)
            .enqueue(object : Callback<readingplancategoryList> {
                override fun onResponse(call: Call<readingplancategoryList>, response: Response<readingplancategoryList>) {
                    val body = response.body()
                    if (body?.result == "1") {
                        val list = body.data.map {
                            // plan_count arrives as text, and anything that is not a whole number
                            // is stored as 0.
                            readingbible_category(it.categoryColor, it.categoryId, it.categoryImageUrl, it.categoryTitle, it.plan_count.toIntOrNull() ?: 0)
                        }
                        // Stored before being shown, so the next start without a connection sees
                        // this list.
                        categoryRoomviewmodel.InsertCategoryDatas(list)
                        categories.value = list
                    }
                }

                // On failure the stored categories stay on screen.
                override fun onFailure(call: Call<readingplancategoryList>, t: Throwable) {}
            })
        // Started right after the category request without waiting for it, so both requests run
        // together and may finish in either order.
        loadListedPlans(mainActivity, plans)
    }

    // While the flag is 0, the list gets a fresh state that starts at the top. The flag then
    // becomes 1, so later recompositions and visits keep the scroll position.
    if (readingplanhomescreenLazyListStatereinitialize == 0) {
        readingplanhomeListState = LazyListState()
        readingplanhomescreenLazyListStatereinitialize = 1
    }
    val tab = utils.isTabDevice(mainActivity)
    // Tablets get three columns and phones two. The same count sizes the plan row and the category
    // grid.
    val columns = if (tab) 3 else 2
    // Width in dp of one column. A 360 dp phone gives 360 / 2 = 180 dp, and a 900 dp tablet gives
    // 900 / 3 = 300 dp.
    val itemSize = LocalConfiguration.current.screenWidthDp.toFloat() / columns
    // Fresh Refs on each composition hold the lists as they are now, for the item composables that
    // read them by index.
    val planList = Ref.ObjectRef<List<readingPlan_planDetails>>().apply { element = plans.value }
    val livecategoryids = Ref.ObjectRef<List<readingbible_category>>().apply { element = categories.value }
    // Eight backgrounds for each device type, picking the tablet set or the phone set.
    val backgroundCatList = Ref.ObjectRef<List<Int>>().apply {
        element = if (tab) listOf(
            R.drawable.tab_bg_1, R.drawable.tab_bg_2, R.drawable.tab_bg_3, R.drawable.tab_bg_4,
            R.drawable.tab_bg_5, R.drawable.tab_bg_6, R.drawable.tab_bg_7, R.drawable.tab_bg_8
        ) else listOf(
            R.drawable.mobile_bg_1, R.drawable.mobile_bg_2, R.drawable.mobile_bg_3, R.drawable.mobile_bg_4,
            R.drawable.mobile_bg_5, R.drawable.mobile_bg_6, R.drawable.mobile_bg_7, R.drawable.mobile_bg_8
        )
    }
    // Starts at 0 on every composition, and this one instance is passed to every category card.
    val counter = Ref.IntRef()

    // A Box, so the bottom bar sits on top of the list rather than below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (dark) Color(android.graphics.Color.parseColor("#454545")) else Color.White)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopAppBar(modifier = Modifier.height(60.dp), backgroundColor = Color(color)) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // VersContentsBackNavigation supplies the click action, and system back at the
                    // end uses the same one.
                    IconButton(
                        onClick = VersContentsBackNavigation(navController),
                        modifier = Modifier.align(Alignment.CenterStart)
                    ) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "", tint = Color.White)
                    }
                    Text(
                        mainActivity.getString(R.string.readingplans),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = getNonScaledSp(utils.fontsizefortoppar),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                    IconButton(
                        onClick = { navController.navigate(Screen.readingplansearchScreen.route) },
                        modifier = Modifier.align(Alignment.CenterEnd)
                    ) {
                        Icon(Icons.Default.Search, contentDescription = "", tint = Color.White)
                    }
                }
            }
            // Uses the file-level state, so the scroll position is kept across visits.
            LazyColumn(state = readingplanhomeListState, modifier = Modifier.fillMaxSize()) {
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 13.dp, top = 10.dp, end = 5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            mainActivity.getString(R.string.plansforyou),
                            modifier = Modifier.weight(1f),
                            color = if (dark) Color.White else Color.Black,
                            fontSize = getNonScaledSp(if (tab) 21 else 18),
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = FontFamily(Font(R.font.regular))
                        )
                        TextButton(onClick = { navController.navigate(Screen.overAllreadingPlans.route) }) {
                            Text(mainActivity.getString(R.string.see_all), color = Color(color))
                        }
                    }
                }
                // Empty when Room has no plans and the server has not answered, has failed or has
                // sent none; the message then takes the row's place.
                if (plans.value.isEmpty()) {
                    item { NoPlansMessage(mainActivity) }
                } else {
                    item {
                        // The plan cards scroll sideways inside one item of the vertical list,
                        // each one column wide.
                        LazyRow {
                            items(plans.value.size) { index ->
                                Box(modifier = Modifier.width(itemSize.dp)) {
                                    PlanGridItem(mainActivity, planList, navController, itemSize, index)
                                }
                            }
                        }
                    }
                }
                item { PlansByCategoriesHeader(mainActivity) }
                // One card per category, with columns cards to a row. Each card gets its index,
                // the shared counter, the size and the background and category Refs.
                gridItems(categories.value.size, columns) { i ->
                    ReadingplanshomeCardItem(i, counter, backgroundCatList, itemSize.dp, mainActivity, livecategoryids, navController)
                }
                // room for the bottom bar drawn over the list
                item { Box(modifier = Modifier.height(if (tab) 100.dp else 70.dp)) }
            }
        }
        ReadingPlansBottomBar(mainActivity, navController, Modifier.align(Alignment.BottomCenter))
    }
    // System back runs the same navigation as the arrow.
    BackHandler(onBack = VersContentsBackNavigation(navController))
}
