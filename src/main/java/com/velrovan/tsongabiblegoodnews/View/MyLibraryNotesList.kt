/*
 * Fills a lazy list with one note card per entry in NoteLiveData, handing the shared font,
 * palette, view-model references and state holders unchanged to MyLibraryNoteItem for each row.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel
import kotlin.jvm.internal.Ref

internal class MyLibraryNotesList(
    val NoteLiveData: MutableList<NoteEntity>,
    val colosList: Ref.ObjectRef<List<Color>>,
    val fonterFamily: Ref.ObjectRef<FontFamily?>,
    val mainActivity: MainActivity,
    val versecondModel: Ref.ObjectRef<verses_viewModel?>,
    val BibleSecondViewModels: Ref.ObjectRef<BibleSecondViewModel?>,
    val toast: MutableState<Boolean>,
    val LoadIssueHanlder_mylibrary: Ref.ObjectRef<MutableState<Boolean>?>,
    val navController: NavHostController
):Function1<LazyListScope,Unit> {
  
    override fun invoke(LazyColumn: LazyListScope) {
 
        // The item count is taken from NoteLiveData.size when this builder runs. Each item lambda
        // receives its position as it, and MyLibraryNoteItem uses that position both to read the
        // note and to choose its colour.
        LazyColumn.items(

            count= NoteLiveData.size,
            itemContent = {

                MyLibraryNoteItem(colosList, NoteLiveData, fonterFamily, mainActivity, versecondModel, BibleSecondViewModels, toast, LoadIssueHanlder_mylibrary, navController).invoke(this,it)
            }
        )
    }
}
