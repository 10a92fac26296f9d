/*
 * Draws a title bar: a full-width white box with the current bookTitle centred in bold, and an
 * icon at its right end that calls ArrowDownClickHandler when tapped.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

/**
 * fonterFamily is a MutableState read during composition, so changing its value redraws the title
 * in the new font.
 */
class HomeTitleBoxContent(private val fonterFamily: MutableState<FontFamily>, private val mainActivity: MainActivity) {

    @Composable
    operator fun invoke() {
        // The title and the icon are layered in one Box, and each has its own alignment.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(android.graphics.Color.parseColor("#FFFFFF"))),

            ) {
            // The text fills the box and is centred, with 12 dp of top padding. Its size is 25 on
            // tablets and 20 otherwise, passed through getNonScaledSp.
            Text(
                text = bookTitle,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.CenterStart)
                    .padding(top = 12.dp),
                color = Color.Black,
                fontSize = getNonScaledSp(if (utils.isTabDevice(mainActivity)) 25 else 20),
                fontWeight = FontWeight.Bold,
                fontFamily = fonterFamily.value,
                textAlign = TextAlign.Center
            )
            // The closecircle drawable is rotated 45 degrees and sized from utils.size25, and its
            // content description reads arrow Down.
            Icon(
                painter = painterResource(R.drawable.closecircle),
                contentDescription = "arrow Down",
                modifier = Modifier
                    .padding(5.dp)
                    .rotate(45f)
                    .size(utils.size25.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = ArrowDownClickHandler),
                tint = Color.Black
            )
        }
    }
}
