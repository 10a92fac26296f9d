/*
 * When invoked, stores the copied-successfully message in the shared alert text, raises toast,
 * clears adchanger, then copies sharer through utils.CopyText.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

class CopyVerseToastAction(
        val mainActivity: MainActivity,
        val toast: MutableState<Boolean>,
        val sharer: String?
): () -> Unit {
    override fun invoke() {
        utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_copied_successfully)
        toast.value=true
        adchanger.value = false
        // sharer may be null and is passed on unchanged.
        utils.CopyText(mainActivity,sharer)
    }
}
