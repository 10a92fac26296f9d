/*
 * Shows the video categories from the shared videocategorylist and opens either a category's
 * videos or the favourites player. Only videocategoryApiCall fills the list. Its start is guarded
 * by utils.res, so once a load has begun, later visits reuse the list without a new request.
 * apiLoader drives the spinner, and each exit of the call lowers it. openFavouriteVideos reads
 * videoViewModule, which must already be assigned when the heart is tapped.
 */
package com.velrovan.tsongabiblegoodnews.view.video

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.model.imagecatData
import com.velrovan.tsongabiblegoodnews.model.imagecatapp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.mediaBackground
import com.velrovan.tsongabiblegoodnews.view.mediaBarColor
import com.velrovan.tsongabiblegoodnews.view.mediaCategoryCard
import com.velrovan.tsongabiblegoodnews.view.mediaEmpty
import com.velrovan.tsongabiblegoodnews.view.mediaNoInternet
import com.velrovan.tsongabiblegoodnews.view.mediaTopBar
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewmodel.newviewmodel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The video categories, loaded once while utils.res is set (the menus clear it to load again).
val videocategorylist = ArrayList<imagecatData>()

// The video categories in a grid; a category opens its videos, the heart the favourite videos.
@Composable
fun videocategory(navController: NavHostController, mainActivity: MainActivity) {
    val networkStatus = remember { mutableStateOf(checkForInternet(mainActivity)) }
    // It starts false, so when utils.res is already set the list kept from the last load shows at
    // once.
    val apiLoader = remember { mutableStateOf(false) }
    val calledHere = remember { mutableStateOf(false) }
    // This guard is plain code in the body, so it runs on every recomposition. If networkStatus
    // later turns true, it starts the fetch.
    if (networkStatus.value && !utils.res && !calledHere.value) {
        // calledHere blocks a second call from this screen instance even after onFailure clears
        // utils.res. The retry then waits for the next visit.
        calledHere.value = true
        // utils.res is set before the call, so another visit during the request does not send a
        // second one.
        utils.res = true
        // It is set before the body below reads it, so this same composition already shows the
        // spinner.
        apiLoader.value = true
        videocategoryApiCall(mainActivity, apiLoader)
    }

    Column(modifier = Modifier.fillMaxSize().background(mediaBackground(mainActivity))) {
        mediaTopBar(mainActivity.resources.getString(R.string.label_Videos), mediaBarColor(mainActivity), { navController.popBackStack() }) {
            // The tint parses utils.like with android.graphics.Color.parseColor, which throws
            // IllegalArgumentException for a string it cannot read.
            Icon(
                painter = painterResource(id = R.drawable.faved),
                contentDescription = "",
                modifier = Modifier
                    .size(utils.iconfortopbar.dp)
                    .padding(end = 5.dp)
                    .align(Alignment.CenterEnd)
                    .clickable { openFavouriteVideos(mainActivity, navController) },
                tint = Color(android.graphics.Color.parseColor(utils.like))
            )
        }
        if (!networkStatus.value) {
            mediaNoInternet(networkStatus, mainActivity)
        } else if (apiLoader.value) {
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center) {
                CircularProgressIndicator()
            }
        } else if (videocategorylist.isEmpty()) {
            mediaEmpty(R.drawable.novideo, mainActivity.resources.getString(R.string.label_no_video), mainActivity)
        } else {
            LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.padding(5.dp)) {
                items(videocategorylist.size) { index ->
                    val category = videocategorylist[index]
                    mediaCategoryCard(category.category_image, category.category_name) {
                        // Uri.encode escapes spaces and slashes so the name stays one path
                        // segment. For example, id 7 and the name "Kids / Youth" end the route
                        // with " /7 /Kids%20%2F%20Youth".
                        navController.navigate(Screen.videoshow.route + " /" + category.category_id + " /" + Uri.encode(category.category_name))
                    }
                }
            }
        }
    }
    BackHandler { navController.popBackStack() }
}

// Page "0" of the categories of the app's video id; the list is refilled when the answer comes.
fun videocategoryApiCall(mainActivity: MainActivity, apiLoader: MutableState<Boolean>) {
    // The id is read from utils.sharedHelper under "videocatid".
    val videoAppId = utils.sharedHelper.getString(mainActivity, "videocatid")
    // A null or empty id ends the call at once but leaves utils.res set. No request is made until
    // utils.res is cleared elsewhere.
    if (videoAppId.isNullOrEmpty()) {
        apiLoader.value = false
        return
    }
    ViewModelProvider(mainActivity)[newviewmodel::class.java].videocate(videoAppId, "0")
        .enqueue(object : Callback<imagecatapp> {
            override fun onResponse(call: Call<imagecatapp>, response: Response<imagecatapp>) {
                // The list is cleared before the body is checked, so an error response or a result
                // other than "1" empties it and the empty message shows.
                videocategorylist.clear()
                response.body()?.let { if (it.result == "1") videocategorylist.addAll(it.data) }
                apiLoader.value = false
            }

            // The list is not touched here. Whatever it held before stays on screen.
            override fun onFailure(call: Call<imagecatapp>, t: Throwable) {
                // Loaded again on the next visit.
                utils.res = false
                apiLoader.value = false
            }
        })
}

// The favourite videos play from the first one; with none there is only a message.
fun openFavouriteVideos(mainActivity: MainActivity, navController: NavHostController) {
    // The favourites are read fresh from videoViewModule on each tap, so ones added since the last
    // visit are included.
    allFavVideoList = videoViewModule.getAllvideo()
    if (allFavVideoList.isEmpty()) {
        utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_fav_avilable))
    } else {
        // The index resets to 0 and the route carries both that index and the matching video_id,
        // for example " /0 /" followed by the first favourite's video_id.
        videoId = 0
        navController.navigate(Screen.videofav.route + " /" + videoId + " /" + allFavVideoList[videoId].video_id)
    }
}
