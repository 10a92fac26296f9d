/*
 * Runnable that navigates to the home route, carrying the bookmark's book, chapter, book name and
 * verse as path segments; BookmarkOpenAction posts it after a delay.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.navigation.Screen

class BookmarkDelayedNavigation(
    private val navController: NavHostController,
    private val item: Bookmarks,
    private val bookname: String?
) : Runnable {

    override fun run() {
        // Segments after the first have a space before the slash, and a null bookname becomes the
        // text "null".
        navController.navigate(Screen.home.route + "/" + item.booknum + " /" + item.chapternum + " /" + bookname + " /" + item.versenum)
    }
}
