/*
 * Returns a composable that draws the festival icon, greyed out for a day that is already past.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import com.velrovan.tsongabiblegoodnews.R

import java.util.Date

fun festivalDayImage(date:Date,currentdtae:Date ):@Composable () -> Unit {
  return  {
        // The drawable is picked by utils.APPTYPE; the tint is LightGray only when date is
        // strictly earlier than currentdtae, and Black otherwise.
        Image(
            painter = painterResource(
                if (utils.APPTYPE == 2) R.drawable.quran_festival else R.drawable.festival
            ),
            contentDescription = null,
            colorFilter = ColorFilter.tint(if (date.time < currentdtae.time) Color.LightGray else Color.Black)

        )
    }
}
