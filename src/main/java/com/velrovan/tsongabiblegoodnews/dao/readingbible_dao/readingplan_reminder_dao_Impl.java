/*
 * Stores reading-plan reminder rows in one SQLite table through Room and reads them back as
 * readingplan_reminder_Entity objects. The constructor prepares four reusable write paths: a
 * whole-row insert, a whole-row update matched on id, a delete by id and a status-only update.
 * Each public write method runs its statement inside its own transaction on the shared
 * RoomDatabase. Each read method binds its argument into a pooled RoomSQLiteQuery, walks the
 * cursor, maps the fifteen columns into entities, and closes the cursor and releases the query in
 * a finally block. The status flag is stored as 1 or 0 and read back as a boolean, which is what
 * lets the pending-alarm query filter on status = 0.
 */
package com.velrovan.tsongabiblegoodnews.dao.readingbible_dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_reminder_Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the readingplan_reminder_dao interface over a single RoomDatabase. Apart from the
 * database handle and the prepared adapters and statements, it holds no state, so every result
 * comes straight from the table on each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class readingplan_reminder_dao_Impl implements readingplan_reminder_dao {
  // The database every method runs against; the adapters and shared statements below are built on
  // it too, so they compile and execute against the same connection pool.
  private final RoomDatabase __db;

  // Builds and binds the whole-row insert statement; insert() compiles it once and reuses it
  // across calls.
  private final EntityInsertionAdapter<readingplan_reminder_Entity> __insertionAdapterOfReadingplanReminderEntity;

  // Builds and binds the whole-row update; its WHERE clause matches on id, so the entity's id
  // decides which row is overwritten.
  private final EntityDeletionOrUpdateAdapter<readingplan_reminder_Entity> __updateAdapterOfReadingplanReminderEntity;

  // Reusable compiled delete-by-id statement; callers must acquire it, bind it and release it, as
  // deletereadingplandata does.
  private final SharedSQLiteStatement __preparedStmtOfDeletereadingplandata;

  // Reusable compiled statement that changes only the status column of one row, leaving the other
  // fourteen columns untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdatestatus;

  // Only wires up the adapters and statements; no SQL runs here, since each createQuery is called
  // later, when the statement is first needed.
  public readingplan_reminder_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: the column list in createQuery and the bind indexes 1 to 15 must stay in the
    // same order, or values land in the wrong columns.
    this.__insertionAdapterOfReadingplanReminderEntity = new EntityInsertionAdapter<readingplan_reminder_Entity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that breaks a uniqueness rule, such as a repeated id, deletes
        // the old row and writes the new one instead of failing.
        return "INSERT OR REPLACE INTO `readingplan_reminder_Entity` (`id`,`planid`,`planName`,`planDescription`,`planday`,`totalplanday`,`remindertimestamp`,`status`,`categoryId`,`categoryTitle`,`planDaysCount`,`planImage`,`planPublisherDetails`,`planPublisherName`,`planPublisherSiteLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, readingplan_reminder_Entity value) {
        // id is bound as a plain long, so it is never null here; every String column below is
        // null-checked first, because SQLite needs bindNull for a missing value.
        stmt.bindLong(1, value.getId());
        if (value.getPlanid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanid());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlanName());
        }
        if (value.getPlanDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlanDescription());
        }
        if (value.getPlanday() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlanday());
        }
        if (value.getTotalplanday() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTotalplanday());
        }
        // The reminder time is a primitive long and is stored as it is; a zero value is stored as
        // 0, not as NULL.
        stmt.bindLong(7, value.getRemindertimestamp());
        // SQLite has no boolean type, so true is written as 1 and false as 0; getActiveAlarms
        // depends on this encoding when it filters on status = 0.
        final int _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        if (value.getCategoryTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryTitle());
        }
        if (value.getPlanDaysCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlanDaysCount());
        }
        if (value.getPlanImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlanImage());
        }
        if (value.getPlanPublisherDetails() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPlanPublisherDetails());
        }
        if (value.getPlanPublisherName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlanPublisherName());
        }
        if (value.getPlanPublisherSiteLink() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlanPublisherSiteLink());
        }
      }
    };
    // Update adapter: binds the same fifteen columns as the insert, plus a sixteenth placeholder
    // for the WHERE id match.
    this.__updateAdapterOfReadingplanReminderEntity = new EntityDeletionOrUpdateAdapter<readingplan_reminder_Entity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation roll back this statement instead of replacing
        // rows; if no row has the given id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `readingplan_reminder_Entity` SET `id` = ?,`planid` = ?,`planName` = ?,`planDescription` = ?,`planday` = ?,`totalplanday` = ?,`remindertimestamp` = ?,`status` = ?,`categoryId` = ?,`categoryTitle` = ?,`planDaysCount` = ?,`planImage` = ?,`planPublisherDetails` = ?,`planPublisherName` = ?,`planPublisherSiteLink` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, readingplan_reminder_Entity value) {
        // Index 1 sets the id column itself, so the row keeps the same id it was matched on at
        // index 16.
        stmt.bindLong(1, value.getId());
        if (value.getPlanid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanid());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlanName());
        }
        if (value.getPlanDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlanDescription());
        }
        if (value.getPlanday() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlanday());
        }
        if (value.getTotalplanday() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTotalplanday());
        }
        // Bound exactly as in the insert adapter, so a value written by either path reads back the
        // same way.
        stmt.bindLong(7, value.getRemindertimestamp());
        final int _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        if (value.getCategoryTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryTitle());
        }
        if (value.getPlanDaysCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlanDaysCount());
        }
        if (value.getPlanImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlanImage());
        }
        if (value.getPlanPublisherDetails() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPlanPublisherDetails());
        }
        if (value.getPlanPublisherName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlanPublisherName());
        }
        if (value.getPlanPublisherSiteLink() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlanPublisherSiteLink());
        }
        // The sixteenth placeholder is the WHERE id = ? match. With id 7, for example, only the
        // row whose id is 7 is rewritten.
        stmt.bindLong(16, value.getId());
      }
    };
    // Delete by id; its single placeholder is bound by deletereadingplandata before each run.
    this.__preparedStmtOfDeletereadingplandata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM readingplan_reminder_Entity WHERE id = ?";
        return _query;
      }
    };
    // Placeholder 1 is the new status as 1 or 0, and placeholder 2 is the row id; updatestatus
    // binds them in that order.
    this.__preparedStmtOfUpdatestatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE readingplan_reminder_Entity SET status = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Writes one reminder row. The begin/setSuccessful/end sequence commits the insert, while an
  // exception skips setTransactionSuccessful so endTransaction rolls it back.
  @Override
  public void insertReadingplanreminder_datas(final readingplan_reminder_Entity reminderDatas) {
    // Fails fast if this blocking call is made inside a Room coroutine transaction. Every method
    // below repeats this check for the same reason.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count and any generated id from insert are dropped, so callers cannot learn the
      // stored id from this method.
      __insertionAdapterOfReadingplanReminderEntity.insert(reminderDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row whose id matches reminderDatas.getId(), not just status, so
  // the caller must pass a fully filled entity or other fields will be overwritten.
  @Override
  public void updatestaus(final readingplan_reminder_Entity reminderDatas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows changed, which is ignored; an id with no matching row
      // quietly does nothing.
      __updateAdapterOfReadingplanReminderEntity.handle(reminderDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the given number; an id with no row deletes nothing and raises
  // no error.
  @Override
  public void deletereadingplandata(final int alarmId) {
    __db.assertNotSuspendingTransaction();
    // acquire() hands out the shared compiled statement, or a fresh one if another caller is
    // already using it. It must be paired with the release in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletereadingplandata.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts; the int widens to long for SQLite.
    _stmt.bindLong(_argIndex, alarmId);
    // Wrapping even this single statement in a transaction follows the same commit-or-rollback
    // pattern as the adapter methods.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is never returned to the pool while its
      // transaction is still open.
      __preparedStmtOfDeletereadingplandata.release(_stmt);
    }
  }

  // Changes only the status flag of one row, which costs less than updatestaus when only the flag
  // differs.
  @Override
  public void updatestatus(final boolean status, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatestatus.acquire();
    int _argIndex = 1;
    // Same 1 or 0 encoding as the adapters. For example, status false with id 3 binds 0 then 3 and
    // sets status = 0 on row 3, which puts that row back in the set getActiveAlarms can return if
    // its time is still ahead.
    final int _tmp = status ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // Placeholders are bound in SQL order: status at 1, id at 2. Swapping them would update the
    // wrong row.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatestatus.release(_stmt);
    }
  }

  // Returns every reminder row with no filter or ordering, so the list order is whatever order
  // SQLite returns. An empty table gives an empty list, not null.
  @Override
  public List<readingplan_reminder_Entity> getAllreminderdatas() {
    final String _sql = "SELECT * FROM readingplan_reminder_Entity";
    // The 0 is the number of bind arguments; acquire takes the query from a shared pool, which is
    // why release in the finally block is required.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal, so the query cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, which surfaces a schema mismatch at once instead of reading the
      // wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlanid = CursorUtil.getColumnIndexOrThrow(_cursor, "planid");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanday = CursorUtil.getColumnIndexOrThrow(_cursor, "planday");
      final int _cursorIndexOfTotalplanday = CursorUtil.getColumnIndexOrThrow(_cursor, "totalplanday");
      final int _cursorIndexOfRemindertimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remindertimestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      // The list is presized to the cursor's row count, so adding each entity in the loop never
      // triggers a resize.
      final List<readingplan_reminder_Entity> _result = new ArrayList<readingplan_reminder_Entity>(_cursor.getCount());
      // moveToNext starts before the first row, so a table with zero rows skips the loop entirely.
      while (_cursor.moveToNext()) {
        final readingplan_reminder_Entity _item;
        final int _tmpId;
        // id is read without a null check, so a NULL here would come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPlanid;
        // Each String column is checked with isNull first, so a NULL in the database becomes null
        // in the entity rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfPlanid)) {
          _tmpPlanid = null;
        } else {
          _tmpPlanid = _cursor.getString(_cursorIndexOfPlanid);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final String _tmpPlanDescription;
        if (_cursor.isNull(_cursorIndexOfPlanDescription)) {
          _tmpPlanDescription = null;
        } else {
          _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
        }
        final String _tmpPlanday;
        if (_cursor.isNull(_cursorIndexOfPlanday)) {
          _tmpPlanday = null;
        } else {
          _tmpPlanday = _cursor.getString(_cursorIndexOfPlanday);
        }
        final String _tmpTotalplanday;
        if (_cursor.isNull(_cursorIndexOfTotalplanday)) {
          _tmpTotalplanday = null;
        } else {
          _tmpTotalplanday = _cursor.getString(_cursorIndexOfTotalplanday);
        }
        final long _tmpRemindertimestamp;
        // The time is read back as a long, matching the bindLong used when writing.
        _tmpRemindertimestamp = _cursor.getLong(_cursorIndexOfRemindertimestamp);
        final boolean _tmpStatus;
        final int _tmp;
        // Any non-zero integer counts as true, so a stored 2 would read as true, just as 1 does.
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategoryTitle = null;
        } else {
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        final String _tmpPlanDaysCount;
        if (_cursor.isNull(_cursorIndexOfPlanDaysCount)) {
          _tmpPlanDaysCount = null;
        } else {
          _tmpPlanDaysCount = _cursor.getString(_cursorIndexOfPlanDaysCount);
        }
        final String _tmpPlanImage;
        if (_cursor.isNull(_cursorIndexOfPlanImage)) {
          _tmpPlanImage = null;
        } else {
          _tmpPlanImage = _cursor.getString(_cursorIndexOfPlanImage);
        }
        final String _tmpPlanPublisherDetails;
        if (_cursor.isNull(_cursorIndexOfPlanPublisherDetails)) {
          _tmpPlanPublisherDetails = null;
        } else {
          _tmpPlanPublisherDetails = _cursor.getString(_cursorIndexOfPlanPublisherDetails);
        }
        final String _tmpPlanPublisherName;
        if (_cursor.isNull(_cursorIndexOfPlanPublisherName)) {
          _tmpPlanPublisherName = null;
        } else {
          _tmpPlanPublisherName = _cursor.getString(_cursorIndexOfPlanPublisherName);
        }
        final String _tmpPlanPublisherSiteLink;
        if (_cursor.isNull(_cursorIndexOfPlanPublisherSiteLink)) {
          _tmpPlanPublisherSiteLink = null;
        } else {
          _tmpPlanPublisherSiteLink = _cursor.getString(_cursorIndexOfPlanPublisherSiteLink);
        }
        // Constructor arguments follow the same fifteen-column order used by the insert and update
        // adapters.
        _item = new readingplan_reminder_Entity(_tmpId,_tmpPlanid,_tmpPlanName,_tmpPlanDescription,_tmpPlanday,_tmpTotalplanday,_tmpRemindertimestamp,_tmpStatus,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanImage,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query runs even if mapping throws; skipping it
      // would leak the cursor and keep the pooled query checked out.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose planid matches, or null when none does. If several rows share the
  // planid, only the first one SQLite returns is used.
  @Override
  public readingplan_reminder_Entity getplanbyplanid(final String planid) {
    final String _sql = "SELECT * FROM readingplan_reminder_Entity WHERE planid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null planid the query becomes planid = NULL, which SQL never treats as true, so the
    // method returns null even if rows with a NULL planid exist.
    if (planid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlanid = CursorUtil.getColumnIndexOrThrow(_cursor, "planid");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanday = CursorUtil.getColumnIndexOrThrow(_cursor, "planday");
      final int _cursorIndexOfTotalplanday = CursorUtil.getColumnIndexOrThrow(_cursor, "totalplanday");
      final int _cursorIndexOfRemindertimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remindertimestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final readingplan_reminder_Entity _result;
      // moveToFirst returns false for an empty result, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPlanid;
        if (_cursor.isNull(_cursorIndexOfPlanid)) {
          _tmpPlanid = null;
        } else {
          _tmpPlanid = _cursor.getString(_cursorIndexOfPlanid);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final String _tmpPlanDescription;
        if (_cursor.isNull(_cursorIndexOfPlanDescription)) {
          _tmpPlanDescription = null;
        } else {
          _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
        }
        final String _tmpPlanday;
        if (_cursor.isNull(_cursorIndexOfPlanday)) {
          _tmpPlanday = null;
        } else {
          _tmpPlanday = _cursor.getString(_cursorIndexOfPlanday);
        }
        final String _tmpTotalplanday;
        if (_cursor.isNull(_cursorIndexOfTotalplanday)) {
          _tmpTotalplanday = null;
        } else {
          _tmpTotalplanday = _cursor.getString(_cursorIndexOfTotalplanday);
        }
        final long _tmpRemindertimestamp;
        _tmpRemindertimestamp = _cursor.getLong(_cursorIndexOfRemindertimestamp);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategoryTitle = null;
        } else {
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        final String _tmpPlanDaysCount;
        if (_cursor.isNull(_cursorIndexOfPlanDaysCount)) {
          _tmpPlanDaysCount = null;
        } else {
          _tmpPlanDaysCount = _cursor.getString(_cursorIndexOfPlanDaysCount);
        }
        final String _tmpPlanImage;
        if (_cursor.isNull(_cursorIndexOfPlanImage)) {
          _tmpPlanImage = null;
        } else {
          _tmpPlanImage = _cursor.getString(_cursorIndexOfPlanImage);
        }
        final String _tmpPlanPublisherDetails;
        if (_cursor.isNull(_cursorIndexOfPlanPublisherDetails)) {
          _tmpPlanPublisherDetails = null;
        } else {
          _tmpPlanPublisherDetails = _cursor.getString(_cursorIndexOfPlanPublisherDetails);
        }
        final String _tmpPlanPublisherName;
        if (_cursor.isNull(_cursorIndexOfPlanPublisherName)) {
          _tmpPlanPublisherName = null;
        } else {
          _tmpPlanPublisherName = _cursor.getString(_cursorIndexOfPlanPublisherName);
        }
        final String _tmpPlanPublisherSiteLink;
        if (_cursor.isNull(_cursorIndexOfPlanPublisherSiteLink)) {
          _tmpPlanPublisherSiteLink = null;
        } else {
          _tmpPlanPublisherSiteLink = _cursor.getString(_cursorIndexOfPlanPublisherSiteLink);
        }
        // Built from the single current row; the cursor is not advanced again, so any further
        // matches are ignored.
        _result = new readingplan_reminder_Entity(_tmpId,_tmpPlanid,_tmpPlanName,_tmpPlanDescription,_tmpPlanday,_tmpTotalplanday,_tmpRemindertimestamp,_tmpStatus,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanImage,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink);
      } else {
        // No matching row: callers must handle a null return.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns reminders whose stored status is 0 (false) and whose time lies strictly after
  // currentTime.
  @Override
  public List<readingplan_reminder_Entity> getActiveAlarms(final long currentTime) {
    // The strict > excludes a reminder due at exactly currentTime. For example, with currentTime
    // 1000, a row at 1000 is left out and a row at 1001 with status 0 is included. Rows with
    // status 1 are never returned.
    final String _sql = "SELECT * FROM readingplan_reminder_Entity WHERE status = 0 AND remindertimestamp > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // currentTime must use the same unit and clock as the stored remindertimestamp values, since
    // the comparison is a plain numeric one.
    _statement.bindLong(_argIndex, currentTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlanid = CursorUtil.getColumnIndexOrThrow(_cursor, "planid");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanday = CursorUtil.getColumnIndexOrThrow(_cursor, "planday");
      final int _cursorIndexOfTotalplanday = CursorUtil.getColumnIndexOrThrow(_cursor, "totalplanday");
      final int _cursorIndexOfRemindertimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remindertimestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      // Same presized list and per-row mapping as getAllreminderdatas; only the WHERE clause
      // differs.
      final List<readingplan_reminder_Entity> _result = new ArrayList<readingplan_reminder_Entity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final readingplan_reminder_Entity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPlanid;
        if (_cursor.isNull(_cursorIndexOfPlanid)) {
          _tmpPlanid = null;
        } else {
          _tmpPlanid = _cursor.getString(_cursorIndexOfPlanid);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final String _tmpPlanDescription;
        if (_cursor.isNull(_cursorIndexOfPlanDescription)) {
          _tmpPlanDescription = null;
        } else {
          _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
        }
        final String _tmpPlanday;
        if (_cursor.isNull(_cursorIndexOfPlanday)) {
          _tmpPlanday = null;
        } else {
          _tmpPlanday = _cursor.getString(_cursorIndexOfPlanday);
        }
        final String _tmpTotalplanday;
        if (_cursor.isNull(_cursorIndexOfTotalplanday)) {
          _tmpTotalplanday = null;
        } else {
          _tmpTotalplanday = _cursor.getString(_cursorIndexOfTotalplanday);
        }
        final long _tmpRemindertimestamp;
        // This value passed the > currentTime filter, so it is always greater than the argument.
        _tmpRemindertimestamp = _cursor.getLong(_cursorIndexOfRemindertimestamp);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // The SQL already filtered on status = 0, so this value is false for every row returned
        // here.
        _tmpStatus = _tmp != 0;
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategoryTitle = null;
        } else {
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        final String _tmpPlanDaysCount;
        if (_cursor.isNull(_cursorIndexOfPlanDaysCount)) {
          _tmpPlanDaysCount = null;
        } else {
          _tmpPlanDaysCount = _cursor.getString(_cursorIndexOfPlanDaysCount);
        }
        final String _tmpPlanImage;
        if (_cursor.isNull(_cursorIndexOfPlanImage)) {
          _tmpPlanImage = null;
        } else {
          _tmpPlanImage = _cursor.getString(_cursorIndexOfPlanImage);
        }
        final String _tmpPlanPublisherDetails;
        if (_cursor.isNull(_cursorIndexOfPlanPublisherDetails)) {
          _tmpPlanPublisherDetails = null;
        } else {
          _tmpPlanPublisherDetails = _cursor.getString(_cursorIndexOfPlanPublisherDetails);
        }
        final String _tmpPlanPublisherName;
        if (_cursor.isNull(_cursorIndexOfPlanPublisherName)) {
          _tmpPlanPublisherName = null;
        } else {
          _tmpPlanPublisherName = _cursor.getString(_cursorIndexOfPlanPublisherName);
        }
        final String _tmpPlanPublisherSiteLink;
        if (_cursor.isNull(_cursorIndexOfPlanPublisherSiteLink)) {
          _tmpPlanPublisherSiteLink = null;
        } else {
          _tmpPlanPublisherSiteLink = _cursor.getString(_cursorIndexOfPlanPublisherSiteLink);
        }
        _item = new readingplan_reminder_Entity(_tmpId,_tmpPlanid,_tmpPlanName,_tmpPlanDescription,_tmpPlanday,_tmpTotalplanday,_tmpRemindertimestamp,_tmpStatus,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanImage,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Collects the id of every row with the given planid, so one plan can yield several ids; no
  // match gives an empty list.
  @Override
  public List<Integer> getidsfortheplans(final String planid) {
    // Only the id column is selected, so column index 0 below refers to id.
    final String _sql = "SELECT id FROM readingplan_reminder_Entity WHERE planid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (planid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The size hint is taken from the cursor's row count before iterating.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // NULL values are kept as null entries rather than skipped, so the list length always
        // equals the number of matching rows.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether a row with this planid exists, judged from the integer value in the first
  // column of the first matching row.
  @Override
  public boolean checkiftheplanidisThere(final String planid) {
    // SELECT * returns every column, and only the value at column index 0 of the first row is
    // inspected.
    final String _sql = "SELECT * FROM readingplan_reminder_Entity WHERE planid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (planid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Starts false, so an empty result, including a null planid that can match nothing, reports
      // false.
      boolean _result = false;
      // Only the first row is examined; further matches do not change the answer.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Column 0 is read as an integer, and a NULL there is kept as null so it can count as
        // false below.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // True only when that value is non-null and non-zero. For example, a first column holding
        // 5 gives true, while 0 or NULL gives false even though a matching row exists.
        _result = _tmp != null && _tmp != 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The argument is matched against the planid column, and the first matching row, or null, is
  // returned. It runs the same query as getplanbyplanid.
  @Override
  public readingplan_reminder_Entity getplantime(final String alarmId) {
    // The same SQL as getplanbyplanid, so two calls with the same string return an equal first
    // row, and a null argument again matches nothing.
    final String _sql = "SELECT * FROM readingplan_reminder_Entity WHERE planid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (alarmId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alarmId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlanid = CursorUtil.getColumnIndexOrThrow(_cursor, "planid");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanday = CursorUtil.getColumnIndexOrThrow(_cursor, "planday");
      final int _cursorIndexOfTotalplanday = CursorUtil.getColumnIndexOrThrow(_cursor, "totalplanday");
      final int _cursorIndexOfRemindertimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remindertimestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final readingplan_reminder_Entity _result;
      // A single row is mapped only if one exists; otherwise the result is null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPlanid;
        if (_cursor.isNull(_cursorIndexOfPlanid)) {
          _tmpPlanid = null;
        } else {
          _tmpPlanid = _cursor.getString(_cursorIndexOfPlanid);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final String _tmpPlanDescription;
        if (_cursor.isNull(_cursorIndexOfPlanDescription)) {
          _tmpPlanDescription = null;
        } else {
          _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
        }
        final String _tmpPlanday;
        if (_cursor.isNull(_cursorIndexOfPlanday)) {
          _tmpPlanday = null;
        } else {
          _tmpPlanday = _cursor.getString(_cursorIndexOfPlanday);
        }
        final String _tmpTotalplanday;
        if (_cursor.isNull(_cursorIndexOfTotalplanday)) {
          _tmpTotalplanday = null;
        } else {
          _tmpTotalplanday = _cursor.getString(_cursorIndexOfTotalplanday);
        }
        final long _tmpRemindertimestamp;
        _tmpRemindertimestamp = _cursor.getLong(_cursorIndexOfRemindertimestamp);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategoryTitle = null;
        } else {
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        final String _tmpPlanDaysCount;
        if (_cursor.isNull(_cursorIndexOfPlanDaysCount)) {
          _tmpPlanDaysCount = null;
        } else {
          _tmpPlanDaysCount = _cursor.getString(_cursorIndexOfPlanDaysCount);
        }
        final String _tmpPlanImage;
        if (_cursor.isNull(_cursorIndexOfPlanImage)) {
          _tmpPlanImage = null;
        } else {
          _tmpPlanImage = _cursor.getString(_cursorIndexOfPlanImage);
        }
        final String _tmpPlanPublisherDetails;
        if (_cursor.isNull(_cursorIndexOfPlanPublisherDetails)) {
          _tmpPlanPublisherDetails = null;
        } else {
          _tmpPlanPublisherDetails = _cursor.getString(_cursorIndexOfPlanPublisherDetails);
        }
        final String _tmpPlanPublisherName;
        if (_cursor.isNull(_cursorIndexOfPlanPublisherName)) {
          _tmpPlanPublisherName = null;
        } else {
          _tmpPlanPublisherName = _cursor.getString(_cursorIndexOfPlanPublisherName);
        }
        final String _tmpPlanPublisherSiteLink;
        if (_cursor.isNull(_cursorIndexOfPlanPublisherSiteLink)) {
          _tmpPlanPublisherSiteLink = null;
        } else {
          _tmpPlanPublisherSiteLink = _cursor.getString(_cursorIndexOfPlanPublisherSiteLink);
        }
        _result = new readingplan_reminder_Entity(_tmpId,_tmpPlanid,_tmpPlanName,_tmpPlanDescription,_tmpPlanday,_tmpTotalplanday,_tmpRemindertimestamp,_tmpStatus,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanImage,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink);
      } else {
        // No row for that planid, so the caller receives null and must check for it before reading
        // fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is a String, long, int or boolean that SQLite can
  // bind directly, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
