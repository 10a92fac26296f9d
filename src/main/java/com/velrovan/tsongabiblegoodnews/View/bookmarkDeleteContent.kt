package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel

// Body of the bookmark-delete dialog: yes removes the bookmark of the verse and closes the popup.
@Composable
fun bookmarkDeleteContent(
    mainActivity: MainActivity,
    fonterFamily: FontFamily,
    statusBarColor: Int,
    bookmarkObj: Bookmark_viewModel,
    booknum: Int,
    chapternum: Int,
    versenum: Int
) {
    DeleteHighterContent(mainActivity, fonterFamily, statusBarColor) {
        bookmarkObj.deleteBookmark(booknum, chapternum, versenum)
        DeleteNoteClosePopup()
    }()
}
