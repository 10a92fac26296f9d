/*
 * Stores every edit of the email text field into the given mutable state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

private class EmailChangeAction(
    private val emailState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        emailState.value = it
    }
}
