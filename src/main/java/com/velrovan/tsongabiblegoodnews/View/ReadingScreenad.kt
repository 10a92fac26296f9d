/*
 * Called per list index; rereads the ad flag and verse interval from utils.sharedHelper on each
 * call and places a native ad after a small spacer.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Shows a native ad at every stored verse interval when reading-screen ads are enabled
@Composable
fun readingScreenad(index: Int) {
    if (utils.sharedHelper.getString(utils.activity!!, "is_show_ads_biblereadingscreena")!!.isNotEmpty()) {
        if (utils.sharedHelper.getString(utils.activity!!, "is_show_ads_biblereadingscreena") == "1") {
            if (utils.sharedHelper.getString(utils.activity!!, "biblereadingscreen_ads_verse_intervala")!!.isNotEmpty()) {
                // The interval must be a numeric string for toInt. With interval 5, ads appear at
                // indexes 5, 10 and 15; index 0 fails this check although 0 % 5 is 0.
                if (index >= utils.sharedHelper.getString(utils.activity!!, "biblereadingscreen_ads_verse_intervala")!!.toInt()) {
                    if (index % utils.sharedHelper.getString(utils.activity!!, "biblereadingscreen_ads_verse_intervala")!!.toInt() == 0) {
                        Spacer(modifier = Modifier.padding(5.dp))
                        // The ad's color is white in dark mode and black otherwise.
                        nativeAdsView().nativeadscreen((utils.activity!!),if(darkmode.value) Color.White else Color.Black)
                    }
                }
            }
        }
    }
}
