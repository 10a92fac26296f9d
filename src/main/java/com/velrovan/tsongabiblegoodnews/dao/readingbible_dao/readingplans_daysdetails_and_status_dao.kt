package com.velrovan.tsongabiblegoodnews.dao.readingbible_dao

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplans_daysdetails_and_status

// Implemented by the given readingplans_daysdetails_and_status_dao_Impl; bibleDatabase hands
// that one out.
interface readingplans_daysdetails_and_status_dao {

    // INSERT OR REPLACE
    fun insertplandatas(readingplans_daysdetails_and_status_obj: readingplans_daysdetails_and_status)

    // UPDATE by id
    fun updateTaskStatus(reminder: readingplans_daysdetails_and_status)

    // UPDATE ... SET plan_completed = 1, active_plan = 0, timestamp = :endtimestamp WHERE plan_completed == 0 AND planId = :planid
    fun updatetoCompleteReading(planid: String?, endtimestamp: Long)

    // UPDATE ... SET isMark = 1 WHERE planId, planday, booknum, chapternum, versenum match
    fun updateReadActivity(planid: String?, planday: Int, booknum: String?, chapternum: String?, verserunm: String?)

    // UPDATE ... SET isMark = 0 WHERE planId, planday, booknum, chapternum, versenum match
    fun updateUnReadActivity(planid: String?, planday: Int, booknum: String?, chapternum: String?, verserunm: String?)

    // DELETE FROM readingplans_daysdetails_and_status WHERE timestamp = :timestamp
    fun deleteCompletedReadingPlans(timestamp: Long)

    // UPDATE ... SET isMark = 0, timestamp = :beignningtimestamp WHERE planId = :planid AND active_plan == 1
    fun restart_plan(planid: String?, beignningtimestamp: Long)

    // SELECT * FROM readingplans_daysdetails_and_status
    fun getAllplans(): List<readingplans_daysdetails_and_status>

    // SELECT MIN(planday) ... WHERE planId = :planid AND active_plan = 1 AND isMark = 0 group by planday
    fun findLastWorkingPlan(planid: String?): Int

    // SELECT * ... WHERE active_plan != 0 AND planId = :planid
    fun checkIfThePlanIsAlreadyStarted(planid: String?): Boolean

    // Select * ... WHERE active_plan == 1 group by timestamp ORDER BY timestamp DESC
    fun getActiviePlanDetails(): List<readingplans_daysdetails_and_status>

    // Select * ... WHERE plan_completed == 1 group by timestamp ORDER BY timestamp DESC
    fun getCompletedPlanDetails(): List<readingplans_daysdetails_and_status>

    // Select * ... WHERE active_plan == 1 AND planId = ? AND isMark = 1 AND planday = ? AND booknum = ? AND chapternum = ? AND versenum = ?
    fun checkIftheVerseisRead(planid: String?, planday: Int, booknum: String?, chapternum: String?, versenum: String?): Boolean

    // SELECT * ... WHERE isMark = 0 AND planId = :planid AND active_plan = 1 GROUP BY planday
    fun find_filleddays(planid: String?): List<readingplans_daysdetails_and_status>

    // SELECT * ... WHERE planId = :planid AND active_plan = 1
    fun iftheplanisActive(planid: String?): Boolean

    // SELECT * ... WHERE timestamp = :beginningtimestamp
    fun getAlldetailsAboutTimestamps(beginningtimestamp: Long): List<readingplans_daysdetails_and_status>

    // SELECT * ... WHERE planId = :planid AND active_plan == 1
    fun ifThePlanisInActive(planid: String?): Boolean

    // SELECT * ... WHERE planId = :planid AND active_plan == 1 AND isMark = 1
    fun checkiftheAllplansAreCompleted(planid: String?): List<readingplans_daysdetails_and_status>

    // SELECT * ... WHERE planId = :planid AND planday = :planday AND active_plan == 1 AND isMark = 1
    fun checkifThedayAllActivitysAreMarked(planid: String?, planday: String?): List<readingplans_daysdetails_and_status>

    // Select * ... WHERE active_plan == 1 AND planId = :active_planid
    fun getActiviePlanDetails_particular(active_planid: String?): readingplans_daysdetails_and_status?
}
