/*
 * Cleans each username edit before storing it in the shared state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

internal class UsernameFilterAction(
    private val usernameState: MutableState<String>,
) : (String) -> Unit {
    /**
     * For example, "Ana_B 2!" becomes "AnaB 2". Unicode letters pass, and input with no allowed
     * characters stores an empty string.
     */
    override fun invoke(it: String) {
        // Keep only letters, digits and whitespace
        usernameState.value =
            it.filter { character ->
                character.isLetterOrDigit() || character.isWhitespace()
            }
    }
}
