/*
 * When invoked, switches fontAlignmentTool to right-aligned text for its readers.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.ui.text.style.TextAlign

object SetFontAlignRight: () -> Unit {
    override fun invoke() {
        fontAlignmentTool.value= TextAlign.Right
    }
}
