/*
 * Builds the app's single navigation graph and the overlays that sit above it. SetUpNavigation
 * maps each route string from Screen to a content composable and passes every screen the same
 * MainActivity and, except one, the NavHostController. Only the image editor also gets the shared
 * EditImageViewModel. Two file-level state flags, audioPlayerScreenOpen and isBlockedpopup, are
 * read inside the Box, so any code that sets them recomposes this tree. That slides the audio
 * player or the blocked screen in from the bottom, and both overlays use the same animation
 * helper, audioPlayerScreenAnimation.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.EditImageViewModel
import com.velrovan.tsongabiblegoodnews.view.isblockedScreen
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.audioPlayerScreen

/**
 * Snapshot state held at file level rather than inside a composable, so it survives recomposition
 * and any code can set it. While true, SetUpNavigation shows the audio player over whatever route
 * is current. Setting it back to false plays the exit slide.
 */
var audioPlayerScreenOpen by mutableStateOf(false)
/**
 * Same pattern as audioPlayerScreenOpen, but drives the blocked-screen overlay. That overlay is
 * drawn after the audio player, so it covers it when both flags are true.
 */
var isBlockedpopup by mutableStateOf(false)
/**
 * Plain var rather than snapshot state, so a composable that reads it will not recompose when it
 * is reassigned.
 */
var argument = ""

/**
 * Draws the navigation graph and both overlays in one full-size Box. The controller, activity and
 * view model come from the caller, so recomposing this function does not recreate them.
 */
