/*
 * Keeps a history of reading plans in the reading_bible_recent_search_plan table. Each row holds
 * ten text fields and a numeric timestamp. The constructor prepares an insert adapter, an update
 * adapter and three shared statements: one sets a timestamp, one deletes by planId, and one
 * deletes the rows holding the lowest timestamp. Each write runs in its own transaction that
 * commits only if the statement did not throw. The full read returns rows ordered by timestamp
 * descending, so the timestamp controls both list order and which rows the minimum-timestamp
 * delete removes.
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

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_recent_view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class readingBiblerectlyView_dao_Impl implements readingBiblerectlyView_dao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE, so inserting a plan whose key already exists overwrites that row, timestamp
  // included.
  private final EntityInsertionAdapter<readingplan_recent_view> __insertionAdapterOfReadingplanRecentView;

  // Rewrites all eleven columns of the row whose planId equals the object's planId.
  private final EntityDeletionOrUpdateAdapter<readingplan_recent_view> __updateAdapterOfReadingplanRecentView;

  // Sets only the timestamp column, selecting rows by the planName column.
  private final SharedSQLiteStatement __preparedStmtOfUpdatealreadyherePlans;

  private final SharedSQLiteStatement __preparedStmtOfDeletesearch;

  // Deletes every row that holds the table's lowest timestamp. With timestamps 5, 5 and 9, both
  // rows at 5 go. On an empty table MIN is NULL, so nothing is deleted.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMintimestamp;

  public readingBiblerectlyView_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadingplanRecentView = new EntityInsertionAdapter<readingplan_recent_view>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reading_bible_recent_search_plan` (`categoryId`,`categoryTitle`,`planDaysCount`,`planDescription`,`planId`,`planImage`,`planName`,`planPublisherDetails`,`planPublisherName`,`planPublisherSiteLink`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, readingplan_recent_view value) {
        // Bind positions mirror the column list: categoryId is 1 through planPublisherSiteLink at
        // 10, and timestamp is 11. Nullable strings take bindNull because bindString does not
        // accept null.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCategoryTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryTitle());
        }
        if (value.getPlanDaysCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlanDaysCount());
        }
        if (value.getPlanDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlanDescription());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlanId());
        }
        if (value.getPlanImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlanImage());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlanName());
        }
        if (value.getPlanPublisherDetails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlanPublisherDetails());
        }
        if (value.getPlanPublisherName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlanPublisherName());
        }
        if (value.getPlanPublisherSiteLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlanPublisherSiteLink());
        }
        // The timestamp is bound with bindLong and has no null branch.
        stmt.bindLong(11, value.getTimestamp());
      }
    };
    this.__updateAdapterOfReadingplanRecentView = new EntityDeletionOrUpdateAdapter<readingplan_recent_view>(__db) {
      @Override
      public String createQuery() {
        // planId appears both in SET and in WHERE, so the same value is bound at positions 5 and
        // 12. An update can never change a row's planId.
        return "UPDATE OR ABORT `reading_bible_recent_search_plan` SET `categoryId` = ?,`categoryTitle` = ?,`planDaysCount` = ?,`planDescription` = ?,`planId` = ?,`planImage` = ?,`planName` = ?,`planPublisherDetails` = ?,`planPublisherName` = ?,`planPublisherSiteLink` = ?,`timestamp` = ? WHERE `planId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, readingplan_recent_view value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCategoryTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryTitle());
        }
        if (value.getPlanDaysCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlanDaysCount());
        }
        if (value.getPlanDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlanDescription());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlanId());
        }
        if (value.getPlanImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlanImage());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlanName());
        }
        if (value.getPlanPublisherDetails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlanPublisherDetails());
        }
        if (value.getPlanPublisherName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlanPublisherName());
        }
        if (value.getPlanPublisherSiteLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlanPublisherSiteLink());
        }
        stmt.bindLong(11, value.getTimestamp());
        // Position 12 fills the WHERE clause. A null planId updates nothing, since planId = NULL
        // is never true.
        if (value.getPlanId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlanId());
        }
      }
    };
    this.__preparedStmtOfUpdatealreadyherePlans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE reading_bible_recent_search_plan SET timestamp = ? WHERE planName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletesearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reading_bible_recent_search_plan WHERE planId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMintimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reading_bible_recent_search_plan WHERE timestamp = (SELECT MIN(timestamp) FROM reading_bible_recent_search_plan)";
        return _query;
      }
    };
  }

  @Override
  public void InsertRecentSearch(final readingplan_recent_view readingPlan_plans) {
    // One transaction per insert. If insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadingplanRecentView.insert(readingPlan_plans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final readingplan_recent_view readingPlan_plans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A planId that is not stored changes zero rows without error. Under OR ABORT a constraint
      // clash throws, and the transaction rolls back.
      __updateAdapterOfReadingplanRecentView.handle(readingPlan_plans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void UpdatealreadyherePlans(final long newtimestamp, final String planid) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts: timestamp at 1, then the name value at 2,
    // matching the SET-then-WHERE order of the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatealreadyherePlans.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newtimestamp);
    _argIndex = 2;
    // A null second argument binds NULL, which matches no row, so nothing is updated.
    if (planid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement is free for the next caller even
      // when execution throws.
      __preparedStmtOfUpdatealreadyherePlans.release(_stmt);
    }
  }

  @Override
  public void deletesearch(final String planid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletesearch.acquire();
    int _argIndex = 1;
    // A null planid binds NULL and deletes nothing. Otherwise every row with that planId is
    // removed.
    if (planid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletesearch.release(_stmt);
    }
  }

  @Override
  public void deleteMintimestamp() {
    __db.assertNotSuspendingTransaction();
    // There are no arguments to bind. The MIN subquery is evaluated within the same statement, so
    // finding the minimum and deleting it happen in one step inside the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMintimestamp.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMintimestamp.release(_stmt);
    }
  }

  @Override
  public List<readingplan_recent_view> getAllRecentSearch() {
    // Largest timestamp first. Rows that share a timestamp have no defined order between them.
    final String _sql = "SELECT * FROM reading_bible_recent_search_plan ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eleven column indexes are resolved by name once, so the loop does not depend on the
      // table's column order. A missing column throws.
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Sized from the row count up front; an empty table gives an empty list, not null.
      final List<readingplan_recent_view> _result = new ArrayList<readingplan_recent_view>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final readingplan_recent_view _item;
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
        final long _tmpTimestamp;
        // The timestamp is read with getLong and has no null branch, matching how it is bound.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // Argument order must match the entity constructor. It is the same order the insert
        // binding uses.
        _item = new readingplan_recent_view(_tmpCategoryId,_tmpCategoryTitle,_tmpPlanDaysCount,_tmpPlanDescription,_tmpPlanId,_tmpPlanImage,_tmpPlanName,_tmpPlanPublisherDetails,_tmpPlanPublisherName,_tmpPlanPublisherSiteLink,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean getSelectedRecentSearch(final String planname) {
    // Matches on the planName column. A null name binds NULL, and the method returns false.
    final String _sql = "SELECT * FROM reading_bible_recent_search_plan Where planName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (planname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planname);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        // any matching row means the plan is stored
        _result = true;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if moveToFirst throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because all columns are strings or a long, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
