/*
 * Draws one entry of a lazy list of highlighted verses. For the item at index it looks up the
 * verse text and book title, then shows them in a card tinted with the saved highlight colour.
 * VerseItemDetails renders the card body and receives these lookups together with the view models,
 * font holder, toast and load-issue states and the nav controller held by this class.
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
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel
import kotlin.jvm.internal.Ref

class VerseItemContent(private val LiveverseColor: List<versecolorSaver>, private val versecondModel: Ref.ObjectRef<verses_viewModel>, private val fonterFamily: Ref.ObjectRef<FontFamily>, private val mainActivity: MainActivity, private val BibleSecondViewModels: Ref.ObjectRef<BibleSecondViewModel>, private val toast: MutableState<Boolean>, private val LoadIssueHanlder_mylibrary: Ref.ObjectRef<MutableState<Boolean>>, private val navController: NavHostController) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {

        // The text is the content of the first versevalues entry whose book, chapter and verse
        // numbers all equal the saved ones. With no match it stays null.
        val versecontent = Ref.ObjectRef<String?>()
        versecontent.element =
            versevalues.firstOrNull { verse ->
                verse.book_num == LiveverseColor[index].booknum && verse.chapter_num == LiveverseColor[index].chapternum && verse.verse_num == LiveverseColor[index].versenum
            }?.content

        // The title comes from the first biblebooks entry with the same book number, or is null if
        // none matches. New holders are made on each composition, so they carry only this item's
        // values.
        val bookname = Ref.ObjectRef<String?>()
        bookname.element =
            biblebooks.firstOrNull { books ->
                books.book_num == LiveverseColor[index].booknum
            }?.title

        // parseColor reads the stored verseColor string, such as "#FFEB3B", and throws
        // IllegalArgumentException if it cannot parse it.
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth().padding(start = 15.dp, end = 15.dp, top = 10.dp, bottom = 10.dp),
            backgroundColor = Color(android.graphics.Color.parseColor(LiveverseColor[index].verseColor))
        ) {
            // VerseItemDetails is constructed and then invoked at once to emit the card's content.
            VerseItemDetails(
                versecondModel,
                LiveverseColor,
                index,
                versecontent,
                fonterFamily,
                mainActivity,
                bookname,
                BibleSecondViewModels,
                toast,
                LoadIssueHanlder_mylibrary,
                navController
            )()
        }
    }
}
