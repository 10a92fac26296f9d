/*
 * Shows the favourite videos as a vertical reel feed wrapped in the share overlay.
 * favvideoplaydemo pages over allFavVideoList, and each page gets a FavReelPlayer card plus a
 * Favvideobottom row with the title, favourite and share actions. Mute state lives once in
 * favvideoplaydemo and is passed down, while play state comes from whether a page equals
 * pagerState.currentPage. The share action writes the globals bitmaptest, contenttest and
 * customShare.targetState, the same ones this screen passes into CustomShare and checks on back
 * press. allFavVideoList is lateinit and must be assigned before this screen is composed.
 */
package com.velrovan.tsongabiblegoodnews.view.video

import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VideoEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.CustomShare
import com.velrovan.tsongabiblegoodnews.view.SimpleAlertDialog
import com.velrovan.tsongabiblegoodnews.view.adchanger
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun favvideoplaydemo(mainActivity: MainActivity, navController: NavController) {

    // The pager opens on page videoId, so that value is used as an index into allFavVideoList.
    val pagerState = rememberPagerState(videoId)

    // Held here rather than in each player, so a mute choice carries over to the players created
    // as the user pages through the list.
    var isMuted by remember { mutableStateOf(false) }

    // Top bar color, taken from the dark mode and theme settings
    val statusBarColor =
        if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
            // Dark mode takes priority over any stored theme colour.
            Color.Black.toArgb()
        } else if (!utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty()) {
            // parseColor throws IllegalArgumentException if the stored theme string is not a
            // colour it can parse.
            android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
        } else {

            // With no stored theme, a fixed colour is picked by utils.APPTYPE and, only when
            // APPTYPE is 1, by utils.APPTHEME.
            android.graphics.Color.parseColor(
                if (utils.APPTYPE == 1)
                    if (utils.APPTHEME == 5) "#043153" else "#3e54af"
                else
                    "#009000"
            )
        }

    // The collector restarts only if pagerState changes, and distinctUntilChanged skips repeats of
    // the same page number.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { page ->
                pagerState.animateScrollToPage(page)
            }
    }
    var value = LocalOnBackPressedDispatcherOwner.current

    // Null when no OnBackPressedDispatcherOwner is in the composition; it is passed to
    // topAppBarTitle unchanged.
    val backpress: OnBackPressedDispatcher? = value?.onBackPressedDispatcher

    // The share globals are read here at composition, so a change to them only reaches CustomShare
    // through a recomposition.
    CustomShare(

        bitmaptest,
        "",
        contenttest,

        {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                TopAppBar(title = {
                    topAppBarTitle(this@Column, backpress)
                }, modifier = Modifier.height(70.dp), backgroundColor = Color(statusBarColor))


                // The page count is the list size, so an empty list shows no pages and no player
                // is created.
                VerticalPager(

                    count = allFavVideoList.size,
                    state = pagerState,
                    itemSpacing = 10.dp,
                    horizontalAlignment = Alignment.CenterHorizontally

                ) { page ->

                    val height = LocalConfiguration.current.screenHeightDp.dp

                    // Each card is given the full screen height, so one video fills the view per
                    // page.
                    Card(
                        shape = RoundedCornerShape(16.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp)
                            .height(height)
                    ) {
                        // Only the page currently shown plays
                        val shouldPlay = pagerState.currentPage == page
                        // isScrolling is passed so a press during a swipe does not pause playback.
                        FavReelPlayer(
                            page,
                            allFavVideoList[page],
                            shouldPlay = shouldPlay,
                            isMuted = isMuted,
                            onMuted = { isMuted = it },
                            isScrolling = pagerState.isScrollInProgress
                        )
                    }

                    // Drawn in the same pager item as the card, so the title and actions scroll
                    // with their video.
                    Favvideobottom(mainActivity, page)

                }
            }
        }, mainActivity
    )

    // Back first closes an open share overlay, and only pops navigation when it is already closed.
    BackHandler {


        if (customShare.targetState) {

            customShare.targetState = false
        } else {
            navController.popBackStack()
        }
    }
}

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException, and every index
 * used below must be within its size.
 */
