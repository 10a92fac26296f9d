package com.velrovan.tsongabiblegoodnews.dao.readingbible_dao

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_reminder_Entity

// Implemented by the given readingplan_reminder_dao_Impl; bibleDatabase hands that one out.
interface readingplan_reminder_dao {

    // INSERT OR REPLACE
    fun insertReadingplanreminder_datas(reminderDatas: readingplan_reminder_Entity)

    // UPDATE by id
    fun updatestaus(reminderDatas: readingplan_reminder_Entity)

    // DELETE FROM readingplan_reminder_Entity WHERE id = :alarmId
    fun deletereadingplandata(alarmId: Int)

    // UPDATE readingplan_reminder_Entity SET status = :status WHERE id = :id
    fun updatestatus(status: Boolean, id: Int)

    // SELECT * FROM readingplan_reminder_Entity
    fun getAllreminderdatas(): List<readingplan_reminder_Entity>

    // SELECT * FROM readingplan_reminder_Entity WHERE planid = :planid
    fun getplanbyplanid(planid: String?): readingplan_reminder_Entity?

    // SELECT * FROM readingplan_reminder_Entity WHERE status = 0 AND remindertimestamp > :currentTime
    fun getActiveAlarms(currentTime: Long): List<readingplan_reminder_Entity>

    // SELECT id FROM readingplan_reminder_Entity WHERE planid = :planid
    fun getidsfortheplans(planid: String?): List<Int>

    // SELECT * FROM readingplan_reminder_Entity WHERE planid = :planid
    fun checkiftheplanidisThere(planid: String?): Boolean

    // SELECT * FROM readingplan_reminder_Entity WHERE planid = :alarmId
    fun getplantime(alarmId: String?): readingplan_reminder_Entity
}
