/*
 * Fetches the quotes of one category over the network into the shared tempArrays list and shows
 * them as cards. Each card draws its quote with quoteOnBackground, under a row of actions whose
 * handlers come from factory functions. Cross-screen state lives in top-level values: utils.textqu
 * guards the fetch, tempArrays holds the quotes, and selectedIndex with downloadpopup choose what
 * the picture popup shows. The popup wraps its quote in a screenshot controller so the share and
 * save handlers can capture it. Back closes the share sheet first, then the popup, and only then
 * leaves the screen.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import android.media.MediaPlayer
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.kpstv.compose.kapture.ScreenshotComposable
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.alerttoast
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.model.textquotesApi
import com.velrovan.tsongabiblegoodnews.view.CustomShare
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.image.SimpleAlertDialog
import com.velrovan.tsongabiblegoodnews.view.mediaBackground
import com.velrovan.tsongabiblegoodnews.view.mediaBarColor
import com.velrovan.tsongabiblegoodnews.view.mediaEmpty
import com.velrovan.tsongabiblegoodnews.view.mediaLoader
import com.velrovan.tsongabiblegoodnews.view.mediaNoInternet
import com.velrovan.tsongabiblegoodnews.view.mediaTopBar
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.verseeditor.rememberScreenshotStates
import com.velrovan.tsongabiblegoodnews.viewmodel.newviewmodel
import com.velrovan.tsongabiblegoodnews.viewmodel.textFavouriteviewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The quotes of one text quote category, each on a background. A quote can get the next
// background, be copied, liked, or opened as a picture to share or save.
@Composable
fun textquoteseditor(mainActivity: MainActivity, navController: NavController, id: String, name: String, index: String) {
    // The connection is checked once, when the screen first composes; the state is then handed to
    // mediaNoInternet below.
    val networkStatus = remember { mutableStateOf(checkForInternet(mainActivity)) }
    val apiLoader = remember { mutableStateOf(false) }
    // apiTried stays true for as long as this composable lives. So after a failure clears
    // utils.textqu, no second request starts until the screen is entered again.
    val apiTried = remember { mutableStateOf(false) }
    // The quotes are loaded once until the back action clears utils.textqu.
    if (networkStatus.value && !utils.textqu && !apiTried.value) {
        // All three flags are set before the request is enqueued. The recomposition this triggers
        // then fails the check above and does not start another call.
        utils.textqu = true
        apiTried.value = true
        apiLoader.value = true
        // The call only enqueues; apiLoader is cleared later from its callback.
        textquotesApiCall(mainActivity, id, apiLoader)
    }
    val favouriteviewmodel = Ref.ObjectRef<textFavouriteviewmodel>()
    // ViewModelProvider on the activity returns the same view model instance on each composition.
    // The ObjectRef lets the item lambdas and handlers below share it.
    favouriteviewmodel.element = ViewModelProvider(mainActivity)[textFavouriteviewmodel::class.java]
    val toast = remember { mutableStateOf(false) }
    // The click sound is created once and released when the screen leaves composition.
    // MediaPlayer.create can return null, hence the safe call on release.
    val mMediaPlayer = remember { MediaPlayer.create(mainActivity, R.raw.click2) }
    DisposableEffect(mMediaPlayer) { onDispose { mMediaPlayer?.release() } }
    // The same back action serves the top bar and the BackHandler below.
    val back = TextquoteseditorUIBackAction(navController)

    // The whole screen is the content of CustomShare, whose targetState the back handler checks
    // first.
    CustomShare(bitmaptest, "", contenttest, {
        Column(modifier = Modifier.fillMaxSize().background(mediaBackground(mainActivity))) {
            mediaTopBar(name, mediaBarColor(mainActivity), back)
            // The checks run in order: no connection, then loading, then an empty list, then the
            // list. An empty list after loading covers a result other than "1", a missing body and
            // a failed request.
            if (!networkStatus.value) {
                mediaNoInternet(networkStatus, mainActivity)
            } else if (apiLoader.value) {
                mediaLoader()
            } else if (tempArrays.isEmpty()) {
                mediaEmpty(R.drawable.notextquotes, mainActivity.resources.getString(R.string.label_no_quotes), mainActivity)
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(tempArrays.size) { i ->
                        val quote = tempArrays[i]
                        val deleteChecker = Ref.ObjectRef<MutableState<Boolean>>()
                        // The liked state is remembered per quotes_id, so it is read from the view
                        // model again only when a different quote lands in this slot. The add and
                        // remove handlers get this state so the heart can switch.
                        deleteChecker.element = remember(quote.quotes_id) { mutableStateOf(favouriteviewmodel.element.checkfavimage(quote.quotes_id)) }
                        Card(modifier = Modifier.fillMaxWidth().padding(8.dp), shape = RoundedCornerShape(10.dp), elevation = 4.dp) {
                            Column {
                                // The list never shows the app icon; in the popup it follows
                                // hider.
                                quoteOnBackground(quote, false)
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(6.dp),
                                    horizontalArrangement = Arrangement.SpaceEvenly,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Every handler is given the list position i, not the quote
                                    // itself.
                                    quoteAction(R.drawable.ic_baseline_photo_filter_24, Color.Black, TextquoteseditorUIPlayAction(mMediaPlayer, i))
                                    quoteAction(R.drawable.copy, Color.Black, TextquoteseditorUICopyAction(i, mainActivity, toast))
                                    // A saved quote shows the filled heart in the like colour with
                                    // the remove handler. Otherwise the outline heart adds it.
                                    if (deleteChecker.element.value) {
                                        quoteAction(R.drawable.faved, Color(android.graphics.Color.parseColor(utils.like)),
                                            TextquoteseditorUIRemoveFavouriteAction(favouriteviewmodel, i, deleteChecker, mainActivity))
                                    } else {
                                        quoteAction(R.drawable.fav, Color.Black,
                                            TextquoteseditorUIAddFavouriteAction(i, favouriteviewmodel, deleteChecker, mainActivity, toast))
                                    }
                                    quoteAction(R.drawable.download, Color.Black, TextquoteseditorUIDownloadAction(i))
                                }
                            }
                        }
                    }
                }
            }
        }
        // The range check skips the popup when selectedIndex no longer fits the list. For example,
        // index 5 after a reload to 3 quotes draws nothing, even while downloadpopup is still set.
        if (downloadpopup.value && selectedIndex < tempArrays.size) {
            quotePicturePopup(mainActivity, toast)
        }
    }, mainActivity)
    // The toast is drawn outside CustomShare, so it shows over whatever that renders.
    alerttoast(toast, mainActivity)

    // Each press undoes one layer: the share sheet, then the picture popup, then the screen.
    BackHandler {
        if (customShare.targetState) {
            customShare.targetState = false
        } else if (downloadpopup.value) {
            downloadpopup.value = false
        } else {
            back()
        }
    }
}

// The selected quote as a picture, over the list: it can be shared as text or as a picture, or
// saved in the gallery; the buttons and the menu are left out of the picture.
@Composable
private fun quotePicturePopup(mainActivity: MainActivity, toast: MutableState<Boolean>) {
    // All of this state is remembered inside the popup. It is discarded when downloadpopup turns
    // false, so every opening starts fresh.
    val screenshotState = rememberScreenshotStates()
    val coroutineScope = Ref.ObjectRef<CoroutineScope>()
    coroutineScope.element = rememberCoroutineScope()
    // The handler factories take Ref.ObjectRef wrappers. stateRef remembers each state and wraps
    // it, so a handler writes the same state this popup reads.
    val textsharehandle = stateRef(true)
    val buttonclick = stateRef(true)
    val expand = stateRef(false)
    // buttonHider hides the button row, and hider turns on the app icon in the picture.
    val buttonHider = stateRef(true)
    val hider = stateRef(false)
    val alertr = remember { mutableStateOf(false) }

    // The dim layer takes every tap without a ripple, so the list behind cannot be touched. Only
    // the close button or back closes the popup.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable(interactionSource = utils.interactionSource, indication = null) {},
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The controller captures only this padded quote; the menu and the download handler
            // receive screenshotState to trigger the capture.
            ScreenshotComposable(screenshotState.controller, modifier = Modifier.padding(10.dp)) {
                quoteOnBackground(tempArrays[selectedIndex], hider.element.value)
            }
            if (buttonHider.element.value) {
                Row(horizontalArrangement = Arrangement.Center) {
                    Box {
                        IconButton(onClick = ExpandOpen(expand)) {
                            Icon(Icons.Default.Share, contentDescription = "", tint = Color.White)
                        }
                        // TextquoteseditorAlertDropdownContent returns a function that is applied
                        // to the menu's own scope through (this).
                        DropdownMenu(
                            expanded = expand.element.value,
                            onDismissRequest = ExpandClose(expand),
                            content = { TextquoteseditorAlertDropdownContent(textsharehandle, buttonclick, expand, buttonHider, hider, coroutineScope, screenshotState)(this) }
                        )
                    }
                    // refOf wraps the existing alertr and toast states without remembering new
                    // ones. That way the handler drives SimpleAlertDialog and alerttoast directly.
                    IconButton(onClick = AlertPermissionCheck(mainActivity, refOf(alertr), buttonHider, hider, coroutineScope, screenshotState, refOf(toast))) {
                        Icon(painter = painterResource(id = R.drawable.download), contentDescription = "", tint = Color.White)
                    }
                    // Close only clears downloadpopup; selectedIndex keeps its value.
                    IconButton(onClick = { downloadpopup.value = false }) {
                        Icon(Icons.Default.Close, contentDescription = "", tint = Color.White)
                    }
                }
            }
        }
    }
    SimpleAlertDialog(mainActivity, alertr)
}

/**
 * A new ObjectRef is made on each call, but it always holds the same remembered state.
 */
