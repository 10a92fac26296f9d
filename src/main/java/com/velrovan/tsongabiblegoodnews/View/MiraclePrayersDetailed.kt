/*
 * Shows one miracle prayer, chosen by its position in the bundled list. The prayer's title goes
 * into the shared top bar and its body into a scrolling text that fills the height left above the
 * banner ad.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp

// The text of the miracle prayer at index (the route argument), under its title.
@Composable
fun MiraclePrayersDetailed(mainActivity: MainActivity, navController: NavHostController, index: String) {
    // The route argument must be a decimal position inside the array: toInt throws on other text,
    // and getJSONObject throws when the position is out of range or the entry is not an object.
    // The asset is read and parsed again on every recomposition.
    val prayer = miraclePrayerList(mainActivity).getJSONObject(index.toInt())
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (dark) Color(android.graphics.Color.parseColor("#454545")) else Color.White)
    ) {
        miraclePrayerTopBar(mainActivity, navController, prayer.getString("title"))
        // Scrolling is applied before padding, so the 20dp padding scrolls with the text;
        // weight(1f) keeps the banner below in view.
        Text(
            text = prayer.getString("prayer"),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            color = if (dark) Color.White else Color.Black,
            fontSize = utils.textcontent.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular))
        )
        ads_Controller().CollapsibleBannerAdView_MiraclePrayer_SubClass(mainActivity, "SingleBanner")
    }
}
