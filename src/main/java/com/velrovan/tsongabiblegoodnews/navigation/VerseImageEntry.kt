/*
 * Shows a verse image from the verse path. It tags the back condition "quotesImagecategory", reads
 * index, book, chapter and BibleViewModels with !!, and passes them to verseimage. It leaves
 * readingplanScreenHandler unchanged.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.verseeditor.verseimage

class VerseImageEntry(private val mainActivity: MainActivity,private val navController: NavHostController)
{
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // This tag differs from QuotesImageEntry's "quotesImage", even though both entries draw
        // verseimage.
        utils.screenBackCondition="quotesImagecategory"
        val index = it.arguments!!.getString("index")
        val booknum = it.arguments!!.getString("booknum")
        val chapternum = it.arguments!!.getString("chapternum")
        val BibleViewModels = it.arguments!!.getString("BibleViewModels")
        verseimage(mainActivity,navController,index, booknum, chapternum, BibleViewModels)
    }
}
