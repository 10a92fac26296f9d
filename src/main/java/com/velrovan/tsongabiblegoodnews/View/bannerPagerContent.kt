/*
 * Draws one page of a banner pager and routes taps on it. The page index picks an entry of
 * bannerList; an index past the end or a null entry shows the popup verse instead, and a tap hands
 * the banner to bannerClick. bannerClick reads the banner's type and fields and acts through
 * shared top-level state (stored book and chapter, festival fields, the video and web addresses)
 * and through the caller's videoplay, popupfestival and coroutineScope. Those states must
 * therefore be the ones the surrounding screen watches.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.menuScreenHomePopupVerse
import com.velrovan.tsongabiblegoodnews.model.homebannerData
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Page of the hamburger menu's banner pager: a banner picture, or after the last banner the popup
 * verse picture. A tap acts by the banner's kind: a verse opens its chapter (book, chapter and
 * verse are 1-based), a feature its screen, a festival its popup, a video its player and a
 * promotion its web page.
 */
@Composable
fun bannerPagerContent(
    page: Int,
    mainActivity: MainActivity,
    bannerList: ArrayList<homebannerData?>,
    videoplay: MutableState<String>,
    popupfestival: MutableState<Boolean>,
    coroutineScope: CoroutineScope
) {
    // getOrNull yields null both for a page at or past the list's size and for a null entry, so a
    // pager with one page more than bannerList ends on the popup verse.
    val banner = bannerList.getOrNull(page)
    if (banner == null) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(utils.imagesize320.dp)) {
            menuScreenHomePopupVerse(mainActivity)
        }
        // Returns here so no banner image is drawn for this page.
        return
    }
    AsyncImage(
        model = banner.banner_image_url,
        contentDescription = banner.banner_name,
        modifier = Modifier
            .fillMaxWidth()
            .height(utils.imagesize320.dp)
            .clickable { bannerClick(banner, mainActivity, videoplay, popupfestival, coroutineScope) },
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Any banner type or feature name not matched below does nothing on tap.
 */
private fun bannerClick(
    banner: homebannerData,
    mainActivity: MainActivity,
    videoplay: MutableState<String>,
    popupfestival: MutableState<Boolean>,
    coroutineScope: CoroutineScope
) {
    // With no controller stored, each navigate call below is skipped.
    val navController = utils.alarmTriggerNavigarion
    when (banner.banner_type_name) {
        "verse" -> {
            // A book or chapter that is not a number ends the tap with nothing stored.
            val book = banner.book_number.toIntOrNull() ?: return
            val chapter = banner.chapter_number.toIntOrNull() ?: return
            // Stored zero-based: book "43" and chapter "3" store 42 and 2, while libearyChapterNo
            // keeps 3.
            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, book - 1)
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapter - 1)
            utils.libearyChapterNo = chapter
            navController?.navigate(Screen.home.route + "/null /null /null /null")
        }
        "feature" -> when (banner.feature_name) {
            "readingplan" -> navController?.navigate(Screen.readingplanshome.route)
            "quotes" -> navController?.navigate(Screen.quotes.route)
            "videos" -> navController?.navigate(Screen.videocategory.route)
            "wallpapers" -> navController?.navigate(Screen.wallpapercat.route)
            "calendar" -> navController?.navigate(Screen.CalendarScreen.route)
            "subscription" -> navController?.navigate(Screen.subscription.route)
        }
        "festival" -> {
            bannerimageurl = banner.banner_image_url
            bannerfestivalName = banner.festivel_name
            // The date is formatted as day, short month name and four-digit year in the device
            // locale.
            bannerfefivaldate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(banner.festivel_date)
            popupfestival.value = true
        }
        "video" -> {
            // demourl is set before videoplayer runs and before videoplay switches to
            // "videoclick".
            demourl = banner.video_url
            videoplayer(mainActivity)
            videoplay.value = "videoclick"
        }
        "promotion" -> {
            // This writes this package's baseUrl, not Api.baseUrl; the sheet's transition target
            // is set inside a launched coroutine.
            baseUrl = banner.promotion_web_url
            videoplay.value = "weburl"
            coroutineScope.launch { BannerSheetPopup.targetState = true }
        }
    }
}
