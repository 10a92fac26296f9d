/*
 * Handles a web link tapped in the login view by storing it as the new base URL. It then starts
 * loginViewButtonReveal with the bottom transition state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LoginViewWebLinkHandler(
    private val baseUrl: MutableState<String>,
    private val webViewScope: CoroutineScope,
    private val webViewPageBottom: MutableTransitionState<Boolean>,
) : (String) -> Unit {
    override fun invoke(link: String) {
        baseUrl.value = link
        // The reveal runs in a coroutine on webViewScope, so invoke returns without waiting for
        // it.
        webViewScope.launch {
            loginViewButtonReveal(webViewPageBottom)
        }
    }
}
