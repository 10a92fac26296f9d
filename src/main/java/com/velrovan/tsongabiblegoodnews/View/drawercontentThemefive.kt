/*
 * Builds the theme-five side menu from one table of icon, label and suspend action, drawn under a
 * header with the app logo and name. A tap launches that entry's action in coroutineScope. Every
 * action receives themefiveLazyRowstate, and the two testament entries also get pagerState and
 * bookListPopup so they can open the book list. Colours follow darkmode and theme, and the entry
 * text follows the fonterFamily state, so changing those states redraws the menu.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Side menu of theme five, the first item of the home row (DrawerItemContent). Each entry runs its
// action, which ends by scrolling the row back to the reading page.
@OptIn(ExperimentalPagerApi::class)
@Composable
fun drawercontentThemefive(
    mainActivity: MainActivity,
    navController: NavController,
    themeStatusbar: MutableState<Int>,
    fonterFamily: MutableState<FontFamily>,
    pagerState: PagerState,
    themefiveLazyRowstate: LazyListState,
    themefiveLazyColumstate: LazyListState,
    coroutineScope: CoroutineScope,
    bookListPopup: MutableTransitionState<Boolean>,
) {
    // List order is screen order across the 18 entries. To add one, append a Triple whose action
    // is a suspend lambda, since it runs inside coroutineScope.launch.
    val entries: List<Triple<Int, Int, suspend () -> Unit>> = listOf(
        Triple(R.drawable.ic_baseline_home_24, R.string.home) { themefiveLazyColumnContent2_1_2(themefiveLazyRowstate) },
        Triple(R.drawable.oldtestaments, R.string.tabrow_oldtestament) { themefiveLazyColumnContent23114(pagerState, bookListPopup, themefiveLazyRowstate) },
        Triple(R.drawable.newtestament, R.string.tabrow_newtestament) { themefiveLazyColumnContent23113(pagerState, bookListPopup, themefiveLazyRowstate) },
        Triple(R.drawable.reading_plan, R.string.readingplans) { themefiveLazyColumnContent2_1_5(navController, themefiveLazyRowstate) },
        Triple(R.drawable.ic_verse_of_the_day, R.string.daily_verse) { themefiveLazyColumnContent218(navController, themefiveLazyRowstate) },
        Triple(R.drawable.ic_my_library, R.string.mylibrary) { themefiveLazyColumnContent217(navController, themefiveLazyRowstate) },
        Triple(R.drawable.ic_quotes, R.string.quotes) { themefiveLazyColumnContent23111(navController, themefiveLazyRowstate) },
        Triple(R.drawable.ic_wallpapers, R.string.wallpapers) { themefiveLazyColumnContent23112(navController, themefiveLazyRowstate) },
        Triple(R.drawable.ic_videos, R.string.videos) { themefiveLazyColumnContent2_1_6(navController, themefiveLazyRowstate) },
        Triple(R.drawable.ic_miracle_prayers, R.string.label_miracle_prayers_menu) { themefiveLazyColumnContent2_1_4(navController, themefiveLazyRowstate) },
        Triple(R.drawable.ic_calender, R.string.festival_cal) { themefiveLazyColumnContent219(navController, themefiveLazyRowstate) },
        Triple(R.drawable.ic_night_mode, R.string.darkmode) { themeFiveStatusBarAction(mainActivity, themeStatusbar, themefiveLazyRowstate) },
        Triple(R.drawable.ic_theme, R.string.themes) { themeFivePopupAction(themefiveLazyRowstate) },
        Triple(R.drawable.ic_notification, R.string.notification) { themeFiveAlarmAction(themefiveLazyRowstate) },
        Triple(R.drawable.ic_feedback, R.string.feedback) { themefiveLazyColumnContent2_1_10(mainActivity, navController, themefiveLazyRowstate) },
        Triple(R.drawable.ic_rate_us, R.string.label_rate_us) { themefiveLazyColumnContent2_1_11(themefiveLazyRowstate) },
        Triple(R.drawable.ic_shareapp, R.string.share_the_app) { themefiveLazyColumnContent2_1_12(themefiveLazyRowstate, mainActivity, utils.appurl) },
        Triple(R.drawable.about_us, R.string.about_us_title) { themefiveLazyColumnContent2_1_13(navController, themefiveLazyRowstate) },
    )
    // Shared by every entry row below.
    val textColor = if (darkmode.value) Color.White else Color.Black
    // Fixed at 300 dp wide and as tall as allowed; black in dark mode, white otherwise.
    Column(
        modifier = Modifier.width(300.dp).fillMaxHeight().background(if (darkmode.value) Color.Black else Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // Header bar coloured like the book popup's bar: black in dark mode, else the theme colour
        // string, which parseColor must accept.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(android.graphics.Color.parseColor(if (darkmode.value) "#000000" else theme.value)))
                .padding(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 50 dp logo beside the app name in white.
            Image(painter = painterResource(R.drawable.tsongalogo), contentDescription = null, modifier = Modifier.size(50.dp))
            Text(
                text = mainActivity.resources.getString(R.string.app_name),
                modifier = Modifier.padding(start = 10.dp),
                color = Color.White,
                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
        // The list state comes from the caller, so the caller can read or set the menu's scroll
        // position.
        LazyColumn(state = themefiveLazyColumstate) {
            // Destructures each Triple into icon, label and action.
            items(entries) { (icon, label, action) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { coroutineScope.launch { action() } }
                        .padding(horizontal = 15.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icons are sized by utils.settingIcons.
                    Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(utils.settingIcons.dp))
                    // Text size comes from utils.fontsizevalue and the font from fonterFamily, so
                    // a font change elsewhere restyles the entries.
                    Text(
                        text = mainActivity.resources.getString(label),
                        modifier = Modifier.padding(start = 15.dp),
                        color = textColor,
                        fontSize = getNonScaledSp(utils.fontsizevalue),
                        fontFamily = fonterFamily.value
                    )
                }
                // A divider follows every entry, the last one included.
                Divider()
            }
        }
    }
}
