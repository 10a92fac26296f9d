/*
 * Lists the wallpaper categories in a two-column grid and fetches them at most once while the
 * shared oneTimeApiCall flag stays set. The Retrofit callback fills wallpapercategorydatas before
 * it clears apiLoader. That state change recomposes the screen, which then reads the new list. A
 * failed or rejected reply clears oneTimeApiCall, so a later visit asks again, and taps on a card
 * are filtered through the shared wallcat flag.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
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
import com.velrovan.tsongabiblegoodnews.model.imagecatapp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.mediaBackground
import com.velrovan.tsongabiblegoodnews.view.mediaBarColor
import com.velrovan.tsongabiblegoodnews.view.mediaCategoryCard
import com.velrovan.tsongabiblegoodnews.view.mediaEmpty
import com.velrovan.tsongabiblegoodnews.view.mediaLoader
import com.velrovan.tsongabiblegoodnews.view.mediaNoInternet
import com.velrovan.tsongabiblegoodnews.view.mediaTopBar
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.wallpapercategoryApiviewmodel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The wallpaper categories in a grid; a category opens its wallpapers, the heart the favourites.
@Composable
fun wallpapercategory(navController: NavHostController, mainActivity: MainActivity) {
    // Checked once, at first composition. After that only mediaNoInternet, which receives this
    // state, can change it.
    val networkStatus = remember { mutableStateOf(checkForInternet(mainActivity)) }
    val apiLoader = remember { mutableStateOf(false) }
    // calledHere stops a retry inside this screen instance. After a failure resets oneTimeApiCall,
    // this composition does not enqueue again; only a fresh visit with a new remember does.
    val calledHere = remember { mutableStateOf(false) }
    if (networkStatus.value && !oneTimeApiCall && !calledHere.value) {
        calledHere.value = true
        // Set before the reply arrives, so recompositions or other visits during the request do
        // not start a second one.
        oneTimeApiCall = true
        apiLoader.value = true
        wallpapercategoryApiCall(mainActivity, apiLoader)
    }
    // wallpapercategorydatas is not Compose state, so it is read again on the recomposition that
    // apiLoader's change causes. Null, before any load, counts as empty.
    val categories = wallpapercategorydatas ?: arrayListOf()

    Column(modifier = Modifier.fillMaxSize().background(mediaBackground(mainActivity))) {
        mediaTopBar(mainActivity.resources.getString(R.string.label_wallpapers), mediaBarColor(mainActivity), { navController.popBackStack() }) {
            Icon(
                painter = painterResource(id = R.drawable.faved),
                contentDescription = "",
                modifier = Modifier
                    .size(utils.iconfortopbar.dp)
                    .padding(end = 5.dp)
                    .align(Alignment.CenterEnd)
                    .clickable { navController.navigate(Screen.wallapaperfav.route + " /0") },
                tint = Color(android.graphics.Color.parseColor(utils.like))
            )
        }
        // Checked in order: no connection, then loading, then an empty list. An empty list
        // therefore shows only after loading has ended.
        if (!networkStatus.value) {
            mediaNoInternet(networkStatus, mainActivity)
        } else if (apiLoader.value) {
            mediaLoader()
        } else if (categories.isEmpty()) {
            mediaEmpty(R.drawable.nowallpapers, mainActivity.resources.getString(R.string.no_wallpaper_found), mainActivity)
        } else {
            LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.padding(5.dp)) {
                items(categories.size) { index ->
                    val category = categories[index]
                    mediaCategoryCard(category.category_image, category.category_name) {
                        // wallcat blocks further navigation from quick repeated taps until it is
                        // set false again.
                        if (!wallcat) {
                            wallcat = true
                            // Uri.encode keeps spaces or slashes in the name from splitting the
                            // route into extra segments.
                            navController.navigate(Screen.wallpapers.route + " /" + category.category_id + " /" + Uri.encode(category.category_name))
                        }
                    }
                }
            }
        }
    }
    BackHandler { navController.popBackStack() }
}

// The categories of the app's wallpaper id into wallpapercategorydatas.
fun wallpapercategoryApiCall(mainActivity: MainActivity, apiLoader: MutableState<Boolean>) {
    // Without a stored wallcatid no request is made. The loader just stops and the screen falls
    // through to the empty view.
    val wallAppId = utils.sharedHelper.getString(mainActivity, "wallcatid")
    if (wallAppId.isNullOrEmpty()) {
        apiLoader.value = false
        return
    }
    ViewModelProvider(mainActivity)[wallpapercategoryApiviewmodel::class.java].wallpaperCategoryrep(wallAppId)
        .enqueue(object : Callback<imagecatapp> {
            override fun onResponse(call: Call<imagecatapp>, response: Response<imagecatapp>) {
                // Only a body whose result is "1" contributes data. A null body, another result
                // code or null data all give an empty list. It is assigned before apiLoader goes
                // false so the recomposition sees it.
                wallpapercategorydatas = ArrayList(response.body()?.takeIf { it.result == "1" }?.data ?: emptyList())
                // An HTTP error or a result other than "1" clears the flag, so the next visit
                // fetches again.
                if (!response.isSuccessful || response.body()?.result != "1") oneTimeApiCall = false
                apiLoader.value = false
            }

            override fun onFailure(call: Call<imagecatapp>, t: Throwable) {
                // Loaded again on the next visit.
                oneTimeApiCall = false
                apiLoader.value = false
            }
        })
}
