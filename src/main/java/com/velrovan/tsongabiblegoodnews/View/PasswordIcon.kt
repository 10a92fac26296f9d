/*
 * Composable that draws the drawable resource id in image as a Material Icon and passes
 * description as its content description for accessibility services.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal class PasswordIcon(
    private val image: Int,
    private val description: String
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Icon(
            painterResource(image),
            contentDescription = description
        )
    }
}
