/*
 * Shows the shared wallpaperlist one image at a time, with a like button backed by
 * Favouriteviewmodel, a set-wallpaper dialog and a share action. All of them act on the item at
 * getindexForWallpaper. That index is global Compose state: it is clamped from the route argument
 * when the screen opens and read on every composition, so any change to it recomposes the screen
 * with another item. wallpaperfavourite fills wallpaperlist from the favourites and then reuses
 * the same viewer. The private composables give buttons, dialog rows and the info sheet one shared
 * look.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.favourite
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.alerttoast
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.CustomShare
import com.velrovan.tsongabiblegoodnews.view.adchanger
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.image.Imagedownbitmapshare
import com.velrovan.tsongabiblegoodnews.view.mediaBarColor
import com.velrovan.tsongabiblegoodnews.view.mediaEmpty
import com.velrovan.tsongabiblegoodnews.view.mediaTopBar
import com.velrovan.tsongabiblegoodnews.view.onboardingLoader
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.Favouriteviewmodel
import java.util.Calendar
import kotlinx.coroutines.launch

// One wallpaper of wallpaperlist at a time, from the one at index; a sideways swipe goes to the
// next or previous one. It can be liked, set as wallpaper or shared; the info icon opens the
// ownership sheet.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun wallpaperdownload(index: String, mainActivity: MainActivity, navController: NavHostController, category_val: String) {
    // remember(index) runs the block once per route index, so recompositions do not undo a swipe
    // by resetting the position. The index is clamped into the list. "7" with five items gives 4,
    // and text that is not a number gives 0. An empty list gives the range 0..0, so the index is 0
    // and current is null.
    remember(index) {
        getindexForWallpaper = (index.toIntOrNull() ?: 0).coerceIn(0, maxOf(wallpaperlist.size - 1, 0))
        true
    }
    val favouriteviewmodel = ViewModelProvider(mainActivity)[Favouriteviewmodel::class.java]
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, and skipHalfExpanded makes it open fully rather than stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = NotHalfExpanded,
        skipHalfExpanded = true
    )
    // offsetX and minSwipeOffset are used here only as arguments to DragGestureLambda.
    val offsetX = remember { mutableStateOf(0f) }
    val minSwipeOffset = remember { mutableStateOf(300) }
    // circlealert feeds onboardingLoader and is handed to the share and set-wallpaper actions.
    // openDialog drives the placement dialog, and toast drives alerttoast after a like. hider,
    // bitmapconvert and bitmapshare are used only around Imagedownbitmapshare.
    val circlealert = remember { mutableStateOf(false) }
    val openDialog = remember { mutableStateOf(false) }
    val toast = remember { mutableStateOf(false) }
    val hider = remember { mutableStateOf(false) }
    val bitmapconvert = remember { mutableStateOf(false) }
    val bitmapshare = remember { mutableStateOf<Bitmap?>(null) }
    // getOrNull turns an out-of-range index into null. Null selects the empty view and hides the
    // info icon and the placement dialog.
    val current = wallpaperlist.getOrNull(getindexForWallpaper)
    // Keyed by image_id, so favourite status is queried again whenever the shown wallpaper
    // changes. It is false when there is no wallpaper.
    val isFav = remember(current?.image_id) { mutableStateOf(current != null && favouriteviewmodel.checkfavimage(current.image_id)) }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent,
        sheetContent = { wallpaperInfoSheet(navController, mainActivity, HideSheetAction(coroutineScope, sheetState)) }
    ) {
        // The whole page sits inside CustomShare. The back handler below closes that overlay
        // through customShare.targetState.
        CustomShare(bitmaptest, "", contenttest, {
            Column(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                mediaTopBar(category_val, mediaBarColor(mainActivity), { navController.popBackStack() }) {
                    if (current != null) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_info_24),
                            contentDescription = "",
                            modifier = Modifier
                                .size(utils.iconfortopbar.dp)
                                .padding(end = 5.dp)
                                .align(Alignment.CenterEnd)
                                .clickable { coroutineScope.launch { sheetState.show() } },
                            tint = Color.White
                        )
                    }
                }
                if (current == null) {
                    mediaEmpty(R.drawable.nowallpapers, mainActivity.resources.getString(R.string.no_wallpaper_found), mainActivity)
                } else {
                    // weight(1f) gives the image all the height left between the top bar and the
                    // button row. pointerInput keyed by Unit keeps one gesture handler across
                    // recompositions.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .pointerInput(Unit, DragGestureLambda(wallpaperlist, offsetX, minSwipeOffset)),
                        contentAlignment = Alignment.Center
                    ) {
                        // WallpaperPageImage returns a composable lambda, which is called at once
                        // inside the Box.
                        WallpaperPageImage(wallpaperlist)()
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(10.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        wallpaperButton(if (isFav.value) R.drawable.faved else R.drawable.fav, mainActivity.resources.getString(R.string.label_like)) {
                            if (isFav.value) {
                                favouriteviewmodel.deleteimage(current.image_id)
                                utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_remove_from_favourites))
                            } else {
                                // The favourite row stores the image id, its URL and the current
                                // time in milliseconds.
                                favouriteviewmodel.insertimages(favourite(0, current.image_id, current.image_url, Calendar.getInstance().timeInMillis))
                                // The added message goes through the global ALERTCONTENT text and
                                // the toast flag that alerttoast shows. Removal uses ToastMessage
                                // instead.
                                utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_Added_To_Favourites)
                                adchanger.value = false
                                toast.value = true
                            }
                            // Read back from the view model instead of flipping the flag, so the
                            // icon follows what checkfavimage reports after the insert or delete.
                            isFav.value = favouriteviewmodel.checkfavimage(current.image_id)
                        }
                        wallpaperButton(R.drawable.ic_baseline_wallpaper_24, mainActivity.resources.getString(R.string.set_wallpaper)) {
                            openDialog.value = true
                        }
                        OutlinedButton(
                            onClick = {
                                if (checkForInternet(mainActivity)) {
                                    // Any bitmap left from an earlier share is dropped before the
                                    // download for the current index starts.
                                    bitmapshare.value = null
                                    Imagedownbitmapshare(mainActivity, getindexForWallpaper, wallpaperlist, openDialog, bitmapconvert, circlealert, hider, bitmapshare)
                                } else {
                                    utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_internet_desc))
                                }
                            },
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor("#F0F0F0")))
                        ) {
                            Icon(Icons.Default.Share, contentDescription = "", modifier = Modifier.size(utils.icons.dp), tint = Color.Black)
                            wallpaperButtonText(mainActivity.resources.getString(R.string.label_share))
                        }
                    }
                }
            }
        }, mainActivity)
    }

    // Shown only while a wallpaper exists. Dismissing it outside the options just closes it.
    if (openDialog.value && current != null) {
        // Where the wallpaper goes: home screen, lock screen or both.
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            title = { wallpaperButtonText(mainActivity.resources.getString(R.string.set_wallpaper)) },
            buttons = {
                Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
                    // Each option receives the list and the index read at this composition,
                    // together with circlealert and openDialog, so the choice applies to the
                    // wallpaper on show.
                    wallpaperOption(R.drawable.ic_baseline_home_24, mainActivity.resources.getString(R.string.home_screen),
                        WallpaperSetOption1(mainActivity, wallpaperlist, getindexForWallpaper, circlealert, openDialog))
                    wallpaperOption(R.drawable.ic_baseline_lock_24, mainActivity.resources.getString(R.string.lockscreen),
                        WallpaperSetOption2(mainActivity, wallpaperlist, getindexForWallpaper, circlealert, openDialog))
                    wallpaperOption(R.drawable.ic_baseline_smartphone_24, mainActivity.resources.getString(R.string.homeandlock),
                        WallpaperSetOption3(mainActivity, wallpaperlist, getindexForWallpaper, circlealert, openDialog))
                }
            }
        )
    }
    onboardingLoader(circlealert, mainActivity)
    alerttoast(toast, mainActivity)

    // Back closes the innermost layer first: the share overlay, then the info sheet, and only then
    // leaves the screen.
    BackHandler {
        if (customShare.targetState) {
            customShare.targetState = false
        } else if (sheetState.isVisible) {
            coroutineScope.launch { sheetState.hide() }
        } else {
            navController.popBackStack()
        }
    }
}

// The favourite wallpapers in the wallpaper viewer, from the one at index.
@Composable
fun wallpaperfavourite(navController: NavHostController, mainActivity: MainActivity, index: String) {
    // Runs once per index and before wallpaperdownload composes. The viewer therefore clamps the
    // index against the favourites, not against a list left by a category. Each favourite gets an
    // empty name and its position as the last field.
    remember(index) {
        wallpaperlist.clear()
        ViewModelProvider(mainActivity)[Favouriteviewmodel::class.java].getAllimages().forEachIndexed { i, it ->
            wallpaperlist.add(nativead_model(it.image_id, it.image_url, "", i))
        }
        true
    }
    wallpaperdownload(index, mainActivity, navController, mainActivity.resources.getString(R.string.label_favorite))
}

/**
 * Label text at a fixed 13 non-scaled sp, used by the buttons and the dialog title.
 */
