/*
 * Lists one category's videos and keeps the loaded list and the chosen index in top-level
 * variables that the player screens read. A LaunchedEffect calls videoshowApiCall, which raises
 * apiLoader, enqueues a Retrofit request and, in its callback, stores the answer in videoresponse1
 * before lowering apiLoader. The body then picks one of four views in order: no internet, six
 * shimmer placeholders, an empty message, or the videos.
 */
package com.velrovan.tsongabiblegoodnews.view.video

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.velrovan.tsongabiblegoodnews.View.ShimmerItemContent
import com.velrovan.tsongabiblegoodnews.modell.video.videolist
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.mediaBackground
import com.velrovan.tsongabiblegoodnews.view.mediaBarColor
import com.velrovan.tsongabiblegoodnews.view.mediaEmpty
import com.velrovan.tsongabiblegoodnews.view.mediaNoInternet
import com.velrovan.tsongabiblegoodnews.view.mediaTopBar
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewmodel.newviewmodel
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The videos of the category on display; the player pages through them.
var videoresponse1: videolist? = null
// Position of the video to play (in videoresponse1, or in allFavVideoList for the favourites).
var videoId = 0

// The videos of one category as a grid or a list; a video opens the player at its place.
@Composable
fun video_show(navController: NavHostController, mainActivity: MainActivity, category_id: String?, category_name: String?) {
    val networkStatus = remember { mutableStateOf(checkForInternet(mainActivity)) }
    // It starts true so the first frame shows placeholders before the effect has even sent the
    // request.
    val apiLoader = remember { mutableStateOf(true) }
    val arrangement = Ref.ObjectRef<MutableState<Boolean>>()
    // The remembered state is seeded from selecte only the first time. A later change to selecte
    // does not reach it while this screen stays in composition.
    arrangement.element = remember { mutableStateOf(selecte) }
    // The same lambda goes to mediaTopBar and to BackHandler, so the arrow and the system back
    // leave the same way.
    val back = NavigateToVideoCategory(navController)

    // The effect is keyed on the category and the network state, so a new category_id or the
    // network turning true restarts it. A null category_id is sent as "".
    LaunchedEffect(category_id, networkStatus.value) {
        if (networkStatus.value) videoshowApiCall(mainActivity, category_id ?: "", apiLoader)
    }

    Column(modifier = Modifier.fillMaxSize().background(mediaBackground(mainActivity))) {
        mediaTopBar(category_name ?: "", mediaBarColor(mainActivity), back) {
            // The icon shows the mode a tap switches to: listicon while in grid (true) and
            // gridicon while in list. The click handler is chosen by the current value.
            Icon(
                painter = painterResource(id = if (arrangement.element.value) R.drawable.listicon else R.drawable.gridicon),
                contentDescription = "",
                modifier = Modifier
                    .size(utils.iconfortopbar.dp)
                    .padding(end = 5.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = if (arrangement.element.value) SelectOff(arrangement) else SelectOn(arrangement)),
                tint = Color.White
            )
        }
        // Loading is checked before videoresponse1 because videoresponse1 may still hold another
        // category's list while the new one loads.
        if (!networkStatus.value) {
            mediaNoInternet(networkStatus, mainActivity)
        } else if (apiLoader.value) {
            // It uses the same column count as the real grid below (2 in grid, 1 in list), so the
            // layout does not jump when the data arrives.
            LazyVerticalGrid(columns = GridCells.Fixed(if (arrangement.element.value) 2 else 1)) {
                items(6, itemContent = { ShimmerItemContent(Modifier.fillMaxWidth())(this, it) })
            }
        } else if (videoresponse1 == null || videoresponse1!!.data.isEmpty()) {
            // This is reached when the call failed, when the result was not "1", or when data is
            // empty, since each of these leaves videoresponse1 null or empty.
            mediaEmpty(R.drawable.novideo, mainActivity.resources.getString(R.string.label_no_video), mainActivity)
        } else {
            LazyVerticalGrid(columns = GridCells.Fixed(if (arrangement.element.value) 2 else 1), modifier = Modifier.padding(5.dp)) {
                // Each cell gets its index into videoresponse1 along with the category name.
                items(videoresponse1!!.data.size) { index ->
                    VideoItemContent(index, mainActivity, navController, category_name ?: "")
                }
            }
        }
    }
    BackHandler(onBack = back)
}

// Page "0" of the category's videos into videoresponse1.
fun videoshowApiCall(mainActivity: MainActivity, categoryId: String, apiLoader: MutableState<Boolean>) {
    // It is set again here so that a refetch after the network returns shows the placeholders,
    // even if an earlier load had finished.
    apiLoader.value = true
    ViewModelProvider(mainActivity)[newviewmodel::class.java].videoshow(categoryId, "0")
        .enqueue(object : Callback<videolist> {
            override fun onResponse(call: Call<videolist>, response: Response<videolist>) {
                // A null body (an unsuccessful HTTP response) or a result other than "1" leaves
                // videoresponse1 null.
                videoresponse1 = response.body()?.takeIf { it.result == "1" }
                // videoresponse1 is not Compose state, so this write to apiLoader is what triggers
                // the recomposition that shows the new list.
                apiLoader.value = false
            }

            override fun onFailure(call: Call<videolist>, t: Throwable) {
                // On a failed call the earlier list is dropped, so the empty message shows instead
                // of another category's videos.
                videoresponse1 = null
                apiLoader.value = false
            }
        })
}
