/*
 * Runs as the body of lambda_5 and is kept as one shared instance. Apart from the skip test and
 * the two trace calls it emits nothing, so it leaves nothing on screen.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.Unit

internal object ComposableSingletonsImagedownloadKt5 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    var dirty = changed
    // changed = 0x2 passes this test, and any value with bit 0 or bit 3 set fails it.
    if (dirty.and(0x000B) == 0x0002 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-617483748, dirty, -1, "com.velrovan.tsongabiblegoodnews.view.image.ComposableSingletons\$ImagedownloadKt.lambda-5.<anonymous> (Imagedownload.kt:1518)")
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
