/*
 * Renders the note at one list position as a padded, full-width card. It finds the note's verse
 * text in versevalues by book, chapter and verse number, and its book title in biblebooks by book
 * number. It also picks a background colour from colosList by position. All of this, with the
 * shared view models and state holders, goes to MyLibraryNoteCardContent, which draws the inside
 * of the card.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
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

internal class MyLibraryNoteItem(
    val colosList: Ref.ObjectRef<List<Color>>,
    val NoteLiveData: MutableList<NoteEntity>,
    val fonterFamily: Ref.ObjectRef<FontFamily?>,
    val mainActivity: MainActivity,
    val versecondModel: Ref.ObjectRef<verses_viewModel?>,
    val BibleSecondViewModels: Ref.ObjectRef<BibleSecondViewModel?>,
    val toast: MutableState<Boolean>,
    val LoadIssueHanlder_mylibrary: Ref.ObjectRef<MutableState<Boolean>?>,
    val navController: NavHostController
) {
  
    @Composable
    fun invoke(
        LazyColumn: LazyItemScope,
        index: Int
    ) {
 
        // card colour is picked from the palette by the item position
        val colorindex = if(index>5) index%5 else index
        val versecontent = Ref.ObjectRef<String?>()
            // The first verse whose book, chapter and verse numbers all equal the note's is taken,
            // and with no match verseval is null.
            var verseval =     versevalues.firstOrNull { verse_entity ->
                verse_entity.book_num == NoteLiveData[index].booknum &&
                        verse_entity.chapter_num == NoteLiveData[index].chapternum &&
                        verse_entity.verse_num == NoteLiveData[index].versenum
            }

        // versecontent is left null when no verse matched, so code reading it must handle null.
        versecontent.element =if( verseval == null) null else verseval.content


        val bookname = Ref.ObjectRef<String?>()
        // The title is matched on book number alone, and a missing book leaves bookname null.
        val books =     biblebooks.firstOrNull { books ->
            books.book_num == NoteLiveData[index].booknum

        }

        bookname.element =if( books == null) null else books.title
 
        Card(modifier = Modifier.wrapContentHeight()
            .fillMaxWidth()
            .padding(15.dp, 10.dp, 15.dp, 10.dp),
            backgroundColor = colosList.element[colorindex]) {

             // The same list, index and colour index are passed on, so the card content reads the
             // note and its colour itself rather than receiving them resolved.
             MyLibraryNoteCardContent(versecontent, fonterFamily, mainActivity, versecondModel, NoteLiveData, index, colosList, colorindex, bookname, BibleSecondViewModels, toast, LoadIssueHanlder_mylibrary, navController).invoke()
        }
    }
}
