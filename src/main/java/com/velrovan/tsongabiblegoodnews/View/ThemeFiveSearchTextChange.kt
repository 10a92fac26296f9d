/*
 * Replaces the shared word variable with each new search field value.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.text.input.TextFieldValue

internal object ThemeFiveSearchTextChange : (TextFieldValue) -> Unit {
    override fun invoke(p1: TextFieldValue) {
        word = p1
    }
}
