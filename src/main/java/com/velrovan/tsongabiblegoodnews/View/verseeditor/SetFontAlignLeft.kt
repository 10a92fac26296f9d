/*
 * Sets the shared fontAlignmentTool state to TextAlign.Left when invoked.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.ui.text.style.TextAlign

object SetFontAlignLeft: () -> Unit {
    override fun invoke() {
        fontAlignmentTool.value= TextAlign.Left
    }
}
