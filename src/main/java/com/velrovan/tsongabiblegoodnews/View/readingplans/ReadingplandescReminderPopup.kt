/*
 * Opens the reminder time picker for the current plan by seeding the shared hour and minute values
 * and then setting the alarm popup state. The values come from the saved reminder timestamp when
 * the plan has a reminder, otherwise from the current time. Only API 33 and above gate this on the
 * notification permission. Both branches read planId, hourvalue and minitesvalue from
 * package-level state.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_reminder_viewmodel
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

internal class ReadingplandescReminderPopup(private val mainActivity: MainActivity, val readplanreminderviewmodelObj: Ref.ObjectRef<readingplan_reminder_viewmodel>,
                                            val alarmpopup: Ref.ObjectRef<MutableState<Boolean>>, val notificationpermisstionopen: Ref.ObjectRef<MutableState<Boolean>>
)
    :()->Unit {

    override fun invoke() {
        // From API level 33 (TIRAMISU), the picker opens only when POST_NOTIFICATIONS is granted.
        // Without it, the permission-request state is set and the picker stays closed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.POST_NOTIFICATIONS)== PackageManager.PERMISSION_GRANTED){
                val planTime = readplanreminderviewmodelObj.element.getplantime(planId)
                // The timestamp is formatted as HH:mm in the default time zone, e.g. 07:05 splits
                // into hour 7 and minute 5.
                val currentTime: String = SimpleDateFormat("HH:mm").format(if(readplanreminderviewmodelObj.element.checkiftheplanidisThere(planId))planTime.remindertimestamp else Calendar.getInstance().timeInMillis)

                val dateValues: List<String> = currentTime.split(":")
                // A non-numeric part falls back to 0; if the split does not give exactly two
                // parts, the previous hour and minute values are kept and the popup still opens.
                if(dateValues.isNotEmpty()&&dateValues.size==2){
                    hourvalue.value  = if(TextUtils.isDigitsOnly(dateValues[0])) Integer.parseInt(dateValues[0]) else 0

                    minitesvalue.value  = if(TextUtils.isDigitsOnly(dateValues[1])) Integer.parseInt(dateValues[1]) else 0
                }
                alarmpopup.element.value =true
            }else{
                notificationpermisstionopen.element.value=true
            }
        }else{
            val planTime = readplanreminderviewmodelObj.element.getplantime(planId)
            val currentTime: String = SimpleDateFormat("HH:mm").format(if(readplanreminderviewmodelObj.element.checkiftheplanidisThere(planId))
                planTime.remindertimestamp else Calendar.getInstance().timeInMillis)

            val dateValues: List<String> = currentTime.split(":")
           // Below API 33 the parts are parsed without the digit check; a parse or index failure
           // is printed and the popup opens with whatever values were set before the failure.
           try{
               hourvalue.value  = Integer.parseInt(dateValues[0])
               minitesvalue.value  = Integer.parseInt(dateValues[1])
            }catch (e:Exception){
                e.printStackTrace()
            }
            alarmpopup.element.value =true
        }
    }
}
