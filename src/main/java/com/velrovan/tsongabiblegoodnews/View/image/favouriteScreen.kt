/*
 * Shows the saved favourite images one at a time, with the current position held in
 * getindexForQuotes. The swipe handler, the image content and the delete button all read and
 * change that position. The list is read once from Favouriteviewmodel into local state, each entry
 * wrapped as nativead_model with its index. The page sits inside CustomShare so that a captured
 * picture can be shared. Back closes the share panel first, then the info sheet, then the screen.
 */
package com.velrovan.tsongabiblegoodnews.view.image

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.kpstv.compose.kapture.ScreenshotComposable
import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.CustomShare
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.mediaBarColor
import com.velrovan.tsongabiblegoodnews.view.mediaEmpty
import com.velrovan.tsongabiblegoodnews.view.mediaTopBar
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.verseeditor.rememberScreenshotStates
import com.velrovan.tsongabiblegoodnews.viewModel.Favouriteviewmodel
import kotlinx.coroutines.launch

// The favourite images one at a time, from the one at position; a sideways swipe goes to the next
// or previous one. An image can be shared as a picture or taken out of the favourites.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun favouriteScreen(navController: NavHostController, mainActivity: MainActivity, position: String) {
    // The view model is scoped to the activity, so it is the same instance other screens of this
    // activity get.
    val favouriteviewmodel = ViewModelProvider(mainActivity)[Favouriteviewmodel::class.java]
    // Because remember has no key, the database is read only when the screen enters composition;
    // after that, only the delete button here changes the list. Each entry keeps its list index as
    // the last nativead_model argument.
    val favourites = remember {
        mutableStateOf(ArrayList(favouriteviewmodel.getAllimages().mapIndexed { i, it -> nativead_model(it.image_id, it.image_url, "", i) }))
    }
    remember(position) {
        // The start position is clamped into the list. For example, "7" with 3 favourites gives 2,
        // "abc" gives 0, and an empty list gives maxOf(-1, 0) = 0. This runs again only when
        // position changes, and the true result exists only to give remember a value.
        getindexForQuotes = (position.toIntOrNull() ?: 0).coerceIn(0, maxOf(favourites.value.size - 1, 0))
        true
    }
    // This is passed as a lambda, so the swipe handler, the sheet and the image read the list as
    // it is now, including after deletes, rather than a copy taken earlier.
    val urlwithad = { favourites.value }
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val screenshotState = rememberScreenshotStates()
    // offsetX and minSwipeOffset live in remembered state so they survive recomposition; both are
    // handed to detectSwipeGestures.
    val offsetX = remember { mutableStateOf(0f) }
    val minSwipeOffset = remember { mutableStateOf(300) }
    // These flags drive the capture flow: buttonClick enables the share button, buttonHider shows
    // the button row, and hider shows the app mark.
    val buttonClick = remember { mutableStateOf(true) }
    val buttonHider = remember { mutableStateOf(true) }
    val hider = remember { mutableStateOf(false) }
    val expand = remember { mutableStateOf(false) }
    // One back action is shared by the top bar arrow and the BackHandler's last branch.
    val back = CloseImageAction(navController)

    CustomShare(bitmaptest, "", contenttest, {
        Column(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            mediaTopBar(mainActivity.resources.getString(R.string.label_favorite), mediaBarColor(mainActivity), back) {
                // The info icon appears only when there is a current image for the sheet to
                // describe.
                if (favourites.value.isNotEmpty()) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_info_24),
                        contentDescription = "",
                        modifier = Modifier
                            .size(utils.iconfortopbar.dp)
                            .padding(end = 5.dp)
                            .align(Alignment.CenterEnd)
                            .clickable(onClick = ShowSheetOnLoad(urlwithad, coroutineScope, sheetState)),
                        tint = Color.White
                    )
                }
            }
            if (favourites.value.isEmpty()) {
                mediaEmpty(R.drawable.noimgqutes, mainActivity.resources.getString(R.string.no_fav_avilable), mainActivity)
            } else {
                // weight(1f) gives the image area all the height left over above the button row.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .pointerInput(Unit) { detectSwipeGestures(urlwithad, offsetX, minSwipeOffset) },
                    contentAlignment = Alignment.Center
                ) {
                    // Only what is inside ScreenshotComposable goes into the captured picture,
                    // which is the image and, while hider is set, the mark; the buttons are
                    // outside it.
                    ScreenshotComposable(screenshotState.controller) {
                        Box {
                            SingleImageContent(urlwithad)
                            // The app's mark on the captured picture.
                            if (hider.value) {
                                Image(
                                    painter = painterResource(R.drawable.playstoreicon),
                                    contentDescription = "",
                                    modifier = Modifier.size(60.dp).align(Alignment.BottomEnd).padding(6.dp),
                                    alpha = 0.7f
                                )
                            }
                        }
                    }
                }
                // The button row is left out whenever buttonHider is false, and that flag is
                // handed to CaptureButtonAction.
                if (buttonHider.value) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(10.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The favourite is deleted from the database first, then every entry with
                        // the same image_id is filtered out of a new ArrayList so that the state
                        // change recomposes. For example, with 3 items at index 2, deleting leaves
                        // 2 items, and since 2 >= 2 the index becomes 1. An index beyond the list
                        // deletes item 0.
                        OutlinedButton(
                            onClick = {
                                val list = favourites.value
                                val current = list[if (list.size > getindexForQuotes) getindexForQuotes else 0]
                                favouriteviewmodel.deleteimage(current.image_id)
                                favourites.value = ArrayList(list.filter { it.image_id != current.image_id })
                                if (getindexForQuotes >= favourites.value.size) getindexForQuotes = maxOf(favourites.value.size - 1, 0)
                                utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_remove_from_favourites))
                            },
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor("#F0F0F0")))
                        ) {
                            Icon(painter = painterResource(id = R.drawable.faved), contentDescription = "", modifier = Modifier.size(utils.icons.dp),
                                tint = Color(android.graphics.Color.parseColor(utils.like)))
                            favouriteButtonText(mainActivity.resources.getString(R.string.label_liked))
                        }
                        // The share button is disabled while buttonClick is false, and
                        // CaptureButtonAction gets that flag together with the two visibility
                        // flags and the screenshot state.
                        OutlinedButton(
                            onClick = CaptureButtonAction(buttonClick, buttonHider, hider, coroutineScope, screenshotState, expand),
                            enabled = buttonClick.value,
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor("#F0F0F0")))
                        ) {
                            Icon(Icons.Default.Share, contentDescription = "", modifier = Modifier.size(utils.icons.dp), tint = Color.Black)
                            favouriteButtonText(mainActivity.resources.getString(R.string.label_share))
                        }
                    }
                }
            }
        }
    }, mainActivity)
    // The sheet is composed after the page and gets the same sheetState that the info icon opens
    // and the BackHandler hides.
    MainScreenimage(sheetState, navController, mainActivity)

    // The checks run in order, so one back press closes only the topmost layer: the share panel,
    // then the sheet, then the screen.
    BackHandler {
        if (customShare.targetState) {
            customShare.targetState = false
        } else if (sheetState.isVisible) {
            coroutineScope.launch { sheetState.hide() }
        } else {
            back()
        }
    }
}

/**
 * Draws a button label in black at size 13 through getNonScaledSp, in the regular font. Both
 * buttons on this screen use it, and it is visible only within the module.
 */
@Composable
internal fun favouriteButtonText(text: String) {
    Text(
        text = text,
        color = Color.Black,
        fontSize = getNonScaledSp(13),
        fontFamily = FontFamily(Font(R.font.regular))
    )
}
