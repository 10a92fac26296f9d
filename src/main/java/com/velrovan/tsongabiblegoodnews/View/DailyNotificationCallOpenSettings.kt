/*
 * Opens the system screen for allowing exact alarms, scoped to this app's package through the
 * "package:" URI. It then sets the shared enable state to 1.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.velrovan.tsongabiblegoodnews.MainActivity

class DailyNotificationCallOpenSettings(val mainActivity: MainActivity):()->Unit {
    override fun invoke() {
        mainActivity.startActivity(
            Intent(
                Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                Uri.parse(
                    "package:${
                        mainActivity
                            .packageName
                    }"
                )
            )
        )
        // This is set as soon as the screen is launched, without waiting to see what the user
        // chose there.
        enable.value = 1
    }

}
