/*
 * Stores nine reusable composable lambdas. Eight draw an Icon, and lambda_9 draws nothing. Each
 * field is built once when the object initializes, through composableLambdaInstance with a fixed
 * integer key and the tracked flag false. The result is then cast to Function2<Composer, Int,
 * Unit>, and the UNCHECKED_CAST suppression covers that cast. Because the fields are internal var,
 * code in the same module can swap them.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R

/**
 * Holds singleton instances of Composables.
 */
@Suppress("UNCHECKED_CAST")
object ThemeSeventHomeScreenParts {
  /**
   * painterResource loads the drawable and may only be called during composition. lambda_1 through
   * lambda_3 set no size modifier, so Icon sizes them from the painter.
   */
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -249772359, false, @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_dehaze_24),
        contentDescription = null,
        tint = Color.White
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * Uses the same white tint as lambda_1 but draws a different drawable.
   */
  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -55908866, false, @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_image_24),
        contentDescription = "",
        tint = Color.White
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * Last of the unsized white icons.
   */
  internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -60899033, false, @Composable {
    Icon(
        painter = painterResource(R.drawable.setting),
        contentDescription = "",
        tint = Color.White
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * From here on each icon is fixed at 30 by 30 dp through Modifier.size, whatever the vector's or
   * drawable's own size.
   */
  internal var lambda_4: Function2<Composer, Int, Unit>
      = composableLambdaInstance(1935955894, false, @Composable {
    Icon(
        imageVector = Icons.Default.Home,
        contentDescription = null,
        modifier = Modifier.size(30.dp),
        tint = Color.White
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * The only icon not tinted white. parseColor turns the hex string into an ARGB int, and
   * Color(Int) wraps it. parseColor throws IllegalArgumentException on a malformed string, so a
   * bad edit to this literal fails during composition.
   */
  internal var lambda_5: Function2<Composer, Int, Unit>
      = composableLambdaInstance(1675365775, false, @Composable {
    Icon(
        painter = painterResource(R.drawable.read),
        contentDescription = null,
        modifier = Modifier.size(30.dp),
        tint = Color(android.graphics.Color.parseColor("#233E86"))
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * A white 30 dp icon, sized and tinted like lambda_4.
   */
  internal var lambda_6: Function2<Composer, Int, Unit>
      = composableLambdaInstance(1435372703, false, @Composable {
    Icon(
        painter = painterResource(R.drawable.search),
        contentDescription = null,
        modifier = Modifier.size(30.dp),
        tint = Color.White
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * Same size and white tint, drawing the play drawable.
   */
  internal var lambda_7: Function2<Composer, Int, Unit>
      = composableLambdaInstance(55587390, false, @Composable {
    Icon(
        painter = painterResource(R.drawable.play),
        contentDescription = null,
        modifier = Modifier.size(30.dp),
        tint = Color.White
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * Last sized icon. The lambda_9 field after it has an empty body and emits no UI.
   */
  internal var lambda_8: Function2<Composer, Int, Unit>
      = composableLambdaInstance(-1324197923, false, @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_profile),
        contentDescription = null,
        modifier = Modifier.size(30.dp),
        tint = Color.White
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * Empty content.
   */
  internal var lambda_9: Function2<Composer, Int, Unit>
      = composableLambdaInstance(128417797, false, @Composable {
  }) as Function2<Composer, Int, Unit>
}
