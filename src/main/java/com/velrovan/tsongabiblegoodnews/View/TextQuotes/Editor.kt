/*
 * Shows a two-column grid of text-quote categories, with a no-network screen and a generic error
 * screen as fallbacks. On the first composition that finds a network connection, texteditor starts
 * loading. If a non-empty "imagecatid" is already stored, it calls textquotescategoryApiCall
 * directly. Otherwise it calls check_API_INFOText, which fetches and stores the app settings and
 * then chains into textquotescategoryApiCall. The top-level textquotescategoryList and a
 * remembered apiLoader flag are shared by all three functions: the callbacks fill the list and
 * clear the flag, and the screen picks between spinner, grid and error text from them. Because
 * textapi and the list are top-level, they keep their values when the screen is left and opened
 * again.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.model.imagecatData
import com.velrovan.tsongabiblegoodnews.model.imagecatapp
import com.velrovan.tsongabiblegoodnews.navigation.audiobible
import com.velrovan.tsongabiblegoodnews.ui.theme.fer
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import com.velrovan.tsongabiblegoodnews.viewmodel.newviewmodel
import java.net.SocketException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Set once the quote categories have been requested, so the request is made only once
var textapi = false
/**
 * This is a Compose snapshot list, so addAll in the network callback triggers recomposition of the
 * grid. Being top-level, it still holds the last loaded categories when the screen is shown again.
 */
var textquotescategoryList = mutableStateListOf<imagecatData>()

/**
 * Builds the whole screen from mainActivity, which supplies the context for preferences, resources
 * and the connectivity check, and from navController, which is passed on to the top bar and item
 * click handlers.
 */
