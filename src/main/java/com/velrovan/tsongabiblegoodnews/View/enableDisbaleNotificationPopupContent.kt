/*
 * Passes the daily notification popup's states to NotificationPopupContent, wrapping the colours
 * and the hour and minute states in Ref holders, and draws the result at once.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.velrovan.tsongabiblegoodnews.MainActivity
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

// Closes the daily notification popup.
val dismissNotificationPopup: () -> Unit = { alarmdisbalepopup.value = false }

// Body of the daily notification popup (NotificationPopupContent) over the popup's states.
@Composable
fun enableDisbaleNotificationPopupContent(
    iconcolor: Color,
    activity: MainActivity,
    notificationOffDoggle: MutableState<Boolean>,
    textcolor: Color,
    notificationSoundOffDoggle: MutableState<Boolean>,
    houre: MutableState<Int>,
    minites: MutableState<Int>,
    timstramp: MutableState<Long>,
    notificationpermisstionopen: MutableState<Boolean>,
    sdf: SimpleDateFormat
) {
    // Each colour goes to an ARGB Int, then to a Long masked to the low 32 bits so it stays
    // unsigned: opaque white is -1 as an Int and becomes 4294967295. The hour and minute states
    // are wrapped in Ref holders, the other states pass as they are, and the returned composable
    // is invoked immediately.
    NotificationPopupContent(
        Ref.LongRef().apply { element = iconcolor.toArgb().toLong() and 0xFFFFFFFFL },
        activity,
        notificationOffDoggle,
        Ref.LongRef().apply { element = textcolor.toArgb().toLong() and 0xFFFFFFFFL },
        notificationSoundOffDoggle,
        Ref.ObjectRef<MutableState<Int>>().apply { element = houre },
        Ref.ObjectRef<MutableState<Int>>().apply { element = minites },
        timstramp,
        notificationpermisstionopen,
        sdf
    )()
}
