/*
 * Keeps two Close-icon composable lambdas as object fields, each created once by
 * composableLambdaInstance under a fixed integer key and cast to Function2<Composer, Int, Unit>,
 * so the same instance is reused on every composition.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color

/**
 * Holds singleton instances of Composables.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$TexttospeechKt` {
  /**
   * Close icon with default tint.
   */
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1861353377, false, @Composable {
    // With no tint given, Icon falls back to its default tint taken from the current content
    // color, and a null contentDescription gives no accessibility label.
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = null
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * White close icon.
   */
  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1971839264, false, @Composable {
    // Fixing the tint to white makes this icon ignore the surrounding content color.
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "",
        tint = Color.White
    )
  }) as Function2<Composer, Int, Unit>
}
