/*
 * Shares the text of one verse chosen by a string index and closes the popup and the expanded
 * panel. It writes the verse content into the shared share state and clears the bitmap. It then
 * turns textsharehandle off for one second.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import kotlin.jvm.internal.Ref

class AlertPopupTextShare(
    private val indextext: String?,
    private val versevalue: List<verse>,
    private val textsharehandle: Ref.ObjectRef<MutableState<Boolean>>,
    private val alertpopup: MutableState<Boolean>,
    private val expand: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        shareText()
    }

    fun shareText() {
        // indextext must hold a decimal integer below the list size. For example, "3" with five
        // verses shares versevalue[3], while "5", null or empty does nothing.
        if (!indextext.isNullOrEmpty() && versevalue.size > indextext.toInt()) {
            textsharehandle.element.value = false
            contenttest = versevalue[indextext.toInt()].content.toString()
            bitmaptest = null
            customShare.targetState = true
            alertpopup.value = false
            expand.value = false
            // textsharehandle is an ObjectRef, so the element is read when the timer fires. That
            // way, after 1000 ms, the MutableState it then holds is switched back on.
            Handler(Looper.getMainLooper()).postDelayed({
                textsharehandle.element.value = true
            }, 1000)
        }
    }
}
