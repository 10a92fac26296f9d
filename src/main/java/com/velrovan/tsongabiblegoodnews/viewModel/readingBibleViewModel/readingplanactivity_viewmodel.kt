/*
 * Reads and writes the readings of each plan day through the planday activity DAO. A reading is
 * addressed by plan id, an Int day, and book, chapter and verse strings, and each call returns the
 * DAO's result directly.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.planday_activity_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// The readings of each day of a reading plan.
class readingplanactivity_viewmodel(application: Application) : AndroidViewModel(application) {

    private val activitydao: planday_activity_dao = bibleDatabase.getInstance(application).plandayActivityDao()

    fun insertplanactivitys(plandayActivity: planday_activity) {
        activitydao.insertplanactivitys(plandayActivity)
    }

    /**
     * day is an Int while book, chapter and verse are Strings, matching the planday_activity
     * fields that updateplanbyday hands on.
     */
    fun checkifthePlandayisHere(planId: String, day: Int, booknum: String, chapternum: String, versenum: String): Boolean {
        return activitydao.checkifthePlandayisHere(planId, day, booknum, chapternum, versenum)
    }

    // rewrites the stored reading of the same plan, day, book, chapter and verses
    fun updateplanbyday(plandayActivity: planday_activity) {
        // Only the five key fields of the passed entity reach the DAO. Any other field it carries
        // is not handed on.
        activitydao.updateplanbyday(
            plandayActivity.planId, plandayActivity.day, plandayActivity.booknum,
            plandayActivity.chapternum, plandayActivity.versenum
        )
    }

    fun getplandayactivity_details(planId: String): List<planday_activity> {
        return activitydao.getplandayactivity_details(planId)
    }

    fun getParticularPlanactivityandParticularday(planId: String, day: Int): List<planday_activity> {
        return activitydao.getParticularPlanactivityandParticularday(planId, day)
    }

    /**
     * Removes by plan id alone, with no day filter.
     */
    fun deleteplandetails(planId: String) {
        activitydao.deleteplandetails(planId)
    }
}
