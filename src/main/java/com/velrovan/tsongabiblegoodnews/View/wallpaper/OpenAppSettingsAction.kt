/*
 * When invoked, closes a dialog by clearing its shared state flag, then opens the system details
 * settings screen for this app's package.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.MainActivity

class OpenAppSettingsAction(
    private val openDialog: MutableState<Boolean>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before the settings activity is started, so the dialog is dismissed
        // first.
        openDialog.value = false
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A "package" scheme URI naming this app, which the details settings action reads.
            data = Uri.fromParts("package", mainActivity.packageName, null)
        }
        mainActivity.startActivity(intent)
    }
}
