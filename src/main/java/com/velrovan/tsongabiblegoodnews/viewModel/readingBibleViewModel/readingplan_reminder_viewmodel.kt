/*
 * Reminder rows are written, queried by plan id and removed by Int alarm id through the reminder
 * DAO. Every method returns the DAO's result directly on the caller's thread.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_reminder_Entity
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingplan_reminder_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// The reminder alarms of the reading plans, one row per plan day.
class readingplan_reminder_viewmodel(application: Application) : AndroidViewModel(application) {

    private val reminderdao: readingplan_reminder_dao = bibleDatabase.getInstance(application).readingplanReminderDao()

    /**
     * Calls the DAO method insertReadingplanreminder_datas, whose name differs from this one.
     */
    fun insertreadingplanreminderEntity(reminderDatas: readingplan_reminder_Entity) {
        reminderdao.insertReadingplanreminder_datas(reminderDatas)
    }

    fun checkiftheplanidisThere(planid: String): Boolean {
        return reminderdao.checkiftheplanidisThere(planid)
    }

    /**
     * The Int list comes back in the DAO's order. deletereadingplandata takes one Int id per call.
     */
    fun getidsfortheplans(planid: String): List<Int> {
        return reminderdao.getidsfortheplans(planid)
    }

    fun deletereadingplandata(alarmId: Int) {
        reminderdao.deletereadingplandata(alarmId)
    }

    /**
     * Typed non-null, so the result promises a stored row for the plan id.
     */
    fun getplantime(planid: String): readingplan_reminder_Entity {
        return reminderdao.getplantime(planid)
    }
}
