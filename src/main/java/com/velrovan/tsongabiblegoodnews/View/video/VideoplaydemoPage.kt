package com.velrovan.tsongabiblegoodnews.view.video

import android.view.ViewGroup
import android.widget.Toast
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
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reportApi.report_Api
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VideoEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.alerttoast
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.modell.video.videoData
import com.velrovan.tsongabiblegoodnews.view.CustomShare
import com.velrovan.tsongabiblegoodnews.view.adchanger
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.mediaBarColor
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The videos of the category (videoresponse1) one per page, from the one at index; the page on
// display plays. A double tap likes the video, a tap mutes it, holding pauses it.
@OptIn(ExperimentalPagerApi::class)
@Composable
fun videoplaydemo(mainActivity: MainActivity, navController: NavController, index: String?, categoryname: String?) {
    // With no response loaded, the pager has zero pages.
    val videos = videoresponse1?.data ?: emptyList()
    // The start page is index when it parses as a number, otherwise the global videoId.
    val pagerState = rememberPagerState(index?.toIntOrNull() ?: videoId)
    // Kept above the pager so one mute choice applies to every page.
    var isMuted by remember { mutableStateOf(false) }
    // Handed to the title bar so its back control can go through the activity's back dispatcher.
    val backpress: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val toast = remember { mutableStateOf(false) }

    // Wraps the screen with the shared share sheet, which a video's share icon opens.
    CustomShare(bitmaptest, "", contenttest, {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TopAppBar(title = {
                topAppBarTitle(this@Column, backpress)
            }, modifier = Modifier.height(70.dp), backgroundColor = Color(mediaBarColor(mainActivity)))

            // One page per video.
            VerticalPager(
                count = videos.size,
                state = pagerState,
                itemSpacing = 10.dp,
                horizontalAlignment = Alignment.CenterHorizontally
            ) { page ->
                val height = LocalConfiguration.current.screenHeightDp.dp
                Card(
                    shape = RoundedCornerShape(16.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .height(height)
                ) {
                    // Only the page the pager is on plays; isScrolling lets the player ignore
                    // presses while the pager moves.
                    ReelPlayer(
                        videos[page],
                        shouldPlay = pagerState.currentPage == page,
                        isMuted = isMuted,
                        onMuted = { isMuted = it },
                        isScrolling = pagerState.isScrollInProgress,
                        mainActivity = mainActivity,
                        toast = toast
                    )
                }
                // The title and actions are laid out under the card on the same page.
                videobottom(mainActivity, videos[page], toast)
            }
        }
    }, mainActivity)
    alerttoast(toast, mainActivity)

    // Back closes an open share sheet first; only when none is open does it leave the screen.
    BackHandler {
        if (customShare.targetState) {
            customShare.targetState = false
        } else {
            navController.popBackStack()
        }
    }
}

// The favourite entry of a video of the list.
fun videoEntity(video: videoData) = VideoEntity(
    0, video.video_id, video.snippet.thumbnails.medium?.url ?: video.snippet.thumbnails.standard?.url ?: "",
    video.snippet.title, video.video_url, video.copyright, video.video_duration
)

/**
 * Plays one video in an AndroidView. Its player is created for the url and released when the page
 * leaves the composition. A double tap likes the video, a tap toggles mute, and holding pauses
 * playback until release.
 */
