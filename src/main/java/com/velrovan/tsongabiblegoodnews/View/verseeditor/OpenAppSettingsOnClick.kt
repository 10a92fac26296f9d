/*
 * Click handler that hides the dialog and then opens the system's app-details settings screen for
 * this app's package.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

class OpenAppSettingsOnClick(private val openDialog: MutableState<Boolean>, private val mainActivity: MainActivity): () -> Unit {
    override fun invoke() {
        openDialog.value=false
        val intent_permission =
            Intent().apply {
                action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI built from mainActivity.packageName selects which app's details
                // page the settings screen shows.
                data = Uri.fromParts("package", mainActivity.packageName, null)
            }
        mainActivity.startActivity(intent_permission)
    }
}