lateinit var allFavVideoList: List<VideoEntity>


/**
 * Plays one reel with its own player, paused unless shouldPlay is true, and maps touches to
 * pause-while-held and tap-to-mute.
 */
@Composable
fun FavReelPlayer(

    index: Int,
    reel: VideoEntity,
    shouldPlay: Boolean, // Control play/pause from outside
    isMuted: Boolean,
    onMuted: (muted: Boolean) -> Unit,
    isScrolling: Boolean,

    ) {
    // The player and its view are remembered, so they survive recomposition of this page instead
    // of being rebuilt.
    val exoPlayer = rememberExoPlayerWithLifecycle(reel.video_url)
    val playerView = rememberPlayerView(exoPlayer)

    // UI states
    var showMuteIcon by remember { mutableStateOf(false) }
    var animationState by remember { mutableStateOf(false) }

    // Tied to this composition, so a pending icon-hide job is cancelled if the page leaves the
    // screen.
    val coroutineScope = rememberCoroutineScope()

    // The AndroidView update block reapplies volume and playWhenReady from isMuted and shouldPlay
    // on each recomposition, which is how paging away pauses a player that is no longer current.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // ExoPlayer Player
        AndroidView(
            factory = {
                // Remove the playerView from its old parent if it has one
                playerView.parent?.let { oldParent ->
                    (oldParent as ViewGroup).removeView(playerView)
                }
                playerView
            },
            modifier = Modifier
                .pointerInput(videoViewModule.checkvideo(allFavVideoList[index].video_id), isMuted, isScrolling) {
                    // Keyed on isMuted, isScrolling (and the favourite check) so the gesture block
                    // restarts and the handlers read the current values instead of the ones from
                    // when they were first installed.
                    detectTapGestures(
                        onDoubleTap = {},
                        onLongPress = {},
                        onPress = {
                            // Hold to pause, release to resume
                            if (!isScrolling) {
                                // Playback is stopped only while the finger is down.
                                exoPlayer.playWhenReady = false
                                // Suspends until the pointer is released or the gesture is
                                // cancelled, and playback resumes in both cases.
                                tryAwaitRelease()
                                exoPlayer.playWhenReady = true
                            }
                        },
                        onTap = {
                            // Tap toggles mute and briefly shows the volume icon
                            if (exoPlayer.playWhenReady) {
                                // Volume is set on the player at once so the change is heard
                                // before recomposition. For example, with isMuted false the volume
                                // becomes 0f and onMuted(true) is reported.
                                exoPlayer.volume = if (isMuted) 1f else 0f
                                // The parent state is updated so the next update pass and other
                                // pages keep the same setting.
                                onMuted(!isMuted)
                            }
                            coroutineScope.launch {
                                // The icon is shown even when the tap did not change mute because
                                // the player was paused.
                                showMuteIcon = true
                                // The icon stays up for 800 ms before it is hidden again.
                                delay(800)
                                showMuteIcon = false
                            }
                        },
                    )
                },
            update = {
                exoPlayer.volume = if (isMuted) 0f else 1f
                exoPlayer.playWhenReady = shouldPlay
            },
        )

        // Animation when muting/unmuting
        val scaleIn = scaleIn(animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy))
        val scaleOut = scaleOut(animationSpec = tween(durationMillis = 150))
        AnimatedVisibility(
            visible = animationState,
            modifier = Modifier.align(Alignment.Center),
            enter = scaleIn,
            exit = scaleOut,
        ) {}

        // Mute Icon
        if (showMuteIcon) {
            // Reads isMuted after the toggle has recomposed, so the icon shows the new state.
            Icon(
                painter = painterResource(
                    id = if (isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(100.dp),
                tint = Color.White.copy(alpha = 0.75f)
            )
        }
    }

    // Dispose the player when leaving the composition
    DisposableEffect(true) {
        // The effect is keyed on a constant, so it runs once per entry into the composition and
        // releases the player only when this page leaves it.
        onDispose {
            exoPlayer.release()
        }
    }
}


