/*
 * Renders the body of a delete-note confirmation dialog as a callable composable: a centred
 * question sits above a row with an outlined No button and a filled Yes button. The class only
 * lays out the widgets and hands clicks to separate handler objects. The Yes handler is built on
 * each composition from the note view model and festival year holders given to the constructor.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel
import kotlin.jvm.internal.Ref

/**
 * The view model and year arrive in Ref.ObjectRef holders, so the same mutable holder objects are
 * passed on to the confirm handler instead of copies of their current element. statuebarColor is a
 * packed ARGB int used as the Yes button background.
 */
class CalendarDeleteNoteDialogContent(
    private val statuebarColor: Int,
    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>
) : @Composable () -> Unit{

    @Composable
    override fun invoke() {

        // SpaceEvenly with fillMaxWidth spreads the question and the button row evenly down the
        // dialog, and both are centred horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The side padding keeps wrapped question text off the dialog edges, and center
            // alignment keeps several lines balanced.
            Text(
                text = stringResource(id = R.string.label_do_you_want_delete_this_notes),
                modifier = androidx.compose.ui.Modifier
                    .padding(start = 9.dp, end = 9.dp)
                ,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center
            )

            Row(
                modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel uses the shared HideDeleteDialogOnCancel handler object, so no
                // per-composition state is captured.
                OutlinedButton(
                    onClick = HideDeleteDialogOnCancel,
                    modifier = Modifier
                        .padding(10.dp) // External padding
                    ,
                    content = { Text(stringResource(R.string.no)) }
                )
                // A new ConfirmDeleteNote is built on every recomposition with both holders. The
                // white label relies on the statuebarColor background for contrast.
                Button(
                    onClick = ConfirmDeleteNote(calendarNote, festivalYear),
                    modifier = Modifier
                        .padding(10.dp) // External padding
                    ,
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor)),
                    content = { Text(stringResource(R.string.yes), color = Color.White) }
                )
            }
        }

    }
}
