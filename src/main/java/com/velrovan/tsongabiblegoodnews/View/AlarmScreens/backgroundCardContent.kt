/*
 * Fills the whole space it is given with the alarm drawable, marked as decorative by its null
 * content description.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.velrovan.tsongabiblegoodnews.R

// Full-screen background picture of the ringing alarm.
@Composable
fun backgroundCardContent() {
    // Crop keeps the picture's aspect ratio and cuts off the edges, so no empty bars show when
    // screen and image shapes differ.
    Image(
        painter = painterResource(id = R.drawable.alarmimage),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
