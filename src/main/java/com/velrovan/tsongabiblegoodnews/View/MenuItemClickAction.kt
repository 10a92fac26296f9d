/*
 * Handles a tap on one entry of a settings menu, picking its action from the id of the entry at
 * `index` in `iconsSetting_menu`. Depending on the id, it animates the shared pager in a
 * coroutine, raises a shared `MutableState` flag, or navigates through `navController`. Coroutine
 * scope, flags and sheet state come in as `Ref.ObjectRef` holders and are read through `element`
 * on each call. Most branches also write top-level state such as `bottomsheetviewcreateHandler`,
 * `word`, `screenName` or `utils` fields before acting.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Acts as a zero-argument callback, so an instance can be passed anywhere a `() -> Unit` click
 * handler is expected; `index` is a position in `iconsSetting_menu`, not the id the branches match
 * on.
 */
internal class MenuItemClickAction(
    val index: Int,
    val navController: NavController,
    val mainActivity: MainActivity,
        val scope: Ref.ObjectRef<CoroutineScope>,
        val menuscreenToHomeLoader: Ref.ObjectRef<MutableState<Boolean>>,
        val rateUs : Ref.ObjectRef<MutableState<Boolean>>,
        val pagerState: PagerState,
        val modalBottomSheetStates: Ref.ObjectRef<ModalBottomSheetState>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        // An id with no branch below does nothing.
        when (iconsSetting_menu[index].id) {
            1 -> {
                bottomsheetviewcreateHandler = 0
                // The popup coroutine is posted to the main thread 500 ms later, while the pager
                // animation below launches at once, so the popup starts about half a second after
                // the animation begins.
                Handler(Looper.getMainLooper()).postDelayed({

                    scope.element.launch {
                        showLoadingPopup()
                    }

                }, 500)


                scope.element.launch {
                    animatePagerToFirst(pagerState)
                }
            }

            2 -> {
                bottomsheetviewcreateHandler = 0
                scope.element.launch {
                    animatePagerToSecond(pagerState)
                }
            }

            3 -> {
                bottomsheetviewcreateHandler = 0
                scope.element.launch {
                    animatePagerToThird(pagerState)
                }
            }


            4 -> {
                // The preference is written before navigation is scheduled, so it is already set
                // when the home route opens.
                utils.sharedHelper.putBoolean(mainActivity, "THEMESIXHOMESCREENBOOKSHOWPOPUPONETIMESHOW", true)
                bottomsheetviewcreateHandler = 1
                // The loader flag turns on at once and navigation waits 500 ms, giving the flag's
                // observers time to react before the screen changes.
                menuscreenToHomeLoader.element.value = true
                Handler(Looper.getMainLooper()).postDelayed({
                    navController.navigate(Screen.home.route+"/"+"null /null /null /null")
                }, 500)

            }
            5 -> {
                bottomsheetviewcreateHandler = 0
                scope.element.launch {
                    animatePagerAndScope(pagerState, scope)
                }
            }

            6 -> {
                bottomsheetviewcreateHandler = 1
                // The flag is cleared before navigating so the quotes destination reads the new
                // value.
                utils.im = false
                navController.navigate(Screen.quotes.route)
            }

            7 -> {

                bottomsheetviewcreateHandler = 1

                utils.res = false
                navController.navigate(Screen.videocategory.route)
            }

            8 -> {
                bottomsheetviewcreateHandler = 1
                navController.navigate(Screen.wallpapercat.route)

            }
            9 -> {
                // The shared search text is reset to empty before opening search.
                word = TextFieldValue("")
                bottomsheetviewcreateHandler = 1
                navController.navigate(Screen.search.route)
            }
            10 -> {
                bottomsheetviewcreateHandler = 1
                navController.navigate(Screen.daily_verse.route)
            }


            11 -> {
                bottomsheetviewcreateHandler = 1
                utils.myLibraryFav_Screen = 0
                navController.navigate(Screen.mylib.route)
            }
            12 -> {
                bottomsheetviewcreateHandler = 1
                navController.navigate(Screen.CalendarScreen.route)
            }

            13 -> {
                bottomsheetviewcreateHandler = 1
                rateUs.element.value = true
            }
            14 -> {
                bottomsheetviewcreateHandler = 1
                navController.navigate(Screen.AboutUs.route)
            }
            15 -> {
                bottomsheetviewcreateHandler = 1
                // Feedback opens only when `checkForInternet` returns true; otherwise a toast
                // shows and nothing navigates.
                if (checkForInternet(mainActivity)) {
                    navController.navigate(Screen.feedback.route + "/" + "bottomSheet")
                } else {
                    utils.ToastMessage(
                        mainActivity,
                        mainActivity.resources.getString(R.string.no_internet_desc)
                    )

                }
            }

            16 -> {
                bottomsheetviewcreateHandler = 1
                // Stored mode 1 is handled here, mode 2 in the next branch, and any other value
                // goes straight to the subscription screen.
                if (utils.sharedHelper.getInt(mainActivity, "subcribtion_rewared_ads_enable")==1){
                    // `format` is given the stored `Long`, which `SimpleDateFormat` treats as
                    // milliseconds since the epoch, so it becomes a dd-MM-yyyy string comparable
                    // with `CurrentDate()`.
                    val current_date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val currenrDate = utils.CurrentDate();
                    val days = utils.getCountOfDays(currenrDate,current_date.format(utils.sharedHelper.getLong(mainActivity,"subcribtion_valid")),"dd-MM-yyyy");
                    // The three branches split on `days`: 2 gives `showTrialEnded`, 5 shows the
                    // sheet directly, and -1 falls to the last branch.
                    if (days in 0..3){
                        scope.element.launch {

                            showTrialEnded(modalBottomSheetStates)
                         }
                    }

                    else if (days>=4) {
                        scope.element.launch {
                            modalBottomSheetStates.element.show()
                        }

                    }

                    else{
                        // The mode is reset to 0 before navigating, so later taps skip both the
                        // mode 1 and mode 2 checks.
                        utils.sharedHelper.putInt(mainActivity,"subcribtion_rewared_ads_enable",0)
                        navController.navigate(Screen.subscription.route)
                    }
                }

                else if (utils.sharedHelper.getInt(mainActivity, "subcribtion_rewared_ads_enable")==2){

                    val current_date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val currenrDate = utils.CurrentDate();
                    val days = utils.getCountOfDays(currenrDate,current_date.format(utils.sharedHelper.getLong(mainActivity,"subcribtion_valid")),"dd-MM-yyyy");
                    // When counting from the stored purchase date to today gives a negative
                    // number, the sheet is shown without looking at the valid date.
                    if (utils.getCountOfDays(current_date.format(utils.sharedHelper.getLong(mainActivity,"subcribtion_purchage_time")),currenrDate,"dd-MM-yyyy")<0){
                        scope.element.launch {

                            modalBottomSheetStates.element.show()
                        }

                    }
                    else if (utils.sharedHelper.getLong(mainActivity,"subcribtion_valid")!=0L){
                        // `days` is -1 or less here; the mode is reset to 0 and the subscription
                        // screen opens, while 0 or more shows the subscription prompt.
                        if (days <= -1){
                           utils.sharedHelper.putInt(mainActivity,"subcribtion_rewared_ads_enable",0)
                            navController.navigate(Screen.subscription.route)
                        }
                        else {
                            scope.element.launch {
                                showSubscriptionPrompt(modalBottomSheetStates)
                            }
                        }

                    }
                    else{
                        scope.element.launch {
                            showSubscribePrompt(modalBottomSheetStates)
                        }
                    }
                }
                else{
                    navController.navigate(Screen.subscription.route)
                }

             }
            17 -> {
                bottomsheetviewcreateHandler = 1
                navController.navigate(Screen.miracelHome.route)
            }

            18 -> {
                bottomsheetviewcreateHandler = 1
                navController.navigate(Screen.readingplanshome.route)
            }

            // Branches 19 to 22 leave `bottomsheetviewcreateHandler` as it was.
            19 -> {
                navController.navigate(Screen.alarmHomeScreen.route)
            }

            20 -> {
                navController.navigate((Screen.settingMenuprivacyandterms.route))
            }

            21 -> {
                if (checkForInternet(mainActivity)){
                    // Cases 21 and 22 use the same route and differ only in the `screenName` set
                    // first, so it must be assigned before `navigate`.
                    screenName = mainActivity.resources.getString(R.string.customer_support)
                    navController.navigate(Screen.talktosupport.route)
                }
                else{
                    // Without a connection only a toast is shown and `screenName` keeps its
                    // previous value.
                    utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.Please_check_your_internet_Connection))
                }

            }

            22 -> {
                if(checkForInternet(mainActivity)){
                    screenName = mainActivity.resources.getString(R.string.label_faqs)
                    navController.navigate(Screen.talktosupport.route)
                }
                else{
                    utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.Please_check_your_internet_Connection))
                }
            }

        }
    }
}