@Composable
fun texteditor(mainActivity: MainActivity, navController: NavController) {
    // True while a request is in flight. It starts false on each new entry to the screen because
    // remember only lasts for this composition.
    val apiLoader = remember { mutableStateOf(false) }
    // Connectivity is checked only when the screen is first composed. Afterwards, only the Retry
    // button updates this value.
    val networkStatus = remember { mutableStateOf(checkForInternet(mainActivity)) }

    // This block runs during composition, so every recomposition evaluates it again. The textapi
    // flag is what stops the request from being repeated.
    if (networkStatus.value) {
        if (textapi==false) {
            // The flag is set before the request starts, so recompositions caused by the request's
            // own state changes take the else branch below.
            textapi = true
            // The loader is set at once so that this first pass draws the spinner rather than the
            // empty-list error text.
            apiLoader.value = true

            // A non-empty stored id means the settings were fetched earlier, so the settings call
            // can be skipped. For example, an empty stored value has length 0 and goes through
            // check_API_INFOText first.
            val strDtaa = utils.sharedHelper.getString(mainActivity, "imagecatid")
            if ( strDtaa!!.length > 0) {
                textquotescategoryApiCall(mainActivity, apiLoader)
            } else {
                check_API_INFOText(mainActivity, apiLoader)
            }

        }else{
            // Any recomposition after the first load pass sets the loader false. The body then
            // shows the grid or the error text based on what the list holds at that moment.
            // Reopening the screen later lands here, showing the list kept from before.
            apiLoader.value = false
        }

    } else {
        // When offline, the loader is cleared, and the body shows the no-network layout because
        // networkStatus is false.
        apiLoader.value = false
    }




    // The background shade depends on the dark-mode boolean stored under utils.dark.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(
            Color(
                if (utils.sharedHelper.getBoolean(
                        mainActivity,
                        utils.dark
                    )
                ) android.graphics.Color.parseColor("#454545") else
                    android.graphics.Color.parseColor("#f6f6f6")
            )
        ),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {


        // The top bar is 70dp tall and holds three children in one Box: a back arrow on the left,
        // the title in the centre and a favourite icon on the right.
        TopAppBar(modifier = Modifier.height(70.dp), backgroundColor = Color(android.graphics.Color.parseColor("#4285F4")))
        {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(
                    Color(
                        android.graphics.Color.parseColor("#4285F4")
                    )
                ),
                contentAlignment = Alignment.TopStart) {

                // The click handler is the value returned by texteditorBackClick(), computed at
                // composition time. Passing indication = null means no ripple is drawn.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = utils.interactionSource,
                            indication = null,
                            onClick = texteditorBackClick()
                        ),
                    tint = Color.White
                )


                Text(
                    text = stringResource(id = R.string.label_textQuotes),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )



                // The handler is the value returned by texteditorFavoriteClick for this activity
                // and navController. The tint is parsed from the colour string in utils.like.
                Icon(painter = painterResource(id = R.drawable.faved),
                    contentDescription ="", modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .padding(end = 5.dp)
                        .align(Alignment.CenterEnd)
                        .clickable(
                            interactionSource = utils.interactionSource,
                            indication = null,
                            onClick = texteditorFavoriteClick(mainActivity, navController)
                        ),
                    tint = Color(android.graphics.Color.parseColor(utils.like))
                )

            }

        }

        // The offline layout is a 150dp Box whose children are placed by alignment: the icon at
        // the top, the message in the centre and Retry at the bottom.
        if (networkStatus.value == false) {
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                        ,
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.nowifi),
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.TopCenter)
                    )
                    // Inside a Box, children are stacked rather than laid out in sequence, so this
                    // Spacer does not push the text down. The alignments alone place the children.
                    Spacer(modifier = Modifier.padding(10.dp))
                    Text(
                        text = stringResource(id = R.string.no_internet_desc),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )
                    // Retry only rechecks connectivity. If the check now succeeds, recomposition
                    // reaches the load block, which starts the request only if textapi is still
                    // false.
                    OutlinedButton(
                        onClick = {
                            networkStatus.value = checkForInternet(mainActivity)
                        },
                        modifier = Modifier.align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(2.dp, fer)
                    ) {
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.refresh),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp),
                                tint = fer
                            )
                            Text(
                                text = mainActivity.resources.getString(R.string.feedbace_Retry),
                                color = fer,
                                fontSize = getNonScaledSp(utils.default_fontSize),
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }
                    }
                }
            }

        } else {

            // The spinner shows while apiLoader is true. It is set true at the first load and
            // cleared by the callbacks or by a later recomposition.
            if (apiLoader.value) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                    // This print runs each time this branch is composed, logging the current list
                    // size.
                    System.out.println("valueofthat "+textquotescategoryList.size)
                }

            } else {
                // An empty list after loading shows the generic error text. This one message
                // covers failed requests, empty responses and a settings result other than "1".
                if (textquotescategoryList != null && textquotescategoryList.isNotEmpty()) {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2)
                    ) {
                        // The item count is read from the list size at composition. Each cell gets
                        // its index through the lambda returned by texteditorItem(navController).
                        items(count = textquotescategoryList.size, itemContent = texteditorItem(navController))
                    }

                }
                else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(id = R.string.label_something_went_wrong),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 8.dp, end = 8.dp),
                            fontSize = getNonScaledSp(utils.default_fontSize),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                    }
                }

            }

        }


    }


}


/**
 * Clears the shared list, then requests page "0" of the quote categories for the stored
 * "textcatid". Results are appended in the callback; the grid observes textquotescategoryList.
 */
