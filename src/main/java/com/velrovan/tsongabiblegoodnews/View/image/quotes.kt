/*
 * Shows the image quote categories in a two-column grid. It also offers a way to the text quotes
 * and, under the heart, to the favourite images. The category list is a file-level ArrayList
 * filled by an asynchronous call, and utils.im marks that a load has started, so later visits
 * reuse the list. A failed call clears utils.im so the list loads again next time. The screen
 * shows one of four states in order: no internet, loading, empty, or the grid.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.model.imagecatData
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
import com.velrovan.tsongabiblegoodnews.viewmodel.newviewmodel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The image quote categories, loaded once while utils.im is set (the menus clear it).
val imagecategorylist = ArrayList<imagecatData>()

// Quotes: the image quote categories in a grid (a category opens its images), a way to the text
// quotes and, under the heart, the favourite images.
@Composable
fun quotes(mainActivity: MainActivity, navController: NavHostController) {
    // Connectivity is checked once on entry; mediaNoInternet gets the state so it can update it.
    val networkStatus = remember { mutableStateOf(checkForInternet(mainActivity)) }
    val apiLoader = remember { mutableStateOf(false) }
    val apiTried = remember { mutableStateOf(false) }
    // apiTried stops a second call within the same visit even if a failure clears utils.im. For
    // example, on the first visit im is false, so the call runs and im becomes true. If that call
    // fails, im is false again, but the retry waits until the screen is composed anew.
    if (networkStatus.value && !utils.im && !apiTried.value) {
        utils.im = true
        apiTried.value = true
        apiLoader.value = true
        // The call returns at once, and apiLoader is cleared in its callbacks.
        imagecategoryApiCall(mainActivity, apiLoader)
    }
    val barColor = mediaBarColor(mainActivity)

    Column(modifier = Modifier.fillMaxSize().background(mediaBackground(mainActivity))) {
        mediaTopBar(mainActivity.resources.getString(R.string.label_Quotes), barColor, { navController.popBackStack() }) {
            // The heart always opens the favourites at position 0.
            Icon(
                painter = painterResource(id = R.drawable.faved),
                contentDescription = "",
                modifier = Modifier
                    .size(utils.iconfortopbar.dp)
                    .padding(end = 5.dp)
                    .align(Alignment.CenterEnd)
                    .clickable { navController.navigate(Screen.favouriter.route + " /0") },
                tint = Color(android.graphics.Color.parseColor(utils.like))
            )
        }
        Row(modifier = Modifier.fillMaxWidth().padding(5.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            // The image quotes card has no action, since this screen already shows them.
            quotesKindCard(R.drawable.image_quotes, mainActivity.resources.getString(R.string.label_image_quotes), Color(barColor), Color.White) {}
            quotesKindCard(R.drawable.quote, mainActivity.resources.getString(R.string.label_text_quotes), Color.White, Color.Black) {
                navController.navigate(Screen.texteditor.route)
            }
        }
        // No internet is checked before loading, so it wins even while a call is running.
        if (!networkStatus.value) {
            mediaNoInternet(networkStatus, mainActivity)
        } else if (apiLoader.value) {
            mediaLoader()
        } else if (imagecategorylist.isEmpty()) {
            mediaEmpty(R.drawable.noimgqutes, mainActivity.resources.getString(R.string.label_no_image_found), mainActivity)
        } else {
            // imagecategorylist is a plain ArrayList, not state. The grid shows new data only
            // because the callback fills the list before it clears apiLoader, and that change
            // recomposes the screen.
            LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.padding(5.dp)) {
                items(imagecategorylist.size) { index ->
                    val category = imagecategorylist[index]
                    mediaCategoryCard(category.category_image, category.category_name) {
                        // The category name is passed through Uri.encode so that spaces or slashes
                        // cannot break the route; the id is inserted as it is.
                        navController.navigate(Screen.imageshow.route + " /" + category.category_id + " /" + Uri.encode(category.category_name))
                    }
                }
            }
        }
    }
    BackHandler { navController.popBackStack() }
}

// One of the two kinds of quotes: image quotes (this screen) and text quotes.
@Composable
private fun quotesKindCard(image: Int, text: String, background: Color, textColor: Color, onClick: () -> Unit) {
    // The whole card is clickable and is drawn in the given colours, with the icon and the label
    // side by side.
    Card(
        modifier = Modifier.padding(5.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = background,
        elevation = 4.dp
    ) {
        Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = image), contentDescription = text, modifier = Modifier.size(30.dp))
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp),
                color = textColor,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
    }
}

// The categories of the app's image id into imagecategorylist.
fun imagecategoryApiCall(mainActivity: MainActivity, apiLoader: MutableState<Boolean>) {
    // The category id is read from preferences under "imagecatid" and must already have been saved
    // elsewhere.
    val imageAppId = utils.sharedHelper.getString(mainActivity, "imagecatid")
    // Without an id, the loader is switched off so the empty state shows. utils.im stays true, so
    // later visits do not ask again.
    if (imageAppId.isNullOrEmpty()) {
        apiLoader.value = false
        return
    }
    ViewModelProvider(mainActivity)[newviewmodel::class.java].Imagecat(imageAppId)
        .enqueue(object : Callback<imagecatapp> {
            override fun onResponse(call: Call<imagecatapp>, response: Response<imagecatapp>) {
                // The list is cleared first, so a reload replaces it. A null body or a result
                // other than "1" leaves it empty, and the screen shows the empty state.
                imagecategorylist.clear()
                response.body()?.takeIf { it.result == "1" }?.let { imagecategorylist.addAll(it.data) }
                // The loader is cleared only after the list is filled, so the recomposition it
                // causes already sees the new data.
                apiLoader.value = false
            }

            // On failure the list keeps whatever it held before.
            override fun onFailure(call: Call<imagecatapp>, t: Throwable) {
                // Loaded again on the next visit.
                utils.im = false
                apiLoader.value = false
            }
        })
}
