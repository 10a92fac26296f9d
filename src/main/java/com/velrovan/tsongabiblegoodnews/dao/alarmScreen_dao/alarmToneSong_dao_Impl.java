/*
 * Stores and reads rows of the alarmToneSong table through Room, mapping each row to an
 * alarmToneSong object whose 31 fields are one int key and 30 nullable strings. Writes go through
 * one insertion adapter built in the constructor, which binds an object's fields into an INSERT OR
 * REPLACE statement inside an explicit transaction. Reads bind one string argument into a pooled
 * RoomSQLiteQuery, walk the resulting Cursor and either rebuild objects or test the first row.
 * Deletes build an IN list sized to the input. Every method shares the one RoomDatabase handle and
 * is synchronous, so callers must not run it inside a suspending transaction.
 */
package com.velrovan.tsongabiblegoodnews.dao.alarmScreen_dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmToneSong;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the alarmToneSong_dao interface with plain blocking calls; each method opens and
 * finishes its own database work before returning, so no cursor, statement or transaction outlives
 * a call.
 */
public final class alarmToneSong_dao_Impl implements alarmToneSong_dao {
    /**
     * Database handle shared by every method here; it supplies the transactions, compiled
     * statements and query execution, and its thread checks run before each operation.
     */
    private final RoomDatabase __db;

    /**
     * Built once and reused for both insert methods, so the column list and the bind order below
     * are defined in a single place for the whole class.
     */
    private final EntityInsertionAdapter<alarmToneSong> __insertionAdapterOfalarmToneSong;

