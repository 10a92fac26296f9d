/*
 * Holds composable lambdas as static fields, each built once when the object first loads and
 * reused across compositions; three come from factory functions and one is written inline.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

object ComposableSingletonsFontSize {
    @JvmField
    val lambda_1: @Composable () -> Unit = fontSizeLambda1()

    @JvmField
    val lambda_2: @Composable () -> Unit = fontSizeLambda2()

    @JvmField
    val lambda_3: @Composable () -> Unit = fontSizeLambda3()

    /**
     * Centred white "+" whose size comes from getNonScaledSp(20).
     */
    @JvmField
    val lambda_4: @Composable () -> Unit = @Composable {
        Text(
            text = "+",
            color = Color.White,
            fontSize = getNonScaledSp(20),
            textAlign = TextAlign.Center
        )
    }
}
