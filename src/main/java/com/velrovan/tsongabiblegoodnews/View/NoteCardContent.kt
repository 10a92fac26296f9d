/*
 * Renders a note card by passing its note, list position, book name holder and theme colour to
 * NotesListItemContent. themeColor is kept as a Long and turned into a Color only when drawn.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel
import kotlin.jvm.internal.Ref

// Body of one note card; themeColor is the ARGB colour of the reference link.
internal class NoteCardContent(
    private val item: NoteEntity,
    private val mainActivity: MainActivity,
    private val fonterFamily: FontFamily,
    private val versecondModel: verses_viewModel,
    private val noteLiveData: List<NoteEntity>,
    private val index: Int,
    private val bookName: Ref.ObjectRef<String>,
    private val themeColor: Long,
    private val dirty: Int,
    private val LoadIssueHanlder_mylibrary: MutableState<Boolean>,
    private val navController: NavHostController,
    private val bibleSecondViewModels: BibleSecondViewModel,
) {
    /**
     * As an operator, an instance is called like a function, and each call renders the card again
     * with the values fixed at construction.
     */
    @Composable
    operator fun invoke() {
        NotesListItemContent(item, mainActivity, fonterFamily, versecondModel, noteLiveData, index, bookName,
            Color(themeColor), LoadIssueHanlder_mylibrary, navController, bibleSecondViewModels)
    }
}
