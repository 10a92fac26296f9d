/*
 * Shows an account dialog whose buttons depend on whether a user id is stored. Every button only
 * calls back into the caller through deletAccount, ondeletClick or openloading, so signing in,
 * signing out and deleting all happen outside this function. The stored user id and the dark-mode
 * flag are read again on each composition.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

// The account dialog of the settings: login (no user) or logout, delete the account, close.
@Composable
fun loginDialogs(
    loginDialog: Boolean,
    mainActivity: MainActivity,
    deletAccount: () -> Unit,
    openloading: () -> Unit,
    ondeletClick: () -> Unit
) {
    if (!loginDialog) return
    // Signed in means the stored USER_ID is non-empty; null or empty counts as signed out.
    val signedIn = !utils.sharedHelper.getString(mainActivity, utils.USER_ID).isNullOrEmpty()
    val darkmode = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    AlertDialog(
        onDismissRequest = loginDialogsEmptyAction,
        title = { Text(text = mainActivity.resources.getString(R.string.account)) },
        buttons = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The same deletAccount callback runs under both labels. signedIn picks the label,
                // and logoutButtonText draws it with the dark-mode flag.
                Button(
                    onClick = deletAccount,
                    modifier = Modifier.fillMaxWidth(),
                    content = logoutButtonText(
                        mainActivity.resources.getString(if (signedIn) R.string.logout else R.string.login_or_register),
                        darkmode
                    )
                )
                if (signedIn) {
                    // While registerOtpVertificationLoader is true, this button is disabled and
                    // shows a spinner instead of its label, so a pending request cannot be started
                    // a second time.
                    Button(
                        onClick = ondeletClick,
                        enabled = !registerOtpVertificationLoader,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        if (registerOtpVertificationLoader) CircularProgressIndicator(modifier = Modifier.size(20.dp))
                        else Text(text = "Delete account")
                    }
                }
                // Close only runs openloading; the dialog stays up until the caller passes
                // loginDialog as false.
                TextButton(onClick = openloading) {
                    Text(text = mainActivity.resources.getString(R.string.close))
                }
            }
        }
    )
}
