/*
 * Turns each screen of the navigation graph into a composable wrapper that fetches the
 * destination's NavBackStackEntry through entry() at composition time. Because entry() casts
 * LocalViewModelStoreOwner.current, every wrapper must be composed inside a NavHost destination;
 * anywhere else, or if the owner is null, the cast fails. Two call forms appear. Most wrappers
 * call the route with the activity and controller, then invoke what it returns with the entry. The
 * rest pass the entry as the screen's last argument. Parameter order follows each target, so some
 * wrappers take mainActivity first and others navController first.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.EditImageViewModel

/**
 * The destination contents that SetUpNavigation composes: each hands the current back stack entry
 * to its route in this package.
 */

// Inside a NavHost destination the view model store owner is the destination's back stack entry.
@Composable
private fun entry() = LocalViewModelStoreOwner.current as NavBackStackEntry

/**
 * MiraclePrayersRoute receives the activity and controller first, and the value it returns is then
 * called with this destination's entry.
 */
@Composable
fun miracelHomeContent(mainActivity: MainActivity, navController: NavHostController) = MiraclePrayersRoute(mainActivity, navController)(entry())

/**
 * Argument form: the entry goes straight in as the third argument instead of being given to a
 * returned value.
 */
@Composable
fun descriptionContent(mainActivity: MainActivity, navController: NavHostController) = MiraclePrayerDescriptionScreen(mainActivity, navController, entry())

/**
 * The controller comes first here. NavHostController and MainActivity are different types, so
 * callers that swap them fail to compile rather than misbehave.
 */
@Composable
fun menuContent(navController: NavHostController, mainActivity: MainActivity) = MenuEntry(navController, mainActivity)(entry())

/**
 * entry() is read at this call, so onboarding must be composed during its own destination's
 * composition for the cast to hold.
 */
@Composable
fun onboardContent(navController: NavHostController, mainActivity: MainActivity) = SetUpNavigationDestination4(navController, mainActivity)(entry())

@Composable
fun hambarMenuScreenContent(navController: NavHostController, mainActivity: MainActivity) = MenuScreenHomeRoute(navController, mainActivity)(entry())

/**
 * The entry handed to HomeRoute carries the destination's arguments and, as a ViewModelStoreOwner,
 * its own view model store.
 */
@Composable
fun homeContent(mainActivity: MainActivity, navController: NavHostController) = HomeRoute(mainActivity, navController)(entry())

@Composable
fun searchContent(mainActivity: MainActivity, navController: NavHostController) = ThemeFiveSearchRoute(mainActivity, navController)(entry())

@Composable
fun mylibContent(mainActivity: MainActivity, navController: NavHostController) = MyLibraryRoute(mainActivity, navController)(entry())

@Composable
fun dailyVerseContent(mainActivity: MainActivity, navController: NavHostController) = DailyVerseRoute(mainActivity, navController)(entry())

@Composable
fun quotesContent(mainActivity: MainActivity, navController: NavHostController) = QuotesRoute(mainActivity, navController)(entry())

@Composable
fun imageshowContent(mainActivity: MainActivity, navController: NavHostController) = ImageShowRoute(mainActivity, navController)(entry())

@Composable
fun singleimageContent(mainActivity: MainActivity, navController: NavHostController) = SingleImageRoute(mainActivity, navController)(entry())

/**
 * Only the activity is taken, because SubscriptionRoute is built without a controller before it is
 * invoked with the entry.
 */
@Composable
fun subscriptionContent(mainActivity: MainActivity) = SubscriptionRoute(mainActivity)(entry())

@Composable
fun favouriterContent(navController: NavHostController, mainActivity: MainActivity) = FavouriteRoute(navController, mainActivity)(entry())

@Composable
fun wallpapercatContent(navController: NavHostController, mainActivity: MainActivity) = WallpaperCategoryRoute(navController, mainActivity)(entry())

@Composable
fun wallpapersContent(mainActivity: MainActivity, navController: NavHostController) = WallpapersRoute(mainActivity, navController)(entry())