@Composable
fun SetUpNavigation(
    navController: NavHostController,
    mainActivity: MainActivity,
    viewmodel: EditImageViewModel
) {

    // Box stacks its children in call order: the NavHost is the bottom layer, the audio player
    // overlay sits above it and the blocked screen is on top.
    Box(modifier = Modifier.fillMaxSize()) {

        // The graph always opens on the splash route, which is registered further down.
        // startDestination names it by route, so its position in this list does not matter.
        NavHost(navController = navController, startDestination = Screen.splash.route) {
            composable(Screen.miracelHome.route) { miracelHomeContent(mainActivity, navController) }
            // The {index} placeholder declares a string argument named index, read from the back
            // stack entry. A caller navigates with the base route, a slash and the value, for
            // example Screen.description.route + "/3".
            composable(Screen.description.route + "/{index}") {
                descriptionContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.menu.route) { menuContent(navController, mainActivity) }
            composable(Screen.onboard.route) { onboardContent(navController, mainActivity) }
            composable(Screen.hambarMenuScreen.route) {
                hambarMenuScreenContent(
                    navController,
                    mainActivity
                )
            }
            // Four string arguments follow the base route. Only the first is joined with a plain
            // slash, and the next three each have a space before their slash. A caller must build
            // the same text, e.g. Screen.home.route + "/1 /2 /name /10", for counter, chap,
            // bookname and versecount to be filled.
            composable(Screen.home.route + "/{counter} /{chap} /{bookname} /{versecount}") {
                homeContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.search.route) { searchContent(mainActivity, navController) }
            composable(Screen.mylib.route) { mylibContent(mainActivity, navController) }
            composable(Screen.daily_verse.route) {
                dailyVerseContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.quotes.route) { quotesContent(mainActivity, navController) }
            // Unlike description and home, this pattern has a space even before the first slash
            // after the base route. Most parameterised routes below follow this spacing, and
            // callers must match it exactly.
            composable(Screen.imageshow.route + " /{imagecategoryid} /{imagecategoryname}") {
                imageshowContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.singleimage.route + " /{index} /{value} /{id}") {
                singleimageContent(
                    mainActivity,
                    navController
                )
            }
            // The only destination given the activity without the NavHostController.
            composable(Screen.subscription.route) { subscriptionContent(mainActivity) }
            composable(Screen.favouriter.route + " /{position}") {
                favouriterContent(
                    navController,
                    mainActivity
                )
            }
            composable(Screen.wallpapercat.route) {
                wallpapercatContent(
                    navController,
                    mainActivity
                )
            }
            composable(Screen.wallpapers.route + " /{imagecategoryid} /{imagecategoryname}") {
                wallpapersContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.videocategory.route) {
                videocategoryContent(
                    navController,
                    mainActivity
                )
            }
            composable(Screen.videoshow.route + " /{category_id} /{category_name}") {
                videoshowContent(
                    navController,
                    mainActivity
                )
            }
            composable(Screen.videoplay.route + " /{index} /{video_id} /{category_name1}") {
                videoplayContent(
                    mainActivity,
                    navController
                )
            }
            // favvideo and videofav below share the argument pattern videoimage and id, but they
            // are separate destinations with separate content.
            composable(Screen.favvideo.route + " /{videoimage} /{id}") {
                favvideoContent(
                    mainActivity,
                    navController
                )
            }
            // A plain slash with no space, like description. screenName arrives as a string
            // argument.
            composable(Screen.feedback.route + "/{screenName}") {
                feedbackContent(
                    navController,
                    mainActivity
                )
            }
            composable(Screen.AboutUs.route) { aboutUsContent(navController, mainActivity) }
            // fav and wallapaperfav each take a single index argument after a space and slash.
            composable(Screen.fav.route + " /{index}") { favContent(navController, mainActivity) }
            composable(Screen.wallapaperfav.route + " /{index}") {
                wallapaperfavContent(
                    navController,
                    mainActivity
                )
            }
            // The destination named as startDestination above.
            composable(Screen.splash.route) { splashContent(navController, mainActivity) }
            composable(Screen.videofav.route + " /{videoimage} /{id}") {
                videofavContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.wallpapersdownload.route + " /{index} /{value}") {
                wallpapersdownloadContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.termsandCondition.route) {
                termsandConditionContent(
                    navController,
                    mainActivity
                )
            }
            composable(Screen.privacy.route) { privacyContent(navController, mainActivity) }
            composable(Screen.CalendarScreen.route) {
                calendarScreenContent(
                    mainActivity,
                    navController
                )
            }
            // BibleViewModels is a route placeholder, so whatever the caller puts there arrives as
            // text, not as an object.
            composable(Screen.quotesImagecategory.route + " /{index} /{booknum} /{chapternum} /{BibleViewModels}") {
                quotesImagecategoryContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.quotesImage.route + " /{imagecategoryid} /{imagecategoryname} /{index} /{indextext} /{booknum} /{chapternum} /{BibleViewModels}") {
                quotesImageContent(
                    mainActivity,
                    navController
                )
            }
            // The only destination that receives the EditImageViewModel passed into
            // SetUpNavigation. State kept in it lasts across leaving and re-entering this route,
            // as long as the caller keeps the same instance.
            composable(Screen.Imageeditor.route + " /{index} /{indextext} /{booknum} /{chapternum} /{BibleViewModels}") {
                imageeditorContent(
                    navController,
                    mainActivity,
                    viewmodel
                )
            }
            // Takes no route arguments, unlike textquoteseditor just below.
            composable(Screen.texteditor.route) {
                texteditorContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.textquoteseditor.route + " /{imagecategoryid} /{imagecategoryname} /{index}") {
                textquoteseditorContent(
                    mainActivity,
                    navController
                )
            }
            // The reading-plan, alarm and music screens from here down declare no route arguments.
            // Any data they need cannot come from the route string.
            composable(Screen.readingplanshome.route) {
                readingplanshomeContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.readingplansdesc.route) {
                readingplansdescContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.overAllreadingPlans.route) {
                overAllReadingPlansContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.plansbycategory.route) {
                plansbycategoryContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.readingplansearchScreen.route) {
                readingplansearchScreenContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.versedisplay.route) {
                versedisplayContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.activePlanScreen.route) {
                activePlanScreenContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.completedPlans.route) {
                completedPlansContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.themesixhomeScreen.route) {
                themesixhomeScreenContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.settingMenuprivacyandterms.route) {
                settingMenuprivacyandtermsContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.talktosupport.route) {
                talktosupportContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.alarmHomeScreen.route) {
                alarmHomeScreenContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.alarmEditScreen.route) {
                alarmEditScreenContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.alarmTriggerScreen.route) {
                alarmTriggerScreenContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.MusicPlayerHome.route) {
                musicPlayerHomeContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.artistScreen.route) { artistScreenContent(mainActivity, navController) }
            // A normal destination in the graph. Separately from it, the audioPlayerScreen overlay
            // can be raised over any route through audioPlayerScreenOpen below.
            composable(Screen.audioPlayerScreen.route) {
                audioPlayerScreenContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.queueScreen.route) { queueScreenContent(mainActivity, navController) }
            composable(Screen.songListScreen.route) {
                songListScreenContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.showMoreScreen.route) {
                showMoreScreenContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.userdefineSongList.route) {
                userdefineSongListContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.songsearchScreen.route) {
                songsearchScreenContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.userdefineplayListView.route) {
                userdefineplayListViewContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.versecompare.route) {
                versecompareContent(
                    mainActivity,
                    navController
                )
            }
            composable(Screen.bibleListScreen.route) {
                bibleListScreenContent(
                    mainActivity,
                    navController
                )
            }

        }

        // Called after NavHost so it draws on top, and it gets the same navController as the graph
        // beneath it. Because audioPlayerScreenOpen is read here, changing it recomposes this call
        // and starts the enter or exit animation.
        audioPlayerScreenAnimation(mainActivity, audioPlayerScreenOpen, content = {
            audioPlayerScreen(mainActivity, navController)
        })

        // Reuses the audio player's animation for the blocked screen. Placed last in the Box, it
        // covers both the graph and the audio player overlay.
        audioPlayerScreenAnimation(mainActivity, isBlockedpopup, content = {
            isblockedScreen(mainActivity)
        })
    }
}

/**
 * Shows content over the screen with a combined fade and vertical slide, driven only by
 * customShare.
 */
@Composable
fun audioPlayerScreenAnimation(mainActivity: MainActivity, customShare: Boolean, content: @Composable () -> Unit) {
    // When customShare turns true, the content fades in from alpha 0 while sliding up from an
    // offset equal to its own height. On a 2000 px tall overlay it starts 2000 px down, just below
    // the visible area. On false the same path runs in reverse.
    AnimatedVisibility(
        visible = customShare,
        enter = fadeIn(initialAlpha = 0f)
                + slideInVertically(initialOffsetY = { it }),
        exit = fadeOut(targetAlpha = 0f)
                + slideOutVertically(targetOffsetY = { it })
    ) {
        // content is composed only while visible or while the exit animation runs. A hidden
        // overlay such as the audio player is therefore not in the composition.
        content()
    }

}
