/*
 * Tracks started reading plans and which of their verses are read, forwarding every call to the
 * status DAO. Two members hold list results: activiePlanDetails is filled by a query when the view
 * model is built and changes only when getActiviePlanDetails() runs again, while allplan queries
 * anew on each read. The read-state calls address one reading by plan id, an Int day, book,
 * chapter and verse.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplans_daysdetails_and_status
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingplans_daysdetails_and_status_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// The started reading plans and which of their readings are marked as read.
class readingplans_daysdetails_and_status_viewmodel(application: Application) : AndroidViewModel(application) {

    private val statusdao: readingplans_daysdetails_and_status_dao =
        bibleDatabase.getInstance(application).readingplansDaysdetailsDao()

    // the active plans as last loaded by getActiviePlanDetails()
    var activiePlanDetails: List<readingplans_daysdetails_and_status> = statusdao.getActiviePlanDetails()

    /**
     * There is no backing field: every access runs getAllplans() again, so reading it twice
     * queries twice.
     */
    val allplan: List<readingplans_daysdetails_and_status>
        get() = statusdao.getAllplans()

    fun getActiviePlanDetails() {
        activiePlanDetails = statusdao.getActiviePlanDetails()
    }

    fun checkIftheVerseisRead(planid: String, planday: Int, booknum: String, chapternum: String, versenum: String): Boolean {
        return statusdao.checkIftheVerseisRead(planid, planday, booknum, chapternum, versenum)
    }

    /**
     * updateReadActivity and updateUnReadActivity take the same five keys, so toggling a reading
     * is one call to either.
     */
    fun updateReadActivity(planid: String, planday: Int, booknum: String, chapternum: String, versenum: String) {
        statusdao.updateReadActivity(planid, planday, booknum, chapternum, versenum)
    }

    fun updateUnReadActivity(planid: String, planday: Int, booknum: String, chapternum: String, versenum: String) {
        statusdao.updateUnReadActivity(planid, planday, booknum, chapternum, versenum)
    }

    fun updatetoCompleteReading(planid: String, endtimestamp: Long) {
        statusdao.updatetoCompleteReading(planid, endtimestamp)
    }

    fun checkiftheAllplansAreCompleted(planid: String): List<readingplans_daysdetails_and_status> {
        return statusdao.checkiftheAllplansAreCompleted(planid)
    }

    fun checkIfThePlanIsAlreadyStarted(planid: String): Boolean {
        return statusdao.checkIfThePlanIsAlreadyStarted(planid)
    }

    /**
     * Unlike the other day parameters, planday is a String here, so a caller holding an Int day
     * must convert it.
     */
    fun checkifThedayAllActivitysAreMarked(planid: String, planday: String): List<readingplans_daysdetails_and_status> {
        return statusdao.checkifThedayAllActivitysAreMarked(planid, planday)
    }

    fun findLastWorkingPlan(planid: String): Int {
        return statusdao.findLastWorkingPlan(planid)
    }

    fun ifThePlanisInActive(planid: String): Boolean {
        return statusdao.ifThePlanisInActive(planid)
    }

    fun insertplandatas(readingplans_daysdetails_and_status_obj: readingplans_daysdetails_and_status) {
        statusdao.insertplandatas(readingplans_daysdetails_and_status_obj)
    }

    fun getCompletedPlanDetails(): List<readingplans_daysdetails_and_status> {
        return statusdao.getCompletedPlanDetails()
    }

    /**
     * The result is nullable, so callers must handle a plan id with no active row.
     */
    fun getActiviePlanDetails_particular(active_planid: String): readingplans_daysdetails_and_status? {
        return statusdao.getActiviePlanDetails_particular(active_planid)
    }

    fun deleteCompletedReadingPlans(timestamp: Long) {
        statusdao.deleteCompletedReadingPlans(timestamp)
    }
}
