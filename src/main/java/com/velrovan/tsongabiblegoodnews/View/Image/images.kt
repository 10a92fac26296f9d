/*
 * Shows one quote category as a three-column grid of images fetched over the network. A
 * LaunchedEffect starts imagesApiCall. Its Retrofit callback writes the result into the global
 * imageshown and then clears apiLoader. That state change is what recomposes the screen, since
 * imageshown itself is a plain var. The body shows exactly one of four views: no connection,
 * loading, nothing found, or the grid.
 */
package com.velrovan.tsongabiblegoodnews.view.Image

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.model.imagecatergories
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.image.imdown
import com.velrovan.tsongabiblegoodnews.view.mediaBackground
import com.velrovan.tsongabiblegoodnews.view.mediaBarColor
import com.velrovan.tsongabiblegoodnews.view.mediaEmpty
import com.velrovan.tsongabiblegoodnews.view.mediaLoader
import com.velrovan.tsongabiblegoodnews.view.mediaNoInternet
import com.velrovan.tsongabiblegoodnews.view.mediaTopBar
import com.velrovan.tsongabiblegoodnews.viewmodel.newviewmodel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The images of one quote category in a grid; an image opens the image viewer at its place.
@Composable
fun images(mainActivity: MainActivity, navController: NavHostController, categoryId: String, categoryName: String) {
    // Checked once and remembered. mediaNoInternet receives this state, and a change to true
    // restarts the effect below, which fetches again.
    val networkStatus = remember { mutableStateOf(checkForInternet(mainActivity)) }
    // Starts true so that the loader, not the empty view, shows before the first response arrives.
    val apiLoader = remember { mutableStateOf(true) }
    LaunchedEffect(categoryId, networkStatus.value) {
        if (networkStatus.value) imagesApiCall(mainActivity, categoryId, apiLoader)
    }

    Column(modifier = Modifier.fillMaxSize().background(mediaBackground(mainActivity))) {
        mediaTopBar(categoryName, mediaBarColor(mainActivity), { navController.popBackStack() })
        val list = imageshown?.data ?: emptyList()
        // The order matters: no connection wins over loading, and loading wins over the empty
        // check, so an empty list is never shown while a fetch runs.
        if (!networkStatus.value) {
            mediaNoInternet(networkStatus, mainActivity)
        } else if (apiLoader.value) {
            mediaLoader()
        } else if (list.isEmpty()) {
            mediaEmpty(R.drawable.noimgqutes, mainActivity.resources.getString(R.string.label_no_image_found), mainActivity)
        } else {
            LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.padding(5.dp)) {
                items(list.size) { index ->
                    Card(
                        modifier = Modifier
                            .padding(4.dp)
                            .fillMaxWidth()
                            .height(150.dp)
                            .clickable {
                                // The viewer loads the category again once (imdown) before it shows it.
                                imshow = true
                                imdown = false
                                // Segments are joined with " /". Uri.encode escapes slashes and
                                // spaces in the category name so it stays one segment; for
                                // example, index 4, name "Faith" and id "7" append " /4 /Faith
                                // /7".
                                navController.navigate(Screen.singleimage.route + " /" + index + " /" + Uri.encode(categoryName) + " /" + categoryId)
                            },
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        AsyncImage(model = list[index].image, contentDescription = list[index].image_name, contentScale = ContentScale.Crop)
                    }
                }
            }
        }
    }
    // System back behaves like the top bar arrow.
    BackHandler { navController.popBackStack() }
}

// The images of the category into imageshown.
fun imagesApiCall(mainActivity: MainActivity, categoryId: String, apiLoader: MutableState<Boolean>) {
    // Set again here so that a refetch shows the loader even when the state was already false.
    apiLoader.value = true
    ViewModelProvider(mainActivity)[newviewmodel::class.java].Imageshow(categoryId)
        .enqueue(object : Callback<imagecatergories> {
            override fun onResponse(call: Call<imagecatergories>, response: Response<imagecatergories>) {
                // Only a body whose result is "1" is kept. Any other result, or a null body,
                // leaves imageshown null, which the screen shows as the empty view.
                imageshown = response.body()?.takeIf { it.result == "1" }
                // Cleared after imageshown is assigned, so the recomposition it triggers reads the
                // new list.
                apiLoader.value = false
            }

            override fun onFailure(call: Call<imagecatergories>, t: Throwable) {
                // Clearing it drops the previous category's images, so the empty view shows
                // instead of them.
                imageshown = null
                apiLoader.value = false
            }
        })
}
