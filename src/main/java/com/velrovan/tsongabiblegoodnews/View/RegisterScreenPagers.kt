/*
 * Hosts the two-page registration flow in a horizontal pager and hands every page the same form
 * state, callbacks and coroutine scope. The content lambda ignores the page index, so both pages
 * call RegisterPagerPage with identical arguments. The pagerState that is passed along is what
 * lets page code tell the pages apart and move between them.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope

/**
 * All registration fields live in the caller's MutableState objects, so values typed on one page
 * survive switching to the other; the page count stays fixed at 2.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RegisterScreenPagers(pagerState: PagerState,
                         mainActivity: MainActivity,
                         closepopup: () -> Unit,
                         dirty: Int,
                         keyboardController: SoftwareKeyboardController?,
                         usernameState: MutableState<String>,
                         emailState: MutableState<String>,
                         mobileNumberState: MutableState<String>,
                         scope: CoroutineScope,
                         otpFieldState: MutableState<String>,
                         otpVerifiedState: MutableState<Int>,
                         regex:Pattern,
                         passwordState: MutableState<String>,
                         confirmPasswordState: MutableState<String>,
                         closeAppLast: () -> Unit
){

    // swiping is disabled; the pages are switched from code
    HorizontalPager(count = 2,
        state = pagerState, userScrollEnabled = false, content = {
            RegisterPagerPage(mainActivity, closepopup, dirty, keyboardController, usernameState, emailState,
                mobileNumberState, pagerState, scope,
                otpFieldState, otpVerifiedState, regex, passwordState, confirmPasswordState,closeAppLast)
        })
}
