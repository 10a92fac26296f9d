/*
 * Adapts a pager page slot to RegisterScreenPage. It wraps the pager state and the coroutine scope
 * in Ref.ObjectRef holders, builds the page object, and then invokes it with this PagerScope and
 * the pager's current page.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// One page of the register pager: the page the pager is on (the pager is moved from code only).
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerScope.RegisterPagerPage(
    mainActivity: MainActivity,
    closepopup: () -> Unit,
    dirty: Int,
    keyboardController: SoftwareKeyboardController?,
    usernameState: MutableState<String>,
    emailState: MutableState<String>,
    mobileNumberState: MutableState<String>,
    pagerState: PagerState,
    scope: CoroutineScope,
    otpFieldState: MutableState<String>,
    otpVerifiedState: MutableState<Int>,
    regex: Pattern,
    passwordState: MutableState<String>,
    confirmPasswordState: MutableState<String>,
    closeAppLast: () -> Unit
) {
    // Each recomposition builds a new RegisterScreenPage and new Ref holders. The holders point at
    // the same pagerState and scope, so any paging done from inside the page moves the caller's
    // pager.
    RegisterScreenPage(
        mainActivity, closepopup, keyboardController, usernameState, emailState, mobileNumberState,
        Ref.ObjectRef<PagerState>().apply { element = pagerState },
        Ref.ObjectRef<CoroutineScope>().apply { element = scope },
        otpFieldState, otpVerifiedState, regex, passwordState, confirmPasswordState, closeAppLast
    )(this, pagerState.currentPage)
}
