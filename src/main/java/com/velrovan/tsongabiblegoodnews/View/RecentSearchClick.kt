/*
 * Click handler for a recent-search entry: raises loader at once, then runs RecentSearchUpdate for
 * the tapped text in the given coroutine scope.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecentSearchClick(
    private val scope: CoroutineScope,
    private val text: String,
    private val mainActivity: MainActivity,
    private val pause: MutableState<Boolean>,
    private val sea: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Set before launching, so the loader shows on the tap itself, ahead of the suspended
        // update.
        loader.value = true
        scope.launch {

          RecentSearchUpdate(text,mainActivity,pause,sea)()
        }


    }
}
