package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel

// Body of the note-delete dialog: yes removes the note of the verse and closes the popup.
@Composable
fun noteDeleteContent(
    mainActivity: MainActivity,
    fonterFamily: FontFamily,
    statusBarColor: Int,
    noter: Note_viewModel,
    booknum: Int,
    chapternum: Int,
    versenum: Int
) {
    DeleteHighterContent(mainActivity, fonterFamily, statusBarColor,
        DeleteNoteConfirm(noter, booknum, chapternum, versenum))()
}