@Composable
fun ReelPlayer(
    video: videoData,
    shouldPlay: Boolean,
    isMuted: Boolean,
    onMuted: (muted: Boolean) -> Unit,
    isScrolling: Boolean,
    mainActivity: MainActivity,
    toast: MutableState<Boolean>
) {
    // One player per page, built for this video's url.
    val exoPlayer = rememberExoPlayerWithLifecycle(video.video_url)
    // The view that shows exoPlayer.
    val playerView = rememberPlayerView(exoPlayer)
    // Shows the volume icon for 800 ms after a tap.
    var showMuteIcon by remember { mutableStateOf(false) }
    // Shows the heart for 800 ms after a double tap.
    var likeAnimation by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // The heart and volume icons are centred over the video.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // An Android View can have only one parent, so the factory first removes playerView from
        // any earlier parent before handing it to the AndroidView.
        AndroidView(
            factory = {
                playerView.parent?.let { oldParent -> (oldParent as ViewGroup).removeView(playerView) }
                playerView
            },
            modifier = Modifier.pointerInput(isMuted, isScrolling) {
                // pointerInput is keyed on isMuted and isScrolling, so the gesture handlers
                // restart with the current values instead of the values from when they were first
                // made.
                detectTapGestures(
                    onDoubleTap = {
                        // A double tap likes the video (once) and shows the heart.
                        if (!videoViewModule.checkvideo(video.video_id)) {
                            // The favourite is added only when checkvideo says it is not saved
                            // yet, so a second double tap does not add it twice; the heart still
                            // plays.
                            videoViewModule.Insertvideo(videoEntity(video))
                            utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_Added_To_Favourites)
                            adchanger.value = false
                            // Raising toast also changes the key of videobottom's isFav, so the
                            // like icon there updates.
                            toast.value = true
                        }
                        coroutineScope.launch {
                            likeAnimation = true
                            delay(800)
                            likeAnimation = false
                        }
                    },
                    onPress = {
                        if (!isScrolling) {
                            // Pauses while the finger is down, then resumes when tryAwaitRelease
                            // returns; presses during a scroll leave playback alone.
                            exoPlayer.playWhenReady = false
                            tryAwaitRelease()
                            exoPlayer.playWhenReady = true
                        }
                    },
                    onTap = {
                        if (exoPlayer.playWhenReady) {
                            // Only a playing video toggles its volume; for example, an unmuted
                            // video goes to 0 and onMuted(true) stores the new state for every
                            // page.
                            exoPlayer.volume = if (isMuted) 1f else 0f
                            onMuted(!isMuted)
                        }
                        coroutineScope.launch {
                            // The icon shows even when the video is paused and the mute did not
                            // change.
                            showMuteIcon = true
                            delay(800)
                            showMuteIcon = false
                        }
                    }
                )
            },
            update = {
                exoPlayer.volume = if (isMuted) 0f else 1f
                exoPlayer.playWhenReady = shouldPlay
            }
        )

        // The heart that scales in with a bounce after a double tap and shrinks out in 150 ms.
        AnimatedVisibility(
            visible = likeAnimation,
            modifier = Modifier.align(Alignment.Center),
            enter = scaleIn(animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy)),
            exit = scaleOut(animationSpec = tween(durationMillis = 150)),
            content = VideoplaydemoParts.lambda_1
        )

        // Shows the state after the tap: muted shows the volume-off icon.
        if (showMuteIcon) {
            Icon(
                painter = painterResource(id = if (isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(100.dp),
                tint = Color.White.copy(alpha = 0.75f)
            )
        }
    }

    // Keyed on a constant, so the player is released only when this page leaves the composition,
    // not on recomposition.
    DisposableEffect(true) {
        onDispose { exoPlayer.release() }
    }
}

