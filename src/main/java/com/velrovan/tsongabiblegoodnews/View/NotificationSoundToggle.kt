/*
 * Handles the custom-sound switch. It stores the new switch value, calls recreate, and flips the
 * saved "Notification_Custome_Sound_off" flag.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import java.util.Calendar

class NotificationSoundToggle(val notificationSoundOffDoggle: MutableState<Boolean>, val activity: MainActivity) :
    (Boolean) -> Unit {
    override fun invoke(uncheckedState: Boolean) {
        notificationSoundOffDoggle.value = uncheckedState
        recreate(activity)
        // Both branches give channelname a fresh value from the current time in milliseconds. So
        // every toggle changes it, whichever way the flag goes.
        if(!utils.sharedHelper.getBoolean(activity,"Notification_Custome_Sound_off")){
            utils.sharedHelper.putBoolean(activity,"Notification_Custome_Sound_off" , true)
            channelname = Calendar.getInstance().timeInMillis.toString()
        }else{
            channelname = Calendar.getInstance().timeInMillis.toString()
            utils.sharedHelper.putBoolean(activity,"Notification_Custome_Sound_off" , false)
        }
    }
}
