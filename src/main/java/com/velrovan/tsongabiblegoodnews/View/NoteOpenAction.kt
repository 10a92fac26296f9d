/*
 * Callback that opens a note's verse. It sets the load flag, then saves the note's book and
 * chapter numbers through utils.sharedHelper. It schedules navigation 500 ms later on the main
 * thread and records the chapter in libearyChapterNo.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlin.jvm.internal.Ref

internal class NoteOpenAction(
    private val loadIssueHanlder: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val noteLiveData: List<NoteEntity>,
    private val index: Int,
    private val navController: NavHostController,
    private val bookName: Ref.ObjectRef<String>,
) : Function0<Unit> {
    override fun invoke() {
        loadIssueHanlder.value = true
        utils.sharedHelper.putInt(
            mainActivity,
            utils.booknum_key,
            noteLiveData[index].booknum
        )
        utils.sharedHelper.putInt(
            mainActivity,
            utils.chapternum,
            noteLiveData[index].chapternum
        )
        // The runnable fires after this method returns, so libearyChapterNo is already set by
        // then; it reads noteLiveData and bookName at that later time.
        Handler(Looper.getMainLooper()).postDelayed(
            NoteNavigateRunnable(
                navController = navController,
                noteLiveData = noteLiveData,
                index = index,
                bookName = bookName
            ),
            500
        )
        utils.libearyChapterNo = noteLiveData[index].chapternum
    }
}
