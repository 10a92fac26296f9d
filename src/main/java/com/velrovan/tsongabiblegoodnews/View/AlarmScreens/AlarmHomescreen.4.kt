package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils
import java.text.SimpleDateFormat

/**
 * One alarm row: the title, the alarm time in 12-hour form and the repeat days, with a
 * delete-select radio button and trailing content that swap in and out.
 */
@Composable
fun AlarmItems(
    AlarmTime: Long,
    title: String,
    selected: Boolean,
    onUpdate: (Boolean) -> Unit,
    mainActivity: MainActivity,
    itemOnClick:() -> Unit,
    onLongPress:() -> Unit,
    isSelectForDelete:Boolean,
    radioButtonOnClick:() -> Unit,
    showRadioButton:Boolean,
    repeatDays: String, isDark: Boolean
) {

    val sharedHelper = utils.sharedHelper
    // parseColor throws if the stored theme string is not a valid color. This copy is tinted to
    // 20% alpha for the selected background.
    val theme = Color(android.graphics.Color.parseColor(sharedHelper.getString(mainActivity, utils.theme))).copy(alpha = 0.2f)
    val enableColor = Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme)))
    // The pattern uses the default locale and time zone, and AlarmTime is read as epoch
    // milliseconds.
    val timeFormet = SimpleDateFormat("hh:mm a")

    // The click area includes the 6dp padding. Because height comes after padding, the card is
    // 100dp inside and 112dp tall overall.
    Card(modifier = Modifier
        .fillMaxWidth()
        .combinedClickable(
            onLongClick = onLongPress,
            onClick = itemOnClick
        )
        .padding(6.dp)
        .height(100.dp),
            shape = RoundedCornerShape(8.dp),
        backgroundColor = if(isDark) Color.Black else Color.White,
        elevation = 5.dp) {


    Box(
        modifier = Modifier
        .fillMaxSize() // Ensure the box fills the Card
        .background(    // Background depends on selection and dark mode
            if (selected) theme
            else {
                if (isDark) {
                    Color.Black
                } else {
                    Color.White
                }
            }
        )

    )
    {
        // 1. First Row
        Row(
            modifier = Modifier.align(Alignment.CenterStart)
                .animateContentSize(animationSpec = tween(1000)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shown exactly when the trailing content is hidden, so the two fade across each other
            // over 1000 ms.
            AnimatedVisibility(
                visible = !showRadioButton,
                enter = fadeIn(animationSpec = tween(durationMillis = 1000), initialAlpha = 0.0f),
                exit = fadeOut(animationSpec = tween(durationMillis = 1000), targetAlpha = 0.0f)
            ) {
                RadioButtonContent(isSelectForDelete, radioButtonOnClick, isDark)
            }

            Column(
                modifier = Modifier.fillMaxHeight().padding(10.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start,
            ) {
                // One line keeps a long title from crowding the fixed-height card.
                Text(
                    text = title,
                    color = if (isDark) Color.White else Color(0xFF7D7D7D),
                    fontSize = 12.sp,
                    maxLines = 1
                )
                // Some locales give a lowercase marker, so 14:05 becomes "02:05 pm" and then
                // "02:05 PM".
                Text(
                    text = timeFormet.format(AlarmTime)
                        .replace("am", "AM")
                        .replace("pm", "PM"),
                    color = if (isDark) Color.White else Color(0xFF535458),
                    fontSize = 30.sp,
                    fontWeight = FontWeight(700)
                )
                Text(
                    text = repeatDays,
                    color = if (isDark) Color.White else Color(0xFF7D7D7D),
                    fontSize = 10.sp
                )
            }


        }


        // 2. Trailing content, shown while showRadioButton is set
        AnimatedVisibility(
            visible = showRadioButton,
            modifier = Modifier.align(Alignment.CenterEnd),
            enter = fadeIn(animationSpec = tween(durationMillis = 1000), initialAlpha = 0.0f),
        exit = fadeOut(animationSpec = tween(durationMillis = 1000), targetAlpha = 0.0f)
        ) {
            TrailingContent(selected, onUpdate, enableColor, isDark)
        }
    }

}
}
