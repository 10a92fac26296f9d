/*
 * Renders one saved highlight as a card in a lazy list. It finds the verse text and book title in
 * the shared verse and book lists, then passes both to HighLightedCardContent inside a padded,
 * rounded card, along with the highlight list and index.
 */
package com.velrovan.tsongabiblegoodnews.view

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
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel

@Composable
fun HighLightedItemContent(
    scope: LazyItemScope,
    i: Int,
    liveverseColor: List<versecolorSaver>,
    versecondModel: verses_viewModel,
    mainActivity: MainActivity,
    fonterFamily: FontFamily,
    bibleSecondViewModels: BibleSecondViewModel,
    toast: MutableState<Boolean>,
    loadIssueHanlderMylibrary: MutableState<Boolean>,
    navController: NavHostController

) {
    // i must be a valid index into liveverseColor, which is read directly here. The book, chapter
    // and verse numbers must all match. With no match the content is null and is passed on as
    // null. Nothing is remembered, so the search runs again on every recomposition.
    var verseContent = versevalues.find {
        it.book_num == liveverseColor[i].booknum && it.chapter_num == liveverseColor[i].chapternum && it.verse_num == liveverseColor[i].versenum
    }?.content
    // The title needs only the book number to match, and a missing book gives a null title.
    var bookTitle = biblebooks.find {
        it.book_num == liveverseColor[i].booknum
    }?.title

    // The 15 dp side padding and 10 dp vertical padding space the cards apart in the list.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                start = 15.dp,
                top = 10.dp,
                end = 15.dp,
                bottom = 10.dp
            ),
        shape = RoundedCornerShape(10.dp), // Shape for rounded corners
        backgroundColor = Color(0xFFFAFAFA), // Card background color
        elevation = 8.dp // Card elevation for shadow effect
    ) {
        HighLightedCardContent(
            versecondModel,
            liveverseColor,
            i,
            bookTitle,
            verseContent,
            mainActivity,
            fonterFamily,
            bibleSecondViewModels,
            toast,
            loadIssueHanlderMylibrary,
            navController
        )

    }
}
