/*
 * Holds small helpers for date formatting, device size checks, a tab row and fetching app
 * settings. getday turns a "dd-MM-yyyy" string into a weekday name. TabDevice reads the real
 * display size in pixels, turns both sides into dp through pxToDp and compares the shorter and
 * longer side with fixed limits. tapRow lays the titles out as a single-row grid and hands each
 * cell to tapRowItem, together with one shared coroutine scope and pager state.
 * check_API_INFOCalender sets calenderAppinfocall, asks the activity-scoped view model for app
 * info and stores the returned ids and audio settings in shared preferences.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.audiobible
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//get day of date
 fun   getday(input:String):String{
     // parse throws ParseException when the start of the input doesn't match the day-month-year
     // pattern.
     val inputDateFormat = SimpleDateFormat("dd-MM-yyyy")
     val date1 = inputDateFormat.parse(input)

     // "EEEE" gives the full weekday name in the device's default locale, so the result is not
     // always English.
     val outputDateFormat = SimpleDateFormat("EEEE")
     val outputString = outputDateFormat.format(date1)

     return outputString

 }
// tablet when the shorter side is over 480dp and the longer side over 640dp
fun TabDevice(context: Context): Boolean {
    val size = Point()
    val window: WindowManager =context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // getRealSize gives the whole display, including the areas used by system bars.
    window.defaultDisplay.getRealSize(size)

    var x = pxToDp(window, size.x)
    var y = pxToDp(window, size.y)
    // Swapping keeps x as the shorter side in either orientation. For example, a 1080x2400 px
    // screen at 440 dpi gives x = 393 dp and y = 873 dp, which is not a tablet because 393 is not
    // above 480.
    if (size.x > size.y) {
        x = pxToDp(window, size.y)
        y = pxToDp(window, size.x)
    }

    // Both limits are strict, so a side of exactly 480 or 640 dp does not count.
    if (x > 480 && y > 640) {
        return true
    } else {
        return false
    }
}

fun pxToDp(windowManager: WindowManager, px: Int): Int {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    // Converts with dp = px / densityDpi * 160, rounded. For example, 1600 px at 320 dpi is 800
    // dp.
    return (px.toFloat() / displayMetrics.densityDpi.toFloat() * 160f).roundToInt()
}

//tabrow
@Composable
fun tapRow(
    titles: List<String>,
    titlecolor: String,
    background: String,
    height: Int,
    indicatorheight: Int,
    indicatorcolor: String,
    pagerstate: PagerState,
    radius: Int = 0,
    start_end_padding: Int = 0
) {

    val context = LocalContext.current

    // The list always has two entries, whatever the number of titles. The first icon depends on
    // utils.APPTYPE.
    val iconList = listOf(
        if (utils.APPTYPE == 2) {
            R.drawable.quran_festival
        } else {
            R.drawable.festival
        },
        R.drawable.notes

    )
    // The scope is tied to this composition, and every item gets the same one.
    val scope = rememberCoroutineScope()
    // GridCells.Fixed(titles.size) puts every title in one row and needs at least one title.
    // parseColor throws on a colour string it can't read.
    LazyVerticalGrid(
        GridCells.Fixed(titles.size),
        modifier = Modifier
            .clip(RoundedCornerShape(radius.dp))
            .padding(start = start_end_padding.dp, end = start_end_padding.dp)
            .background(Color(android.graphics.Color.parseColor(indicatorcolor)))
    ) {
        items(titles.size) { index ->

            tapRowItem(
                background,
                height,
                pagerstate,
                indicatorheight,
                scope,
                context,
                iconList,
                titlecolor,
                titles,
                index
            )

        }
    }
}

fun check_API_INFOCalender(
    mainActivity: MainActivity,
    festival_year: MutableState<Int>,
    calendar: MutableState<Calendar?>
) {

    // The flag is set before the request is sent, so it stays set even if the request fails.
    calenderAppinfocall=true
// Because the provider is scoped to the activity, repeated calls reuse the same view model
// instance.
val apiviewmodel =
    ViewModelProvider(mainActivity).get(
        audiobible_viewmodel::class.java
    )

// enqueue returns at once. The callbacks below run later, after the response arrives.
apiviewmodel.audiobible_viewmodel("","", "com.velrovan.tsongabiblegoodnews", "")
    .enqueue(object :
        Callback<audiobible> {

        override fun onResponse(
            call: Call<audiobible>, response: Response<audiobible>
        ) {
            // Non-2xx responses skip every write.
            if (response.isSuccessful) {

                // body()!! throws if a successful response has no body. The settings are only
                // stored when result is "1".
                if (response.body()!!.result.equals("1")
                ) {


                    // Each value is stored as a string under its key, and it replaces any value
                    // saved earlier.
                    utils.sharedHelper.putString(
                        mainActivity,
                        "imagecatid",
                        response.body()!!.data.image_app_id
                    )

                    utils.sharedHelper.putString(
                        mainActivity,
                        "textcatid",
                        response.body()!!.data.quote_app_id
                    )

                    utils.sharedHelper.putString(
                        mainActivity,
                        "videocatid",
                        response.body()!!.data.video_app_id
                    )

                    utils.sharedHelper.putString(
                        mainActivity,
                        "wallcatid",
                        response.body()!!.data.wallpaper_cat_id
                    )

                    utils.sharedHelper.putString(
                        mainActivity,
                        "verseditid",
                        response.body()!!.data.verse_editor_app_id
                    )

                // The audio and text-to-speech settings come from the nested bible_audio_info
                // object. The push id and the native ad row come straight from data.
                val audioBibleInfo = response.body()!!.data.bible_audio_info
                val appsData = response.body()!!.data
                            utils.sharedHelper.putString(
                                mainActivity,
                                utils.audio_bible_baseurl,
                                audioBibleInfo.audio_basepath
                            )
                            utils.sharedHelper.putString(
                                mainActivity,
                                utils.audio_bible_basepath_type,
                                audioBibleInfo.audio_basepath_type
                            )
                            utils.sharedHelper.putString(
                                mainActivity,
                                utils.audiobibleisenable,
                                audioBibleInfo.is_show_mp3_audio
                            )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.PUSH_APP_ID,
                    appsData.push_appid
                )
                            utils.sharedHelper.putString(
                                mainActivity,
                                utils.texttospeechisenable,
                                audioBibleInfo.is_text_to_speech_available_android
                            )
                            utils.sharedHelper.putString(
                                mainActivity,
                                utils.texttospeechlanguagecode,
                                audioBibleInfo.text_to_speech_language_code_android
                            )
                            utils.sharedHelper.putString(
                                mainActivity,
                                utils.nativeadrow,
                                appsData.show_native_ads_row
                            )


                }

            }
        }

        // On a network error nothing is written, so any settings saved before stay in place.
        override fun onFailure(
            call: Call<audiobible>,
            t: Throwable
        ) {
        }

    })
}
