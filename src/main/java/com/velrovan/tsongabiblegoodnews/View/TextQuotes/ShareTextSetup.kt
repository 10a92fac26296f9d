/*
 * Prepares a text-only share when invoked. It builds the shared text from the selected quote,
 * clears any bitmap, raises customShare and closes expand, while keeping textsharehandle false for
 * one second.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import kotlin.jvm.internal.Ref

internal class ShareTextSetup(
    private val textsharehandle: Ref.ObjectRef<MutableState<Boolean>>,
    private val expand: Ref.ObjectRef<MutableState<Boolean>>
) : Function0<Unit> {
    override fun invoke() {
        textsharehandle.element.value = false
        // With no response loaded, the text is empty. Otherwise quotes_name "Be still" and author
        // "David" give "Be still \n -David  ". selectedIndex must lie within data.
        contenttest = if (textresponseedit == null) {
            ""
        } else {
            textresponseedit!!.data[selectedIndex].quotes_name + " \n" +
                    " -" + textresponseedit!!.data[selectedIndex].author + " " + " "
        }

        bitmaptest = null
        customShare.targetState = true
        expand.element.value = false
        val handler = Handler(Looper.getMainLooper())
        // The reset runs on the main looper after 1000 ms. Each call posts its own reset, so
        // repeated calls each restore the flag one second later.
        handler.postDelayed({textsharehandle.element.value = true}, 1000)
    }
}