// Title, like, share and report of a video.
@Composable
fun videobottom(mainActivity: MainActivity, video: videoData, toast: MutableState<Boolean>) {
    // Re-read when the video or toast changes, so a like from a double tap on the player also
    // fills the heart here.
    val isFav = remember(video.video_id, toast.value) { mutableStateOf(videoViewModule.checkvideo(video.video_id)) }
    // Opens the report dialog.
    val report = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .height(70.dp)
            .fillMaxWidth()
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title takes 1.5 of the row's weight against 0.6 for the icons, and long titles stop
        // after two lines.
        Text(
            text = video.snippet.title,
            modifier = Modifier
                .weight(1.5f)
                .padding(start = 8.dp),
            color = Color.White,
            fontSize = getNonScaledSp(utils.fontsizeformylibrary),
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Row(
            modifier = Modifier.weight(0.6f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Toggles the favourite. Removing it shows a plain toast; adding it shows the shared
            // alert toast.
            Icon(
                painter = painterResource(id = if (isFav.value) R.drawable.faved else R.drawable.fav),
                contentDescription = null,
                modifier = Modifier
                    .size(utils.icon.dp)
                    .weight(0.2f)
                    .clickable {
                        // The current state decides the action, so the same icon both adds and
                        // removes.
                        if (isFav.value) {
                            // Deletes the favourite entry for this video.
                            videoViewModule.deletevideo(video.video_id)
                            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_remove_from_favourites))
                        } else {
                            // Saves the video's favourite entry and shows the "added" alert toast.
                            videoViewModule.Insertvideo(videoEntity(video))
                            utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_Added_To_Favourites)
                            adchanger.value = false
                            toast.value = true
                        }
                        // Reads the stored state back, so the icon follows what checkvideo reports
                        // rather than the action taken.
                        isFav.value = videoViewModule.checkvideo(video.video_id)
                    },
                tint = if (isFav.value) Color(android.graphics.Color.parseColor(utils.like)) else Color(android.graphics.Color.parseColor("#4285F4"))
            )
            // Shares the video link.
            Icon(
                painter = painterResource(id = R.drawable.share),
                contentDescription = "",
                modifier = Modifier
                    .size(utils.icon.dp)
                    .weight(0.2f)
                    .clickable {
                        // No picture is attached, so the share sheet gets only the link text.
                        bitmaptest = null
                        contenttest = video.video_url + " \n "
                        // Opens the shared share sheet that wraps the screen.
                        customShare.targetState = true
                    },
                tint = Color(android.graphics.Color.parseColor("#4285F4"))
            )
            // Opens the ownership dialog, whose confirm button sends the report.
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_info_24),
                contentDescription = "",
                modifier = Modifier
                    .size(utils.icon.dp)
                    .weight(0.2f)
                    .clickable { report.value = true },
                tint = Color(android.graphics.Color.parseColor("#4285F4"))
            )
        }
    }

    // The dialog closes before the report is sent, and the answer arrives later as a toast.
    if (report.value) {
        AlertDialog(
            onDismissRequest = { report.value = false },
            text = {
                Text(
                    text = stringResource(id = R.string.label_ownership),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    report.value = false
                    reportVideo(mainActivity, video.video_id)
                }, content = VideoplaydemoParts.lambda_3)
            },
            dismissButton = {
                TextButton(onClick = { report.value = false }, content = VideoplaydemoParts.lambda_4)
            }
        )
    }
}

// Reports the video as a copyright claim from this device.
fun reportVideo(mainActivity: MainActivity, videoId: String) {
    ViewModelProvider(mainActivity)[api_festival_viewmodel::class.java]
        .reportApi(videoId, utils.GetDevice_UDID(mainActivity), "copyright claim", "")
        .enqueue(object : Callback<report_Api> {
            // Every response ends in exactly one of three toasts.
            override fun onResponse(call: Call<report_Api>, response: Response<report_Api>) {
                // "0" means this device reported the video already.
                val message = when {
                    // An HTTP error and an empty body are both treated as a failure.
                    !response.isSuccessful || response.body() == null -> "Report failed"
                    // A result of "0" means this device already reported the video.
                    response.body()?.result == "0" -> "Already Reported"
                    else -> "successfully reported"
                }
                // The message shows as a short toast over the activity.
                Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show()
            }

            // A network failure or an unreadable response comes here and shows the same failure
            // message.
            override fun onFailure(call: Call<report_Api>, t: Throwable) {
                Toast.makeText(mainActivity, "Report failed", Toast.LENGTH_SHORT).show()
            }
        })
}
