/*
 * Renders the body of the highlight deletion confirmation as a composable that is called like a
 * function: a bold, centered question above a row with a cancel button and a confirm button. The
 * cancel button closes the shared popup through DeleteNoteClosePopup. The confirm button only
 * calls the caller's onDeleteClick, so that callback decides what gets deleted and whether the
 * popup closes. Both button labels come from helper classes built with the same activity and font.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

/**
 * Body of the delete-highlight confirmation dialog: a question and a no/yes button row.
 * The yes button uses the status bar color as background and runs [onDeleteClick].
 */
internal class DeleteHighterContent(private val mainActivity: MainActivity,
                                    private val fonterFamily: FontFamily,
                                    private val statuebarColor: Int,
                                    private val onDeleteClick: () -> Unit
) {

    @Composable
    operator fun invoke() {

        // Fills the space the enclosing popup gives it and spreads the question and the button row
        // evenly down that height.
        Column(modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly){

            // The question text is read from the activity's resources on each composition, so it
            // follows the activity's resource configuration.
            Text(mainActivity.resources.getString(R.string.are_you_sure_want_to_delete), modifier = Modifier, color = Color.Black, fontWeight = FontWeight.Bold, fontFamily = fonterFamily, textAlign = TextAlign.Center)
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically){

                // Cancel only resets the popup state and never calls onDeleteClick.
                OutlinedButton(
                    onClick = { DeleteNoteClosePopup()},
                    modifier = Modifier,
                    content = { DeleteHighterNoLabel(mainActivity,fonterFamily)() },
                )

                // Color(Int) reads statuebarColor as a packed ARGB value, so its alpha bits decide
                // how opaque the button fill is.
                Button(
                    onClick = onDeleteClick,
                    modifier = Modifier,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor)),
                    content = { DeleteHighterYesLabel(mainActivity,fonterFamily)() },
                )
            }
        }
    }
}
