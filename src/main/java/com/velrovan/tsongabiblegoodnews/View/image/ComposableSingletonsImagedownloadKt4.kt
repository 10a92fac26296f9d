/*
 * Runs as the body of lambda_4 and is kept as one shared instance. When it is not skipped, it
 * shows a card whose content is lambda_3, the camera permission description, read from the main
 * singleton object each time the card is composed. It uses the same skip test as lambda_3, so
 * changed = 0x2 lets a skipping composer pass over it and 0x3 runs it again.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import kotlin.Unit

internal object ComposableSingletonsImagedownloadKt4 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    var dirty = changed
    if (dirty.and(0x000B) == 0x0002 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The trace is opened only if tracing is on, and it is closed under the same check after the
      // card.
      if (isTraceInProgress()) {
        traceEventStart(-356974245, dirty, -1, "com.velrovan.tsongabiblegoodnews.view.image.ComposableSingletons\$ImagedownloadKt.lambda-4.<anonymous> (Imagedownload.kt:1476)")
      }
      // This draws a 150 by 150 dp card. Its content is the shared homeTopBarMoreIcon, so the same content
      // object is handed over every time this runs.
      Card(Modifier.width(150f.dp).height(150f.dp), null as Shape?, 0L, 0L, null, 0f, ComposableSingletonsImagedownloadKt.lambda_3, composer, 1572870, 62)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
