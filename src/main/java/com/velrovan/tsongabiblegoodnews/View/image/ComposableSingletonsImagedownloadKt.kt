/*
 * Keeps nine composable lambdas as fields of one object, built once when Kotlin first touches the
 * object, so every caller gets the same instance rather than a new lambda on each run. The first
 * three bodies are written here: a progress indicator inside a Coil async image scope, a delete
 * icon for a row, and the text from CameraPermissionTextProvider. The other six wrap separate
 * singleton objects. Each body first checks its changed bits to see whether a skipping composer
 * may jump past it. Otherwise it draws its UI between traceEventStart and traceEventEnd, both run
 * only when tracing is on, and it passes the same key it gave composableLambdaInstance.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil.compose.SubcomposeAsyncImageScope

internal object ComposableSingletonsImagedownloadKt {
  /**
   * Used in a SubcomposeAsyncImage slot. Unlike the row lambdas, its body reads its scope, because
   * align is taken from that scope.
   */
  internal val lambda_1: Function3<SubcomposeAsyncImageScope, Composer, Int, Unit> =
      composableLambdaInstance(
          904106339,
          false,
          { scope: SubcomposeAsyncImageScope, composer: Composer, changed: Int ->
            var dirty = changed
            // The scope is read by the body, so its change state has to be resolved first.
            if (changed.and(0x000E) == 0) {
              // composer.changed(scope) compares the scope with the one stored on the last run. A
              // new scope adds 0x4 and an equal one adds 0x2, so a caller passing changed = 0x10
              // ends with dirty = 0x14 or 0x12.
              dirty = dirty.or(
                  if (composer.changed(scope)) 0x0004
                  else 0x0002
              )
            }
            // The mask 0x5B keeps bits 0, 1, 3, 4 and 6, and only the result 0x12 allows a skip.
            // Traced: dirty 0x12 skips while the composer is skipping, but 0x14 masks to 0x10 and
            // the indicator is drawn again.
            if (dirty.and(0x005B) == 0x0012 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              if (isTraceInProgress()) {
                traceEventStart(904106339, dirty, -1, "com.velrovan.tsongabiblegoodnews.view.image.ComposableSingletons\$ImagedownloadKt.lambda-1.<anonymous> (Imagedownload.kt:550)")
              }
              // The placement comes from the image scope, so the indicator sits at the top center
              // of the image area.
              CircularProgressIndicator(with(scope) { Modifier.align(Alignment.TopCenter) }, 0L, 0f, composer, 0, 14)
              if (isTraceInProgress()) {
                traceEventEnd()
              }
            }
          },
      ) as Function3<SubcomposeAsyncImageScope, Composer, Int, Unit>

  /**
   * The body never reads rowScope, so changed alone decides skipping. With changed = 0x10, masking
   * by 0x51 gives 0x10 and a skipping composer jumps past the icon. With 0x11 the result is 0x11,
   * so the icon is drawn again.
   */
  internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
      899226235,
      false,
      { rowScope: RowScope, composer: Composer, changed: Int ->
        if (changed.and(0x0051) == 0x0010 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(899226235, changed, -1, "com.velrovan.tsongabiblegoodnews.view.image.ComposableSingletons\$ImagedownloadKt.lambda-2.<anonymous> (Imagedownload.kt:561)")
          }
          Icon(Icons.Filled.Delete, null as String?, null, Color.Transparent, composer, 3120, 4)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      },
  ) as Function3<RowScope, Composer, Int, Unit>

  /**
   * This skips only when bits 0, 1 and 3 of changed read 0, 1 and 0. So changed = 0x2 may skip,
   * while 0x3 or 0xA fails the test and the text is composed again.
   */
  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1215847336,
      false,
      { composer: Composer, changed: Int ->
        if (changed.and(0x000B) == 0x0002 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-1215847336, changed, -1, "com.velrovan.tsongabiblegoodnews.view.image.ComposableSingletons\$ImagedownloadKt.lambda-3.<anonymous> (Imagedownload.kt:1473)")
          }
          // A new CameraPermissionTextProvider is created on every run that is not skipped, and
          // its GetTextDesc is composed with this lambda's composer.
          CameraPermissionTextProvider().GetTextDesc(composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      },
  ) as Function2<Composer, Int, Unit>

  /**
   * lambda_4's body reads lambda_3 only when it is invoked, which is after this object has
   * finished setting its fields, so lambda_3 is never seen unset there.
   */
  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -356974245,
      false,
      ComposableSingletonsImagedownloadKt4,
  ) as Function2<Composer, Int, Unit>

  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -617483748,
      false,
      ComposableSingletonsImagedownloadKt5,
  ) as Function2<Composer, Int, Unit>

  internal val lambda_6: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
      1885604961,
      false,
      ComposableSingletonsImagedownloadKt6,
  ) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_7: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
      1833084504,
      false,
      ComposableSingletonsImagedownloadKt7,
  ) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_8: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
      -517910887,
      false,
      ComposableSingletonsImagedownloadKt8,
  ) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_9: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
      312962914,
      false,
      ComposableSingletonsImagedownloadKt9,
  ) as Function3<RowScope, Composer, Int, Unit>
}
