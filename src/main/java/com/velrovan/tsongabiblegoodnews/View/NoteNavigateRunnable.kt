/*
 * Builds a home-screen route from the indexed note's book number, chapter, book title and verse,
 * then navigates the controller there.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlin.jvm.internal.Ref

internal class NoteNavigateRunnable(
    private val navController: NavHostController,
    private val noteLiveData: List<NoteEntity>,
    private val index: Int,
    private val bookName: Ref.ObjectRef<String>,
) : Runnable {
    override fun run() {
        // Segments after the first are joined with " /". For example, book 1, chapter 3, title
        // Genesis and verse 5 give route/1 /3 /Genesis /5. A null title gives an empty segment.
        val string = Screen.home.route + "/" +
                noteLiveData[index].booknum +
                " /" +
                noteLiveData[index].chapternum +
                " /" +
                (bookName.element ?: "") +
                " /" +
                noteLiveData[index].versenum
        navController.navigate(
            string
        )
    }
}
