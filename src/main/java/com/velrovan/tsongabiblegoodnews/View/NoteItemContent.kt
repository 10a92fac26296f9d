/*
 * Renders one note as a clickable white card inside a lazy list. For each index it finds the verse
 * text in versevalues and the book title in biblebooks, matching on the note's book, chapter and
 * verse numbers. Each result goes into a mutable reference. Clicking the card runs NoteEditAction
 * with those references. NoteCardContent draws the card's body, using the same title reference and
 * the remaining screen dependencies.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel
import kotlin.jvm.internal.Ref

internal class NoteItemContent(
    private val items: List<NoteEntity>,
    private val noteLiveData: List<NoteEntity>,
    private val toast: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val fonterFamily: FontFamily,
    private val versecondModel: verses_viewModel,
    private val themeColor: Long,
    private val dirty: Int,
    private val LoadIssueHanlder_mylibrary: MutableState<Boolean>,
    private val navController: NavHostController,
    private val bibleSecondViewModels: BibleSecondViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The card's note comes from items, but the lookups below read noteLiveData at the same
        // index, so the two lists must line up entry by entry.
        val item = items[index]
        val verseContent = Ref.ObjectRef<String>()

        // The verse must match book, chapter and verse together; when nothing matches, element
        // stays null and NoteEditAction later stores an empty string.
        verseContent.element = versevalues.find { it.book_num == noteLiveData[index].booknum &&
                    it.chapter_num == noteLiveData[index].chapternum
                    && it.verse_num == noteLiveData[index].versenum }?.content

        val bookName = Ref.ObjectRef<String>()

        // The title lookup uses only the book number, and a missing book leaves element null.
        bookName.element = biblebooks.find { it.book_num == noteLiveData[index].booknum }?.title


        Card(
            modifier = Modifier.wrapContentHeight()
                .fillMaxWidth()
                .clickable(
                    onClick = NoteEditAction(
                        bookName = bookName,
                        verseContent = verseContent,
                        item = item,
                        toast = toast),
                )
                .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = Color.White,
            elevation = 10.dp
        ) {
            NoteCardContent(
                item = item,
                mainActivity = mainActivity,
                fonterFamily = fonterFamily,
                versecondModel = versecondModel,
                noteLiveData = noteLiveData,
                index = index,
                bookName = bookName,
                themeColor = themeColor,
                dirty = dirty,
                LoadIssueHanlder_mylibrary = LoadIssueHanlder_mylibrary,
                navController = navController,
                bibleSecondViewModels = bibleSecondViewModels
            ).invoke()
        }
    }
}
