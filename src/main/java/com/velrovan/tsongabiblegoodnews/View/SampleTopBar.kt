package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * Lazy-list item content that draws the top bar, using the navigation controller it is given.
 */
internal class SampleTopBar(private val navigationobject: NavHostController) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the whole body when the changed flags show no new input and the composer allows
        // skipping, so the item keeps its last output.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    196415389,
                    changed,
                    -1,
                    "com.velrovan.tsongabiblegoodnews.View.sample.<anonymous>.<anonymous> (songsearchScreen.kt:3477)"
                )
            }
            TopAppBar(
                modifier = Modifier,
                backgroundColor = Color(android.graphics.Color.parseColor("#15226D"))
            ) {
                // The title gets this same controller, so any navigation it starts acts on this
                // screen's graph.
                SongsearchScreenKtSampleTopBarTitle(navigationobject)()
            }
            Spacer(modifier = Modifier.padding(10.dp))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
