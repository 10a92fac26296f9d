/*
 * Callback that sets the shared fontAlignmentTool state to centered text alignment.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.ui.text.style.TextAlign

object SetFontAlignCenter: () -> Unit {
    override fun invoke() {
        fontAlignmentTool.value= TextAlign.Center
    }
}