@Composable
private fun <T> stateRef(initial: T): Ref.ObjectRef<MutableState<T>> {
    val ref = Ref.ObjectRef<MutableState<T>>()
    ref.element = remember { mutableStateOf(initial) }
    return ref
}

/**
 * Not composable: it wraps a state the caller already owns and remembers nothing.
 */
private fun <T> refOf(state: MutableState<T>): Ref.ObjectRef<MutableState<T>> {
    val ref = Ref.ObjectRef<MutableState<T>>()
    ref.element = state
    return ref
}

// A quote and its author on the quote's background; mark adds the app's icon.
@Composable
private fun quoteOnBackground(quote: utils.Companion.verse, mark: Boolean) {
    // Fixed 250.dp height; the background is cropped to fill it behind the text.
    Box(modifier = Modifier.fillMaxWidth().height(250.dp), contentAlignment = Alignment.Center) {
        // indeximage wraps around the background list. For example, index 7 with 5 backgrounds
        // picks position 2. Freshly loaded quotes start at 0.
        Image(
            painter = painterResource(id = utils.verseBackground[quote.indeximage % utils.verseBackground.size]),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        // The quote, a blank line, then the author after a dash.
        Text(
            text = quote.quotes_name + "\n\n -" + quote.author,
            modifier = Modifier.padding(20.dp),
            color = Color.White,
            fontSize = getNonScaledSp(utils.textcontent),
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
        if (mark) {
            Image(
                painter = painterResource(R.drawable.playstoreicon),
                contentDescription = "",
                modifier = Modifier.size(60.dp).align(Alignment.BottomEnd).padding(6.dp),
                alpha = 0.7f
            )
        }
    }
}

@Composable
private fun quoteAction(icon: Int, tint: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // All action icons share the size utils.icons.
        Icon(painter = painterResource(id = icon), contentDescription = "", modifier = Modifier.size(utils.icons.dp), tint = tint)
    }
}

// The quotes of the category into textresponseedit and tempArrays (each on the first background).
fun textquotesApiCall(mainActivity: MainActivity, categoryId: String, apiLoader: MutableState<Boolean>) {
    // textedit returns a Retrofit Call, and enqueue runs it off the main thread. On Android,
    // Retrofit delivers the callbacks back on the main thread, so the state writes below are made
    // there.
    ViewModelProvider(mainActivity)[newviewmodel::class.java].textedit(categoryId)
        .enqueue(object : Callback<textquotesApi> {
            override fun onResponse(call: Call<textquotesApi>, response: Response<textquotesApi>) {
                // A missing body or a result other than "1" counts as no quotes, and the screen
                // then shows the empty state.
                textresponseedit = response.body()?.takeIf { it.result == "1" }
                // The list is cleared before refilling so that a repeated load does not duplicate
                // quotes.
                tempArrays.clear()
                textresponseedit?.data?.forEach {
                    tempArrays.add(utils.Companion.verse(it.author, it.category_id, it.quotes_id, it.quotes_name, 0))
                }
                // The loader is cleared only after the list is filled, so the screen goes straight
                // from the spinner to the quotes.
                apiLoader.value = false
            }

            override fun onFailure(call: Call<textquotesApi>, t: Throwable) {
                // Loaded again on the next visit.
                utils.textqu = false
                // Clearing both values makes the screen show the empty state instead of quotes
                // left from an earlier category.
                textresponseedit = null
                tempArrays.clear()
                apiLoader.value = false
            }
        })
}
