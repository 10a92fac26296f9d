/*
 * Answers the notification-permission question with one version-gated check. It has no side
 * effects and never requests the permission itself.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.velrovan.tsongabiblegoodnews.MainActivity

/**
 * Whether the app may post notifications; before Android 13 no permission is needed.
 */
fun isPostNotificationpermissionEnabledHome(mainActivity: MainActivity): Boolean {
    // TIRAMISU is API 33, the level that brought in POST_NOTIFICATIONS.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
}
