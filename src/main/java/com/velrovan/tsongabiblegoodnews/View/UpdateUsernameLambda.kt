/*
 * Value-change callback used by EmailFieldContent that passes each edited text and the
 * loginUsername state to setLoginUsername.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

internal class UpdateUsernameLambda(
    private val loginUsername: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        setLoginUsername(
            loginUsername,
            it
        )
    }
}
