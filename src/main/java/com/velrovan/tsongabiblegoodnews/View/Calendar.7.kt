/*
 * Shows a rounded dialog with a three-column grid of month entries above a close button. The grid
 * cells come from monthpopupsGrid, and the button's action and label come from monthpopupsClose
 * and monthpopupsButtonContent. The displayed year, both date formatters, the current time and the
 * mutable year state are all passed to the grid builder.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar

@Composable
fun monthpopups(
    onDismiss: () -> Unit, festival_year: Int, current_year_format: SimpleDateFormat,
    month_number: SimpleDateFormat, mainActivity: MainActivity, festival_year1: MutableState<Int>,
    apiloader: MutableState<Boolean>
){

    // Read once per composition as epoch milliseconds, so every grid cell receives the same
    // instant.
    val now = Calendar.getInstance().timeInMillis

    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {

            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // GridCells.Fixed(3) keeps exactly three columns whatever the dialog width.
                LazyVerticalGrid(columns = GridCells.Fixed(3), content = monthpopupsGrid(
                    festival_year, current_year_format, now,
                    month_number, festival_year1))

                // The padded spacer leaves a small gap between the grid and the button.
                Spacer(modifier = Modifier.padding(5.dp))

                // The background is black when the dark flag in shared preferences is set;
                // otherwise the stored theme string is parsed as a colour, and parseColor throws
                // if that string is not a valid colour.
                Button( onClick = monthpopupsClose(),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(
                        android.graphics.Color.parseColor(
                          if(utils.sharedHelper.getBoolean(mainActivity, utils.dark))"#000000"
                          else utils.sharedHelper.getString(mainActivity, utils.theme)))), content = monthpopupsButtonContent() )

                Spacer(modifier = Modifier.padding(5.dp))

            }

        }, shape = RoundedCornerShape(15.dp)
    )

}
