/*
 * Runs the first-launch walkthrough: a horizontal pager over a fixed page list chosen by
 * utils.APPTYPE, with dot indicators, a skip button and a next/finish arrow. The pager state holds
 * the current page, which decides whether skip is shown, which dot is coloured, and what the arrow
 * does. Both ways out, skip and the arrow on the last page, go through onboardingFinish. That
 * function stores the onboard flag and then picks the destination route from utils.APPTHEME. Skip
 * passes OnboardingNavigateBlock as its navigation options and the arrow passes
 * OnboardingPagerNavigateBlock, so the two exits can shape the back stack differently.
 */
package com.velrovan.tsongabiblegoodnews.view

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlinx.coroutines.launch

// Picture, title and text of each first-run page: five for the Bible, three for the Quran.
private val onboardingPages =
    if (utils.APPTYPE == 1) listOf(
        Triple(R.drawable.newonboardingscreen_quotes, R.string.label_content_title_one, R.string.label_content_desc_one),
        Triple(R.drawable.newonboardingscreen_video, R.string.label_content_title_two, R.string.label_content_desc_two),
        Triple(R.drawable.newonboardingscreenfestival_calendar, R.string.label_content_title_three, R.string.label_content_desc_three),
        Triple(R.drawable.onboardingscreenreadiingplan, R.string.label_content_for_onboardingscreen_for_readingplan_title, R.string.label_content_for_onboardingscreen_for_readingplan),
        Triple(R.drawable.onboardingscreenaudiobible, R.string.label_content_title_for_onboardingScreen_audiobible, R.string.label_content_desc_for_onboardingscreen_audiobible)
    ) else listOf(
        Triple(R.drawable.quranimageonboardingscreen, R.string.label_content_title_one, R.string.label_content_desc_one_quran),
        Triple(R.drawable.quranimageonboardingscreen, R.string.label_content_title_two_quran, R.string.label_content_desc_two),
        Triple(R.drawable.quranimageonboardingscreen, R.string.label_content_title_three_quran, R.string.label_content_desc_three_quran)
    )

/**
 * First-run pages. Skip, or the arrow on the last page, stores the onboard flag and opens the
 * app's first screen, as the splash screen does once the flag is stored.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun onboarding(navController: NavHostController, mainActivity: MainActivity) {
    // Remembered across recompositions so the current page survives redraws; it starts on page 0.
    val state = rememberPagerState()
    // This scope runs the page scroll, which is a suspend call and cannot run directly inside
    // onClick.
    val scope = rememberCoroutineScope()
    // Uses the stored theme colour, or a fixed fallback when none is stored. Unlike the notes
    // popup, this screen does not consult dark mode.
    val themeColor = Color(android.graphics.Color.parseColor(
        utils.sharedHelper.getString(mainActivity, utils.theme).takeUnless { it.isNullOrEmpty() } ?: "#043153"
    ))
    // The final page index is 4 for the five Bible pages and 2 for the three Quran pages. It
    // controls the skip button and the arrow's finish branch.
    val lastPage = onboardingPages.size - 1

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Skip is hidden on the last page, where the arrow finishes instead.
            if (state.currentPage != lastPage) {
                TextButton(
                    onClick = { onboardingFinish(navController, mainActivity, OnboardingNavigateBlock(navController)) },
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Text(text = mainActivity.getString(R.string.label_skip), color = Color.Black)
                }
            }
        }
        // weight(1f) gives the pager all the height left over after the skip row and the bottom
        // row.
        HorizontalPager(
            count = onboardingPages.size,
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) { page ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tablets get a 450 dp image height and phones 300 dp. ContentScale.Fit keeps the
                // whole picture visible within that height.
                Image(
                    painter = painterResource(onboardingPages[page].first),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (utils.isTabDevice(mainActivity)) 450.dp else 300.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = mainActivity.getString(onboardingPages[page].second),
                    modifier = Modifier.padding(top = 20.dp),
                    color = Color.Black,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = mainActivity.getString(onboardingPages[page].third),
                    modifier = Modifier.padding(top = 10.dp),
                    color = Color.Gray,
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    textAlign = TextAlign.Center
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                // Draws one dot per page. The current page's dot takes the theme colour and the
                // rest are light grey.
                onboardingPages.indices.forEach { index ->
                    Box(
                        modifier = Modifier
                            .padding(3.dp)
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(if (index == state.currentPage) themeColor else Color.LightGray)
                    )
                }
            }
            // The arrow button is filled with the theme colour on the last page, where the arrow
            // turns white (OnboardingPagerArrow).
            Button(
                onClick = {
                    if (state.currentPage == lastPage) {
                        // On the last page the arrow finishes onboarding, using the pager's own
                        // navigation options.
                        onboardingFinish(navController, mainActivity, OnboardingPagerNavigateBlock(navController))
                    } else {
                        // On any other page the arrow scrolls one page forward inside a coroutine,
                        // for example from index 0 to 1.
                        scope.launch { OnboardingScrollNextPage(state)() }
                    }
                },
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (state.currentPage == lastPage) themeColor else Color.White
                )
            ) {
                // The arrow content reads the pager state, so it recomposes whenever the page
                // changes.
                OnboardingPagerArrow(state, mainActivity)
            }
        }
    }

}

/**
 * This is the shared exit path for skip and finish. It stores utils.onboard as true, then
 * navigates using the caller's NavOptionsBuilder block.
 */
private fun onboardingFinish(
    navController: NavHostController,
    mainActivity: MainActivity,
    navOptions: (androidx.navigation.NavOptionsBuilder) -> Unit
) {
    // The flag is written before navigate, so it is stored whichever destination is chosen.
    utils.sharedHelper.putBoolean(mainActivity, utils.onboard, true)
    // Themes 6, 2 and 4 each have their own start screen. Any other theme opens home with four
    // literal "/null " segments appended to the route.
    val route = when (utils.APPTHEME) {
        6 -> Screen.themesixhomeScreen.route
        2 -> Screen.menu.route
        4 -> Screen.hambarMenuScreen.route
        else -> Screen.home.route + "/null /null /null /null"
    }
    // navOptions runs against the NavOptionsBuilder, so each caller sets its own back-stack
    // handling.
    navController.navigate(route, navOptions)
}
