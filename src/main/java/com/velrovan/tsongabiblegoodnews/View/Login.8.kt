/*
 * Shows a countdown from a caller-owned tick count, which a coroutine lowers by one each second.
 * When the count reaches zero it shows a clickable resend text and a round back button that call
 * the two callbacks passed in. The caller restarts the countdown by setting the ticks above zero
 * again.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Reply
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

// Counts the ticks down once a second; at zero shows the resend prompt,
// otherwise shows the remaining time.
@Composable
fun Timing(onBackPress:()-> Unit, ClickResendOtp:()-> Unit, ticks: MutableState<Int>){

    // The key is a Boolean, so the effect restarts only when the count crosses between zero and
    // positive. Resetting from 0 to 30 starts a new loop, while a change from 30 to 25 keeps the
    // running loop, which reads the new value.
    LaunchedEffect(key1 = ticks.value > 0) {
        while (ticks.value > 0) {
            delay(1.seconds)
            // Each write to the shared state triggers recomposition; starting at 3, the loop ends
            // after three seconds at 0.
            ticks.value -= 1
        }

    }

    val remainingTime = ticks.value


    // Pads to at least two digits: 5 becomes "05" and 120 stays "120".
    var s = String.format("%02d", remainingTime)
    // Only exactly zero shows the prompt; any other value, negative included, shows the
    // remaining-time view.
    if(remainingTime == 0){
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Row(verticalAlignment = Alignment.CenterVertically){
                Text(text = "didn't get the code ",
                    color = Color.Black,
                    fontSize = utils.size12.sp)
                Text(text = "Resend ?",
                    modifier = Modifier.clickable { ClickResendOtp() },
                    color = Color(AndroidColor.parseColor("#00D100")),
                    fontSize = utils.size12.sp)

            }
            Spacer(modifier = Modifier.padding(10.dp))
            // A 50 percent corner radius on a 50dp square draws a circle.
            Card(modifier = Modifier.size(50.dp),
                shape = RoundedCornerShape(50),
                backgroundColor = Color.Blue) {
                Box(modifier = Modifier.fillMaxSize()) {
                    IconButton(modifier = Modifier.align(Alignment.Center),
                        onClick = { onBackPress() },
                        content = {
                            Icon( imageVector = Icons.Default.Reply,
                                contentDescription = "back",
                                tint = Color.White)
                        })
                }
            }
        }
    }
    else{
        ReminigTimeview(s)
    }
}