fun textquotescategoryApiCall(activity: MainActivity, apiLoader: MutableState<Boolean>) {
    // Clearing first means a repeat call replaces the categories instead of appending duplicates.
    textquotescategoryList.clear()
    // The provider is scoped to the activity, so each call gets the same newviewmodel instance.
    var newViewModel = ViewModelProvider(activity)[newviewmodel::class.java]
    apiLoader.value = true
    try {
        System.out.println("imagecatid"+" "+utils.sharedHelper.getString(activity, "imagecatid"))

        // A null "textcatid" makes the !! throw a NullPointerException here. The generic Exception
        // catch below then clears the loader.
        val textapp: Call<imagecatapp> =
            newViewModel.Textquotes1(utils.sharedHelper.getString(activity, "textcatid")!!,"0")

        // enqueue returns immediately. Retrofit on Android delivers onResponse or onFailure on the
        // main thread, where writing Compose state is allowed.
        textapp.enqueue(object : Callback<imagecatapp> {

            override fun onResponse(call: Call<imagecatapp>, response: Response<imagecatapp>) {

                try {
                    // A non-2xx response leaves the list empty, so the screen shows the error text
                    // once the loader clears.
                    if (!response.isSuccessful()) {
                        apiLoader.value = false
                        return
                    }

                    // A null body, null data or empty data adds nothing. Only a non-empty page is
                    // appended to the shared list.
                    if (response.body()?.data?.isNotEmpty() == true){
                        response.body()?.let { textquotescategoryList.addAll(it.data) }
                        }

                    apiLoader.value = false
                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This runs after the try as well, so the loader is cleared even when one of the
                // catches above handled an exception.
                apiLoader.value = false

            }

            // Called for transport errors such as no connection or a timeout. The list stays
            // empty, and the screen falls back to the error text.
            override fun onFailure(call: Call<imagecatapp>, t: Throwable) {
                apiLoader.value = false
                try {
                    apiLoader.value = false

                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        })
    } catch (e: SocketException) {
        apiLoader.value = false

        e.printStackTrace()

    } catch (e: Exception) {

        apiLoader.value = false
        e.printStackTrace()

    } finally {

        // enqueue does not block, so apiLoader is cleared by the callbacks or the catches above.

    }


}



/**
 * Fetches app settings for this package. When the result is "1", it stores the category ids plus
 * the audio, speech, push and native-ad settings, then loads the quote categories. A failed call
 * clears apiLoader; nothing here changes it when the result is not "1".
 */
fun check_API_INFOText(mainActivity: MainActivity, apiLoader: MutableState<Boolean>) {
    // Activity-scoped, so the same audiobible_viewmodel instance is reused across calls.
    var api = ViewModelProvider(mainActivity)[audiobible_viewmodel::class.java]

    // The app's package name is hard-coded and sent as the identifier for the settings lookup.
    val packageName = "com.velrovan.tsongabiblegoodnews"
    val flag = ""
    api.audiobible_viewmodel("", "",packageName,flag)
        .enqueue(object : Callback<audiobible> {
            override fun onResponse(call: Call<audiobible?>, response: Response<audiobible?>) {
                if (response.isSuccessful()) {
                    // A body that is null on a successful response makes this !! throw inside the
                    // callback. Any result other than "1" skips all storing and the category load.
                    if (response.body()!!.result == "1") {

                        // Once "imagecatid" is stored, later first loads in texteditor take the
                        // direct category path and skip this settings call.
                        utils.sharedHelper.putString(
                            mainActivity,
                            "imagecatid",
                            response.body()!!.data.image_app_id
                        )
                        // "textcatid" must be stored before textquotescategoryApiCall runs,
                        // because that call reads it with !!.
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

                        // The audio, speech and language settings all come from the nested
                        // bible_audio_info object. The push id and native-ad row come from the
                        // top-level data.
                        val bible_audio_info = response.body()!!.data.bible_audio_info
                        val model = response.body()!!.data
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.audio_bible_baseurl,
                            bible_audio_info.audio_basepath
                        )
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.audio_bible_basepath_type,
                            bible_audio_info.audio_basepath_type
                        )
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.audiobibleisenable,
                            bible_audio_info.is_show_mp3_audio
                        )
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.PUSH_APP_ID,
                            model.push_appid
                        )
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.texttospeechisenable,
                            bible_audio_info.is_text_to_speech_available_android
                        )
                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.texttospeechlanguagecode,
                            bible_audio_info.text_to_speech_language_code_android
                        )

                        utils.sharedHelper.putString(
                            mainActivity,
                            utils.nativeadrow,
                            model.show_native_ads_row
                        )

                        // The category load is chained here, so it only runs after every setting
                        // above is written. It also sets apiLoader true again for its own request.
                        textquotescategoryApiCall(mainActivity,apiLoader)

                    }
                }
            }

            // A failed settings call clears the loader without loading categories, so the screen
            // shows the error text until textapi is reset.
            override fun onFailure(call: Call<audiobible?>, t: Throwable) {
                apiLoader.value = false
            }
        })
}
