/*
 * Closes the dialog, then opens the system application-details settings screen for this app,
 * matched through a package: URI built from mainActivity's package name.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

internal fun SimpleAlertDialogSettingsAction(
    openDialog: MutableState<Boolean>,
    mainActivity: MainActivity
) {
    openDialog.value = false
    val intent = Intent().apply {
        action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        data = Uri.fromParts("package", mainActivity.packageName, null)
    }
    mainActivity.startActivity(intent)
}
