/*
 * Value-change callback that hands each edited text to setCorfirmepassword, together with the
 * corfirmepassword state it was built with.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

internal class UpdateConfirmPasswordLambda(
    private val corfirmepassword: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        setCorfirmepassword(
            corfirmepassword,
            it
        )
    }
}
