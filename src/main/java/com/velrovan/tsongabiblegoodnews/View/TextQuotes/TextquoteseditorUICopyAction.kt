/*
 * Builds the selected quote's text plus its author, hands it to utils.CopyText and raises the
 * shared toast.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.adchanger
import com.velrovan.tsongabiblegoodnews.view.utils

internal class TextquoteseditorUICopyAction(
    private val index: Int,
    private val mainActivity: MainActivity,
    private val toast: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val response = textresponseedit
        // For a quote "A" by "B" the copied text is "A \n -B  ". With no response loaded an empty
        // string is copied, and the toast still shows.
        val text = if (response == null) "" else response.data[index].quotes_name +
                " \n -" + response.data[index].author + "  "
        utils.CopyText(mainActivity, text)
        // The message is read through utils.activity, which must be non-null here or the !!
        // throws.
        utils.ALERTCONTENT = utils.activity!!.resources.getString(R.string.label_Text_copied)
        toast.value = true
        adchanger.value = false
    }
}
