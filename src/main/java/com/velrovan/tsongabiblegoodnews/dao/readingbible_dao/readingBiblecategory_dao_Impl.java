/*
 * Stores and reads reading-bible categories in the readingbible_category table, using the
 * RoomDatabase passed to the constructor. The constructor prepares an insert adapter, an update
 * adapter and a shared delete statement. Each write method runs its one statement inside its own
 * transaction, which commits only if nothing threw. Each read takes a pooled query, binds its
 * arguments by position, and walks a cursor. It copies the five columns of each row into a new
 * readingbible_category, then closes the cursor and releases the query in finally.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingbible_category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class readingBiblecategory_dao_Impl implements readingBiblecategory_dao {
  // Database that every adapter and query runs against. The write methods depend on its
  // beginTransaction, setTransactionSuccessful and endTransaction calls for commit and rollback.
  private final RoomDatabase __db;

  // Writes whole categories with INSERT OR REPLACE. Inserting a category whose key already exists
  // overwrites that row instead of throwing.
  private final EntityInsertionAdapter<readingbible_category> __insertionAdapterOfReadingbibleCategory;

  // Rewrites all five columns of the row whose categoryId equals the object's own categoryId.
  private final EntityDeletionOrUpdateAdapter<readingbible_category> __updateAdapterOfReadingbibleCategory;

  // One compiled delete that is reused across calls. Each acquire must be paired with a release,
  // or later calls will not get the cached statement back.
  private final SharedSQLiteStatement __preparedStmtOfOldDeleteCategory;

  public readingBiblecategory_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadingbibleCategory = new EntityInsertionAdapter<readingbible_category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `readingbible_category` (`categoryColor`,`categoryId`,`categoryImageUrl`,`categoryTitle`,`plan_count`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, readingbible_category value) {
        // Bind positions follow the column list in the INSERT text: color 1, id 2, image 3, title
        // 4, count 5. Each nullable string takes the bindNull branch because bindString does not
        // accept null.
        if (value.getCategoryColor() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryColor());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryImageUrl());
        }
        if (value.getCategoryTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryTitle());
        }
        // The count is bound as a number with no null branch, matching the getInt read used when
        // rows are loaded.
        stmt.bindLong(5, value.getPlan_count());
      }
    };
    this.__updateAdapterOfReadingbibleCategory = new EntityDeletionOrUpdateAdapter<readingbible_category>(__db) {
      @Override
      public String createQuery() {
        // categoryId appears both in SET and in WHERE, so the same value is bound at positions 2
        // and 6. An update can therefore never move a row to a different id.
        return "UPDATE OR ABORT `readingbible_category` SET `categoryColor` = ?,`categoryId` = ?,`categoryImageUrl` = ?,`categoryTitle` = ?,`plan_count` = ? WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, readingbible_category value) {
        if (value.getCategoryColor() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryColor());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryImageUrl());
        }
        if (value.getCategoryTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryTitle());
        }
        stmt.bindLong(5, value.getPlan_count());
        // Position 6 fills the WHERE clause. A null id matches no row, since categoryId = NULL is
        // never true.
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
      }
    };
    this.__preparedStmtOfOldDeleteCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM readingbible_category WHERE categoryId = ?";
        return _query;
      }
    };
  }

  @Override
  public void InsertCategoryDatas(final List<readingbible_category> readingbibleCategoryList) {
    // The whole list is written inside one transaction, so every row lands or, if any insert
    // throws, none do. An empty list just commits an empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadingbibleCategory.insert(readingbibleCategoryList);
      // Reached only if insert did not throw. endTransaction in finally then commits; otherwise it
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserteverySingleData(final readingbible_category readingbibleCategoryList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path as the list insert but for a single row. A stored row with the same key is
      // replaced.
      __insertionAdapterOfReadingbibleCategory.insert(readingbibleCategoryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategoryList(final readingbible_category readingbibleCategoryList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, and that count is discarded here. An object
      // whose categoryId is not stored changes nothing and raises no error. Under OR ABORT a
      // constraint clash throws, which skips setTransactionSuccessful and rolls back.
      __updateAdapterOfReadingbibleCategory.handle(readingbibleCategoryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void old_delete_category(final String category_id) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. The statement is released in finally,
    // after endTransaction, so the next caller can reuse it even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfOldDeleteCategory.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and categoryId = NULL matches nothing, so the call deletes no rows.
    if (category_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfOldDeleteCategory.release(_stmt);
    }
  }

  @Override
  public List<readingbible_category> getAllCategoryList() {
    final String _sql = "SELECT * FROM readingbible_category";
    // Zero-argument query taken from Room's pool; the release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. A missing column throws instead
      // of the loop reading the wrong field.
      final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColor");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImageUrl");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_count");
      // Sized to the row count up front. An empty table yields an empty list, not null.
      final List<readingbible_category> _result = new ArrayList<readingbible_category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final readingbible_category _item;
        final String _tmpCategoryColor;
        if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
          _tmpCategoryColor = null;
        } else {
          _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryImageUrl;
        if (_cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
          _tmpCategoryImageUrl = null;
        } else {
          _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
        }
        final String _tmpCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategoryTitle = null;
        } else {
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        final int _tmpPlan_count;
        _tmpPlan_count = _cursor.getInt(_cursorIndexOfPlanCount);
        // Constructor arguments run color, id, image URL, title, count, the same order as the
        // column reads above.
        _item = new readingbible_category(_tmpCategoryColor,_tmpCategoryId,_tmpCategoryImageUrl,_tmpCategoryTitle,_tmpPlan_count);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes and the query goes back to the pool even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<readingbible_category> getcurrentApidatas(final List<String> currentapiDatas) {
    // Builds the IN list at call time. For three ids the SQL becomes ...WHERE categoryId IN
    // (?,?,?), and the three values are bound in list order.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM readingbible_category WHERE categoryId IN (");
    // A null list throws here. An empty list produces IN (), which SQLite evaluates as matching
    // nothing, so an empty result comes back.
    final int _inputSize = currentapiDatas.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, because _argIndex runs from 1 to
    // _inputSize below.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : currentapiDatas) {
      // A null id binds NULL, which equals no categoryId, so it adds no rows. Duplicate ids do not
      // duplicate rows, since IN only tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColor");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImageUrl");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfPlanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_count");
      final List<readingbible_category> _result = new ArrayList<readingbible_category>(_cursor.getCount());
      // Rows arrive in SQLite's order, not the order of the input ids. Ids with no stored row are
      // simply absent from the result.
      while(_cursor.moveToNext()) {
        final readingbible_category _item_1;
        final String _tmpCategoryColor;
        if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
          _tmpCategoryColor = null;
        } else {
          _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryImageUrl;
        if (_cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
          _tmpCategoryImageUrl = null;
        } else {
          _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
        }
        final String _tmpCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategoryTitle = null;
        } else {
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        final int _tmpPlan_count;
        _tmpPlan_count = _cursor.getInt(_cursorIndexOfPlanCount);
        _item_1 = new readingbible_category(_tmpCategoryColor,_tmpCategoryId,_tmpCategoryImageUrl,_tmpCategoryTitle,_tmpPlan_count);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean checkIfTheCategoryIsavailable(final String planid) {
    // Selects full rows but only looks for a first one. A null planid binds NULL, so the method
    // returns false.
    final String _sql = "SELECT * FROM readingbible_category WHERE categoryId = ?";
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
        // any matching row means the category is stored
        _result = true;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getcategoryTitle(final String planid) {
    // Only one column is selected, which is why the value is read at index 0 below.
    final String _sql = "SELECT categoryTitle from readingbible_category WHERE categoryId = ?";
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
      final String _result;
      // null comes back both when no row matches and when the stored title is NULL, and callers
      // cannot tell these apart. With several matches, the first row's title is returned.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is a plain String or int, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
