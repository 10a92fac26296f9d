/*
 * Handles a link tapped in the login view, acting only when the link equals the login_in string
 * resource.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

private class LoginViewLoginLinkHandler(
    private val activity: MainActivity,
    private val openLoginState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(link: String) {
        // The comparison uses the resource string, so any other link is ignored.
        if (activity.resources.getString(R.string.login_in) == link) {
            // Sets the shared loginType to "1" and then opens the login state.
            loginType = "1"
            openLoginState.value = true
        }
    }
}