@Composable
fun videocategoryContent(navController: NavHostController, mainActivity: MainActivity) = VideoCategoryRoute(navController, mainActivity)(entry())

@Composable
fun videoshowContent(navController: NavHostController, mainActivity: MainActivity) = VideoShowRoute(navController, mainActivity)(entry())

/**
 * Video playback uses the argument form and passes the entry directly to VideoPlayScreen.
 */
@Composable
fun videoplayContent(mainActivity: MainActivity, navController: NavHostController) = VideoPlayScreen(mainActivity, navController, entry())

@Composable
fun favvideoContent(mainActivity: MainActivity, navController: NavHostController) = FavVideoPlayScreen(mainActivity, navController, entry())

/**
 * The feedback, about, favourite, splash and download wrappers below all use the argument form,
 * with the entry last.
 */
@Composable
fun feedbackContent(navController: NavHostController, mainActivity: MainActivity) = FeedbackScreenContent(navController, mainActivity, entry())

@Composable
fun aboutUsContent(navController: NavHostController, mainActivity: MainActivity) = AboutUsScreenContent(navController, mainActivity, entry())

@Composable
fun favContent(navController: NavHostController, mainActivity: MainActivity) = FavScreenContent(navController, mainActivity, entry())

@Composable
fun wallapaperfavContent(navController: NavHostController, mainActivity: MainActivity) = WallpaperFavScreenContent(navController, mainActivity, entry())

@Composable
fun splashContent(navController: NavHostController, mainActivity: MainActivity) = SplashScreenContent(navController, mainActivity, entry())

@Composable
fun videofavContent(mainActivity: MainActivity, navController: NavHostController) = VideoFavScreenContent(mainActivity, navController, entry())

@Composable
fun wallpapersdownloadContent(mainActivity: MainActivity, navController: NavHostController) = WallpaperDownloadScreenContent(mainActivity, navController, entry())

/**
 * The invoked form resumes here: TermsAndConditionEntry returns a value that is then called with
 * the entry.
 */
@Composable
fun termsandConditionContent(navController: NavHostController, mainActivity: MainActivity) = TermsAndConditionEntry(navController, mainActivity)(entry())

@Composable
fun privacyContent(navController: NavHostController, mainActivity: MainActivity) = PrivacyPolicyEntry(navController, mainActivity)(entry())

@Composable
fun calendarScreenContent(mainActivity: MainActivity, navController: NavHostController) = CalendarEntry(mainActivity, navController)(entry())

@Composable
fun quotesImagecategoryContent(mainActivity: MainActivity, navController: NavHostController) = VerseImageEntry(mainActivity, navController)(entry())

@Composable
fun quotesImageContent(mainActivity: MainActivity, navController: NavHostController) = QuotesImageEntry(mainActivity, navController)(entry())

/**
 * The EditImageViewModel is passed through from the caller, so this destination does not create it
 * from its own entry's store. Its lifetime is whatever the caller gives it.
 */
@Composable
fun imageeditorContent(navController: NavHostController, mainActivity: MainActivity, viewmodel: EditImageViewModel) = ImageEditorEntry(navController, mainActivity, viewmodel)(entry())

@Composable
fun texteditorContent(mainActivity: MainActivity, navController: NavHostController) = TextEditorEntry(mainActivity, navController)(entry())

@Composable
fun textquoteseditorContent(mainActivity: MainActivity, navController: NavHostController) = TextQuotesEditorEntry(mainActivity, navController)(entry())

/**
 * The reading plan screens map to numbered destination builders, and each is invoked with the
 * entry in the same way as the named routes.
 */
@Composable
fun readingplanshomeContent(mainActivity: MainActivity, navController: NavHostController) = SetUpNavigationDestination36(mainActivity, navController)(entry())

@Composable
fun readingplansdescContent(mainActivity: MainActivity, navController: NavHostController) = SetUpNavigationDestination37(mainActivity, navController)(entry())

@Composable
fun overAllReadingPlansContent(mainActivity: MainActivity, navController: NavHostController) = SetUpNavigationDestination38(mainActivity, navController)(entry())