@Composable
private fun wallpaperButtonText(text: String) {
    Text(
        text = text,
        color = Color.Black,
        fontSize = getNonScaledSp(13),
        fontFamily = FontFamily(Font(R.font.regular))
    )
}

/**
 * Light-grey outlined button with a drawable icon and a label, used by like and set wallpaper.
 * Share builds its own button because its icon is a vector.
 */
@Composable
private fun wallpaperButton(icon: Int, text: String, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor("#F0F0F0")))
    ) {
        Icon(painter = painterResource(id = icon), contentDescription = "", modifier = Modifier.size(utils.icons.dp), tint = Color.Black)
        wallpaperButtonText(text)
    }
}

/**
 * One full-width row of the placement dialog. weight(1f) lets the text fill the width left after
 * the icon and spacer.
 */
@Composable
private fun wallpaperOption(icon: Int, text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Icon(painter = painterResource(id = icon), contentDescription = "", tint = Color.Black)
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}

// Ownership text, then terms, privacy policy, report and cancel.
@Composable
fun wallpaperInfoSheet(navController: NavHostController, mainActivity: MainActivity, hide: () -> Unit) {
    // The info card sits above a separate cancel card. Terms and privacy navigate and leave the
    // sheet open, while report runs ReportEmailAction's action and then calls hide.
    Column(
        modifier = Modifier.padding(7.dp).wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    stringResource(R.string.label_ownership),
                    modifier = Modifier.padding(12.dp),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center
                )
                Text(
                    stringResource(id = R.string.ownership),
                    modifier = Modifier.padding(start = 10.dp, top = 7.dp, end = 10.dp),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Justify
                )
                Divider()
                Spacer(Modifier.height(4.dp))
                TextButton(onClick = NavigateToTermsAction(navController), modifier = Modifier.fillMaxWidth()) {
                    with(TermLabel(mainActivity)) { invoke() }
                }
                Divider()
                TextButton(onClick = NavigateToPrivacyAction(navController), modifier = Modifier.fillMaxWidth()) {
                    with(PrivacyLabel(mainActivity)) { invoke() }
                }
                Divider()
                TextButton(onClick = { ReportEmailAction(mainActivity)(); hide() }, modifier = Modifier.fillMaxWidth()) {
                    with(ReportLabel(mainActivity)) { invoke() }
                }
            }
        }
        Spacer(modifier = Modifier.padding(2.dp))
        Card(shape = RoundedCornerShape(10.dp)) {
            // Cancel only calls the hide callback.
            TextButton(onClick = hide, modifier = Modifier.fillMaxWidth()) {
                with(CancelLabel(mainActivity)) { invoke() }
            }
        }
    }
}
