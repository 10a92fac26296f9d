/*
 * Handles the notification-off switch. It stores the new switch value, calls recreate with the
 * activity, then flips the saved "Notification_Off_Object" flag.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

class NotificationOffToggle(val notificationOffDoggle: MutableState<Boolean>, val activity: MainActivity) :
    (Boolean) -> Unit {
    override fun invoke(OffToggle: Boolean) {
        notificationOffDoggle.value = OffToggle
        recreate(activity)
        // The saved flag is flipped from its old value rather than set to OffToggle. It only
        // matches the switch if the two already matched.
        if(utils.sharedHelper.getBoolean(activity, "Notification_Off_Object")){
            utils.sharedHelper.putBoolean(activity,"Notification_Off_Object" , false)

        }else{
            utils.sharedHelper.putBoolean(activity,"Notification_Off_Object" , true)
        }
    }

}
