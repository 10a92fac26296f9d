/*
 * Handles a tap on one settings-menu entry by looking up the entry at a fixed index, reading its
 * numeric id and acting on it. Ids 1 and 2 drive the book pager and the book-list popup through
 * suspend helpers. The other ids reset shared top-level or utils state and then navigate. Most
 * entries set objectForNavigationHelper to 1, while the two book entries clear it back to 0. Pager
 * scrolling runs on coroutineScope and popup opening on scope, so neither waits for the other.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.readingplans.readingplanhomescreenLazyListStatereinitialize
import com.velrovan.tsongabiblegoodnews.view.wallpaper.oneTimeApiCall
import com.velrovan.tsongabiblegoodnews.view.wallpaper.wallpapercategorydatas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Implements () -> Unit so an instance can be passed wherever a plain click callback is expected.
 * The two Ref.ObjectRef holders are passed on as references, not unwrapped, so the scroll helpers
 * work with whatever list state each holder contains when they run.
 */
class SettingMenuItemClick(private val index: Int,
    private val activity: MainActivity,
                           private val navController: NavController,
                           private val bookListPopup: MutableTransitionState<Boolean>,
                           private val coroutineScope: CoroutineScope,
                           private val scope: CoroutineScope,
                           private val reuestAlarmPermission : MutableState<Boolean>,
                           private val pagerState: PagerState,
                           private val oldtestmentbooklazycolumn : Ref.ObjectRef<LazyListState>,
                           private val newtestmentbooklazycolumn : Ref.ObjectRef<LazyListState>) : () -> Unit{
    /**
     * Calling the instance as a function runs the same logic as runSettingMenuItem.
     */
    override fun invoke() {
        runSettingMenuItem()
    }

    fun runSettingMenuItem(){
        // Every entry except id 10 closes the sheet up front; id 10 may only raise the alarm
        // permission prompt instead of navigating, so it closes the sheet only when it navigates. Unknown
        // ids still close the sheet and then do nothing.
        if ((iconsSettingmenusScreen[index] as SettingEntitys).id != 10){
            modelbottomsheetsingleswipe.value = false
        }
        // The cast to SettingEntitys throws if the element has another type. The same cast in the
        // check above would already have thrown, before the sheet is closed, and no catch here
        // covers it.
        when((iconsSettingmenusScreen[index] as SettingEntitys).id){
            1->{
                try {
                    // The book-list entries clear the flag that every other entry except 11 sets
                    // to 1.
                    if (objectForNavigationHelper == 1){
                        objectForNavigationHelper = 0
                    }

                    try {
                        // The result is discarded, so this acts as a guard. If the conversion
                        // throws, control jumps to the catch and both scroll launches are skipped,
                        // but the popup step in the next try still runs.
                        utils.booknum.value.toInt()
                        // A currentState of true means the popup is currently shown. In that case
                        // the pager returns to its first page and hides the popup; otherwise it
                        // scrolls to the current book in the Old Testament list.
                        if (bookListPopup.currentState){
                            coroutineScope.launch {
                                scrollToFirstPageAndHide(pagerState, bookListPopup)
                            }
                        } else {
                            coroutineScope.launch {  //old testment
                                scrollToOldTestamentBook(pagerState, bookListPopup,oldtestmentbooklazycolumn)
                            }
                        }
                    } catch (e: Exception){
                        e.printStackTrace()
                    }

                    // launch returns at once, so this catch only sees failures in starting the
                    // coroutine. Exceptions thrown inside openBookListPopup go to the scope's own
                    // handling.
                    try {
                        scope.launch {
                            openBookListPopup(bookListPopup)
                        }
                    } catch (e: Exception){
                        e.printStackTrace()
                    }

                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
            // Mirrors entry 1 but uses the second pager page, the New Testament list state and
            // openBookListPopupAgain.
            2->{
                try {
                    if (objectForNavigationHelper == 1){
                        objectForNavigationHelper = 0
                    }

                    try {
                        utils.booknum.value.toInt()
                        if (bookListPopup.currentState){
                            coroutineScope.launch {
                                scrollToSecondPageAndHide(pagerState, bookListPopup)
                            }
                        } else {
                            coroutineScope.launch { //new testment
                                scrollToNewTestamentBook(pagerState, bookListPopup,newtestmentbooklazycolumn)
                            }
                        }
                    } catch (e: Exception){
                        e.printStackTrace()
                    }

                    try {
                        scope.launch {
                            openBookListPopupAgain(bookListPopup)
                        }
                    } catch (e: Exception){
                        e.printStackTrace()
                    }

                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
            // Clears the two utils flags before opening quotes, then records the quotes route in
            // utils.themeSixPageHalder.
            3->{
                objectForNavigationHelper = 1
                utils.im = false
                utils.textqu = false
                navController.navigate(Screen.quotes.route)
                utils.themeSixPageHalder = Screen.quotes.route
            }
            4->{
                objectForNavigationHelper = 1
                utils.res = false
                navController.navigate(Screen.videocategory.route)
                utils.themeSixPageHalder = Screen.videocategory.route
            }
            5->{
                objectForNavigationHelper = 1
                // Becomes true when category data is already held, for example a list of 3
                // categories. A null or empty list gives false.
                oneTimeApiCall = !wallpapercategorydatas.isNullOrEmpty()
                navController.navigate(Screen.wallpapercat.route)
                utils.themeSixPageHalder = Screen.wallpapercat.route
            }
            6->{
                objectForNavigationHelper = 1
                // Resets the search text and selects tab 0, so the search screen starts with an
                // empty query on its first tab.
                word = TextFieldValue("")
                tabIndex = 0
                word = TextFieldValue("")
                navController.navigate(Screen.search.route)
            }
            7->{
                objectForNavigationHelper = 1
                navController.navigate(Screen.daily_verse.route)
            }
            8->{
                objectForNavigationHelper = 1
                // Selects library sub-screen 0. Unlike entries 3–5, this stores an empty value in
                // themeSixPageHalder instead of a route.
                utils.myLibraryFav_Screen = 0
                navController.navigate(Screen.mylib.route)
                utils.themeSixPageHalder = ""
            }
            9->{
                objectForNavigationHelper = 1
                navController.navigate(Screen.CalendarScreen.route)
            }
            10->{
                // Check for exact alarm permission
                if (activity.canExactAlarmsBeScheduled()) {
                    // Navigate to the alarm home screen if exact alarms can be scheduled
                    modelbottomsheetsingleswipe.value = false
                    navController.navigate(Screen.alarmHomeScreen.route)
                } else {
                    // Prompt user to grant permission for exact alarms
                    reuestAlarmPermission.value = true
                }
            }
            // Unlike the other navigating entries, this one leaves objectForNavigationHelper
            // unchanged.
            11->{
                navController.navigate(Screen.MusicPlayerHome.route)
            }

            12 -> {
                objectForNavigationHelper = 1
                navController.navigate(Screen.miracelHome.route)
            }

            13->{
                objectForNavigationHelper = 1
                // The reading-plan counter is reset to 0 before navigating.
                readingplanhomescreenLazyListStatereinitialize = 0
                navController.navigate(Screen.readingplanshome.route)
            }
            // Sets the helper flag and opens the subscription screen with no other state changes.
            14->{
                objectForNavigationHelper = 1
                navController.navigate(Screen.subscription.route)
            }
        }
    }
}
