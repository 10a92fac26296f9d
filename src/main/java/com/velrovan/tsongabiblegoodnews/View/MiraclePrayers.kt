/*
 * Builds the screen that lists the miracle prayers and the top bar it shares with the detail
 * screen, and reads the prayers from a JSON array bundled in the app's assets. MiraclePrayers
 * stacks three parts: the top bar, a list that fills the remaining height, and a banner ad at the
 * foot. The stored dark flag sets the background. The detail screen calls miraclePrayerList and
 * miraclePrayerTopBar from here, so both screens share the same data and bar style.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import org.json.JSONArray

// The prayers the app ships (assets/JSON/miraclePrayers.json): objects with "title" and "prayer".
fun miraclePrayerList(context: Context): JSONArray =
    JSONArray(context.assets.open("JSON/miraclePrayers.json").bufferedReader().use { it.readText() })

// The list of miracle prayers; a prayer opens its text (route description/{index}).
@Composable
fun MiraclePrayers(mainActivity: MainActivity, navController: NavHostController) {
    // The stored dark flag picks between the grey and the white background below.
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (dark) Color(android.graphics.Color.parseColor("#454545")) else Color.White)
    ) {
        // The title comes from string resources here, while the detail screen passes the prayer's
        // own title to the same bar.
        miraclePrayerTopBar(mainActivity, navController, mainActivity.resources.getString(R.string.label_miracle_prayers))
        // weight(1f) gives the list only the height left after the top bar and the banner are
        // measured, so the banner stays at the foot however long the list grows.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // One item holds the whole list: MiraclePrayerItem is built with the activity and
            // controller and then invoked inside the item scope.
            item { with(MiraclePrayerItem(mainActivity, navController)) { invoke() } }
        }
        ads_Controller().CollapsibleBannerAdView_MiraclePrayer_Main(mainActivity, "SingleBanner")
    }
}

// Top bar of the miracle prayer screens: back arrow and title.
@Composable
fun miraclePrayerTopBar(mainActivity: MainActivity, navController: NavHostController, title: String) {
    // In dark mode the bar is black. Otherwise the stored theme string goes through parseColor,
    // which accepts forms like #RRGGBB and throws IllegalArgumentException on text it cannot
    // parse.
    TopAppBar(
        backgroundColor = Color(android.graphics.Color.parseColor(
            if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000"
            else utils.sharedHelper.getString(mainActivity, utils.theme)
        ))
    ) {
        // The Box spans the whole bar, so the title is centred on the bar's full width while the
        // back arrow sits at the start edge.
        Box(modifier = Modifier.fillMaxSize()) {
            // Back pops the navigation stack; when there is nothing to pop, popBackStack returns
            // false and nothing changes.
            IconButton(
                onClick = { navController.popBackStack() },
                modifier = Modifier
                    .size(utils.iconfortopbar.dp)
                    .align(Alignment.CenterStart)
            ) {
                Icon(painter = painterResource(id = R.drawable.arrow_back), null, tint = Color.White)
            }
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = utils.fontsizefortoppar.nonScaledSp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
    }
}
