/*
 * Room DAO for alarms. Each row carries hour, minite, a flag per weekday, isRepeatEnable,
 * isAlarmActive and a timestamp. Single edits work by id, while the bulk delete and enable queries
 * match a list of timestamps. The weekday queries filter one day's flag by active and repeat
 * state, and the same-time queries look for alarms at a given hour and minute.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity

@Dao
interface alarmclock_dao {

    /**
     * Sorts by hour, then by minute, so 7:05 comes before 7:30, which comes before 13:00.
     */
    @Query("SELECT * FROM alarmclockentity ORDER BY hour, minite")
    fun showAllAlarmdatas(): List<alarmclockentity>

    @Query("SELECT * FROM alarmclockentity WHERE id = :id")
    fun getDetailsById(id: Int): alarmclockentity

    @Update
    fun updateAlarm(alarmclockentity: alarmclockentity)

    /**
     * Sets the active flag of a single alarm by id.
     */
    @Query("UPDATE alarmclockentity SET isAlarmActive = :isAlarmActive WHERE id = :id")
    fun whenNotificationTrigger(id: Int, isAlarmActive: Boolean)

    /**
     * Room stores Boolean values as 0 and 1, so isAlarmActive = 1 selects active alarms. The
     * overload below takes the flag as a parameter.
     */
    @Query("SELECT * FROM alarmclockentity WHERE isAlarmActive = 1")
    fun getActiveAlarmList(): List<alarmclockentity>

    /**
     * Passing false gives the inactive alarms, and passing true gives the same result as the
     * overload above.
     */
    @Query("SELECT * FROM alarmclockentity WHERE isAlarmActive = :isAlarmActive")
    fun getActiveAlarmList(isAlarmActive: Boolean): List<alarmclockentity>

    /**
     * Flips every row whose flag equals oldValue. For example, (false, true) turns every active
     * alarm off.
     */
    @Query("UPDATE alarmclockentity SET isAlarmActive = :newValue WHERE isAlarmActive = :oldValue")
    fun disableAllActivieAlarm(newValue: Boolean, oldValue: Boolean)

    /**
     * Removes every row that shares any of the given timestamps. An empty list deletes nothing.
     */
    @Query("DELETE FROM alarmclockentity WHERE timestamp IN (:timestamps)")
    fun deleteSelectedAlarm(timestamps: List<Long>)

    /**
     * Applies one active state to all rows with the given timestamps.
     */
    @Query("UPDATE alarmclockentity SET isAlarmActive = :isAlarmActive WHERE timestamp IN (:timestamps)")
    fun enableListOfSelectAlarm(isAlarmActive: Boolean, timestamps: List<Long>)

    // the alarms saved together (same timestamp), e.g. the days of one repeating alarm
    @Query("SELECT * FROM alarmclockentity WHERE timestamp = :timestamp")
    fun getAllReapeatTimeStamp(timestamp: Long): List<alarmclockentity>

    /**
     * With isRepeating false, a time, and isAlarmActive true, this returns the active one-off
     * alarms whose timestamp is later than that time.
     */
    @Query("SELECT * FROM alarmclockentity WHERE isRepeatEnable = :isRepeating AND timestamp > :time AND isAlarmActive = :isAlarmActive")
    fun getNonRepeatingObjects(isRepeating: Boolean, time: Long, isAlarmActive: Boolean): List<alarmclockentity>

    /**
     * The comparison sun = 1 relies on Room's 0/1 Booleans. The six queries below are the same
     * except for the weekday column they check.
     */
    @Query("SELECT * FROM alarmclockentity WHERE sun = 1 AND isAlarmActive = :isalarmActive AND isRepeatEnable = :isrepeating")
    fun getSundayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity>

    @Query("SELECT * FROM alarmclockentity WHERE mon = 1 AND isAlarmActive = :isalarmActive AND isRepeatEnable = :isrepeating")
    fun getMondayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity>

    @Query("SELECT * FROM alarmclockentity WHERE tue = 1 AND isAlarmActive = :isalarmActive AND isRepeatEnable = :isrepeating")
    fun getTuedayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity>

    @Query("SELECT * FROM alarmclockentity WHERE wed = 1 AND isAlarmActive = :isalarmActive AND isRepeatEnable = :isrepeating")
    fun getWeddayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity>

    @Query("SELECT * FROM alarmclockentity WHERE thu = 1 AND isAlarmActive = :isalarmActive AND isRepeatEnable = :isrepeating")
    fun getthusdayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity>

    @Query("SELECT * FROM alarmclockentity WHERE fri = 1 AND isAlarmActive = :isalarmActive AND isRepeatEnable = :isrepeating")
    fun getfridayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity>

    @Query("SELECT * FROM alarmclockentity WHERE sat = 1 AND isAlarmActive = :isalarmActive AND isRepeatEnable = :isrepeating")
    fun getsatdayActiveAlarmList(isalarmActive: Boolean, isrepeating: Boolean): List<alarmclockentity>

    // another alarm (not id) with the same repeat state, time and active state
    @Query("SELECT COUNT(*) > 0 FROM alarmclockentity WHERE isRepeatEnable = :on AND hour = :hour AND minite = :minite AND isAlarmActive = :isalarm AND id != :id")
    fun isAnyRepeatAlarmisAvilableOntime(on: Boolean, hour: Int, minite: Int, isalarm: Boolean, id: Int): Boolean

    /**
     * Returns every alarm at that hour and minute in the given active state, including the one
     * being edited.
     */
    @Query("SELECT * FROM alarmclockentity WHERE isAlarmActive = :isAlarmActive AND hour = :hour AND minite = :minite")
    fun getSameTypeData(isAlarmActive: Boolean, hour: Int, minite: Int): List<alarmclockentity>

    /**
     * Same as getSameTypeData, but excludes the given id so an alarm is not matched against
     * itself.
     */
    @Query("SELECT * FROM alarmclockentity WHERE isAlarmActive = :isAlarmActive AND hour = :hour AND minite = :minite AND id != :id")
    fun getSameTypeData1(isAlarmActive: Boolean, hour: Int, minite: Int, id: Int): List<alarmclockentity>

    @Insert
    fun insertAlarm(alarmclockentity: alarmclockentity): Long

    /**
     * Deletes by id. An empty list deletes nothing.
     */
    @Query("DELETE FROM alarmclockentity WHERE id IN (:ids)")
    fun deleteAlarmsById(ids: List<Int>)
}
