/*
 * On confirmation, this hides the alarm-disable popup. If notifications may be posted, it closes
 * the settings menu, loads the saved hour and minute into the shared states, and passes them with
 * the timestamp state to NotfiicationTime. Otherwise it only raises notificationpermisstionopen so
 * a prompt can be shown. The hour and minute states are held in ObjectRef wrappers, so each call
 * reads the state object that element holds at that moment.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlin.jvm.internal.Ref

class NotificationPermissionCheck(val activity: MainActivity,val houre:Ref.ObjectRef<MutableState<Int>>,val minites:Ref.ObjectRef<MutableState<Int>>,val timstramp:MutableState<Long>,val notificationpermisstionopen:MutableState<Boolean>):()->Unit {
    override fun invoke() {
        alarmdisbalepopup.value = false
        // Above API 32, scheduling waits on POST_NOTIFICATIONS. If it is not granted, only the
        // permission prompt flag is raised.
        if (Build.VERSION.SDK_INT > 32) {
            val permissionCheck: Int = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )
            when (permissionCheck) {
                PackageManager.PERMISSION_GRANTED -> {
                    settingMenu.value=false
                    // Saved values overwrite whatever the hour and minute states held before
                    // scheduling.
                    houre.element.value = utils.sharedHelper.getInt(activity, utils.hour)
                    minites.element.value = utils.sharedHelper.getInt(activity, utils.minities)
                    NotfiicationTime(
                        activity,
                        houre.element,
                        minites.element,
                        timstramp
                    )
                }
                else -> notificationpermisstionopen.value = true
            }
        } else {
            // POST_NOTIFICATIONS is only a runtime permission from API 33 on. So this branch
            // repeats the granted path with no check.
            settingMenu.value=false
            houre.element.value = utils.sharedHelper.getInt(activity, utils.hour)
            minites.element.value = utils.sharedHelper.getInt(activity, utils.minities)
            NotfiicationTime(
                activity,
                houre.element,
                minites.element,
                timstramp
            )
        }

    }
}
