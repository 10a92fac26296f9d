/*
 * Builds one bookmark row: it maps the row index to a colour slot, looks up the bookmarked book's
 * title and verse text, and hands them with the shared state and view models to VerseCardContent
 * inside a coloured card.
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
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel

class VerseItemContent(
    private val colosList: List<Color>,
    private val readAllverser: List<Bookmarks>,
    private val versecondModel: verses_viewModel,
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
    private val toast: MutableState<Boolean>,
    private val LoadIssueHanlder_mylibrary: MutableState<Boolean>,
    private val fonterFamily: FontFamily,
    private val BibleSecondViewModels: BibleSecondViewModel,
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override operator fun invoke(scope: LazyItemScope, element: Int) {
        val s = element
        // Indices 0 to 5 keep their value and larger ones wrap with % 5, e.g. 6 gives 1, 10 gives
        // 0, 12 gives 2, so colosList needs at least six colours.
        val size = if (s > 5) s % 5 else s
        val content = versees(element)
        // Linear search of biblebooks by book number; with no match hex is null, and blist is null
        // too.
        val hex = biblebooks.find {
            it.book_num == readAllverser[element].booknum
        }
        val blist = hex?.title
        // The same size slot picks the card background and is passed on to VerseCardContent
        // together with colosList.
        Card(
            backgroundColor = colosList[size],
            modifier = Modifier
                .then(
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
                ),
            content = VerseCardContent(versecondModel,readAllverser,element, blist,content,mainActivity,navController,toast,LoadIssueHanlder_mylibrary,fonterFamily,colosList,size,BibleSecondViewModels)
        )
    }

    /**
     * Returns the text of the first entry in versevalues matching the bookmark's book, chapter and
     * verse numbers, or null when none matches.
     */
    private fun versees(element: Int): String? {
        return versevalues.firstOrNull {
            it.book_num == readAllverser[element].booknum &&
                    it.chapter_num == readAllverser[element].chapternum &&
                    it.verse_num == readAllverser[element].versenum
        }?.content
    }
}
