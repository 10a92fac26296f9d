package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.ui.theme.five
import com.velrovan.tsongabiblegoodnews.ui.theme.four
import com.velrovan.tsongabiblegoodnews.ui.theme.one
import com.velrovan.tsongabiblegoodnews.ui.theme.six
import com.velrovan.tsongabiblegoodnews.ui.theme.three
import com.velrovan.tsongabiblegoodnews.ui.theme.two

var TopAppbar_title_list = ArrayList<String>()
var calendar_note_date = -1
var calendar_note_month = ""
var calendar_note_year = -1

var mylibrary_booknum = -1
var mylibrary_chapternum = -1
var mylibrary_versenum = -1
var scrollhandler=0

var previouspage =0
var Nextpage =1
/**
 * Held in Compose state, so any composable that reads these values recomposes when they change. A
 * plain var would not trigger that.
 */
var SongTotalTime = mutableStateOf(0L)

//Background colours used by the library screen
var LibararyBackGroundColorList= listOf(one,two,three,four,five,six)

var network_status = mutableStateOf(false)


/**
 * Library content sits above a collapsible banner, all wrapped in CustomShare with the top-level
 * bitmaptest and contenttest values.
 */
@Composable
fun myLibrary(mainActivity: MainActivity, navController: NavHostController){

    CustomShare(Bitmaptest = bitmaptest, content_text = contenttest, mainActivity = mainActivity){
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start ) {

            // weight(1f) gives this column all the height left once the banner box is measured, so
            // the banner stays at the bottom and the library content shrinks instead of pushing it
            // off screen.
            Column(modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                newMyLibararyScreen(mainActivity = mainActivity, navController = navController)
            }

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                ads_Controller().CollapsibleBannerAdView_My_Libarary(
                    activity = mainActivity,
                    adid = "SingleBanner"
                )

            }

        }
    }
}
