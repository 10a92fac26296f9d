/*
 * Draws a yes/no confirmation for deleting a library file: a prompt above a row with an outlined
 * No button and a Yes button filled with the section background colour. No only closes the shared
 * popup. Yes hands the same four shared references to MyLibraryDeleteAction, which deletes the
 * file, relists the folder and closes the popup. The references are passed along rather than their
 * contents, so the action uses whatever path and folder they hold at the moment of the tap.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

import java.io.File

import kotlin.jvm.internal.Ref

internal class MyLibraryDeleteContent(
    private val activity: MainActivity,
    private val selectedFontFamily: Ref.ObjectRef<FontFamily>,
    private val selectedSectionBg: Int,
    private val filepathState: Ref.ObjectRef<MutableState<String>>,
    private val fileSortedDescending: Ref.ObjectRef<List<File>>,
    private val filepath: Ref.ObjectRef<File>,
    private val fileSortedDescendingstate: Ref.ObjectRef<MutableState<List<File>>>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The prompt text is looked up from resources on each composition and uses whichever
            // font the shared reference holds at that moment.
            Text(
                text = activity.resources.getString(R.string.are_you_sure_want_to_delete),
                modifier = Modifier,
                color = Color.Black,
                fontFamily = selectedFontFamily.element
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                OutlinedButton(
                    onClick = {
                        commonpopupvariable.value = utils.closeCommonPopup
                    },
                    modifier = Modifier
                ) {
                    // The label is built and invoked inline with this button's RowScope, which the
                    // label accepts but does not use.
                    MyLibraryNoLabel(activity, selectedFontFamily)(this)
                }
                // A fresh delete action is created on each recomposition, but it does nothing
                // until the button is clicked.
                Button(
                    onClick = MyLibraryDeleteAction(
                        filepathState,
                        fileSortedDescending,
                        filepath,
                        fileSortedDescendingstate
                    ),
                    modifier = Modifier,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(selectedSectionBg)
                    )
                ) {
                    MyLibraryYesLabel(activity, selectedFontFamily)(this)
                }
            }
        }
    }
}
