/*
 * Draws the eye button at the end of the password field. A tap flips passwordVisible_1, which both
 * this icon and the field's masking read, so both change on the next recomposition.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.velrovan.tsongabiblegoodnews.R

@Composable
internal fun loginScreenServerPasswordIcon(passwordVisible_1: MutableState<Boolean>) {
    val icon = if (passwordVisible_1.value) {
        R.drawable.password_visibile
    } else {
        R.drawable.passwordvisible_hide
    }
    // The description names what a tap will do, which is the opposite of the current state.
    val contentDescription = if (passwordVisible_1.value) "Hide password" else "Show password"
    val onClick = remember(passwordVisible_1) { { passwordVisible_1.value = !passwordVisible_1.value } }
    IconButton(onClick = onClick) {
        Icon(painter = painterResource(id = icon), contentDescription = contentDescription)
    }
}