    /**
     * Only stores the database handle and builds the insertion adapter; no query runs until a
     * method is called.
     */
    public alarmToneSong_dao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter supplies two things Room needs: the SQL text to compile and a bind
        // routine that fills that statement from one entity, which Room then executes once per
        // entity.
        this.__insertionAdapterOfalarmToneSong = new EntityInsertionAdapter<alarmToneSong>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `alarmToneSong` (`uniqueToneId`,`songID`,`songName`,`songDuration`,`musicDirectorName`,`singerName`,`singerID`,`categoryName`,`languageCode`,`lyricistName`,`directorName`,`producerName`,`movieName`,`movieID`,`artistName`,`downloadListCount`,`listenersCount`,`favouritesListCount`,`shareListCount`,`songMp3URL`,`year`,`songImage`,`lyrics`,`lyricsType`,`songKeywords`,`songKeywordsID`,`isAvilable`,`bookNumber`,`chapterNumber`,`categoryID`,`bulkImage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameter positions are 1-based and must follow the column order in the INSERT text
            // exactly; for example songName is the third column, so it is bound at 3. Reordering
            // one side without the other would silently write values into the wrong columns.
            public void bind(final SupportSQLiteStatement stmt, final alarmToneSong value) {
                // The key is a primitive int and is always bound as a number; the value 0 is later
                // mapped to NULL by nullif in the SQL.
                stmt.bindLong(1, value.getUniqueToneId());
                // Every text field follows the same rule: a null getter result binds SQL NULL,
                // because bindString rejects null. Any other value is stored as text, so the
                // stored row keeps the object's nulls.
                if (value.getSongID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSongID());
                }
                if (value.getSongName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSongName());
                }
                if (value.getSongDuration() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSongDuration());
                }
                if (value.getMusicDirectorName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMusicDirectorName());
                }
                if (value.getSingerName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSingerName());
                }
                if (value.getSingerID() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSingerID());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCategoryName());
                }
                if (value.getLanguageCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLanguageCode());
                }
                if (value.getLyricistName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLyricistName());
                }
                if (value.getDirectorName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDirectorName());
                }
                if (value.getProducerName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getProducerName());
                }
                if (value.getMovieName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMovieName());
                }
                if (value.getMovieID() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMovieID());
                }
                if (value.getArtistName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getArtistName());
                }
                // The counters are held as strings on the entity and are bound with bindString
                // like the other fields, so no number parsing happens on the way in.
                if (value.getDownloadListCount() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDownloadListCount());
                }
                if (value.getListenersCount() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getListenersCount());
                }
                if (value.getFavouritesListCount() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getFavouritesListCount());
                }
                if (value.getShareListCount() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getShareListCount());
                }
                if (value.getSongMp3URL() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSongMp3URL());
                }
                if (value.getYear() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getYear());
                }
                if (value.getSongImage() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSongImage());
                }
                if (value.getLyrics() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLyrics());
                }
                if (value.getLyricsType() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getLyricsType());
                }
                if (value.getSongKeywords() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSongKeywords());
                }
                if (value.getSongKeywordsID() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getSongKeywordsID());
                }
                // The availability flag is a string here, not a boolean, and follows the same
                // null-or-text binding as the other columns at position 27.
                if (value.isAvilable() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.isAvilable());
                }
                if (value.getBookNumber() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getBookNumber());
                }
                if (value.getChapterNumber() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getChapterNumber());
                }
                if (value.getCategoryID() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getCategoryID());
                }
                // Last of the 31 placeholders; a new column would need a matching entry in the
                // INSERT text, a bind here and a constructor argument in each read method.
                if (value.getBulkImage() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getBulkImage());
                }
            }
        };
    }

    /**
     * Inserts the whole list in one transaction, so either every row is written or, if any insert
     * throws, none are. An empty list commits a transaction with no rows written.
     */
    public void insertalarmClockSong(final List<alarmToneSong> alarmToneSong) {
        // Room's guard against running this blocking call inside a coroutine transaction, where it
        // could deadlock; it throws instead of proceeding.
        this.__db.assertNotSuspendingTransaction();
        // Opening the transaction before the adapter runs makes the per-entity inserts share one
        // commit instead of committing each row on its own.
        this.__db.beginTransaction();
        try {
            // The adapter executes its compiled statement once per element in list order; with
            // REPLACE, a later element whose key collides with an earlier one overwrites it.
            this.__insertionAdapterOfalarmToneSong.insert(alarmToneSong);
            // Only reached when every insert succeeded; without this mark, endTransaction rolls
            // back everything written since beginTransaction.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike, committing if the transaction was marked
            // successful and rolling back otherwise, so the database is never left inside an open
            // transaction.
            this.__db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as the list insert, but for one entity; with OR REPLACE, calling it
     * with an existing key replaces that stored row.
     */
    public void Single_insertalarmClockSong(final alarmToneSong alarmToneSong) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Single-entity overload of the adapter's insert; the same compiled INSERT OR REPLACE
            // text and bind routine are used.
            this.__insertionAdapterOfalarmToneSong.insert(alarmToneSong);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns every row whose categoryID equals the argument, rebuilt as objects. No ORDER BY is
     * given, so the list order is whatever SQLite returns. A null argument binds NULL, and since
     * categoryID = NULL is never true in SQL, that call returns an empty list, not null.
     */
    public List<alarmToneSong> getAllSong(final String categoryID) {
        final String _sql = "SELECT * FROM alarmToneSong WHERE categoryID = ?";
        // acquire takes a pooled query object sized for one argument; it must be released after
        // use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument is bound as SQL NULL instead of calling bindString with null.
        if (categoryID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, categoryID);
        }
        // Checked before querying so a blocking read is not issued inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        // The false argument tells Room not to copy the cursor into memory and null passes no
        // cancellation signal, so the rows are read lazily from the live cursor.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each column index is looked up by name once before the loop instead of per row; if a
            // column is missing from the result this throws, which surfaces a mismatch between the
            // table and the entity.
            int _cursorIndexOfUniqueToneId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueToneId");
            int _cursorIndexOfSongID = CursorUtil.getColumnIndexOrThrow(_cursor, "songID");
            int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
            int _cursorIndexOfSongDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "songDuration");
            int _cursorIndexOfMusicDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "musicDirectorName");
            int _cursorIndexOfSingerName = CursorUtil.getColumnIndexOrThrow(_cursor, "singerName");
            int _cursorIndexOfSingerID = CursorUtil.getColumnIndexOrThrow(_cursor, "singerID");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
            int _cursorIndexOfLyricistName = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricistName");
            int _cursorIndexOfDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "directorName");
            int _cursorIndexOfProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "producerName");
            int _cursorIndexOfMovieName = CursorUtil.getColumnIndexOrThrow(_cursor, "movieName");
            int _cursorIndexOfMovieID = CursorUtil.getColumnIndexOrThrow(_cursor, "movieID");
            int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistName");
            int _cursorIndexOfDownloadListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadListCount");
            int _cursorIndexOfListenersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listenersCount");
            int _cursorIndexOfFavouritesListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favouritesListCount");
            int _cursorIndexOfShareListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareListCount");
            int _cursorIndexOfSongMp3URL = CursorUtil.getColumnIndexOrThrow(_cursor, "songMp3URL");
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfSongImage = CursorUtil.getColumnIndexOrThrow(_cursor, "songImage");
            int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
            int _cursorIndexOfLyricsType = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricsType");
            int _cursorIndexOfSongKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "songKeywords");
            int _cursorIndexOfSongKeywordsID = CursorUtil.getColumnIndexOrThrow(_cursor, "songKeywordsID");
            int _cursorIndexOfIsAvilable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvilable");
            int _cursorIndexOfBookNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNumber");
            int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNumber");
            int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            int _cursorIndexOfBulkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bulkImage");
            // Presized to the row count; when nothing matches the method returns this list empty.
            List<alarmToneSong> _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row, so the first call lands on row one and the
            // loop ends after the last row.
            while (_cursor.moveToNext()) {
                // Constructor arguments are passed in the same column order as the insert; every
                // text column is tested with isNull first so SQL NULL comes back as Java null
                // instead of a value read from the cursor.
                alarmToneSong _item = new alarmToneSong(_cursor.getInt(_cursorIndexOfUniqueToneId), _cursor.isNull(_cursorIndexOfSongID) ? null : _cursor.getString(_cursorIndexOfSongID), _cursor.isNull(_cursorIndexOfSongName) ? null : _cursor.getString(_cursorIndexOfSongName), _cursor.isNull(_cursorIndexOfSongDuration) ? null : _cursor.getString(_cursorIndexOfSongDuration), _cursor.isNull(_cursorIndexOfMusicDirectorName) ? null : _cursor.getString(_cursorIndexOfMusicDirectorName), _cursor.isNull(_cursorIndexOfSingerName) ? null : _cursor.getString(_cursorIndexOfSingerName), _cursor.isNull(_cursorIndexOfSingerID) ? null : _cursor.getString(_cursorIndexOfSingerID), _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName), _cursor.isNull(_cursorIndexOfLanguageCode) ? null : _cursor.getString(_cursorIndexOfLanguageCode), _cursor.isNull(_cursorIndexOfLyricistName) ? null : _cursor.getString(_cursorIndexOfLyricistName), _cursor.isNull(_cursorIndexOfDirectorName) ? null : _cursor.getString(_cursorIndexOfDirectorName), _cursor.isNull(_cursorIndexOfProducerName) ? null : _cursor.getString(_cursorIndexOfProducerName), _cursor.isNull(_cursorIndexOfMovieName) ? null : _cursor.getString(_cursorIndexOfMovieName), _cursor.isNull(_cursorIndexOfMovieID) ? null : _cursor.getString(_cursorIndexOfMovieID), _cursor.isNull(_cursorIndexOfArtistName) ? null : _cursor.getString(_cursorIndexOfArtistName), _cursor.isNull(_cursorIndexOfDownloadListCount) ? null : _cursor.getString(_cursorIndexOfDownloadListCount), _cursor.isNull(_cursorIndexOfListenersCount) ? null : _cursor.getString(_cursorIndexOfListenersCount), _cursor.isNull(_cursorIndexOfFavouritesListCount) ? null : _cursor.getString(_cursorIndexOfFavouritesListCount), _cursor.isNull(_cursorIndexOfShareListCount) ? null : _cursor.getString(_cursorIndexOfShareListCount), _cursor.isNull(_cursorIndexOfSongMp3URL) ? null : _cursor.getString(_cursorIndexOfSongMp3URL), _cursor.isNull(_cursorIndexOfYear) ? null : _cursor.getString(_cursorIndexOfYear), _cursor.isNull(_cursorIndexOfSongImage) ? null : _cursor.getString(_cursorIndexOfSongImage), _cursor.isNull(_cursorIndexOfLyrics) ? null : _cursor.getString(_cursorIndexOfLyrics), _cursor.isNull(_cursorIndexOfLyricsType) ? null : _cursor.getString(_cursorIndexOfLyricsType), _cursor.isNull(_cursorIndexOfSongKeywords) ? null : _cursor.getString(_cursorIndexOfSongKeywords), _cursor.isNull(_cursorIndexOfSongKeywordsID) ? null : _cursor.getString(_cursorIndexOfSongKeywordsID), _cursor.isNull(_cursorIndexOfIsAvilable) ? null : _cursor.getString(_cursorIndexOfIsAvilable), _cursor.isNull(_cursorIndexOfBookNumber) ? null : _cursor.getString(_cursorIndexOfBookNumber), _cursor.isNull(_cursorIndexOfChapterNumber) ? null : _cursor.getString(_cursorIndexOfChapterNumber), _cursor.isNull(_cursorIndexOfCategoryID) ? null : _cursor.getString(_cursorIndexOfCategoryID), _cursor.isNull(_cursorIndexOfBulkImage) ? null : _cursor.getString(_cursorIndexOfBulkImage));
                _result.add(_item);
            }
            // The finally block still runs after this return, closing the cursor and releasing the
            // query before the caller sees the list.
            return _result;
        } finally {
            // Closing the cursor frees its window; the list already holds plain objects, so
            // nothing in the result depends on the cursor.
            _cursor.close();
            // Returns the query object to Room's pool; it must not be used after this point.
            _statement.release();
        }
    }

    /**
     * Runs the same category query as getAllSong but maps nothing; it yields true only when at
     * least one row matches and the first column of that first row, read as an int, is nonzero.
     */
    public boolean ifTheCategoryIdIsAlreadyAvilable(final String categoryID) {
        final String _sql = "SELECT * FROM alarmToneSong WHERE categoryID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (categoryID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, categoryID);
        }
        this.__db.assertNotSuspendingTransaction();
        // Starts false so an empty result, or a first column reading 0, leaves the answer false.
        boolean z = false;
        // Same non-copying, uncancellable query as the list read; only the first row is ever
        // inspected.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // The && short-circuits: when moveToFirst finds no row, getInt is never called. Column
            // 0 is whichever column comes first in the table's SELECT * order.
            if (_cursor.moveToFirst() && _cursor.getInt(0) != 0) {
                z = true;
            }
            return z;
        } finally {
            // Cleanup runs even though the method has already decided its result, so the pooled
            // query is always returned.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one row by songID and rebuilds it, or returns null when no row matches. If several
     * rows share the songID, only the first one the cursor returns is used, and without an ORDER
     * BY that choice is not fixed.
     */
    public alarmToneSong getSongDetailBySongId(final String songId) {
        alarmToneSong _result;
        final String str = songId;
        // Same shape as the category query, but filtering on songID; a null songId binds NULL and
        // therefore matches nothing.
        final String _sql = "SELECT * FROM alarmToneSong WHERE songID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUniqueToneId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueToneId");
            int _cursorIndexOfSongID = CursorUtil.getColumnIndexOrThrow(_cursor, "songID");
            int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
            int _cursorIndexOfSongDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "songDuration");
            int _cursorIndexOfMusicDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "musicDirectorName");
            int _cursorIndexOfSingerName = CursorUtil.getColumnIndexOrThrow(_cursor, "singerName");
            int _cursorIndexOfSingerID = CursorUtil.getColumnIndexOrThrow(_cursor, "singerID");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
            int _cursorIndexOfLyricistName = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricistName");
            int _cursorIndexOfDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "directorName");
            int _cursorIndexOfProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "producerName");
            int _cursorIndexOfMovieName = CursorUtil.getColumnIndexOrThrow(_cursor, "movieName");
            int _cursorIndexOfMovieID = CursorUtil.getColumnIndexOrThrow(_cursor, "movieID");
            int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistName");
            int _cursorIndexOfDownloadListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadListCount");
            int _cursorIndexOfListenersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listenersCount");
            int _cursorIndexOfFavouritesListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favouritesListCount");
            int _cursorIndexOfShareListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareListCount");
            int _cursorIndexOfSongMp3URL = CursorUtil.getColumnIndexOrThrow(_cursor, "songMp3URL");
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfSongImage = CursorUtil.getColumnIndexOrThrow(_cursor, "songImage");
            int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
            int _cursorIndexOfLyricsType = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricsType");
            int _cursorIndexOfSongKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "songKeywords");
            int _cursorIndexOfSongKeywordsID = CursorUtil.getColumnIndexOrThrow(_cursor, "songKeywordsID");
            int _cursorIndexOfIsAvilable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvilable");
            int _cursorIndexOfBookNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNumber");
            int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNumber");
            int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            int _cursorIndexOfBulkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bulkImage");
            // Only the first row is read; moveToFirst returns false on an empty result, which
            // selects the null branch.
            if (_cursor.moveToFirst()) {
                // Built with the same null-aware column mapping as the list read, so the returned
                // object matches the stored row field for field.
                _result = new alarmToneSong(_cursor.getInt(_cursorIndexOfUniqueToneId), _cursor.isNull(_cursorIndexOfSongID) ? null : _cursor.getString(_cursorIndexOfSongID), _cursor.isNull(_cursorIndexOfSongName) ? null : _cursor.getString(_cursorIndexOfSongName), _cursor.isNull(_cursorIndexOfSongDuration) ? null : _cursor.getString(_cursorIndexOfSongDuration), _cursor.isNull(_cursorIndexOfMusicDirectorName) ? null : _cursor.getString(_cursorIndexOfMusicDirectorName), _cursor.isNull(_cursorIndexOfSingerName) ? null : _cursor.getString(_cursorIndexOfSingerName), _cursor.isNull(_cursorIndexOfSingerID) ? null : _cursor.getString(_cursorIndexOfSingerID), _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName), _cursor.isNull(_cursorIndexOfLanguageCode) ? null : _cursor.getString(_cursorIndexOfLanguageCode), _cursor.isNull(_cursorIndexOfLyricistName) ? null : _cursor.getString(_cursorIndexOfLyricistName), _cursor.isNull(_cursorIndexOfDirectorName) ? null : _cursor.getString(_cursorIndexOfDirectorName), _cursor.isNull(_cursorIndexOfProducerName) ? null : _cursor.getString(_cursorIndexOfProducerName), _cursor.isNull(_cursorIndexOfMovieName) ? null : _cursor.getString(_cursorIndexOfMovieName), _cursor.isNull(_cursorIndexOfMovieID) ? null : _cursor.getString(_cursorIndexOfMovieID), _cursor.isNull(_cursorIndexOfArtistName) ? null : _cursor.getString(_cursorIndexOfArtistName), _cursor.isNull(_cursorIndexOfDownloadListCount) ? null : _cursor.getString(_cursorIndexOfDownloadListCount), _cursor.isNull(_cursorIndexOfListenersCount) ? null : _cursor.getString(_cursorIndexOfListenersCount), _cursor.isNull(_cursorIndexOfFavouritesListCount) ? null : _cursor.getString(_cursorIndexOfFavouritesListCount), _cursor.isNull(_cursorIndexOfShareListCount) ? null : _cursor.getString(_cursorIndexOfShareListCount), _cursor.isNull(_cursorIndexOfSongMp3URL) ? null : _cursor.getString(_cursorIndexOfSongMp3URL), _cursor.isNull(_cursorIndexOfYear) ? null : _cursor.getString(_cursorIndexOfYear), _cursor.isNull(_cursorIndexOfSongImage) ? null : _cursor.getString(_cursorIndexOfSongImage), _cursor.isNull(_cursorIndexOfLyrics) ? null : _cursor.getString(_cursorIndexOfLyrics), _cursor.isNull(_cursorIndexOfLyricsType) ? null : _cursor.getString(_cursorIndexOfLyricsType), _cursor.isNull(_cursorIndexOfSongKeywords) ? null : _cursor.getString(_cursorIndexOfSongKeywords), _cursor.isNull(_cursorIndexOfSongKeywordsID) ? null : _cursor.getString(_cursorIndexOfSongKeywordsID), _cursor.isNull(_cursorIndexOfIsAvilable) ? null : _cursor.getString(_cursorIndexOfIsAvilable), _cursor.isNull(_cursorIndexOfBookNumber) ? null : _cursor.getString(_cursorIndexOfBookNumber), _cursor.isNull(_cursorIndexOfChapterNumber) ? null : _cursor.getString(_cursorIndexOfChapterNumber), _cursor.isNull(_cursorIndexOfCategoryID) ? null : _cursor.getString(_cursorIndexOfCategoryID), _cursor.isNull(_cursorIndexOfBulkImage) ? null : _cursor.getString(_cursorIndexOfBulkImage));
            } else {
                // Null is the not-found signal, so callers must check it before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same check as the category test but keyed on songID: true only when a row exists and the
     * first column of that row reads as a nonzero int; a null songId binds NULL and gives false.
     */
    public boolean checkIftheSongAvilable(final String songId) {
        final String _sql = "SELECT * FROM alarmToneSong WHERE songID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (songId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, songId);
        }
        this.__db.assertNotSuspendingTransaction();
        boolean z = false;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // As in the category check, getInt runs only after moveToFirst has found a row, so an
            // empty result never touches the cursor columns.
            if (_cursor.moveToFirst() && _cursor.getInt(0) != 0) {
                z = true;
            }
            return z;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the one row in the given category with the greatest songID, or null when the
     * category has no rows.
     */
    public alarmToneSong getLastFetchedSongId(final String categoryId) {
        alarmToneSong _result;
        final String str = categoryId;
        // ORDER BY songID DESC LIMIT 1 keeps only the top value. When songID values are stored as
        // text they compare character by character, so for example "9" sorts above "10" and the
        // row with "9" would be returned.
        final String _sql = "SELECT * FROM alarmToneSong WHERE categoryID = ? ORDER BY songID DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUniqueToneId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueToneId");
            int _cursorIndexOfSongID = CursorUtil.getColumnIndexOrThrow(_cursor, "songID");
            int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
            int _cursorIndexOfSongDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "songDuration");
            int _cursorIndexOfMusicDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "musicDirectorName");
            int _cursorIndexOfSingerName = CursorUtil.getColumnIndexOrThrow(_cursor, "singerName");
            int _cursorIndexOfSingerID = CursorUtil.getColumnIndexOrThrow(_cursor, "singerID");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
            int _cursorIndexOfLyricistName = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricistName");
            int _cursorIndexOfDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "directorName");
            int _cursorIndexOfProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "producerName");
            int _cursorIndexOfMovieName = CursorUtil.getColumnIndexOrThrow(_cursor, "movieName");
            int _cursorIndexOfMovieID = CursorUtil.getColumnIndexOrThrow(_cursor, "movieID");
            int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistName");
            int _cursorIndexOfDownloadListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadListCount");
            int _cursorIndexOfListenersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listenersCount");
            int _cursorIndexOfFavouritesListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favouritesListCount");
            int _cursorIndexOfShareListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareListCount");
            int _cursorIndexOfSongMp3URL = CursorUtil.getColumnIndexOrThrow(_cursor, "songMp3URL");
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfSongImage = CursorUtil.getColumnIndexOrThrow(_cursor, "songImage");
            int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
            int _cursorIndexOfLyricsType = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricsType");
            int _cursorIndexOfSongKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "songKeywords");
            int _cursorIndexOfSongKeywordsID = CursorUtil.getColumnIndexOrThrow(_cursor, "songKeywordsID");
            int _cursorIndexOfIsAvilable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvilable");
            int _cursorIndexOfBookNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNumber");
            int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNumber");
            int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            int _cursorIndexOfBulkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bulkImage");
            // LIMIT 1 means at most one row exists, so moveToFirst alone decides between an object
            // and null.
            if (_cursor.moveToFirst()) {
                _result = new alarmToneSong(_cursor.getInt(_cursorIndexOfUniqueToneId), _cursor.isNull(_cursorIndexOfSongID) ? null : _cursor.getString(_cursorIndexOfSongID), _cursor.isNull(_cursorIndexOfSongName) ? null : _cursor.getString(_cursorIndexOfSongName), _cursor.isNull(_cursorIndexOfSongDuration) ? null : _cursor.getString(_cursorIndexOfSongDuration), _cursor.isNull(_cursorIndexOfMusicDirectorName) ? null : _cursor.getString(_cursorIndexOfMusicDirectorName), _cursor.isNull(_cursorIndexOfSingerName) ? null : _cursor.getString(_cursorIndexOfSingerName), _cursor.isNull(_cursorIndexOfSingerID) ? null : _cursor.getString(_cursorIndexOfSingerID), _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName), _cursor.isNull(_cursorIndexOfLanguageCode) ? null : _cursor.getString(_cursorIndexOfLanguageCode), _cursor.isNull(_cursorIndexOfLyricistName) ? null : _cursor.getString(_cursorIndexOfLyricistName), _cursor.isNull(_cursorIndexOfDirectorName) ? null : _cursor.getString(_cursorIndexOfDirectorName), _cursor.isNull(_cursorIndexOfProducerName) ? null : _cursor.getString(_cursorIndexOfProducerName), _cursor.isNull(_cursorIndexOfMovieName) ? null : _cursor.getString(_cursorIndexOfMovieName), _cursor.isNull(_cursorIndexOfMovieID) ? null : _cursor.getString(_cursorIndexOfMovieID), _cursor.isNull(_cursorIndexOfArtistName) ? null : _cursor.getString(_cursorIndexOfArtistName), _cursor.isNull(_cursorIndexOfDownloadListCount) ? null : _cursor.getString(_cursorIndexOfDownloadListCount), _cursor.isNull(_cursorIndexOfListenersCount) ? null : _cursor.getString(_cursorIndexOfListenersCount), _cursor.isNull(_cursorIndexOfFavouritesListCount) ? null : _cursor.getString(_cursorIndexOfFavouritesListCount), _cursor.isNull(_cursorIndexOfShareListCount) ? null : _cursor.getString(_cursorIndexOfShareListCount), _cursor.isNull(_cursorIndexOfSongMp3URL) ? null : _cursor.getString(_cursorIndexOfSongMp3URL), _cursor.isNull(_cursorIndexOfYear) ? null : _cursor.getString(_cursorIndexOfYear), _cursor.isNull(_cursorIndexOfSongImage) ? null : _cursor.getString(_cursorIndexOfSongImage), _cursor.isNull(_cursorIndexOfLyrics) ? null : _cursor.getString(_cursorIndexOfLyrics), _cursor.isNull(_cursorIndexOfLyricsType) ? null : _cursor.getString(_cursorIndexOfLyricsType), _cursor.isNull(_cursorIndexOfSongKeywords) ? null : _cursor.getString(_cursorIndexOfSongKeywords), _cursor.isNull(_cursorIndexOfSongKeywordsID) ? null : _cursor.getString(_cursorIndexOfSongKeywordsID), _cursor.isNull(_cursorIndexOfIsAvilable) ? null : _cursor.getString(_cursorIndexOfIsAvilable), _cursor.isNull(_cursorIndexOfBookNumber) ? null : _cursor.getString(_cursorIndexOfBookNumber), _cursor.isNull(_cursorIndexOfChapterNumber) ? null : _cursor.getString(_cursorIndexOfChapterNumber), _cursor.isNull(_cursorIndexOfCategoryID) ? null : _cursor.getString(_cursorIndexOfCategoryID), _cursor.isNull(_cursorIndexOfBulkImage) ? null : _cursor.getString(_cursorIndexOfBulkImage));
            } else {
                // Null here means the category has no rows at all, not that songID was null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row whose songID is in the list, using one statement with one placeholder per
     * element inside a transaction. Duplicate ids simply match the same rows again, and a null
     * element binds NULL, which matches nothing under IN.
     */
    public void deleteSongId(final List<String> deletedSongId) {
        this.__db.assertNotSuspendingTransaction();
        // The statement text is built at call time because the number of placeholders depends on
        // the list size, so it cannot be a fixed string.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM alarmToneSong WHERE songID IN (");
        int i = 0;
        // The list is read for its size here, before any binding, so a null list fails at this
        // point.
        int _inputSize = deletedSongId.size();
        // Appends one comma-separated ? per element; for three ids the SQL becomes DELETE FROM
        // alarmToneSong WHERE songID IN (?,?,?). An empty list yields IN (), which SQLite accepts
        // and which deletes nothing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // Compiled before the transaction starts; the binds that follow fill the placeholders of
        // this statement only.
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        // Binding follows the list's iteration order, which lines up with the placeholders
        // appended above.
        for (String _item : deletedSongId) {
            // Incremented before binding because SQL parameters start at 1; the first element goes
            // to position 1 and the last to position size().
            i++;
            if (_item == null) {
                _stmt.bindNull(i);
            } else {
                _stmt.bindString(i, _item);
            }
        }
        // The single DELETE runs in its own transaction so either all matching rows go or none do
        // if it throws.
        this.__db.beginTransaction();
        try {
            // Returns the number of rows removed, but that count is not passed back to the caller.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits when marked successful and rolls back otherwise, as in the insert methods.
            this.__db.endTransaction();
        }
    }

    /**
     * Reports the type converters this class needs; every column maps directly to an int or a
     * String, so none are required.
     */
    public static List<Class<?>> getRequiredConverters() {
        // An immutable empty list, so callers cannot add converters through it.
        return Collections.emptyList();
    }
}
