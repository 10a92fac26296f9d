/*
 * Stores and reads reading-plan rows in the table readingPlan_planDetails, using a Room database
 * handed to the constructor. Writes go through two reusable statement adapters, one for
 * insert-or-replace and one for an update keyed on id, and each write runs in its own transaction.
 * Each read builds a parameterised SELECT and binds its arguments in placeholder order. It then
 * walks the cursor, rebuilds each row as a readingPlan_planDetails through its twelve-argument
 * constructor, and closes the cursor and releases the pooled statement. Every read filters on the
 * integer type column with 1, 2 or 3, so one call never returns rows of two types.
 */
package com.velrovan.tsongabiblegoodnews.dao.readingbible_dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements readingPlan_planDetails_dao over one RoomDatabase. The instance keeps no state
 * between calls beyond its two adapters, so methods can be called in any order. Each method
 * asserts the calling context before it touches the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class readingPlan_planDetails_dao_Impl implements readingPlan_planDetails_dao {
  // Shared by every method for transactions and queries, and passed to both adapters so their
  // statements run on the same database.
  private final RoomDatabase db;

  // Holds the INSERT OR REPLACE statement and reuses it. Both insert methods use it, so single and
  // list inserts bind columns identically.
  private final EntityInsertionAdapter<readingPlan_planDetails> insertionAdapter;

  // Holds the UPDATE statement and reuses it. Both update methods use it, and each call binds one
  // entity and matches the stored row by that entity's own id.
  private final EntityDeletionOrUpdateAdapter<readingPlan_planDetails> updateAdapter;

  // Only wires the two adapters to the given database; the constructor itself runs no query.
  public readingPlan_planDetails_dao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<readingPlan_planDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an object whose id is 0 is not stored with
        // the literal key 0. OR REPLACE means a row that clashes with the new one on a unique or
        // primary key constraint is deleted first. Re-inserting a plan with an existing id
        // therefore overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `readingPlan_planDetails` (`id`,`categoryId`,`categoryTitle`,`planDaysCount`,`planDescription`,`planId`,`planImage`,`planName`,`planPublisherDetails`,`planPublisherName`,`planPublisherSiteLink`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, readingPlan_planDetails value) {
        // Placeholders are 1-based and follow the column list above: 1 is id, 2 to 11 are the ten
        // text columns in order, and 12 is the integer type.
        stmt.bindLong(1, value.getId());
        // Each nullable text field binds SQL NULL when absent, because bindString does not take a
        // null value. The same pattern repeats for columns 3 to 11.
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
          // planDaysCount is held and stored as a string. readingPlanDay_count casts it to an
          // integer only when comparing.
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
        if (value.getPlanImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlanImage());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlanName());
        }
        if (value.getPlanPublisherDetails() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlanPublisherDetails());
        }
        if (value.getPlanPublisherName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlanPublisherName());
        }
        if (value.getPlanPublisherSiteLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlanPublisherSiteLink());
        }
        // type is a primitive int, so it is always bound and never NULL. This value decides which
        // of the type-filtered queries below can find the row.
        stmt.bindLong(12, value.getType());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<readingPlan_planDetails>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, id included, and the WHERE clause matches on id. If
        // no stored row has that id, nothing changes and no error is raised. OR ABORT makes a
        // constraint violation undo this statement's changes and throw.
        return "UPDATE OR ABORT `readingPlan_planDetails` SET `id` = ?,`categoryId` = ?,`categoryTitle` = ?,`planDaysCount` = ?,`planDescription` = ?,`planId` = ?,`planImage` = ?,`planName` = ?,`planPublisherDetails` = ?,`planPublisherName` = ?,`planPublisherSiteLink` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, readingPlan_planDetails value) {
        // Positions 1 to 12 mirror the insert binding. Both adapters must keep the same column
        // order if a column is added.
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
        if (value.getPlanImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlanImage());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlanName());
        }
        if (value.getPlanPublisherDetails() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlanPublisherDetails());
        }
        if (value.getPlanPublisherName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlanPublisherName());
        }
        if (value.getPlanPublisherSiteLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlanPublisherSiteLink());
        }
        stmt.bindLong(12, value.getType());
        // Position 13 fills the WHERE id = ? placeholder with the same id as position 1. The row
        // is found by its key and keeps that key unchanged.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  // Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back every row of this call, so the table never holds part of
  // a batch. An empty list just opens and commits an empty transaction.
  @Override
  public void insertPlans(final List<readingPlan_planDetails> readingPlans) {
    // Room's check on the calling context runs before the transaction opens, so a rejected call
    // leaves the database untouched.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each element goes through the adapter's bind and the insert-or-replace statement in list
      // order. A later element with the same key replaces an earlier one from this same list.
      insertionAdapter.insert(readingPlans);
      // Marks the transaction for commit. It is reached only if every insert returned normally.
      db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception. It commits when marked successful and rolls back otherwise,
      // so the connection is never left inside an open transaction.
      db.endTransaction();
    }
  }

  // Same insert-or-replace as insertPlans but for a single entity in its own transaction. The row
  // keeps whatever type the caller set, so the caller decides which type-filtered queries will see
  // it.
  @Override
  public void InsertDataFromCategory(final readingPlan_planDetails readingPlans) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(readingPlans);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Updates the one stored row whose id equals the entity's id. The transaction rolls back if the
  // statement throws, and an entity whose id matches no row changes nothing.
  @Override
  public void updateplanlist(final readingPlan_planDetails readingPlan_planDetailsvalue) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the entity through the update adapter's bind and executes the UPDATE. Its
      // count of changed rows is not returned to the caller, so the caller is not told whether any
      // row matched.
      updateAdapter.handle(readingPlan_planDetailsvalue);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Runs exactly the same update as updateplanlist; only the method name differs, so both give
  // callers identical results.
  @Override
  public void updateAlreadyherePlan(final readingPlan_planDetails readingPlans) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(readingPlans);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns every row whose type is 1, in whatever order SQLite yields, since there is no ORDER
  // BY. An empty table gives an empty list, not null.
  @Override
  public List<readingPlan_planDetails> getAllPlans() {
    // == is SQLite's equality operator and behaves the same as the = used by the other queries.
    final String _sql = "SELECT * FROM readingPlan_planDetails WHERE type == 1";
    // acquire takes a statement from Room's shared pool, sized here for zero arguments. It must be
    // handed back by release in the finally block and not used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal, and without first copying
    // the cursor into memory.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name once per query rather than by position, so SELECT * still
      // maps correctly if the table's column order differs. A missing column throws here before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is pre-sized to the row count the cursor reports, so adding the rows does not
      // grow it.
      final List<readingPlan_planDetails> _result = new ArrayList<readingPlan_planDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final readingPlan_planDetails _item;
        final int _tmpId;
        // id and type are read with getInt and, unlike the text columns, are not checked for NULL
        // first.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCategoryId;
        // Each text column is tested with isNull first, so a stored NULL reaches the entity as a
        // Java null.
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // The arguments follow the constructor's parameter order, which matches the column order
        // the adapters bind. Swapping two text arguments here would still compile but load values
        // into the wrong fields.
        _item = new readingPlan_planDetails(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when building a row throws.
      _cursor.close();
      // Returns the statement to Room's pool. It must come after the cursor is closed, and the
      // statement must not be reused afterwards.
      _statement.release();
    }
  }

  // Returns the type-1 rows whose planId is in the given list. The SQL is built per call because
  // the IN list needs one placeholder per element. For three ids, the text ends IN (?,?,?) AND
  // type == 1 and the statement takes 3 arguments.
  @Override
  public List<readingPlan_planDetails> currentUpdatedPlanfromApi(final List<String> planid) {
    // StringUtil supplies the builder and the comma-separated placeholders. Only the count of ids
    // enters the SQL text; the ids themselves travel as bound arguments.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM readingPlan_planDetails WHERE planId IN (");
    // A null list throws NullPointerException here. An empty list produces IN (), which SQLite
    // accepts and which matches nothing, so the result is empty. Duplicate ids add placeholders,
    // but a row is still returned once, because IN only tests membership.
    final int _inputSize = planid.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND type == 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements bind in list order to placeholders 1 to n. A null element binds NULL, which never
    // equals a planId in SQL, so that element matches no row.
    for (String _item : planid) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized from the cursor's count, which is at most the number of type-1 rows carrying one of
      // the listed planIds.
      final List<readingPlan_planDetails> _result = new ArrayList<readingPlan_planDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final readingPlan_planDetails _item_1;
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // Every row built here has type 1 and a planId taken from the argument list, because the
        // WHERE clause admits nothing else.
        _item_1 = new readingPlan_planDetails(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether a type-1 row with this planId exists by reading column 0 of the first matching
  // row. The answer is true only when such a row exists and that column's value is non-zero, and
  // false when nothing matches. A null planid binds NULL, which equals nothing, so it yields
  // false.
  @Override
  public boolean checkIfPlanIsAvailable(final String planid) {
    final String _sql = "SELECT * FROM readingPlan_planDetails WHERE planId = ? AND type = 1";
    // One argument slot for the single planId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (planid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, planid);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final boolean _result;
      // moveToFirst returns false on an empty result, which is how a missing plan becomes false
      // without reading any column. Only the first row is looked at; further rows with the same
      // planId do not change the answer.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is the first column that SELECT * returns in the table's own order. The list
        // queries instead pick their columns by name.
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

  // Same IN-list lookup as currentUpdatedPlanfromApi but limited to type-3 rows, so one planId can
  // return different rows from the two methods.
  @Override
  public List<readingPlan_planDetails> readingplanDetailsbyPlanId(final List<String> planid) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM readingPlan_planDetails WHERE planId IN (");
    final int _inputSize = planid.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The type filter is a literal appended after the placeholders. It adds no argument, so the
    // argument count stays equal to the list size.
    _stringBuilder.append(") AND type = 3");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Example: for the ids "a" and null, placeholder 1 gets "a" and placeholder 2 gets NULL. Only
    // rows whose planId is a can then match.
    int _argIndex = 1;
    for (String _item : planid) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<readingPlan_planDetails> _result = new ArrayList<readingPlan_planDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final readingPlan_planDetails _item_1;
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
        final int _tmpType;
        // The type read back here is always 3, because the WHERE clause allows no other value.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1 = new readingPlan_planDetails(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Type-3 counterpart of checkIfPlanIsAvailable with the same rule. It is true only if a matching
  // row exists and its first column is non-zero, and false when nothing matches or planid is null.
  @Override
  public boolean plancheckifisthere(final String planid) {
    final String _sql = "SELECT * FROM readingPlan_planDetails WHERE planId = ? AND type = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (planid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, planid);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final boolean _result;
      // An empty result skips the column read entirely and returns false.
      if (_cursor.moveToFirst()) {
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

  // Checks for a type-2 row that matches both categoryId and planId; a row matching only one of
  // them does not count. A null in either argument makes the whole condition fail, so the result
  // is false.
  @Override
  public boolean checkIfPlanCategoryIsAvailable(final String categoryId, final String planid) {
    final String _sql = "SELECT * FROM readingPlan_planDetails WHERE categoryId = ? AND planId = ? AND type = 2";
    // Two argument slots: 1 for categoryId and 2 for planId, in the order they appear in the SQL.
    // That is the reverse of the slot order getoneall uses for the same two values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    if (planid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, planid);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final boolean _result;
      // As in the other existence checks, only the first matching row's column 0 decides a true
      // answer.
      if (_cursor.moveToFirst()) {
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

  // Lists every type-2 row of one category. offlineplanbyCategoryplans runs the identical query,
  // so both return the same rows for the same argument.
  @Override
  public List<readingPlan_planDetails> readingPlanListByCategoryId(final String categoryId) {
    final String _sql = "SELECT * FROM readingPlan_planDetails WHERE categoryId = ? AND type = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null categoryId binds NULL, which equals no stored value, so the list comes back empty.
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<readingPlan_planDetails> _result = new ArrayList<readingPlan_planDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final readingPlan_planDetails _item;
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // Each row built here has type 2 and a categoryId equal to the argument.
        _item = new readingPlan_planDetails(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the type-1 rows from the given planId list whose day count, read as an integer, is at
  // most dayplanCount. The count is text in both the column and the argument, and the cast is what
  // makes the comparison numeric.
  @Override
  public List<readingPlan_planDetails> readingPlanDay_count(final String dayplanCount,
      final List<String> planid) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM readingPlan_planDetails WHERE ");
    // CAST makes the left side an integer with integer affinity, so SQLite also converts the bound
    // text argument to a number before comparing. With dayplanCount "7", a plan storing "5" passes
    // and one storing "10" fails; a plain text comparison would have put "10" before "7". A stored
    // value with no leading digits casts to 0.
    _stringBuilder.append("  CAST(planDaysCount AS INT) <= ");
    _stringBuilder.append("?");
    _stringBuilder.append("");
    _stringBuilder.append(" AND planId IN (");
    final int _inputSize = planid.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND type == 1");
    final String _sql = _stringBuilder.toString();
    // One slot for the day limit plus one per id. Three ids give 4 arguments, with the limit at 1
    // and the ids at 2, 3 and 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null dayplanCount binds NULL, and no comparison with NULL is true, so the result is then
    // empty.
    if (dayplanCount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayplanCount);
    }
    // Resetting to 2 puts the ids directly after the day limit, matching the order of the
    // placeholders in the SQL.
    _argIndex = 2;
    for (String _item : planid) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All arguments are bound before the context check and the query, so every placeholder is
    // filled when the statement runs.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<readingPlan_planDetails> _result = new ArrayList<readingPlan_planDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final readingPlan_planDetails _item_1;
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // planDaysCount goes back to the entity as the stored text, not as the integer the filter
        // compared.
        _item_1 = new readingPlan_planDetails(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the type-2 rows of one category whose planId is in the list. Unlike
  // readingPlanDay_count, the list placeholders come first in the SQL and the single value comes
  // last, so the binding order is reversed.
  @Override
  public List<readingPlan_planDetails> currentdatasFromApi(final List<String> planid,
      final String categoryId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM readingPlan_planDetails WHERE planId IN (");
    final int _inputSize = planid.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND categoryId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type = 2");
    final String _sql = _stringBuilder.toString();
    // List size plus one for categoryId.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : planid) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // categoryId goes to the slot after the last id. For two ids, the ids fill 1 and 2 and
    // categoryId binds at 3. With an empty list categoryId binds at 1, and IN () still makes the
    // result empty.
    _argIndex = 1 + _inputSize;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<readingPlan_planDetails> _result = new ArrayList<readingPlan_planDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final readingPlan_planDetails _item_1;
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // Each row built here carries type 2, the requested categoryId, and one of the listed
        // planIds.
        _item_1 = new readingPlan_planDetails(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL and binding as readingPlanListByCategoryId. It returns all type-2 rows whose
  // categoryId equals the argument, or an empty list when the argument is null or nothing matches.
  @Override
  public List<readingPlan_planDetails> offlineplanbyCategoryplans(final String categoryId) {
    final String _sql = "SELECT * FROM readingPlan_planDetails WHERE categoryId = ? AND type = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Pre-sized from the cursor count, so a category with no stored rows gives an empty list of
      // capacity zero.
      final List<readingPlan_planDetails> _result = new ArrayList<readingPlan_planDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final readingPlan_planDetails _item;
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item = new readingPlan_planDetails(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the type-2 rows whose planId is in the list, from any category. A planId stored in
  // several type-2 rows appears once for each of those rows.
  @Override
  public List<readingPlan_planDetails> relatedplancurrentplans(final List<String> planid) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM readingPlan_planDetails WHERE planId IN (");
    final int _inputSize = planid.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // No category filter is added here, so the argument count equals the list size.
    _stringBuilder.append(") AND type = 2");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : planid) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "planDaysCount");
      final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfPlanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "planImage");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPlanPublisherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherDetails");
      final int _cursorIndexOfPlanPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherName");
      final int _cursorIndexOfPlanPublisherSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planPublisherSiteLink");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<readingPlan_planDetails> _result = new ArrayList<readingPlan_planDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final readingPlan_planDetails _item_1;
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // Rows of one planId under different categories come back as separate entities that differ
        // in their category fields and id.
        _item_1 = new readingPlan_planDetails(_tmpId,_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the id of a type-2 row matching both planId and categoryId, or 0 when none matches, so
  // 0 doubles as the no-match value. With several matches, the id comes from whichever row SQLite
  // returns first, since there is no ORDER BY.
  @Override
  public int getoneall(final String planid, final String categoryId) {
    // Selects only id, so column 0 of the cursor is id by construction, unlike the SELECT *
    // existence checks above.
    final String _sql = "SELECT id FROM readingPlan_planDetails WHERE planId = ? AND categoryId = ? AND type = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Slot 1 is planid and slot 2 is categoryId, following the order of the conditions in this
    // SQL.
    if (planid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, planid);
    }
    if (categoryId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, categoryId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The first row's id is returned as is; an empty result falls through to 0.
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

  // Reports that this DAO needs no type converters, since every column maps directly to a String
  // or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
