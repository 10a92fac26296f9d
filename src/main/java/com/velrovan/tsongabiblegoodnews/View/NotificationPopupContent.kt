/*
 * Draws the notification settings popup as a Compose column: a tinted bell icon, a main on/off
 * switch and, only while that switch is on, a sound switch plus a tappable box showing the
 * reminder time. All state is held outside and passed in. The MutableState values drive the
 * switches and the time text, so writes to them elsewhere recompose the popup, while the two
 * Ref.LongRef colours are read as plain fields. Switch changes go through NotificationOffToggle
 * and NotificationSoundToggle. A tap on the time box builds and runs NotificationPermissionCheck
 * with the hour, minute and timestamp holders.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own, so one instance can be composed repeatedly and each composition reads
 * the current values of the shared holders. iconcolor and textcolor hold packed ARGB longs that
 * are turned into a Color at each use; a Ref is not snapshot state, so changing its element does
 * not by itself redraw the popup.
 */
internal class NotificationPopupContent(
    private val iconcolor: Ref.LongRef,
    private val activity: MainActivity,
    private val notificationOffDoggle: MutableState<Boolean>,
    private val textcolor: Ref.LongRef,
    private val notificationSoundOffDoggle: MutableState<Boolean>,
    private val houre: Ref.ObjectRef<MutableState<Int>>,
    private val minites: Ref.ObjectRef<MutableState<Int>>,
    private val timstramp: MutableState<Long>,
    private val notificationpermisstionopen: MutableState<Boolean>,
    private val simple: SimpleDateFormat,
) {
    /**
     * Declared as the invoke operator, so callers compose the popup by calling the instance
     * itself, as in NotificationPopupContent(...)().
     */
    @Composable
    operator fun invoke() {
        // Computed once per composition and reused for every font size and spacer choice below.
        val isTablet = utils.isTabDevice(activity)

        Column(modifier = Modifier
            .fillMaxSize()
            .padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {

            Icon(painter = painterResource(R.drawable.notification_disable), contentDescription = null,
                modifier = Modifier.size(80.dp),tint = Color(iconcolor.element))
            // A Spacer with only 10 dp padding takes 20 dp in each direction, because padding
            // applies on both sides; phones get no gap here.
            if (isTablet) {
                Spacer(modifier = Modifier.padding(10.dp))
            } else (
                    Unit
                    )

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically)
            {

                // A true notificationOffDoggle selects notification_on, so true means
                // notifications are on, which matches the switch being checked. The text is 19 sp
                // on tablets and 17 sp on phones.
                Text(
                    text = "${activity.resources.getString(R.string.notification)} ${activity.resources.getString(
                        if (notificationOffDoggle.value == true)
                            R.string.notification_on
                        else
                            R.string.notification_off)} ",
                    modifier = Modifier.weight(1f),
                    color = Color(textcolor.element),
                    fontSize = if (isTablet) getNonScaledSp(19) else getNonScaledSp(17),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                )
                // The NotificationOffToggle callback is built on every composition, not only on a
                // tap.
                Switch(
                    modifier = Modifier.size(40.dp),
                    checked = notificationOffDoggle.value,
                    onCheckedChange = NotificationOffToggle(notificationOffDoggle,activity),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color(iconcolor.element),
                        checkedTrackColor = Color(iconcolor.element),
                    ))
            }
            // This is the same 20 dp tablet-only gap, placed between the main switch row and
            // whatever follows.
            if (isTablet) {
                Spacer(modifier = Modifier.padding(10.dp))
            } else (
                    Unit
                    )
            // The sound row and the time box exist only while notifications are on; otherwise the
            // else branch puts a fixed-height spacer in their place.
            if(notificationOffDoggle.value == true)
            {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically)
                {

                    Text(
                        text = "${activity.resources.getString(R.string.notification_sound)} ${activity.resources.getString(
                            if (notificationSoundOffDoggle.value == true)
                                R.string.notification_on
                            else
                                R.string.notification_off)}",
                        modifier = Modifier.weight(1f),
                        color = Color(textcolor.element),
                        fontSize = if (isTablet) getNonScaledSp(19) else getNonScaledSp(17),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        )
                    // The checked thumb and the checked track both use the icon colour. Changes go
                    // to NotificationSoundToggle, which is built from the sound state and the
                    // activity.
                    Switch(
                        modifier = Modifier.size(40.dp),
                        checked = notificationSoundOffDoggle.value,
                        onCheckedChange = NotificationSoundToggle(notificationSoundOffDoggle,activity),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color(iconcolor.element),
                            checkedTrackColor = Color(iconcolor.element),
                        ))
                }

                // Padding of 17 dp on both sides gives a 34 dp gap on tablets, larger than the 20
                // dp gaps above.
                if (isTablet) {
                    Spacer(modifier = Modifier.padding(17.dp))
                } else (
                        Unit
                        )

                // The box has a fixed size of 85 by 50 dp inside 6 dp padding, and the card behind
                // the text is the icon colour at 40 percent opacity. Each tap creates a new
                // NotificationPermissionCheck with the hour, minute, timestamp and permission-flag
                // holders and calls it at once. The box text reads only timstramp, so a chosen
                // time shows here only through that state.
                Box(modifier = Modifier
                    .padding(6.dp)
                    .width(85.dp)
                    .height(50.dp)
                    .clickable { NotificationPermissionCheck(activity,houre,minites,timstramp,notificationpermisstionopen)() },
                    contentAlignment = Alignment.TopStart)
                {
                    //---------Enter remember time to show text in the time peaker button  -------------
                    Card(
                        Modifier.fillMaxSize().alpha(0.4f),
                        backgroundColor = Color(iconcolor.element),
                        content = {}
                    )

                    // The value of timstramp is used as epoch milliseconds and formatted with the
                    // pattern of the SimpleDateFormat passed in. Because timstramp is a
                    // MutableState, a write to it re-renders this text.
                    Text(text = "${simple.format(Date(timstramp.value))}",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(textcolor.element),
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = FontFamily(Font(R.font.regular)),
                    )

                }
            }
            else
            {
                // Reserves 125 dp, or 135 dp on tablets, so the Close label stays low in the popup
                // instead of moving up directly under the main switch row.
                val systemBounceHeight = if (isTablet) 135.dp else 125.dp

                Spacer(Modifier.height(systemBounceHeight))
            }
            // Closing happens only through this text; no other element in the popup calls
            // dismissNotificationPopup.
            Text(text = activity.resources.getString(R.string.label_Close),
                modifier = Modifier.clickable {dismissNotificationPopup()},
                color = Color(textcolor.element),
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily(Font(R.font.regular)))
        }
    }
}