@Composable
fun plansbycategoryContent(mainActivity: MainActivity, navController: NavHostController) = SetUpNavigationDestination39(mainActivity, navController)(entry())

@Composable
fun readingplansearchScreenContent(mainActivity: MainActivity, navController: NavHostController) = SetUpNavigationDestination40(mainActivity, navController)(entry())

/**
 * Verse display sits among the reading plan builders and follows the same invoked form.
 */
@Composable
fun versedisplayContent(mainActivity: MainActivity, navController: NavHostController) = SetUpNavigationDestination41(mainActivity, navController)(entry())

@Composable
fun activePlanScreenContent(mainActivity: MainActivity, navController: NavHostController) = SetUpNavigationDestination42(mainActivity, navController)(entry())

@Composable
fun completedPlansContent(mainActivity: MainActivity, navController: NavHostController) = SetUpNavigationDestination43(mainActivity, navController)(entry())

@Composable
fun themesixhomeScreenContent(mainActivity: MainActivity, navController: NavHostController) = SetUpNavigationDestination44(mainActivity, navController)(entry())

@Composable
fun settingMenuprivacyandtermsContent(mainActivity: MainActivity, navController: NavHostController) = SettingMenuPrivacyAndTermsRoute(mainActivity, navController)(entry())

@Composable
fun talktosupportContent(mainActivity: MainActivity, navController: NavHostController) = TalkToSupportRoute(mainActivity, navController)(entry())

/**
 * Each alarm wrapper reads entry() separately, so the edit and trigger screens receive their own
 * destinations' entries, not the home screen's.
 */
@Composable
fun alarmHomeScreenContent(mainActivity: MainActivity, navController: NavHostController) = AlarmHomeRoute(mainActivity, navController)(entry())

@Composable
fun alarmEditScreenContent(mainActivity: MainActivity, navController: NavHostController) = AlarmEditRoute(mainActivity, navController)(entry())

@Composable
fun alarmTriggerScreenContent(mainActivity: MainActivity, navController: NavHostController) = AlarmTriggerRoute(mainActivity, navController)(entry())

/**
 * The music player wrappers from here on all take the activity first and use the invoked form.
 */
@Composable
fun musicPlayerHomeContent(mainActivity: MainActivity, navController: NavHostController) = MusicPlayerHomeRoute(mainActivity, navController)(entry())

@Composable
fun artistScreenContent(mainActivity: MainActivity, navController: NavHostController) = ArtistRoute(mainActivity, navController)(entry())

@Composable
fun audioPlayerScreenContent(mainActivity: MainActivity, navController: NavHostController) = AudioPlayerRoute(mainActivity, navController)(entry())

@Composable
fun queueScreenContent(mainActivity: MainActivity, navController: NavHostController) = QueueRoute(mainActivity, navController)(entry())

@Composable
fun songListScreenContent(mainActivity: MainActivity, navController: NavHostController) = SongListRoute(mainActivity, navController)(entry())

@Composable
fun showMoreScreenContent(mainActivity: MainActivity, navController: NavHostController) = ShowMoreScreenRoute(mainActivity, navController)(entry())

@Composable
fun userdefineSongListContent(mainActivity: MainActivity, navController: NavHostController) = UserdefineSongListRoute(mainActivity, navController)(entry())

@Composable
fun songsearchScreenContent(mainActivity: MainActivity, navController: NavHostController) = SongSearchRoute(mainActivity, navController)(entry())

@Composable
fun userdefineplayListViewContent(mainActivity: MainActivity, navController: NavHostController) = UserdefinePlayListRoute(mainActivity, navController)(entry())

@Composable
fun versecompareContent(mainActivity: MainActivity, navController: NavHostController) = VerseCompareRoute(mainActivity, navController)(entry())

/**
 * A new wrapper added here follows the same shape and works only when composed inside a NavHost
 * destination, where entry() can succeed.
 */
@Composable
fun bibleListScreenContent(mainActivity: MainActivity, navController: NavHostController) = BibleListRoute(mainActivity, navController)(entry())
