package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

private class ChooseImageRefreshLaunch(
    private val launcher: ManagedActivityResultLauncher<String, Uri>,
    private val imageindex: MutableState<Int>,
    private val index: Int
): Function0<Unit> {
    override fun invoke() {
        // The refresh counter is reset before the picker opens.
        imageEditRefresh.value = 0
        // launch only starts the picker. The result arrives later, so imageindex is already set
        // when it is handled.
        launcher.launch("image/*")
        imageindex.value = index
    }

}
