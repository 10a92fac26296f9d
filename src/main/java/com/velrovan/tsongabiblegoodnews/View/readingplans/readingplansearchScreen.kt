/*
 * Shows a search field in the top bar over one list that changes its source with the query. Each
 * edit to query restarts the LaunchedEffect. The effect clears results and, for non-blank text,
 * sends a server search whose answer is written back only if the text has not changed since. A
 * blank query lists the stored recent views instead. Tapping any row records it as a recent view
 * and then opens the plan through OpenReadingPlanDescFromList, using the same list and index.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.readingplan_search.readingplan_search
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_recent_view
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.readingplancategory_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_recent_view_viewmodel
import java.util.Calendar
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Searches the plans on the server as the user types; with no search text it lists the plans
// opened from earlier searches. Back returns to the plan screen the search was opened from.
@Composable
fun readingplansearchScreen(mainActivity: MainActivity, navController: NavHostController) {
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // Scoped to the activity, so every screen of that activity gets this same viewmodel instance.
    val recentviewmodel = ViewModelProvider(mainActivity).get(readingplan_recent_view_viewmodel::class.java)
    val query = remember { mutableStateOf("") }
    // null means the current text has no answer yet. An empty list means the server answered with
    // nothing or the call failed. The no-data check below depends on this difference.
    val results = remember { mutableStateOf<List<readingPlan_planDetails>?>(null) }
    // Keyed on the text, so each keystroke cancels the previous effect and starts a new one. The
    // enqueued call is not tied to the effect, so answers to older text can still arrive.
    LaunchedEffect(query.value) {
        // Clears the previous text's hits so they are not shown under the new text while the
        // answer is pending.
        results.value = null
        if (query.value.isNotBlank()) {
            val searched = query.value
            ViewModelProvider(mainActivity).get(readingplancategory_viewmodel::class.java).readingplansearch(searched)
                .enqueue(object : Callback<readingplan_search> {
                    override fun onResponse(call: Call<readingplan_search>, response: Response<readingplan_search>) {
                        // Drops answers for text the user has since changed. If "lo" is sent and
                        // then "love", a reply for "lo" that arrives later is ignored.
                        if (searched != query.value) return
                        val body = response.body()
                        // Only result "1" counts as hits, each mapped with type 0. A null body or
                        // any other result gives an empty list, which shows the no-data message.
                        results.value = if (body?.result == "1") body.data.map { it.toPlanDetails(0) } else emptyList()
                    }

                    override fun onFailure(call: Call<readingplan_search>, t: Throwable) {
                        // A failure also ends in the no-data message, but only if the same text is
                        // still in the field.
                        if (searched == query.value) results.value = emptyList()
                    }
                })
        }
    }
    // the recent plans, or the search results
    val plans: List<readingPlan_planDetails> = if (query.value.isBlank()) recentviewmodel.getAllRecentSearch().map {
        // Puts 0 in the first and last fields; the last is the same type value 0 that
        // toPlanDetails gives search hits.
        readingPlan_planDetails(
            0, it.categoryId, it.categoryTitle, it.planDaysCount, it.planDescription, it.planId, it.planImage,
            it.planName, it.planPublisherDetails, it.planPublisherName, it.planPublisherSiteLink, 0
        )
    } else results.value ?: emptyList()
    // The plan helpers take the list wrapped in a Ref. A new one is made on each composition, so
    // the index passed with it points into the rows now on screen.
    val planList = Ref.ObjectRef<List<readingPlan_planDetails>>().apply { element = plans }
    // Goes to the route saved in utils.readingplan_search_screen_backHandler, or to the plans home
    // when that is null. The arrow and system back share this lambda.
    val goBack = {
        navController.navigate(utils.readingplan_search_screen_backHandler ?: Screen.readingplanshome.route)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (dark) Color(android.graphics.Color.parseColor("#454545")) else Color.White)
    ) {
        TopAppBar(modifier = Modifier.height(60.dp), backgroundColor = Color(readingplanThemeColor(mainActivity))) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = goBack) {
                    Icon(Icons.Default.ArrowBack, contentDescription = "", tint = Color.White)
                }
                // Each change goes straight into query, so the search runs while the user types.
                // The Search key only sets the keyboard action, and no handler is attached to it.
                TextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    placeholder = { Text(mainActivity.getString(R.string.Search_here), color = Color.LightGray) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = Color.White,
                        backgroundColor = Color.Transparent,
                        cursorColor = Color.White,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The heading appears only in recent mode, and only when there is at least one recent
            // view.
            if (query.value.isBlank() && plans.isNotEmpty()) {
                item {
                    Text(
                        mainActivity.getString(R.string.recently_viewed),
                        modifier = Modifier.padding(start = 13.dp, top = 10.dp, bottom = 5.dp),
                        color = if (dark) Color.White else Color.Black,
                        fontSize = getNonScaledSp(if (utils.isTabDevice(mainActivity)) 21 else 18),
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
            // While the answer is pending (null) this is false, so the no-data message appears
            // only after an answer or failure leaves the list empty.
            if (query.value.isNotBlank() && results.value?.isEmpty() == true) {
                item { NoDataContent(mainActivity) }
            }
            items(plans.size) { index ->
                val plan = plans[index]
                PlanListItem(
                    mainActivity,
                    plan.planName,
                    "${plan.planDaysCount} ${mainActivity.getString(R.string.days)}",
                    {
                        // Stamped with the current time in milliseconds and written before the
                        // plan is opened.
                        recentviewmodel.InsertRecentSearch(
                            readingplan_recent_view(
                                plan.categoryId, plan.categoryTitle, plan.planDaysCount, plan.planDescription,
                                plan.planId, plan.planImage, plan.planName, plan.planPublisherDetails,
                                plan.planPublisherName, plan.planPublisherSiteLink, Calendar.getInstance().timeInMillis
                            )
                        )
                        // OpenReadingPlanDescFromList returns the click action, which is invoked
                        // here straight after the recent view is written.
                        OpenReadingPlanDescFromList(planList, index, navController).invoke()
                    }
                ) { ListPlanImage(planList, index) }
            }
        }
    }
    BackHandler(onBack = goBack)
}
