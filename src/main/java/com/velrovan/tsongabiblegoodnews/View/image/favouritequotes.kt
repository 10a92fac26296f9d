/*
 * Lists the saved text quotes from textFavouriteviewmodel as cards in a LazyColumn, each drawn
 * over a background chosen by its index, and starts scrolled at the passed index. Each card has
 * its own screenshot state. The shared flags selected, hider and buttonHider decide which card
 * shows the app mark and hides its buttons, and AlerterPermissionAction receives them for a
 * picture share. Text sharing goes through selectedIndex and ShareTextAction, and deleting reloads
 * the whole list. The dialog and the toast are composed after CustomShare and are driven by alertr
 * and toast.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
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
import androidx.navigation.NavHostController
import com.kpstv.compose.kapture.ScreenshotComposable
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.alerttoast
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.CustomShare
import com.velrovan.tsongabiblegoodnews.view.TextQuotes.selectedIndex
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.mediaBackground
import com.velrovan.tsongabiblegoodnews.view.mediaBarColor
import com.velrovan.tsongabiblegoodnews.view.mediaEmpty
import com.velrovan.tsongabiblegoodnews.view.mediaTopBar
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.verseeditor.rememberScreenshotStates
import com.velrovan.tsongabiblegoodnews.viewmodel.textFavouriteviewmodel

// The favourite text quotes, from the one at index. A quote can be copied, shared as text or as a
// picture, or taken out of the favourites.
@Composable
fun favouritequotes(navController: NavHostController, mainActivity: MainActivity, index: String) {
    // The view model is scoped to the activity, the same one the quote screens use.
    val favouriteviewmodel = ViewModelProvider(mainActivity)[textFavouriteviewmodel::class.java]
    // The list is read once on entry, and only the delete button here reloads it.
    val allData = remember { mutableStateOf(favouriteviewmodel.getAlltext()) }
    // The start index is used only when the list state is first created. For example, "5" starts
    // at item 5, and text that is not a number, or a negative value, starts at 0.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = (index.toIntOrNull() ?: 0).coerceAtLeast(0))
    val coroutineScope = rememberCoroutineScope()
    val textShareHandle = remember { mutableStateOf(true) }
    val expand = remember { mutableStateOf(false) }
    // A value of -1 means no card is picked; AlerterPermissionAction receives the card's index i.
    val selected = remember { mutableStateOf(-1) }
    val alertr = remember { mutableStateOf(false) }
    val buttonHider = remember { mutableStateOf(true) }
    val hider = remember { mutableStateOf(false) }
    val toast = remember { mutableStateOf(false) }

    CustomShare(bitmaptest, "", contenttest, {
        Column(modifier = Modifier.fillMaxSize().background(mediaBackground(mainActivity))) {
            mediaTopBar(mainActivity.resources.getString(R.string.label_favorite), mediaBarColor(mainActivity), { navController.popBackStack() })
            if (allData.value.isEmpty()) {
                mediaEmpty(R.drawable.notextquotes, mainActivity.resources.getString(R.string.no_fav_avilable), mainActivity)
            } else {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    // Items are counted from allData.value, and each card reads the same list by
                    // index. After a delete, both the count and the items come from the new list.
                    items(allData.value.size) { i ->
                        val quote = allData.value[i]
                        // The screenshot state is remembered inside each item, so every card has
                        // its own controller for as long as that item stays composed.
                        val screenshotState = rememberScreenshotStates()
                        Card(modifier = Modifier.fillMaxWidth().padding(8.dp), shape = RoundedCornerShape(10.dp), elevation = 4.dp) {
                            Column {
                                ScreenshotComposable(screenshotState.controller) {
                                    Box(modifier = Modifier.fillMaxWidth().height(250.dp), contentAlignment = Alignment.Center) {
                                        // The modulo cycles through the backgrounds. With 4
                                        // backgrounds, card 5 uses background 1.
                                        // utils.verseBackground must not be empty, since i % 0
                                        // throws.
                                        Image(
                                            painter = painterResource(id = utils.verseBackground[i % utils.verseBackground.size]),
                                            contentDescription = null,
                                            modifier = Modifier.matchParentSize(),
                                            contentScale = ContentScale.Crop
                                        )
                                        // The card shows the quote, a blank line, then a dash and
                                        // the author. Copy uses a shorter " \n -" joint instead.
                                        Text(
                                            text = quote.quotes_name + "\n\n -" + quote.author,
                                            modifier = Modifier.padding(20.dp),
                                            color = Color.White,
                                            fontSize = getNonScaledSp(utils.textcontent),
                                            fontFamily = FontFamily(Font(R.font.regular)),
                                            textAlign = TextAlign.Center
                                        )
                                        // The mark is drawn only on the picked card, and only
                                        // while hider is set, so it appears in that card's capture
                                        // alone.
                                        if (hider.value && selected.value == i) {
                                            Image(
                                                painter = painterResource(R.drawable.playstoreicon),
                                                contentDescription = "",
                                                modifier = Modifier.size(60.dp).align(Alignment.BottomEnd).padding(6.dp),
                                                alpha = 0.7f
                                            )
                                        }
                                    }
                                }
                                // Every other card keeps its buttons; only the picked card loses
                                // them while buttonHider is false.
                                if (buttonHider.value || selected.value != i) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth().padding(6.dp),
                                        horizontalArrangement = Arrangement.SpaceEvenly,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        IconButton(onClick = {
                                            utils.CopyText(mainActivity, quote.quotes_name + " \n -" + quote.author)
                                            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_Text_copied))
                                        }) {
                                            Icon(painter = painterResource(id = R.drawable.copy), contentDescription = "", modifier = Modifier.size(utils.icons.dp))
                                        }
                                        // selectedIndex is set before the action runs, because
                                        // ShareTextAction is given the whole list rather than this
                                        // quote. The returned action is invoked at once.
                                        IconButton(onClick = {
                                            selectedIndex = i
                                            ShareTextAction(textShareHandle, allData.value, expand)()
                                        }, enabled = textShareHandle.value) {
                                            Icon(painter = painterResource(id = R.drawable.share), contentDescription = "", modifier = Modifier.size(utils.icons.dp))
                                        }
                                        // This action is built with the card index and that card's
                                        // own screenshot state, and it can open the dialog through
                                        // alertr or the toast through toast.
                                        IconButton(onClick = AlerterPermissionAction(selected, i, mainActivity, alertr, buttonHider, hider,
                                            coroutineScope, screenshotState, toast)) {
                                            Icon(Icons.Default.Share, contentDescription = "", modifier = Modifier.size(utils.icons.dp))
                                        }
                                        // The quote is removed by quotes_id, and then the list is
                                        // read again from the view model. Assigning the new list
                                        // recomposes the column.
                                        IconButton(onClick = {
                                            favouriteviewmodel.deleteimage(quote.quotes_id)
                                            allData.value = favouriteviewmodel.getAlltext()
                                            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_remove_from_favourites))
                                        }) {
                                            Icon(painter = painterResource(id = R.drawable.faved), contentDescription = "", modifier = Modifier.size(utils.icons.dp),
                                                tint = Color(android.graphics.Color.parseColor(utils.like)))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }, mainActivity)
    // Both are composed outside CustomShare and appear only when alertr or toast turns true.
    SimpleAlertDialog(mainActivity, alertr)
    alerttoast(toast, mainActivity)

    // Back closes the share panel first and leaves the screen only when the panel is not open.
    BackHandler {
        if (customShare.targetState) {
            customShare.targetState = false
        } else {
            navController.popBackStack()
        }
    }
}
