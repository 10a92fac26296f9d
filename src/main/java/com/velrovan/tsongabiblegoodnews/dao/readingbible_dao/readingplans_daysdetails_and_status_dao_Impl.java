/*
 * Stores and queries reading-plan rows in one SQLite table through Room, where each row holds a
 * plan's descriptive text, a plan day, a book/chapter/verse reference, the 0/1 flags isMark,
 * active_plan and plan_completed, and a timestamp. Writes go through an insert-or-replace adapter,
 * an update-by-id adapter and five reusable prepared statements, all built in the constructor, and
 * each write runs inside its own transaction. Reads take a pooled RoomSQLiteQuery, bind their
 * arguments, run it through DBUtil.query and turn each cursor row into a new entity, always
 * closing the cursor and releasing the query afterwards. The statements move rows through a life
 * cycle: verses are marked or unmarked one at a time, restart_plan clears the marks of an active
 * plan and restamps it, and updatetoCompleteReading sets plan_completed, clears active_plan and
 * restamps the rows. After completion those rows drop out of every active_plan query and show up
 * in getCompletedPlanDetails.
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

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplans_daysdetails_and_status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the plan DAO contract on one RoomDatabase; every field is final and set in the
 * constructor, and each SharedSQLiteStatement lends its compiled statement to one caller at a
 * time, compiling a fresh one when the shared copy is already taken.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class readingplans_daysdetails_and_status_dao_Impl implements readingplans_daysdetails_and_status_dao {
  // Database that every adapter and statement is bound to; it also supplies the begin/end
  // transaction calls and the suspending-transaction guard used by each method.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so a row whose primary key already exists is
  // overwritten rather than rejected.
  private final EntityInsertionAdapter<readingplans_daysdetails_and_status> __insertionAdapterOfreadingplans_daysdetails_and_status;

  // Rewrites every column of the row chosen by the entity's id; only updateTaskStatus uses it.
  private final EntityDeletionOrUpdateAdapter<readingplans_daysdetails_and_status> __updateAdapterOfreadingplans_daysdetails_and_status;

  // Moves one plan's not-yet-completed rows to the completed state; it binds the end timestamp
  // first and the planId second.
  private final SharedSQLiteStatement __preparedStmtOfUpdatetoCompleteReading;

  // Sets isMark to 1 on rows matching plan, day, book, chapter and verse.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadActivity;

  // Sets isMark back to 0 on rows matching the same five keys as the mark statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnReadActivity;

  // Deletes rows by timestamp alone, with no plan or flag condition.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCompletedReadingPlans;

  // Clears marks and restamps the active rows of one plan; timestamp binds first, planId second.
  private final SharedSQLiteStatement __preparedStmtOfRestartPlan;

  // Creates every adapter and statement from the SQL it runs; each createQuery is only called when
  // its statement is first acquired, so construction itself compiles nothing.
  public readingplans_daysdetails_and_status_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter whose bind order must match the column list in createQuery position for
    // position.
    this.__insertionAdapterOfreadingplans_daysdetails_and_status = new EntityInsertionAdapter<readingplans_daysdetails_and_status>(__db) {
      @Override
      public String createQuery() {
        // Twenty columns in entity order; nullif(?, 0) turns an id of 0 into NULL so the database
        // assigns the key, while any other id targets that exact key and OR REPLACE overwrites the
        // existing row. Example: inserting an entity with id 0 twice gives two rows, inserting one
        // with id 7 twice leaves a single row 7 holding the second entity's values.
        return "INSERT OR REPLACE INTO `readingplans_daysdetails_and_status` (`id`,`categoryId`,`categoryTitle`,`planDaysCount`,`planDescription`,`planId`,`startplanid`,`planImage`,`planName`,`planPublisherDetails`,`planPublisherName`,`planPublisherSiteLink`,`planday`,`booknum`,`chapternum`,`versenum`,`isMark`,`timestamp`,`active_plan`,`plan_completed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder map: 1 id, 2 to 6 category and plan text, 7 startplanid, 8 to 12 image, name
      // and publisher fields, 13 planday, 14 to 16 book, chapter and verse, 17 isMark, 18
      // timestamp, 19 active_plan, 20 plan_completed.
      @Override
      public void bind(SupportSQLiteStatement stmt, readingplans_daysdetails_and_status value) {
        // id is always bound as a number; turning 0 into a generated key is left to the nullif in
        // the SQL.
        stmt.bindLong(1, value.getId());
        // Each String column binds NULL explicitly for a null value because bindString rejects
        // null; the same branch repeats for every text field below.
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryTitle());
        }
        if (value.getPlanDaysCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlanDaysCount());
        }
        if (value.getPlanDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlanDescription());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlanId());
        }
        // startplanid is a primitive int, so it binds directly with no null branch, as do planday
        // and the four flag and timestamp values further down.
        stmt.bindLong(7, value.getStartplanid());
        if (value.getPlanImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlanImage());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlanName());
        }
        if (value.getPlanPublisherDetails() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlanPublisherDetails());
        }
        if (value.getPlanPublisherName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlanPublisherName());
        }
        if (value.getPlanPublisherSiteLink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlanPublisherSiteLink());
        }
        // planday is stored as a number here, which is what the mark, unmark and find queries
        // compare against.
        stmt.bindLong(13, value.getPlanday());
        if (value.getBooknum() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBooknum());
        }
        if (value.getChapternum() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getChapternum());
        }
        if (value.getVersenum() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVersenum());
        }
        // isMark is written as a number and every query and statement below tests it against 0 or
        // 1.
        stmt.bindLong(17, value.isMark());
        // timestamp is the value restart, completion and delete all key on, so it groups rows
        // stamped together.
        stmt.bindLong(18, value.getTimestamp());
        stmt.bindLong(19, value.getActive_plan());
        stmt.bindLong(20, value.getPlan_completed());
      }
    };
    // Update adapter that overwrites all twenty columns of an existing row; unlike the insert
    // adapter it never creates a row.
    this.__updateAdapterOfreadingplans_daysdetails_and_status = new EntityDeletionOrUpdateAdapter<readingplans_daysdetails_and_status>(__db) {
      @Override
      public String createQuery() {
        // Twenty SET placeholders plus a 21st for WHERE id; since positions 1 and 21 both get the
        // entity's id, the row keeps its key. OR ABORT makes a constraint failure throw, which
        // skips setTransactionSuccessful and so rolls the transaction back.
        return "UPDATE OR ABORT `readingplans_daysdetails_and_status` SET `id` = ?,`categoryId` = ?,`categoryTitle` = ?,`planDaysCount` = ?,`planDescription` = ?,`planId` = ?,`startplanid` = ?,`planImage` = ?,`planName` = ?,`planPublisherDetails` = ?,`planPublisherName` = ?,`planPublisherSiteLink` = ?,`planday` = ?,`booknum` = ?,`chapternum` = ?,`versenum` = ?,`isMark` = ?,`timestamp` = ?,`active_plan` = ?,`plan_completed` = ? WHERE `id` = ?";
      }

      // Binds positions 1 to 20 exactly as the insert adapter does and adds the id again at 21;
      // keeping both lists in step with the SQL is what stops values landing in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, readingplans_daysdetails_and_status value) {
        stmt.bindLong(1, value.getId());
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryTitle());
        }
        if (value.getPlanDaysCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlanDaysCount());
        }
        if (value.getPlanDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlanDescription());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlanId());
        }
        stmt.bindLong(7, value.getStartplanid());
        if (value.getPlanImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlanImage());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlanName());
        }
        if (value.getPlanPublisherDetails() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlanPublisherDetails());
        }
        if (value.getPlanPublisherName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlanPublisherName());
        }
        if (value.getPlanPublisherSiteLink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlanPublisherSiteLink());
        }
        stmt.bindLong(13, value.getPlanday());
        if (value.getBooknum() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBooknum());
        }
        if (value.getChapternum() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getChapternum());
        }
        if (value.getVersenum() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVersenum());
        }
        stmt.bindLong(17, value.isMark());
        stmt.bindLong(18, value.getTimestamp());
        stmt.bindLong(19, value.getActive_plan());
        stmt.bindLong(20, value.getPlan_completed());
        // Position 21 selects the row to rewrite; an id with no matching row updates nothing and
        // raises no error.
        stmt.bindLong(21, value.getId());
      }
    };
    // Statement reused by updatetoCompleteReading.
    this.__preparedStmtOfUpdatetoCompleteReading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows still at plan_completed 0 are changed, so a second call for the same plan
        // finds nothing and keeps the first end timestamp. Setting active_plan to 0 in the same
        // statement removes the rows from every active query at once.
        final String _query = "UPDATE readingplans_daysdetails_and_status SET plan_completed = 1,active_plan = 0,timestamp = ? WHERE  plan_completed == 0 AND planId = ? ";
        return _query;
      }
    };
    // Statement reused by updateReadActivity.
    this.__preparedStmtOfUpdateReadActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is marked only when all five keys match; planday is bound as a number and book,
        // chapter and verse as strings, so callers must pass the same string form that was
        // inserted. active_plan and plan_completed are not tested, so rows in any plan state can
        // be marked.
        final String _query = "UPDATE readingplans_daysdetails_and_status SET isMark = 1 WHERE  planId = ? AND planday = ? AND booknum = ? AND chapternum = ? AND versenum = ?";
        return _query;
      }
    };
    // Statement reused by updateUnReadActivity.
    this.__preparedStmtOfUpdateUnReadActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same five-key WHERE clause as the mark statement, with isMark set to 0 instead of 1.
        final String _query = "UPDATE readingplans_daysdetails_and_status SET isMark = 0 WHERE  planId = ? AND planday = ? AND booknum = ? AND chapternum = ? AND versenum = ?";
        return _query;
      }
    };
    // Statement reused by deleteCompletedReadingPlans.
    this.__preparedStmtOfDeleteCompletedReadingPlans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only condition is the timestamp, so every row carrying that value goes, whatever its
        // planId or flags.
        final String _query = "DELETE FROM readingplans_daysdetails_and_status WHERE timestamp = ?";
        return _query;
      }
    };
    // Statement reused by restart_plan.
    this.__preparedStmtOfRestartPlan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows still at active_plan 1 are reset, so rows already completed, whose active_plan
        // is 0, keep their marks and timestamp; plan_completed is not touched.
        final String _query = "UPDATE readingplans_daysdetails_and_status SET isMark = 0, timestamp = ? WHERE planId = ? AND active_plan == 1 ";
        return _query;
      }
    };
  }

  // Inserts or replaces one row in its own transaction; if insert throws, success is never marked,
  // endTransaction rolls back and the exception reaches the caller.
  @Override
  public void insertplandatas(final readingplans_daysdetails_and_status readingplans_daysdetails_and_status_obj) {
    // Room's guard that throws instead of running this blocking call while a suspending
    // transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // When a caller already holds a transaction, this one nests inside it and the insert commits
    // only when the outer one does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfreadingplans_daysdetails_and_status.insert(readingplans_daysdetails_and_status_obj);
      // Success is marked only after insert returned; without it endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  // Overwrites the stored row whose id equals reminder's id with all of reminder's fields, so the
  // object must carry the row's real id; an id matching nothing is silently ignored.
  @Override
  public void updateTaskStatus(final readingplans_daysdetails_and_status reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the update; the affected-row count it returns is not
      // used.
      __updateAdapterOfreadingplans_daysdetails_and_status.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stamps completion for one plan; a null planid binds SQL NULL, and planId = NULL is never true,
  // so nothing changes.
  @Override
  public void updatetoCompleteReading(final String planid, final long endtimestamp) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it has to come back through release in the finally
    // block, otherwise every later call would compile its own copy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatetoCompleteReading.acquire();
    int _argIndex = 1;
    // Bind order follows the SQL text: the timestamp is placeholder 1 and the plan id placeholder
    // 2.
    _stmt.bindLong(_argIndex, endtimestamp);
    _argIndex = 2;
    if (planid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planid);
    }
    // Arguments are bound before the transaction opens; only the update itself runs inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the changed-row count, which is not used; zero changed rows is
      // not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction so the statement is returned whether the update
      // succeeded or threw.
      __preparedStmtOfUpdatetoCompleteReading.release(_stmt);
    }
  }

  // Marks the rows matching plan, day and verse reference; parameter order is placeholder order.
  // Example: ("P1", 2, "1", "3", "16") marks rows with planId P1, planday 2, booknum "1",
  // chapternum "3" and versenum "16", and a null in any string argument makes its comparison never
  // true, so nothing is marked.
  @Override
  public void updateReadActivity(final String planid, final int planday, final String booknum,
      final String chapternum, final String verserunm) {
    __db.assertNotSuspendingTransaction();
    // Borrowed statement keeps no bindings from its previous user that matter, since all five
    // placeholders are bound again below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadActivity.acquire();
    int _argIndex = 1;
    if (planid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planid);
    }
    _argIndex = 2;
    // planday is an int, so it binds as a number with no null branch.
    _stmt.bindLong(_argIndex, planday);
    _argIndex = 3;
    if (booknum == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, booknum);
    }
    _argIndex = 4;
    if (chapternum == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chapternum);
    }
    _argIndex = 5;
    if (verserunm == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, verserunm);
    }
    // The update runs inside its own transaction, nesting in a caller's transaction if one is
    // open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadActivity.release(_stmt);
    }
  }

  // Inverse of updateReadActivity over the same five keys; marking and then unmarking the same
  // keys leaves those rows at isMark 0 regardless of their earlier value.
  @Override
  public void updateUnReadActivity(final String planid, final int planday, final String booknum,
      final String chapternum, final String verserunm) {
    __db.assertNotSuspendingTransaction();
    // Uses its own shared statement, so a mark and an unmark in flight at the same time do not
    // share one compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnReadActivity.acquire();
    int _argIndex = 1;
    if (planid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planid);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, planday);
    _argIndex = 3;
    if (booknum == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, booknum);
    }
    _argIndex = 4;
    if (chapternum == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chapternum);
    }
    _argIndex = 5;
    if (verserunm == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, verserunm);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnReadActivity.release(_stmt);
    }
  }

  // Removes every row whose timestamp equals the argument; no status flag is checked, so
  // completed, active and inactive rows with that value are all deleted, and a value no row
  // carries deletes nothing.
  @Override
  public void deleteCompletedReadingPlans(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompletedReadingPlans.acquire();
    int _argIndex = 1;
    // The timestamp is the statement's only placeholder.
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // Deleted-row count is returned by executeUpdateDelete and not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCompletedReadingPlans.release(_stmt);
    }
  }

  // Resets an active plan to its start: every row of the plan with active_plan 1 gets isMark 0 and
  // the new timestamp. Afterwards find_filleddays lists each day that has active rows, and
  // getActiviePlanDetails shows those rows under the new timestamp.
  @Override
  public void restart_plan(final String planid, final long beignningtimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRestartPlan.acquire();
    int _argIndex = 1;
    // Timestamp binds first and planid second, matching the SQL; a null planid resets nothing.
    _stmt.bindLong(_argIndex, beignningtimestamp);
    _argIndex = 2;
    if (planid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planid);
    }
    __db.beginTransaction();
    try {
      // Runs inside a transaction so all of the plan's rows are reset together or, on failure,
      // none are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRestartPlan.release(_stmt);
    }
  }

  // Returns every row of the table with no filter and no ORDER BY, one entity per row; an empty
  // table gives an empty list, never null.
  @Override
  public List<readingplans_daysdetails_and_status> getAllplans() {
    final String _sql = "SELECT * FROM readingplans_daysdetails_and_status";
    // The second argument is the placeholder count, 0 here since the SQL has none; the query
    // object comes from a shared pool and goes back through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same suspending-transaction guard as the write methods, applied before the query runs.
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor without a forced full copy and null passes no cancellation signal,
    // so the query always runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws at
      // this point instead of reading values from the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfStartplanid = CursorUtil.getColumnIndexOrThrow(_cursor, "startplanid");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfPlanday = CursorUtil.getColumnIndexOrThrow(_cursor, "planday");
      final int _cursorIndexOfBooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "booknum");
      final int _cursorIndexOfChapternum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapternum");
      final int _cursorIndexOfVersenum = CursorUtil.getColumnIndexOrThrow(_cursor, "versenum");
      final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfActivePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "active_plan");
      final int _cursorIndexOfPlanCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_completed");
      // The list is sized from the cursor's row count so it need not grow; the loop adds exactly
      // one entity per row.
      final List<readingplans_daysdetails_and_status> _result = new ArrayList<readingplans_daysdetails_and_status>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final readingplans_daysdetails_and_status _item;
        final int _tmpId;
        // id, like the other primitive columns, is read with no null check, unlike the text
        // columns.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCategoryId;
        // SQL NULL in a text column becomes a Java null that the entity holds; every String field
        // below follows this pattern.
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
        final String _tmpPlanDescription;
        if (_cursor.isNull(_cursorIndexOfPlanDescription)) {
          _tmpPlanDescription = null;
        } else {
          _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
        }
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        final int _tmpStartplanid;
        _tmpStartplanid = _cursor.getInt(_cursorIndexOfStartplanid);
        final String _tmpPlanImage;
        if (_cursor.isNull(_cursorIndexOfPlanImage)) {
          _tmpPlanImage = null;
        } else {
          _tmpPlanImage = _cursor.getString(_cursorIndexOfPlanImage);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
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
        final int _tmpPlanday;
        _tmpPlanday = _cursor.getInt(_cursorIndexOfPlanday);
        final String _tmpBooknum;
        if (_cursor.isNull(_cursorIndexOfBooknum)) {
          _tmpBooknum = null;
        } else {
          _tmpBooknum = _cursor.getString(_cursorIndexOfBooknum);
        }
        final String _tmpChapternum;
        if (_cursor.isNull(_cursorIndexOfChapternum)) {
          _tmpChapternum = null;
        } else {
          _tmpChapternum = _cursor.getString(_cursorIndexOfChapternum);
        }
        final String _tmpVersenum;
        if (_cursor.isNull(_cursorIndexOfVersenum)) {
          _tmpVersenum = null;
        } else {
          _tmpVersenum = _cursor.getString(_cursorIndexOfVersenum);
        }
        final int _tmpIsMark;
        // isMark, active_plan and plan_completed come back as the same 0/1 ints the statements
        // write.
        _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
        final long _tmpTimestamp;
        // timestamp is read as a long so values beyond int range survive the round trip.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpActive_plan;
        _tmpActive_plan = _cursor.getInt(_cursorIndexOfActivePlan);
        final int _tmpPlan_completed;
        _tmpPlan_completed = _cursor.getInt(_cursorIndexOfPlanCompleted);
        // Constructor arguments follow the column order id through plan_completed; swapping two of
        // the same type would still compile but mix the fields.
        _item = new readingplans_daysdetails_and_status(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpStartplanid,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpPlanday,_tmpBooknum,_tmpChapternum,_tmpVersenum,_tmpIsMark,_tmpTimestamp,_tmpActive_plan,_tmpPlan_completed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and query returned to the pool on every path, including an exception during
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a plan day that still has unmarked rows in the plan's active run, or 0 when none has.
  @Override
  public int findLastWorkingPlan(final String planid) {
    // GROUP BY planday makes MIN(planday) equal to each group's own day, so each result row is one
    // day with unmarked rows; for example unmarked rows on days 3, 3 and 5 give rows 3 and 5. Only
    // the first row returned is read.
    final String _sql = "SELECT MIN(planday) FROM readingplans_daysdetails_and_status WHERE planId = ? AND active_plan = 1 AND isMark = 0 group by planday";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null planid binds NULL, which no planId equals, so the result is 0.
    if (planid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 of the first row is the day; no row at all, as for a plan whose active rows are
      // all marked, gives 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // True when the plan has a row with a nonzero active_plan and that row's first column is also
  // nonzero; any nonzero active_plan counts, not just 1.
  @Override
  public boolean checkIfThePlanIsAlreadyStarted(final String planid) {
    // Selects full rows although only the first column of the first row is read.
    final String _sql = "SELECT * FROM readingplans_daysdetails_and_status WHERE active_plan != 0 AND planId = ?";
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
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Only column 0 of the first matching row decides the answer; later rows are never read.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists active plans as one row per distinct timestamp, newest first; no planId argument, so
  // rows of all plans appear.
  @Override
  public List<readingplans_daysdetails_and_status> getActiviePlanDetails() {
    // Each timestamp group yields one row whose other columns SQLite takes from one of the group's
    // rows, so rows restamped together by restart_plan come back as one entry. Example: active
    // rows stamped 100 and 250 return the 250 row first and then the 100 row.
    final String _sql = "Select * from readingplans_daysdetails_and_status WHERE active_plan == 1 group by timestamp ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same query call as getAllplans: no forced copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfStartplanid = CursorUtil.getColumnIndexOrThrow(_cursor, "startplanid");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfPlanday = CursorUtil.getColumnIndexOrThrow(_cursor, "planday");
      final int _cursorIndexOfBooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "booknum");
      final int _cursorIndexOfChapternum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapternum");
      final int _cursorIndexOfVersenum = CursorUtil.getColumnIndexOrThrow(_cursor, "versenum");
      final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfActivePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "active_plan");
      final int _cursorIndexOfPlanCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_completed");
      // From here on the mapping matches getAllplans column for column; only the SQL above
      // differs.
      final List<readingplans_daysdetails_and_status> _result = new ArrayList<readingplans_daysdetails_and_status>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final readingplans_daysdetails_and_status _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpPlanDescription;
        if (_cursor.isNull(_cursorIndexOfPlanDescription)) {
          _tmpPlanDescription = null;
        } else {
          _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
        }
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        final int _tmpStartplanid;
        _tmpStartplanid = _cursor.getInt(_cursorIndexOfStartplanid);
        final String _tmpPlanImage;
        if (_cursor.isNull(_cursorIndexOfPlanImage)) {
          _tmpPlanImage = null;
        } else {
          _tmpPlanImage = _cursor.getString(_cursorIndexOfPlanImage);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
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
        final int _tmpPlanday;
        _tmpPlanday = _cursor.getInt(_cursorIndexOfPlanday);
        final String _tmpBooknum;
        if (_cursor.isNull(_cursorIndexOfBooknum)) {
          _tmpBooknum = null;
        } else {
          _tmpBooknum = _cursor.getString(_cursorIndexOfBooknum);
        }
        final String _tmpChapternum;
        if (_cursor.isNull(_cursorIndexOfChapternum)) {
          _tmpChapternum = null;
        } else {
          _tmpChapternum = _cursor.getString(_cursorIndexOfChapternum);
        }
        final String _tmpVersenum;
        if (_cursor.isNull(_cursorIndexOfVersenum)) {
          _tmpVersenum = null;
        } else {
          _tmpVersenum = _cursor.getString(_cursorIndexOfVersenum);
        }
        final int _tmpIsMark;
        _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpActive_plan;
        _tmpActive_plan = _cursor.getInt(_cursorIndexOfActivePlan);
        final int _tmpPlan_completed;
        _tmpPlan_completed = _cursor.getInt(_cursorIndexOfPlanCompleted);
        _item = new readingplans_daysdetails_and_status(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpStartplanid,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpPlanday,_tmpBooknum,_tmpChapternum,_tmpVersenum,_tmpIsMark,_tmpTimestamp,_tmpActive_plan,_tmpPlan_completed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists completed plans one row per distinct timestamp, newest first, across all plans.
  @Override
  public List<readingplans_daysdetails_and_status> getCompletedPlanDetails() {
    // Rows completed together by updatetoCompleteReading share its end timestamp, so each
    // completed run appears once and ORDER BY DESC puts the latest completion first.
    final String _sql = "Select * from readingplans_daysdetails_and_status WHERE plan_completed == 1 group by timestamp ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfStartplanid = CursorUtil.getColumnIndexOrThrow(_cursor, "startplanid");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfPlanday = CursorUtil.getColumnIndexOrThrow(_cursor, "planday");
      final int _cursorIndexOfBooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "booknum");
      final int _cursorIndexOfChapternum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapternum");
      final int _cursorIndexOfVersenum = CursorUtil.getColumnIndexOrThrow(_cursor, "versenum");
      final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfActivePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "active_plan");
      final int _cursorIndexOfPlanCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_completed");
      // Each grouped row maps to a full entity, so the book, chapter, verse and isMark values come
      // from whichever row SQLite chose for the group.
      final List<readingplans_daysdetails_and_status> _result = new ArrayList<readingplans_daysdetails_and_status>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final readingplans_daysdetails_and_status _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpPlanDescription;
        if (_cursor.isNull(_cursorIndexOfPlanDescription)) {
          _tmpPlanDescription = null;
        } else {
          _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
        }
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        final int _tmpStartplanid;
        _tmpStartplanid = _cursor.getInt(_cursorIndexOfStartplanid);
        final String _tmpPlanImage;
        if (_cursor.isNull(_cursorIndexOfPlanImage)) {
          _tmpPlanImage = null;
        } else {
          _tmpPlanImage = _cursor.getString(_cursorIndexOfPlanImage);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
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
        final int _tmpPlanday;
        _tmpPlanday = _cursor.getInt(_cursorIndexOfPlanday);
        final String _tmpBooknum;
        if (_cursor.isNull(_cursorIndexOfBooknum)) {
          _tmpBooknum = null;
        } else {
          _tmpBooknum = _cursor.getString(_cursorIndexOfBooknum);
        }
        final String _tmpChapternum;
        if (_cursor.isNull(_cursorIndexOfChapternum)) {
          _tmpChapternum = null;
        } else {
          _tmpChapternum = _cursor.getString(_cursorIndexOfChapternum);
        }
        final String _tmpVersenum;
        if (_cursor.isNull(_cursorIndexOfVersenum)) {
          _tmpVersenum = null;
        } else {
          _tmpVersenum = _cursor.getString(_cursorIndexOfVersenum);
        }
        final int _tmpIsMark;
        _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpActive_plan;
        _tmpActive_plan = _cursor.getInt(_cursorIndexOfActivePlan);
        final int _tmpPlan_completed;
        _tmpPlan_completed = _cursor.getInt(_cursorIndexOfPlanCompleted);
        _item = new readingplans_daysdetails_and_status(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpStartplanid,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpPlanday,_tmpBooknum,_tmpChapternum,_tmpVersenum,_tmpIsMark,_tmpTimestamp,_tmpActive_plan,_tmpPlan_completed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Answers whether one verse reference on one day of an active plan is marked; a null in any
  // string key makes the answer false.
  @Override
  public boolean checkIftheVerseisRead(final String planid, final int planday, final String booknum,
      final String chapternum, final String versenum) {
    // Five placeholders bound in the order planId, planday, booknum, chapternum, versenum; the
    // fixed tests active_plan 1 and isMark 1 take no placeholder.
    final String _sql = "Select * from readingplans_daysdetails_and_status WHERE active_plan == 1 AND planId = ? AND isMark = 1 AND planday = ? AND booknum = ? AND chapternum = ? AND versenum = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (planid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planid);
    }
    _argIndex = 2;
    // planday is bound as a number here, matching how the insert adapter stored it.
    _statement.bindLong(_argIndex, planday);
    _argIndex = 3;
    if (booknum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, booknum);
    }
    _argIndex = 4;
    if (chapternum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapternum);
    }
    _argIndex = 5;
    if (versenum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versenum);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // A matching row alone is not enough: the value in its first column must also be nonzero for
      // true.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // No matching row, including a verse never inserted for that day, gives false.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one entity per day that still has at least one unmarked row in the plan's active run.
  @Override
  public List<readingplans_daysdetails_and_status> find_filleddays(final String planid) {
    // Example: unmarked rows on day 1 for two verses and on day 4 give two entities, one for day 1
    // and one for day 4; a day whose rows are all marked drops out. Each entity's book, chapter
    // and verse come from one of that day's unmarked rows, and without ORDER BY the day order is
    // left to SQLite.
    final String _sql = "SELECT * FROM readingplans_daysdetails_and_status WHERE isMark = 0 AND planId = ? AND active_plan = 1 GROUP BY planday";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfStartplanid = CursorUtil.getColumnIndexOrThrow(_cursor, "startplanid");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfPlanday = CursorUtil.getColumnIndexOrThrow(_cursor, "planday");
      final int _cursorIndexOfBooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "booknum");
      final int _cursorIndexOfChapternum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapternum");
      final int _cursorIndexOfVersenum = CursorUtil.getColumnIndexOrThrow(_cursor, "versenum");
      final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfActivePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "active_plan");
      final int _cursorIndexOfPlanCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_completed");
      // An empty list means every active row of the plan is marked, or the plan has no active
      // rows.
      final List<readingplans_daysdetails_and_status> _result = new ArrayList<readingplans_daysdetails_and_status>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final readingplans_daysdetails_and_status _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpPlanDescription;
        if (_cursor.isNull(_cursorIndexOfPlanDescription)) {
          _tmpPlanDescription = null;
        } else {
          _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
        }
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        final int _tmpStartplanid;
        _tmpStartplanid = _cursor.getInt(_cursorIndexOfStartplanid);
        final String _tmpPlanImage;
        if (_cursor.isNull(_cursorIndexOfPlanImage)) {
          _tmpPlanImage = null;
        } else {
          _tmpPlanImage = _cursor.getString(_cursorIndexOfPlanImage);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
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
        final int _tmpPlanday;
        _tmpPlanday = _cursor.getInt(_cursorIndexOfPlanday);
        final String _tmpBooknum;
        if (_cursor.isNull(_cursorIndexOfBooknum)) {
          _tmpBooknum = null;
        } else {
          _tmpBooknum = _cursor.getString(_cursorIndexOfBooknum);
        }
        final String _tmpChapternum;
        if (_cursor.isNull(_cursorIndexOfChapternum)) {
          _tmpChapternum = null;
        } else {
          _tmpChapternum = _cursor.getString(_cursorIndexOfChapternum);
        }
        final String _tmpVersenum;
        if (_cursor.isNull(_cursorIndexOfVersenum)) {
          _tmpVersenum = null;
        } else {
          _tmpVersenum = _cursor.getString(_cursorIndexOfVersenum);
        }
        final int _tmpIsMark;
        _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpActive_plan;
        _tmpActive_plan = _cursor.getInt(_cursorIndexOfActivePlan);
        final int _tmpPlan_completed;
        _tmpPlan_completed = _cursor.getInt(_cursorIndexOfPlanCompleted);
        _item = new readingplans_daysdetails_and_status(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpStartplanid,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpPlanday,_tmpBooknum,_tmpChapternum,_tmpVersenum,_tmpIsMark,_tmpTimestamp,_tmpActive_plan,_tmpPlan_completed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same test as checkIfThePlanIsAlreadyStarted but requiring active_plan = 1 rather than any
  // nonzero value.
  @Override
  public boolean iftheplanisActive(final String planid) {
    // Full rows are selected, yet only column 0 of the first row is read below.
    final String _sql = "SELECT * FROM readingplans_daysdetails_and_status WHERE planId = ? AND active_plan = 1";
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
      final boolean _result;
      // No row, as after updatetoCompleteReading has set active_plan to 0 for every row, gives
      // false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with exactly this timestamp, from any plan and in any state; these are the
  // same rows deleteCompletedReadingPlans would delete for that value.
  @Override
  public List<readingplans_daysdetails_and_status> getAlldetailsAboutTimestamps(
      final long beginningtimestamp) {
    final String _sql = "SELECT * FROM readingplans_daysdetails_and_status WHERE timestamp = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The timestamp is a primitive long, so it always binds as a number and never as NULL.
    _statement.bindLong(_argIndex, beginningtimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfStartplanid = CursorUtil.getColumnIndexOrThrow(_cursor, "startplanid");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfPlanday = CursorUtil.getColumnIndexOrThrow(_cursor, "planday");
      final int _cursorIndexOfBooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "booknum");
      final int _cursorIndexOfChapternum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapternum");
      final int _cursorIndexOfVersenum = CursorUtil.getColumnIndexOrThrow(_cursor, "versenum");
      final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfActivePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "active_plan");
      final int _cursorIndexOfPlanCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_completed");
      // The list keeps the database's row order; the SQL has no ORDER BY.
      final List<readingplans_daysdetails_and_status> _result = new ArrayList<readingplans_daysdetails_and_status>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final readingplans_daysdetails_and_status _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpPlanDescription;
        if (_cursor.isNull(_cursorIndexOfPlanDescription)) {
          _tmpPlanDescription = null;
        } else {
          _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
        }
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        final int _tmpStartplanid;
        _tmpStartplanid = _cursor.getInt(_cursorIndexOfStartplanid);
        final String _tmpPlanImage;
        if (_cursor.isNull(_cursorIndexOfPlanImage)) {
          _tmpPlanImage = null;
        } else {
          _tmpPlanImage = _cursor.getString(_cursorIndexOfPlanImage);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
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
        final int _tmpPlanday;
        _tmpPlanday = _cursor.getInt(_cursorIndexOfPlanday);
        final String _tmpBooknum;
        if (_cursor.isNull(_cursorIndexOfBooknum)) {
          _tmpBooknum = null;
        } else {
          _tmpBooknum = _cursor.getString(_cursorIndexOfBooknum);
        }
        final String _tmpChapternum;
        if (_cursor.isNull(_cursorIndexOfChapternum)) {
          _tmpChapternum = null;
        } else {
          _tmpChapternum = _cursor.getString(_cursorIndexOfChapternum);
        }
        final String _tmpVersenum;
        if (_cursor.isNull(_cursorIndexOfVersenum)) {
          _tmpVersenum = null;
        } else {
          _tmpVersenum = _cursor.getString(_cursorIndexOfVersenum);
        }
        final int _tmpIsMark;
        _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpActive_plan;
        _tmpActive_plan = _cursor.getInt(_cursorIndexOfActivePlan);
        final int _tmpPlan_completed;
        _tmpPlan_completed = _cursor.getInt(_cursorIndexOfPlanCompleted);
        _item = new readingplans_daysdetails_and_status(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpStartplanid,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpPlanday,_tmpBooknum,_tmpChapternum,_tmpVersenum,_tmpIsMark,_tmpTimestamp,_tmpActive_plan,_tmpPlan_completed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same condition as iftheplanisActive, since == and = mean the same in SQLite, so it
  // returns true when the plan has an active row whose first column is nonzero.
  @Override
  public boolean ifThePlanisInActive(final String planid) {
    final String _sql = "SELECT * FROM readingplans_daysdetails_and_status WHERE planId = ? AND active_plan == 1";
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
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Same first-column test as the other boolean lookups in this class.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the marked rows of the plan's active run as a list, not a yes/no; an empty list means
  // nothing is marked yet, and comparing its size with a count of all active rows is left to the
  // caller.
  @Override
  public List<readingplans_daysdetails_and_status> checkiftheAllplansAreCompleted(final String planid) {
    // Only isMark 1 rows of active plans come back, so rows marked before completion are excluded
    // once active_plan is cleared.
    final String _sql = "SELECT * FROM readingplans_daysdetails_and_status WHERE planId = ? AND active_plan == 1 AND isMark = 1";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfStartplanid = CursorUtil.getColumnIndexOrThrow(_cursor, "startplanid");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfPlanday = CursorUtil.getColumnIndexOrThrow(_cursor, "planday");
      final int _cursorIndexOfBooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "booknum");
      final int _cursorIndexOfChapternum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapternum");
      final int _cursorIndexOfVersenum = CursorUtil.getColumnIndexOrThrow(_cursor, "versenum");
      final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfActivePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "active_plan");
      final int _cursorIndexOfPlanCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_completed");
      final List<readingplans_daysdetails_and_status> _result = new ArrayList<readingplans_daysdetails_and_status>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final readingplans_daysdetails_and_status _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpPlanDescription;
        if (_cursor.isNull(_cursorIndexOfPlanDescription)) {
          _tmpPlanDescription = null;
        } else {
          _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
        }
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        final int _tmpStartplanid;
        _tmpStartplanid = _cursor.getInt(_cursorIndexOfStartplanid);
        final String _tmpPlanImage;
        if (_cursor.isNull(_cursorIndexOfPlanImage)) {
          _tmpPlanImage = null;
        } else {
          _tmpPlanImage = _cursor.getString(_cursorIndexOfPlanImage);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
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
        final int _tmpPlanday;
        _tmpPlanday = _cursor.getInt(_cursorIndexOfPlanday);
        final String _tmpBooknum;
        if (_cursor.isNull(_cursorIndexOfBooknum)) {
          _tmpBooknum = null;
        } else {
          _tmpBooknum = _cursor.getString(_cursorIndexOfBooknum);
        }
        final String _tmpChapternum;
        if (_cursor.isNull(_cursorIndexOfChapternum)) {
          _tmpChapternum = null;
        } else {
          _tmpChapternum = _cursor.getString(_cursorIndexOfChapternum);
        }
        final String _tmpVersenum;
        if (_cursor.isNull(_cursorIndexOfVersenum)) {
          _tmpVersenum = null;
        } else {
          _tmpVersenum = _cursor.getString(_cursorIndexOfVersenum);
        }
        final int _tmpIsMark;
        _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpActive_plan;
        _tmpActive_plan = _cursor.getInt(_cursorIndexOfActivePlan);
        final int _tmpPlan_completed;
        _tmpPlan_completed = _cursor.getInt(_cursorIndexOfPlanCompleted);
        _item = new readingplans_daysdetails_and_status(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpStartplanid,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpPlanday,_tmpBooknum,_tmpChapternum,_tmpVersenum,_tmpIsMark,_tmpTimestamp,_tmpActive_plan,_tmpPlan_completed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the marked rows of one day in the plan's active run; as with
  // checkiftheAllplansAreCompleted the caller gets rows, not a verdict.
  @Override
  public List<readingplans_daysdetails_and_status> checkifThedayAllActivitysAreMarked(
      final String planid, final String planday) {
    // Two placeholders, planId then planday; the active and marked tests are fixed in the SQL.
    final String _sql = "SELECT * FROM readingplans_daysdetails_and_status WHERE planId = ? AND planday = ? AND active_plan == 1 AND isMark = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (planid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planid);
    }
    _argIndex = 2;
    // planday arrives as a String and is bound as text, unlike the int that the mark, unmark and
    // verse-check methods bind; null matches no row.
    if (planday == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planday);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfStartplanid = CursorUtil.getColumnIndexOrThrow(_cursor, "startplanid");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfPlanday = CursorUtil.getColumnIndexOrThrow(_cursor, "planday");
      final int _cursorIndexOfBooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "booknum");
      final int _cursorIndexOfChapternum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapternum");
      final int _cursorIndexOfVersenum = CursorUtil.getColumnIndexOrThrow(_cursor, "versenum");
      final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfActivePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "active_plan");
      final int _cursorIndexOfPlanCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_completed");
      // An empty list means no row of that day is marked, or the day has no active rows.
      final List<readingplans_daysdetails_and_status> _result = new ArrayList<readingplans_daysdetails_and_status>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final readingplans_daysdetails_and_status _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpPlanDescription;
        if (_cursor.isNull(_cursorIndexOfPlanDescription)) {
          _tmpPlanDescription = null;
        } else {
          _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
        }
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        final int _tmpStartplanid;
        _tmpStartplanid = _cursor.getInt(_cursorIndexOfStartplanid);
        final String _tmpPlanImage;
        if (_cursor.isNull(_cursorIndexOfPlanImage)) {
          _tmpPlanImage = null;
        } else {
          _tmpPlanImage = _cursor.getString(_cursorIndexOfPlanImage);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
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
        final int _tmpPlanday;
        _tmpPlanday = _cursor.getInt(_cursorIndexOfPlanday);
        final String _tmpBooknum;
        if (_cursor.isNull(_cursorIndexOfBooknum)) {
          _tmpBooknum = null;
        } else {
          _tmpBooknum = _cursor.getString(_cursorIndexOfBooknum);
        }
        final String _tmpChapternum;
        if (_cursor.isNull(_cursorIndexOfChapternum)) {
          _tmpChapternum = null;
        } else {
          _tmpChapternum = _cursor.getString(_cursorIndexOfChapternum);
        }
        final String _tmpVersenum;
        if (_cursor.isNull(_cursorIndexOfVersenum)) {
          _tmpVersenum = null;
        } else {
          _tmpVersenum = _cursor.getString(_cursorIndexOfVersenum);
        }
        final int _tmpIsMark;
        _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpActive_plan;
        _tmpActive_plan = _cursor.getInt(_cursorIndexOfActivePlan);
        final int _tmpPlan_completed;
        _tmpPlan_completed = _cursor.getInt(_cursorIndexOfPlanCompleted);
        _item = new readingplans_daysdetails_and_status(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpStartplanid,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpPlanday,_tmpBooknum,_tmpChapternum,_tmpVersenum,_tmpIsMark,_tmpTimestamp,_tmpActive_plan,_tmpPlan_completed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row of the plan's active run, or null when the plan has no active row.
  @Override
  public readingplans_daysdetails_and_status getActiviePlanDetails_particular(final String active_planid) {
    // Same filter as iftheplanisActive, but the whole row is mapped instead of one column being
    // tested.
    final String _sql = "Select * from readingplans_daysdetails_and_status WHERE active_plan == 1 AND planId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (active_planid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, active_planid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfStartplanid = CursorUtil.getColumnIndexOrThrow(_cursor, "startplanid");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfPlanday = CursorUtil.getColumnIndexOrThrow(_cursor, "planday");
      final int _cursorIndexOfBooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "booknum");
      final int _cursorIndexOfChapternum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapternum");
      final int _cursorIndexOfVersenum = CursorUtil.getColumnIndexOrThrow(_cursor, "versenum");
      final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfActivePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "active_plan");
      final int _cursorIndexOfPlanCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_completed");
      final readingplans_daysdetails_and_status _result;
      // Only the first row is mapped; with several matches and no ORDER BY, which row comes first
      // is left to SQLite.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpPlanDescription;
        if (_cursor.isNull(_cursorIndexOfPlanDescription)) {
          _tmpPlanDescription = null;
        } else {
          _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
        }
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        final int _tmpStartplanid;
        _tmpStartplanid = _cursor.getInt(_cursorIndexOfStartplanid);
        final String _tmpPlanImage;
        if (_cursor.isNull(_cursorIndexOfPlanImage)) {
          _tmpPlanImage = null;
        } else {
          _tmpPlanImage = _cursor.getString(_cursorIndexOfPlanImage);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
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
        final int _tmpPlanday;
        _tmpPlanday = _cursor.getInt(_cursorIndexOfPlanday);
        final String _tmpBooknum;
        if (_cursor.isNull(_cursorIndexOfBooknum)) {
          _tmpBooknum = null;
        } else {
          _tmpBooknum = _cursor.getString(_cursorIndexOfBooknum);
        }
        final String _tmpChapternum;
        if (_cursor.isNull(_cursorIndexOfChapternum)) {
          _tmpChapternum = null;
        } else {
          _tmpChapternum = _cursor.getString(_cursorIndexOfChapternum);
        }
        final String _tmpVersenum;
        if (_cursor.isNull(_cursorIndexOfVersenum)) {
          _tmpVersenum = null;
        } else {
          _tmpVersenum = _cursor.getString(_cursorIndexOfVersenum);
        }
        final int _tmpIsMark;
        _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpActive_plan;
        _tmpActive_plan = _cursor.getInt(_cursorIndexOfActivePlan);
        final int _tmpPlan_completed;
        _tmpPlan_completed = _cursor.getInt(_cursorIndexOfPlanCompleted);
        _result = new readingplans_daysdetails_and_status(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpStartplanid,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpPlanday,_tmpBooknum,_tmpChapternum,_tmpVersenum,_tmpIsMark,_tmpTimestamp,_tmpActive_plan,_tmpPlan_completed);
      } else {
        // No match gives null rather than an exception, so callers must check the result before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, since every column maps straight to a String,
  // int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
