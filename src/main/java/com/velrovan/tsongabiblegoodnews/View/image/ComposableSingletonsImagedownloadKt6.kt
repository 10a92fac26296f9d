/*
 * Runs as the body of lambda_6, a row-scoped composable that shows the label_term string with the
 * regular font and a size taken from utils.default_fontSize. It is one of four objects, lambda_6
 * to lambda_9, that differ only in their key and the string resource they read. A change to the
 * text's styling therefore has to be made in all four.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.Unit

internal object ComposableSingletonsImagedownloadKt6 : Function3<RowScope, Composer, Int,
    Unit> {
  override operator fun invoke(
    it: RowScope,
    composer: Composer,
    changed: Int,
  ) {
    // The row scope is never read, so changed alone decides skipping. 0x10 lets a skipping
    // composer jump past the text, while 0x11 or 0x50 fails the test and the text is composed
    // again.
    if (changed.and(0x0051) == 0x0010 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1885604961, changed, -1, "com.velrovan.tsongabiblegoodnews.view.image.ComposableSingletons\$ImagedownloadKt.lambda-6.<anonymous> (Imagedownload.kt:1571)")
      }
      // The string and the font size are both looked up while this composes. A new string value or
      // a new utils.default_fontSize shows up only on a run that is not skipped.
      Text(
          text = stringResource(
              R.string.label_term,
              composer,
              0,
          ),
          modifier = null as Modifier?,
          color = 0L,
          fontSize = utils.default_fontSize.getNonScaledSp(composer, 0),
          fontStyle = null,
          fontWeight = null,
          fontFamily = FontFamily(Font(R.font.regular)),
          letterSpacing = 0L,
          textDecoration = null as TextDecoration?,
          textAlign = null as TextAlign?,
          lineHeight = 0L,
          overflow = 0,
          softWrap = false,
          maxLines = 0,
          minLines = 0,
          onTextLayout = null as Function1<TextLayoutResult?, Unit>?,
          style = null as TextStyle?,
          composer,
          0,
          0,
          130998,
      )
      // This closes the event opened above, under the same tracing check, so the two calls stay
      // paired.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
