/*
 * Copy action that clears adchanger, sets the shared alert text to the copied-successfully string,
 * raises the toast flag, then passes the shared text to utils.CopyText.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import kotlin.jvm.internal.Ref

internal class ShareCopyAction(
    private val mainActivity: MainActivity, private val toast: MutableState<Boolean>,
    private val sharer: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        adchanger.value = false

        utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_copied_successfully)

        toast.value = true

        utils.CopyText(mainActivity, sharer.element)
    }
}
