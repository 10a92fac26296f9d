/*
 * Shows an AlertDialog while openDialog is true. Every button and every dismissal sets openDialog
 * to false, so the dialog disappears on the next recomposition. The confirm button also launches
 * the system notification settings screen for this app's package.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Intent
import android.provider.Settings
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

// Asks for notifications; "allow" opens the app's notification settings.
@Composable
fun SimpleAlertDialogForNotificationPermissition(mainActivity: MainActivity, openDialog: MutableState<Boolean>) {
    // The caller owns openDialog, and setting it to true is the only way this dialog appears.
    if (openDialog.value) {
        // A back press or a tap outside calls onDismissRequest, which closes the dialog the same
        // way as "do not allow" and does not open settings.
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            text = { Text(mainActivity.getString(R.string.notification_permission)) },
            confirmButton = {
                TextButton(onClick = {
                    openDialog.value = false
                    mainActivity.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, mainActivity.packageName)
                    )
                }) { Text(mainActivity.getString(R.string.allow)) }
            },
            dismissButton = {
                TextButton(onClick = { openDialog.value = false }) {
                    Text(mainActivity.getString(R.string.do_not_allow))
                }
            }
        )
    }
}