/**
 * Draws the title, the favourite toggle and the share button for the list entry at index.
 */
@Composable
fun Favvideobottom(mainActivity: MainActivity, index: Int) {

    // Visibility state handed to SimpleAlertDialog.
    val pay: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }

    // Set to true when a video is added to favourites.
    var alert: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    // The favourite check is read once when first composed, and after that only the taps below
    // change isFav.
    val isFav = remember {

        mutableStateOf(videoViewModule.checkvideo(allFavVideoList[index].video_id))


    }
    SimpleAlertDialog(mainActivity = mainActivity, pay)
    Row(
        modifier = Modifier
            .height(70.dp)
            .fillMaxWidth()
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title takes weight 1.5 against 0.4 for the icon group, so long titles get most of
        // the row and are ellipsized.
        Text(
            text = allFavVideoList[index].video_title, modifier = Modifier
                .weight(1.5f)
                .padding(start = 8.dp),
            color = Color.White,
            fontSize = getNonScaledSp(utils.fontsizeformylibrary),
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis
        )

        Row(
            modifier = Modifier.weight(0.4f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The heart icon switches between adding and removing depending on isFav.
            if (!isFav.value) {
                // Keyed on index so the remembered click lambda refers to the entry this row now
                // shows.
                val like = remember(isFav, alert, index) {
                    {

                        // isFav is flipped first so the icon changes before the database insert is
                        // issued.
                        isFav.value = true
                        alert.value = true
                        adchanger.value = false

                        // The double-bang throws NullPointerException if utils.activity has not
                        // been set.
                        utils.ALERTCONTENT =
                            utils.activity!!.resources.getString(R.string.label_Added_To_Favourites)

                        // A new VideoEntity is inserted with 0 as its first argument and the other
                        // fields copied from the current entry.
                        videoViewModule.Insertvideo(
                            VideoEntity(
                                0,
                                allFavVideoList[index].video_id,
                                allFavVideoList[index].video_thumb_img_url,
                                allFavVideoList[index].video_title,
                                allFavVideoList[index].video_url,
                                "allFavVideoList[index].copyright",
                                allFavVideoList[index].video_duration,
                            )
                        )
                    }
                }
                Icon(painter = painterResource(id = R.drawable.fav),
                    contentDescription = null,
                    modifier = Modifier
                        .size(utils.icon.dp)
                        .weight(0.2f)
                        .clickable(onClick = like),
                    tint = Color(android.graphics.Color.parseColor("#4285F4"))
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.faved),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(0.2f)
                        .size(utils.icon.dp)
                        .clickable {
                            // The icon switches back at once, then a toast is shown and the entry
                            // is deleted by its video_id.
                            isFav.value = false
                            utils.ToastMessage(
                                mainActivity,
                                mainActivity.resources.getString(R.string.label_remove_from_favourites)
                            )

                            videoViewModule.deletevideo(allFavVideoList[index].video_id)
                        },
                    tint = Color(android.graphics.Color.parseColor(utils.like))
                )

            }
            // Keyed on index so the shared text always matches the entry this row shows.
            val share = remember(index) {
                {
                    // The shared text is the video URL followed by a newline.
                    val text = allFavVideoList[index].video_url + " \n "

                    // The bitmap is cleared so only text is offered for sharing.
                    bitmaptest = null
                    contenttest = text
                    // Opening the overlay here is undone by the back handler in favvideoplaydemo,
                    // which clears this flag before any navigation.
                    customShare.targetState = true


                }
            }
            Icon(
                painter = painterResource(id = R.drawable.share),
                contentDescription = "",
                modifier = Modifier
                    .size(utils.icon.dp)
                    .weight(0.2f)
                    .clickable(onClick = share),
                tint = Color(android.graphics.Color.parseColor("#4285F4"))
            )
        }
    }

}
