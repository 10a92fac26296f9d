package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils

@Composable
fun CheckCircle(modifier: Modifier = Modifier, isDark: Boolean) {
    // Zero elevation drops the card shadow. CircleShape clips the inner Box, so its fill appears
    // as a 20dp circle.
    Card(
        modifier = modifier.size(20.dp), // Fixed size for the circle
        shape = CircleShape,
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier
                .background(if (isDark) Color.Black else Color.White) // Solid color inside the circle
        )
    }
}

@Composable
fun alarmScreentopAppBar(mainActivity: MainActivity, onClickAction:()->Unit, title:String, isDark: Boolean) {


    // Dark mode uses a grey background while the icon and title switch to white, keeping them
    // readable.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(65.dp)
            .background(if (isDark) Color(AndroidColor.parseColor("#454545")) else Color.White),
        contentAlignment = Alignment.TopStart // Align the content to the top
    ) {

        // This explicit CenterStart alignment overrides the Box's TopStart default, so the back
        // arrow sits vertically centred in the 65dp bar.
        IconButton(onClick = onClickAction, modifier = Modifier
            .size(utils.iconfortopbar.dp)
            .align(Alignment.CenterStart)) {
            Icon(Icons.Default.KeyboardArrowLeft,"", modifier = Modifier.size(utils.iconfortopbar.dp), tint = if (isDark) Color.White else Color.Black)
        }


        // Centring uses the full Box width rather than the space after the icon, so the title
        // stays centred whatever the button's size.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center), // Align text at the center
            color = if (isDark) Color.White else Color.Black, // Change color based on dark mode
            fontSize = getNonScaledSp(utils.fontsizefortoppar), // Use the getNonScaledSp function
            fontWeight = FontWeight.ExtraBold // Use ExtraBold style
        )
    }
    }
