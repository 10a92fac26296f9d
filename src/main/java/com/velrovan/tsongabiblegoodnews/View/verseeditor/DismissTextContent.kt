/*
 * Renders a row label as the dismiss string from the activity's resources, drawn in a fixed color
 * parsed from a hex string. Like the other composable bodies here, it skips when allowed. It wraps
 * its work in trace events only while tracing is active, and otherwise composes a single Text.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

private class DismissTextContent(
    private val mainActivity: MainActivity
): Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1938316223,
                changed,
                -1,
                "com.velrovan.tsongabiblegoodnews.view.verseeditor.alertpopup.<anonymous>.<anonymous>.<anonymous> (imageeditingpage.kt:3217)"
            )
        }
        // The color string is parsed on every composition. parseColor reads the #RRGGBB form as an
        // opaque color, and Color wraps the resulting int for Compose.
        Text(
            text = mainActivity.resources.getString(R.string.dismiss),
            color = Color(android.graphics.Color.parseColor("#34D62B"))
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
