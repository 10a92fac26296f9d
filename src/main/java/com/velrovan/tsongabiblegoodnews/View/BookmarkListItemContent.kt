/*
 * Renders one row of a lazy bookmark list. For each index it takes the bookmark and looks up its
 * verse text and book title in the shared versevalues and biblebooks lists. It then passes both to
 * BookmarkItem, together with copy, open and share actions built for that bookmark.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel

class BookmarkListItemContent(
    private val items: List<Bookmarks>,
    private val mainActivity: MainActivity,
    private val versecondModel: verses_viewModel,
    private val bibleSecondViewModels: BibleSecondViewModel,
    private val toast: MutableState<Boolean>,
    private val loadIssueHanlder_mylibrary: MutableState<Boolean>,
    private val navController: NavHostController
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Indexes 0 to 5 pass through unchanged, and larger ones wrap as index % 5, so 6 gives 1,
        // 10 gives 0 and 12 gives 2.
        val no = if (index > 5) {
            (index % 5)
        } else {
            index
        }
        // Book, chapter and verse must all match. With no match, content is null, and copy and
        // share then use empty text.
        val content =
            versevalues.firstOrNull { it.book_num == item.booknum && it.chapter_num == item.chapternum && it.verse_num == item.versenum }?.content
        // A missing book gives a null title: copy prints it as empty, while share and open print
        // "null".
        val bookname = biblebooks.firstOrNull { it.book_num == item.booknum }?.title

        BookmarkItem(
            no, item, mainActivity, versecondModel, bibleSecondViewModels,
            BookmarkCopyAction(bookname, item, content, mainActivity, toast),
            BookmarkOpenAction(
                loadIssueHanlder_mylibrary,
                mainActivity,
                item,
                navController,
                bookname
            ),
            BookmarkShareAction(bookname, item, content),
            bookname,
            content
        )
    }
}
