/*
 * Click handler that launches an animated pager scroll to the tapped page on the scope held in the
 * shared reference.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CalendarTapAction(private val scope: Ref.ObjectRef<CoroutineScope>,private val pagerState: PagerState,private val it: Int) : () -> Unit {
    override fun invoke() {
        scope.element.launch{ scrollToTapPage(pagerState, it) }
    }
}
