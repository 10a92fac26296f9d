/*
 * Draws the top section of the alarm list, made of a heading bar, a bell image and a status row
 * beneath it. The bell and the status text shift sideways using offsets read from the list's
 * scroll state, but only once the list holds at least animatingItemCount alarms. The status row
 * reads the shared mutiSelectAndDeleteAlarm collection. While that collection has entries, a
 * select-all radio button and a fixed label take the place of the upcoming-alarm time. Everything
 * is recomputed on each recomposition from alarms.value, so replacing that state's list refreshes
 * the section.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Declared on LazyItemScope so it can be placed as an item inside a lazy list; listState must
 * belong to that same list for the offsets to follow its scrolling.
 */
@Composable
fun LazyItemScope.AlarmHomescreenItem(
    alarms: MutableState<List<alarmclockentity>>,
    mainActivity: MainActivity,
    isDark: Boolean,
    animatingItemCount: Int,
    listState: LazyListState,
    navController: NavHostController
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        alarmScreentopAppBar(
            mainActivity,
            AlarmHomeScreenPopBack(navController),
            mainActivity.resources.getString(R.string.alarmscreenheading_homescreen),
            isDark
        )


        Spacer(modifier = Modifier.padding(10.dp))

        // A null list and an empty list are treated alike, and this check is what lets the !! on
        // the following lines hold.
        if (alarms.value?.isNotEmpty() == true) {
            // Below the threshold the bell stays still; for example, with animatingItemCount of 5,
            // three alarms give a plain Modifier and six give the scroll-driven translation.
            val imageModifier = if (alarms.value!!.size < animatingItemCount) {
                Modifier
            } else {
                Modifier.graphicsLayer(
                    translationX = listState.alarmAnimationOffset().value
                )
            }

            Image(
                painter = painterResource(id = R.drawable.alarmscreenbell_icon),
                contentDescription = null,
                modifier = imageModifier
            )
        }

        Spacer(modifier = Modifier.padding(10.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            if (mutiSelectAndDeleteAlarm?.isNotEmpty() == true) {
                // Only the sizes are compared, so three selected entries against three alarms mark
                // the button as checked.
                val areAllItemsSelected = mutiSelectAndDeleteAlarm?.size == alarms.value?.size
                // Select-all toggle
                RadioButton(
                    selected = areAllItemsSelected,
                    onClick = SelectAllAlarms(Ref.ObjectRef<List<alarmclockentity>>().apply { element = alarms.value }),
                    colors = RadioButtonDefaults.colors(
                        if (isDark) Color.White else Color.Black,
                        if (isDark) Color.White else Color.Black,
                        if (isDark) Color.White else Color.Black
                    )
                )
            }

            val calendar = Calendar.getInstance()

            // Disabled alarms are dropped here, so the upcoming-time calculation sees only alarms
            // whose isAlarmActive flag is set.
            val activeAlarms = alarms.value?.filter { it.isAlarmActive }

            if (activeAlarms?.isNotEmpty() == true) {
                // One minute past the upcoming active alarm
                calendar.timeInMillis = upcommingAlarmTime(activeAlarms)
                // Calendar is lenient by default, so a minute of 59 plus one becomes 60 and rolls
                // into the next hour, turning 7:59 into 8:00.
                calendar.set(
                    Calendar.MINUTE,
                    calendar.get(Calendar.MINUTE) + 1
                )
            }

            /* it is to avoid both active upcoming alarm and selectAll text repeated*/
            if (mutiSelectAndDeleteAlarm?.isNotEmpty() == true) {
                // While a selection exists, this fixed label takes the place of the upcoming-alarm
                // time, so the two never show together.
                Text(
                    text = "Selected All",
                    modifier = Modifier.padding(bottom = 0.dp),
                    color = if (isDark) Color.White else Color.Black,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar)
                )
            } else {

                // When there are active alarms the row shows triggerTime; otherwise no time text
                // is shown.
                val machdata =
                    if (mutiSelectAndDeleteAlarm?.isNotEmpty() == true) "Selected All" else if (activeAlarms?.isNotEmpty() == true) triggerTime else ""

                Text(
                    text = machdata,
                    modifier = if (alarms.value!!.size < animatingItemCount) {
                        // isEmpty() != false is true for both a null and an empty selection, which
                        // gives 10dp of bottom padding; only a non-empty selection gives 0dp.
                        Modifier.padding(
                            bottom = if
                                    (mutiSelectAndDeleteAlarm?.isEmpty() != false) 10.dp else 0.dp
                        )
                    } else {
                        // The slide offset is negated, so the text moves in the direction opposite
                        // to the sign of the value alarmSlideOffset returns.
                        Modifier.graphicsLayer(
                            translationX = -listState.alarmSlideOffset().value
                        ).padding(
                            bottom = if
                                    (mutiSelectAndDeleteAlarm?.isEmpty() != false) 10.dp else 0.dp
                        )
                    },
                    color = if (isDark) Color.White else Color.Black,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar)
                )
            }
        }

    }


}
