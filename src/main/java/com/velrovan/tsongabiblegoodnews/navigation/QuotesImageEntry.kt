/*
 * Shows a verse image from the quotes path. It sets the "quotesImage" back condition, reads the
 * category and verse arguments from the back stack entry, and passes indextext, book, chapter and
 * the BibleViewModels string to verseimage.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.verseeditor.verseimage

class QuotesImageEntry (private val mainActivity: MainActivity,private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.screenBackCondition="quotesImage"
        // The ?. followed by toString() turns a missing bundle or key into the four-character text
        // "null", so these two lines never throw.
        var id = it.arguments?.getString("imagecategoryid").toString()
        var name = it.arguments?.getString("imagecategoryname").toString()
        // These reads use !!, so a missing bundle throws here, yet a missing key still yields
        // null.
        var indextext = it.arguments!!.getString("indextext")
        val booknum = it.arguments!!.getString("booknum")
        val chapternum = it.arguments!!.getString("chapternum")
        val BibleViewModels = it.arguments!!.getString("BibleViewModels")
        // VerseImageEntry calls the same verseimage with its index argument in this third
        // position.
        verseimage(mainActivity,navController,indextext, booknum, chapternum, BibleViewModels)
    }
}
