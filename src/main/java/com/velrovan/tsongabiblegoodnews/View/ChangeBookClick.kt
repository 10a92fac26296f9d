/*
 * Builds the change-book click handler, which marks the home screen as shown once, clears the
 * shared counter and navigation helper, then flips the book list popup open or shut from a
 * launched coroutine.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ChangeBookClick(
    mainActivity: MainActivity,
    scope: CoroutineScope,
): () -> Unit {
    val changeBookClickLambda: () -> Unit = {
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        counter.value = false
        if (objectForNavigationHelper == 1) {
            objectForNavigationHelper = 0
        }
        // Toggle the book list popup
        try {
            if (bookListPopup.currentState) {
                scope.launch {
                    bookListPopup.targetState = false
                }
            } else {
                scope.launch {
                    bookListPopup.targetState = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return changeBookClickLambda
}
