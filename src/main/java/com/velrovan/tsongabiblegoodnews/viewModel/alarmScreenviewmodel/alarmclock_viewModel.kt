/*
 * Wraps alarmclock_dao for the alarm-clock screens. Every method but the last forwards its
 * arguments to one DAO call and returns the result directly, with no state kept in the view model.
 * Reads come in three kinds: all alarms, alarms by active flag, and alarms per weekday by active
 * and repeating flags. Writes go by whole entity, by id list or by timestamp list.
 * requestAlarmpermissionTiramisu only picks which of two callbacks to run.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.dao.alarmclock_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.canExactAlarmsBeScheduled

// The alarms of the alarm clock. Alarms saved together share one timestamp, which the list
// screen uses to select them.
class alarmclock_viewModel(application: Application) : AndroidViewModel(application) {

    private val alarmdao: alarmclock_dao = bibleDatabase.getInstance(application).alarmclockDao()

    fun showAllAlarmdatas(): List<alarmclockentity> {
        return alarmdao.showAllAlarmdatas()
    }

    fun updateAlarm(alarmclockentity: alarmclockentity) {
        alarmdao.updateAlarm(alarmclockentity)
    }

    /**
     * Makes the same DAO call as getActiveAlarmList, so the two return the same list for the same
     * flag.
     */
    fun getActiveAlarms(isAlarmActive: Boolean): List<alarmclockentity> {
        return alarmdao.getActiveAlarmList(isAlarmActive)
    }

    fun getActiveAlarmList(isAlarmActive: Boolean): List<alarmclockentity> {
        return alarmdao.getActiveAlarmList(isAlarmActive)
    }

    /**
     * The DAO gets the new value first and the old one second.
     */
    fun disableAllActivieAlarm(newValue: Boolean, oldValue: Boolean) {
        alarmdao.disableAllActivieAlarm(newValue, oldValue)
    }

    /**
     * Deletes by the shared save timestamps, so every alarm saved together with a selected one is
     * deleted too.
     */
    fun deleteSelectedAlarm(timestamps: List<Long>) {
        alarmdao.deleteSelectedAlarm(timestamps)
    }

    fun enableListOfSelectAlarm(isAlarmActive: Boolean, timestamps: List<Long>) {
        alarmdao.enableListOfSelectAlarm(isAlarmActive, timestamps)
    }

    fun getAllReapeatTimeStamp(timestamp: Long): List<alarmclockentity> {
        return alarmdao.getAllReapeatTimeStamp(timestamp)
    }

    fun getNonRepeatingObjects(isRepeating: Boolean, time: Long, isAlarmActive: Boolean): List<alarmclockentity> {
        return alarmdao.getNonRepeatingObjects(isRepeating, time, isAlarmActive)
    }

    /**
     * There is one such method per weekday, each taking the active flag first and the repeating
     * flag second.
     */
    fun getSundayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity> {
        return alarmdao.getSundayActiveAlarmList(isalarmActive, isrepeating)
    }

    fun getMondayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity> {
        return alarmdao.getMondayActiveAlarmList(isalarmActive, isrepeating)
    }

    fun getTuedayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity> {
        return alarmdao.getTuedayActiveAlarmList(isalarmActive, isrepeating)
    }

    fun getWeddayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity> {
        return alarmdao.getWeddayActiveAlarmList(isalarmActive, isrepeating)
    }

    fun getthusdayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity> {
        return alarmdao.getthusdayActiveAlarmList(isalarmActive, isrepeating)
    }

    fun getfridayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity> {
        return alarmdao.getfridayActiveAlarmList(isalarmActive, isrepeating)
    }

    fun getsatdayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity> {
        return alarmdao.getsatdayActiveAlarmList(isalarmActive, isrepeating)
    }

    /**
     * Takes the on flag, hour, minute, alarm flag and id in that order, and returns the DAO's
     * Boolean answer.
     */
    fun isAnyRepeatAlarmisAvilableOntime(on: Boolean, hour: Int, minite: Int, isalarm: Boolean, id: Int): Boolean {
        return alarmdao.isAnyRepeatAlarmisAvilableOntime(on, hour, minite, isalarm, id)
    }

    fun getSameTypeData(isAlarmActive: Boolean, hour: Int, minite: Int): List<alarmclockentity> {
        return alarmdao.getSameTypeData(isAlarmActive, hour, minite)
    }

    fun getDetailsById(id: Int): alarmclockentity? {
        return alarmdao.getDetailsById(id)
    }

    /**
     * Returns the DAO's Long result.
     */
    fun insertAlarm(alarmclockentity: alarmclockentity): Long {
        return alarmdao.insertAlarm(alarmclockentity)
    }

    fun deleteAlarmsById(ids: List<Int>) {
        alarmdao.deleteAlarmsById(ids)
    }

    // Runs whenPermitted when exact alarms may be scheduled, else noPermission (to ask for it).
    fun requestAlarmpermissionTiramisu(activity: MainActivity, noPermission: () -> Unit, whenPermitted: () -> Unit) {
        // Exactly one of the two callbacks runs, on the calling thread, before this returns. The
        // activity is used only for the check and is not kept.
        if (canExactAlarmsBeScheduled(activity)) whenPermitted() else noPermission()
    }
}
