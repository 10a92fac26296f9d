/*
 * Stores and reads rows of the userdefineplaylistEntity table through Room. Each row pairs one
 * song's details with a playlistname. Writes go through statements prepared in the constructor and
 * kept in fields: the insert binds thirty entity values in a fixed order, and the three deletes
 * bind a playlist name, a song id, or both. Reads acquire a RoomSQLiteQuery, look up every column
 * index by name, then copy each cursor row into a new entity through its thirty-argument
 * constructor. Each write runs inside its own transaction, ended in a finally block, and each
 * delete statement, cursor and query is released or closed in finally, so an exception leaves no
 * open transaction or held resource.
 */
package com.velrovan.tsongabiblegoodnews.dao.musicPlayer_daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the userdefineplaylist_dao methods on one RoomDatabase. All fields are final and set
 * once in the constructor. Each method works only on its own arguments plus the reusable
 * statements, so calls share no other state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class userdefineplaylist_dao_Impl implements userdefineplaylist_dao {
  // Database handle used by every method: it opens and ends the write transactions, runs the read
  // queries and backs the shared statements built in the constructor.
  private final RoomDatabase __db;

  // Insert helper built over __db. insertplaylistSong calls it inside a transaction, and its bind
  // method fills the statement's thirty placeholders from one entity.
  private final EntityInsertionAdapter<userdefineplaylistEntity> __insertionAdapterOfUserdefineplaylistEntity;

  // Reusable delete keyed on playlistname alone. deleteplaylist acquires it, binds one argument
  // and releases it in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteplaylist;

  // Reusable delete keyed on both playlistname and song_id, used by deleteplaylistsongs with two
  // bound arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteplaylistsongs;

  // Reusable delete keyed on song_id alone, used by deleteSongFromplayList; it matches that song
  // in every playlist at once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSongFromplayList;

  // Builds the insert adapter and the three delete statements over the given database. Each
  // anonymous subclass supplies only its SQL text (and, for the insert, its binding) and receives
  // __db through its superclass constructor.
  public userdefineplaylist_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // EntityInsertionAdapter performs the insert call itself; this subclass supplies the SQL in
    // createQuery and maps one entity onto its placeholders in bind.
    this.__insertionAdapterOfUserdefineplaylistEntity = new EntityInsertionAdapter<userdefineplaylistEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 reaches SQLite as NULL through nullif, so if the key is auto-assigned the
        // database picks it; any other id is written as given. OR REPLACE removes an existing row
        // that clashes on a key or unique constraint instead of failing. The thirty placeholders
        // follow this column list, and bind must mirror it exactly.
        return "INSERT OR REPLACE INTO `userdefineplaylistEntity` (`id`,`artist_name`,`book_number`,`bulk_image`,`category_name`,`chapter_number`,`director_name`,`download_list_count`,`favourites_list_count`,`is_avilable`,`language_code`,`listeners_count`,`lyricist_name`,`lyrics`,`lyrics_type`,`movie_name`,`music_director_name`,`producer_name`,`share_list_count`,`singer_name`,`song_duration`,`song_id`,`song_image`,`song_keywords`,`song_keywords_id`,`song_mp3_url`,`song_name`,`year`,`playlistname`,`songtimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement by placeholder position. Each index here must equal
      // that column's place in createQuery, so adding, dropping or reordering a column means
      // changing both together.
      @Override
      public void bind(SupportSQLiteStatement stmt, userdefineplaylistEntity value) {
        // id goes through bindLong with no null check. A value of 0 turns into NULL only through
        // the nullif in the query text, not here.
        stmt.bindLong(1, value.getId());
        // Every text column follows the same pattern: a null getter result is bound as SQL NULL,
        // anything else as text. The read methods map NULL back to null, so a null field survives
        // the round trip as null.
        if (value.getArtist_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArtist_name());
        }
        if (value.getBook_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBook_number());
        }
        if (value.getBulk_image() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBulk_image());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory_name());
        }
        if (value.getChapter_number() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapter_number());
        }
        if (value.getDirector_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDirector_name());
        }
        if (value.getDownload_list_count() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDownload_list_count());
        }
        if (value.getFavourites_list_count() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFavourites_list_count());
        }
        // The getter here is is_avilable rather than a get-prefixed name. It binds placeholder 10,
        // the is_avilable column, like any other nullable string.
        if (value.is_avilable() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.is_avilable());
        }
        if (value.getLanguage_code() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLanguage_code());
        }
        if (value.getListeners_count() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getListeners_count());
        }
        if (value.getLyricist_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLyricist_name());
        }
        if (value.getLyrics() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLyrics());
        }
        if (value.getLyrics_type() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLyrics_type());
        }
        if (value.getMovie_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMovie_name());
        }
        if (value.getMusic_director_name() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMusic_director_name());
        }
        if (value.getProducer_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProducer_name());
        }
        if (value.getShare_list_count() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getShare_list_count());
        }
        if (value.getSinger_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSinger_name());
        }
        if (value.getSong_duration() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSong_duration());
        }
        if (value.getSong_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSong_id());
        }
        if (value.getSong_image() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSong_image());
        }
        if (value.getSong_keywords() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSong_keywords());
        }
        if (value.getSong_keywords_id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSong_keywords_id());
        }
        if (value.getSong_mp3_url() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSong_mp3_url());
        }
        if (value.getSong_name() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSong_name());
        }
        if (value.getYear() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getYear());
        }
        // Placeholder 29 carries the playlist name that the deletes and selects below filter on. A
        // null name is stored as NULL, and such a row then matches none of their `playlistname =
        // ?` conditions.
        if (value.getPlaylistname() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPlaylistname());
        }
        // songtimestamp fills the last placeholder through bindLong without a null check. It and
        // id are the only numeric bindings; the other twenty-eight values are text or NULL.
        stmt.bindLong(30, value.getSongtimestamp());
      }
    };
    // SharedSQLiteStatement compiles its SQL once and hands the statement out for reuse, which is
    // why each delete method pairs acquire with release.
    this.__preparedStmtOfDeleteplaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the named playlist. When no row matches, the delete affects nothing
        // and raises no error.
        final String _query = "DELETE FROM userdefineplaylistEntity WHERE playlistname = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteplaylistsongs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one song from one playlist. Rows with the same song_id in other playlists stay.
        final String _query = "DELETE FROM userdefineplaylistEntity WHERE playlistname = ? AND song_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSongFromplayList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no playlistname filter, so the song leaves every playlist that holds it.
        // Example: song id '12' stored under playlists 'A' and 'B' leaves neither row behind.
        final String _query = "DELETE FROM userdefineplaylistEntity WHERE song_id = ?";
        return _query;
      }
    };
  }

  // Writes one entity in a transaction of its own. If the insert throws, setTransactionSuccessful
  // is skipped and endTransaction in finally rolls the write back, so a failed call leaves the
  // table as it was.
  @Override
  public void insertplaylistSong(final userdefineplaylistEntity userdefineplaylistEntity) {
    // Room's guard against calling this blocking method from within a suspending transaction. It
    // runs before beginTransaction, so misuse fails before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserdefineplaylistEntity.insert(userdefineplaylistEntity);
      // Marks the transaction for commit. endTransaction commits only if this line was reached, so
      // it must stay after the insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all rows whose playlistname equals the argument. The argument is bound before the
  // transaction starts and the delete runs inside it. The finally block ends the transaction and
  // then returns the statement for reuse.
  @Override
  public void deleteplaylist(final String playlistname) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteplaylist.acquire();
    int _argIndex = 1;
    // A null name is bound as NULL. Because `playlistname = NULL` is never true in SQL, a null
    // argument deletes nothing; it does not remove rows that have a NULL name.
    if (playlistname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistname);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method does not keep.
      // Callers therefore cannot tell whether any row existed.
      _stmt.executeUpdateDelete();
      // Marked successful only after the delete returns. If executeUpdateDelete throws, this line
      // is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs even when the delete throws, handing the shared statement back so the next acquire
      // can reuse it.
      __preparedStmtOfDeleteplaylist.release(_stmt);
    }
  }

  // Deletes the rows that pair one playlistname with one song_id, using the same bind, transaction
  // and release sequence as deleteplaylist. Both conditions must hold, so a null for either
  // argument matches no row.
  @Override
  public void deleteplaylistsongs(final String playlistname, final String songid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteplaylistsongs.acquire();
    int _argIndex = 1;
    if (playlistname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistname);
    }
    // The index is set to 2 to match the song_id placeholder, which follows playlistname in the
    // query text.
    _argIndex = 2;
    if (songid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, songid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteplaylistsongs.release(_stmt);
    }
  }

  // Deletes every row with the given song_id, whatever playlist it sits in. A null id matches
  // nothing. Uses the same acquire, bind, transaction and release sequence as the other deletes.
  @Override
  public void deleteSongFromplayList(final String songid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSongFromplayList.acquire();
    int _argIndex = 1;
    if (songid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, songid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSongFromplayList.release(_stmt);
    }
  }

  // Returns every row of the table as a new list of entities. The query has no ORDER BY, so the
  // order is whatever SQLite yields. An empty table gives an empty list, not null. Unlike the
  // writes, this method opens no transaction.
  @Override
  public List<userdefineplaylistEntity> getAllplaylistdetails() {
    final String _sql = "SELECT * FROM userdefineplaylistEntity";
    // The pooled query is acquired with zero argument slots because this SQL has no placeholders.
    // It is released in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The returned cursor must be closed. The finally below guarantees this even when a column
    // lookup or a row conversion throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow fails
      // at once when a name is absent, so a table missing any of these thirty columns throws here
      // instead of producing partial entities.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
      final int _cursorIndexOfBookNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "book_number");
      final int _cursorIndexOfBulkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bulk_image");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
      final int _cursorIndexOfDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "director_name");
      final int _cursorIndexOfDownloadListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "download_list_count");
      final int _cursorIndexOfFavouritesListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favourites_list_count");
      final int _cursorIndexOfIsAvilable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_avilable");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
      final int _cursorIndexOfListenersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners_count");
      final int _cursorIndexOfLyricistName = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricist_name");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final int _cursorIndexOfLyricsType = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics_type");
      final int _cursorIndexOfMovieName = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_name");
      final int _cursorIndexOfMusicDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_director_name");
      final int _cursorIndexOfProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
      final int _cursorIndexOfShareListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_list_count");
      final int _cursorIndexOfSingerName = CursorUtil.getColumnIndexOrThrow(_cursor, "singer_name");
      final int _cursorIndexOfSongDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "song_duration");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "song_id");
      final int _cursorIndexOfSongImage = CursorUtil.getColumnIndexOrThrow(_cursor, "song_image");
      final int _cursorIndexOfSongKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "song_keywords");
      final int _cursorIndexOfSongKeywordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "song_keywords_id");
      final int _cursorIndexOfSongMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "song_mp3_url");
      final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "song_name");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistname = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistname");
      final int _cursorIndexOfSongtimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "songtimestamp");
      // The list is sized from the cursor's row count, so adding exactly that many entities needs
      // no regrowth.
      final List<userdefineplaylistEntity> _result = new ArrayList<userdefineplaylistEntity>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of moveToNext reads one row and the
      // loop stops after the last. With no rows, the body never runs.
      while(_cursor.moveToNext()) {
        final userdefineplaylistEntity _item;
        final long _tmpId;
        // id is read with getLong and no isNull test. Every text column below is tested with
        // isNull before getString.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpArtist_name;
        // An SQL NULL becomes a Java null here instead of being read through getString, matching
        // how bind stores null fields.
        if (_cursor.isNull(_cursorIndexOfArtistName)) {
          _tmpArtist_name = null;
        } else {
          _tmpArtist_name = _cursor.getString(_cursorIndexOfArtistName);
        }
        final String _tmpBook_number;
        if (_cursor.isNull(_cursorIndexOfBookNumber)) {
          _tmpBook_number = null;
        } else {
          _tmpBook_number = _cursor.getString(_cursorIndexOfBookNumber);
        }
        final String _tmpBulk_image;
        if (_cursor.isNull(_cursorIndexOfBulkImage)) {
          _tmpBulk_image = null;
        } else {
          _tmpBulk_image = _cursor.getString(_cursorIndexOfBulkImage);
        }
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpChapter_number;
        if (_cursor.isNull(_cursorIndexOfChapterNumber)) {
          _tmpChapter_number = null;
        } else {
          _tmpChapter_number = _cursor.getString(_cursorIndexOfChapterNumber);
        }
        final String _tmpDirector_name;
        if (_cursor.isNull(_cursorIndexOfDirectorName)) {
          _tmpDirector_name = null;
        } else {
          _tmpDirector_name = _cursor.getString(_cursorIndexOfDirectorName);
        }
        final String _tmpDownload_list_count;
        if (_cursor.isNull(_cursorIndexOfDownloadListCount)) {
          _tmpDownload_list_count = null;
        } else {
          _tmpDownload_list_count = _cursor.getString(_cursorIndexOfDownloadListCount);
        }
        final String _tmpFavourites_list_count;
        if (_cursor.isNull(_cursorIndexOfFavouritesListCount)) {
          _tmpFavourites_list_count = null;
        } else {
          _tmpFavourites_list_count = _cursor.getString(_cursorIndexOfFavouritesListCount);
        }
        final String _tmp_is_avilable;
        if (_cursor.isNull(_cursorIndexOfIsAvilable)) {
          _tmp_is_avilable = null;
        } else {
          _tmp_is_avilable = _cursor.getString(_cursorIndexOfIsAvilable);
        }
        final String _tmpLanguage_code;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguage_code = null;
        } else {
          _tmpLanguage_code = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final String _tmpListeners_count;
        if (_cursor.isNull(_cursorIndexOfListenersCount)) {
          _tmpListeners_count = null;
        } else {
          _tmpListeners_count = _cursor.getString(_cursorIndexOfListenersCount);
        }
        final String _tmpLyricist_name;
        if (_cursor.isNull(_cursorIndexOfLyricistName)) {
          _tmpLyricist_name = null;
        } else {
          _tmpLyricist_name = _cursor.getString(_cursorIndexOfLyricistName);
        }
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        final String _tmpLyrics_type;
        if (_cursor.isNull(_cursorIndexOfLyricsType)) {
          _tmpLyrics_type = null;
        } else {
          _tmpLyrics_type = _cursor.getString(_cursorIndexOfLyricsType);
        }
        final String _tmpMovie_name;
        if (_cursor.isNull(_cursorIndexOfMovieName)) {
          _tmpMovie_name = null;
        } else {
          _tmpMovie_name = _cursor.getString(_cursorIndexOfMovieName);
        }
        final String _tmpMusic_director_name;
        if (_cursor.isNull(_cursorIndexOfMusicDirectorName)) {
          _tmpMusic_director_name = null;
        } else {
          _tmpMusic_director_name = _cursor.getString(_cursorIndexOfMusicDirectorName);
        }
        final String _tmpProducer_name;
        if (_cursor.isNull(_cursorIndexOfProducerName)) {
          _tmpProducer_name = null;
        } else {
          _tmpProducer_name = _cursor.getString(_cursorIndexOfProducerName);
        }
        final String _tmpShare_list_count;
        if (_cursor.isNull(_cursorIndexOfShareListCount)) {
          _tmpShare_list_count = null;
        } else {
          _tmpShare_list_count = _cursor.getString(_cursorIndexOfShareListCount);
        }
        final String _tmpSinger_name;
        if (_cursor.isNull(_cursorIndexOfSingerName)) {
          _tmpSinger_name = null;
        } else {
          _tmpSinger_name = _cursor.getString(_cursorIndexOfSingerName);
        }
        final String _tmpSong_duration;
        if (_cursor.isNull(_cursorIndexOfSongDuration)) {
          _tmpSong_duration = null;
        } else {
          _tmpSong_duration = _cursor.getString(_cursorIndexOfSongDuration);
        }
        final String _tmpSong_id;
        if (_cursor.isNull(_cursorIndexOfSongId)) {
          _tmpSong_id = null;
        } else {
          _tmpSong_id = _cursor.getString(_cursorIndexOfSongId);
        }
        final String _tmpSong_image;
        if (_cursor.isNull(_cursorIndexOfSongImage)) {
          _tmpSong_image = null;
        } else {
          _tmpSong_image = _cursor.getString(_cursorIndexOfSongImage);
        }
        final String _tmpSong_keywords;
        if (_cursor.isNull(_cursorIndexOfSongKeywords)) {
          _tmpSong_keywords = null;
        } else {
          _tmpSong_keywords = _cursor.getString(_cursorIndexOfSongKeywords);
        }
        final String _tmpSong_keywords_id;
        if (_cursor.isNull(_cursorIndexOfSongKeywordsId)) {
          _tmpSong_keywords_id = null;
        } else {
          _tmpSong_keywords_id = _cursor.getString(_cursorIndexOfSongKeywordsId);
        }
        final String _tmpSong_mp3_url;
        if (_cursor.isNull(_cursorIndexOfSongMp3Url)) {
          _tmpSong_mp3_url = null;
        } else {
          _tmpSong_mp3_url = _cursor.getString(_cursorIndexOfSongMp3Url);
        }
        final String _tmpSong_name;
        if (_cursor.isNull(_cursorIndexOfSongName)) {
          _tmpSong_name = null;
        } else {
          _tmpSong_name = _cursor.getString(_cursorIndexOfSongName);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpPlaylistname;
        if (_cursor.isNull(_cursorIndexOfPlaylistname)) {
          _tmpPlaylistname = null;
        } else {
          _tmpPlaylistname = _cursor.getString(_cursorIndexOfPlaylistname);
        }
        final long _tmpSongtimestamp;
        // songtimestamp, like id, is read as a long without an isNull test.
        _tmpSongtimestamp = _cursor.getLong(_cursorIndexOfSongtimestamp);
        // Arguments follow the insert's column order, id first and songtimestamp last, and the
        // entity constructor must take them in exactly this order. Twenty-eight of them are
        // Strings, so reordering the constructor's parameters would compile and silently swap
        // values between fields.
        _item = new userdefineplaylistEntity(_tmpId,_tmpArtist_name,_tmpBook_number,_tmpBulk_image,_tmpCategory_name,_tmpChapter_number,_tmpDirector_name,_tmpDownload_list_count,_tmpFavourites_list_count,_tmp_is_avilable,_tmpLanguage_code,_tmpListeners_count,_tmpLyricist_name,_tmpLyrics,_tmpLyrics_type,_tmpMovie_name,_tmpMusic_director_name,_tmpProducer_name,_tmpShare_list_count,_tmpSinger_name,_tmpSong_duration,_tmpSong_id,_tmpSong_image,_tmpSong_keywords,_tmpSong_keywords_id,_tmpSong_mp3_url,_tmpSong_name,_tmpYear,_tmpPlaylistname,_tmpSongtimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released only after the cursor is closed; release returns the RoomSQLiteQuery
      // to Room's pool for a later acquire.
      _statement.release();
    }
  }

  // Returns one entity per distinct playlistname, so the result can list playlists without
  // repeats. The row-to-entity mapping is the same as in getAllplaylistdetails.
  @Override
  public List<userdefineplaylistEntity> getplaylist_all() {
    // With GROUP BY and SELECT *, SQLite returns one row per group and takes the other columns
    // from one row of that group. Example: three rows named 'Morning' and two named 'Evening' give
    // a list of two entities. All rows with a NULL name fold into one further entity.
    final String _sql = "SELECT * FROM userdefineplaylistEntity GROUP BY playlistname";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
      final int _cursorIndexOfBookNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "book_number");
      final int _cursorIndexOfBulkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bulk_image");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
      final int _cursorIndexOfDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "director_name");
      final int _cursorIndexOfDownloadListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "download_list_count");
      final int _cursorIndexOfFavouritesListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favourites_list_count");
      final int _cursorIndexOfIsAvilable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_avilable");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
      final int _cursorIndexOfListenersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners_count");
      final int _cursorIndexOfLyricistName = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricist_name");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final int _cursorIndexOfLyricsType = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics_type");
      final int _cursorIndexOfMovieName = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_name");
      final int _cursorIndexOfMusicDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_director_name");
      final int _cursorIndexOfProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
      final int _cursorIndexOfShareListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_list_count");
      final int _cursorIndexOfSingerName = CursorUtil.getColumnIndexOrThrow(_cursor, "singer_name");
      final int _cursorIndexOfSongDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "song_duration");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "song_id");
      final int _cursorIndexOfSongImage = CursorUtil.getColumnIndexOrThrow(_cursor, "song_image");
      final int _cursorIndexOfSongKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "song_keywords");
      final int _cursorIndexOfSongKeywordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "song_keywords_id");
      final int _cursorIndexOfSongMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "song_mp3_url");
      final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "song_name");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistname = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistname");
      final int _cursorIndexOfSongtimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "songtimestamp");
      // Sized by the grouped row count, which is the number of distinct names, not the number of
      // songs.
      final List<userdefineplaylistEntity> _result = new ArrayList<userdefineplaylistEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final userdefineplaylistEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpArtist_name;
        if (_cursor.isNull(_cursorIndexOfArtistName)) {
          _tmpArtist_name = null;
        } else {
          _tmpArtist_name = _cursor.getString(_cursorIndexOfArtistName);
        }
        final String _tmpBook_number;
        if (_cursor.isNull(_cursorIndexOfBookNumber)) {
          _tmpBook_number = null;
        } else {
          _tmpBook_number = _cursor.getString(_cursorIndexOfBookNumber);
        }
        final String _tmpBulk_image;
        if (_cursor.isNull(_cursorIndexOfBulkImage)) {
          _tmpBulk_image = null;
        } else {
          _tmpBulk_image = _cursor.getString(_cursorIndexOfBulkImage);
        }
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpChapter_number;
        if (_cursor.isNull(_cursorIndexOfChapterNumber)) {
          _tmpChapter_number = null;
        } else {
          _tmpChapter_number = _cursor.getString(_cursorIndexOfChapterNumber);
        }
        final String _tmpDirector_name;
        if (_cursor.isNull(_cursorIndexOfDirectorName)) {
          _tmpDirector_name = null;
        } else {
          _tmpDirector_name = _cursor.getString(_cursorIndexOfDirectorName);
        }
        final String _tmpDownload_list_count;
        if (_cursor.isNull(_cursorIndexOfDownloadListCount)) {
          _tmpDownload_list_count = null;
        } else {
          _tmpDownload_list_count = _cursor.getString(_cursorIndexOfDownloadListCount);
        }
        final String _tmpFavourites_list_count;
        if (_cursor.isNull(_cursorIndexOfFavouritesListCount)) {
          _tmpFavourites_list_count = null;
        } else {
          _tmpFavourites_list_count = _cursor.getString(_cursorIndexOfFavouritesListCount);
        }
        final String _tmp_is_avilable;
        if (_cursor.isNull(_cursorIndexOfIsAvilable)) {
          _tmp_is_avilable = null;
        } else {
          _tmp_is_avilable = _cursor.getString(_cursorIndexOfIsAvilable);
        }
        final String _tmpLanguage_code;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguage_code = null;
        } else {
          _tmpLanguage_code = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final String _tmpListeners_count;
        if (_cursor.isNull(_cursorIndexOfListenersCount)) {
          _tmpListeners_count = null;
        } else {
          _tmpListeners_count = _cursor.getString(_cursorIndexOfListenersCount);
        }
        final String _tmpLyricist_name;
        if (_cursor.isNull(_cursorIndexOfLyricistName)) {
          _tmpLyricist_name = null;
        } else {
          _tmpLyricist_name = _cursor.getString(_cursorIndexOfLyricistName);
        }
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        final String _tmpLyrics_type;
        if (_cursor.isNull(_cursorIndexOfLyricsType)) {
          _tmpLyrics_type = null;
        } else {
          _tmpLyrics_type = _cursor.getString(_cursorIndexOfLyricsType);
        }
        final String _tmpMovie_name;
        if (_cursor.isNull(_cursorIndexOfMovieName)) {
          _tmpMovie_name = null;
        } else {
          _tmpMovie_name = _cursor.getString(_cursorIndexOfMovieName);
        }
        final String _tmpMusic_director_name;
        if (_cursor.isNull(_cursorIndexOfMusicDirectorName)) {
          _tmpMusic_director_name = null;
        } else {
          _tmpMusic_director_name = _cursor.getString(_cursorIndexOfMusicDirectorName);
        }
        final String _tmpProducer_name;
        if (_cursor.isNull(_cursorIndexOfProducerName)) {
          _tmpProducer_name = null;
        } else {
          _tmpProducer_name = _cursor.getString(_cursorIndexOfProducerName);
        }
        final String _tmpShare_list_count;
        if (_cursor.isNull(_cursorIndexOfShareListCount)) {
          _tmpShare_list_count = null;
        } else {
          _tmpShare_list_count = _cursor.getString(_cursorIndexOfShareListCount);
        }
        final String _tmpSinger_name;
        if (_cursor.isNull(_cursorIndexOfSingerName)) {
          _tmpSinger_name = null;
        } else {
          _tmpSinger_name = _cursor.getString(_cursorIndexOfSingerName);
        }
        final String _tmpSong_duration;
        if (_cursor.isNull(_cursorIndexOfSongDuration)) {
          _tmpSong_duration = null;
        } else {
          _tmpSong_duration = _cursor.getString(_cursorIndexOfSongDuration);
        }
        final String _tmpSong_id;
        if (_cursor.isNull(_cursorIndexOfSongId)) {
          _tmpSong_id = null;
        } else {
          _tmpSong_id = _cursor.getString(_cursorIndexOfSongId);
        }
        final String _tmpSong_image;
        if (_cursor.isNull(_cursorIndexOfSongImage)) {
          _tmpSong_image = null;
        } else {
          _tmpSong_image = _cursor.getString(_cursorIndexOfSongImage);
        }
        final String _tmpSong_keywords;
        if (_cursor.isNull(_cursorIndexOfSongKeywords)) {
          _tmpSong_keywords = null;
        } else {
          _tmpSong_keywords = _cursor.getString(_cursorIndexOfSongKeywords);
        }
        final String _tmpSong_keywords_id;
        if (_cursor.isNull(_cursorIndexOfSongKeywordsId)) {
          _tmpSong_keywords_id = null;
        } else {
          _tmpSong_keywords_id = _cursor.getString(_cursorIndexOfSongKeywordsId);
        }
        final String _tmpSong_mp3_url;
        if (_cursor.isNull(_cursorIndexOfSongMp3Url)) {
          _tmpSong_mp3_url = null;
        } else {
          _tmpSong_mp3_url = _cursor.getString(_cursorIndexOfSongMp3Url);
        }
        final String _tmpSong_name;
        if (_cursor.isNull(_cursorIndexOfSongName)) {
          _tmpSong_name = null;
        } else {
          _tmpSong_name = _cursor.getString(_cursorIndexOfSongName);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpPlaylistname;
        if (_cursor.isNull(_cursorIndexOfPlaylistname)) {
          _tmpPlaylistname = null;
        } else {
          _tmpPlaylistname = _cursor.getString(_cursorIndexOfPlaylistname);
        }
        final long _tmpSongtimestamp;
        _tmpSongtimestamp = _cursor.getLong(_cursorIndexOfSongtimestamp);
        // Each entity stands for a whole playlist, but its song fields, id and songtimestamp come
        // from the single row SQLite chose for that group, with no order promised.
        _item = new userdefineplaylistEntity(_tmpId,_tmpArtist_name,_tmpBook_number,_tmpBulk_image,_tmpCategory_name,_tmpChapter_number,_tmpDirector_name,_tmpDownload_list_count,_tmpFavourites_list_count,_tmp_is_avilable,_tmpLanguage_code,_tmpListeners_count,_tmpLyricist_name,_tmpLyrics,_tmpLyrics_type,_tmpMovie_name,_tmpMusic_director_name,_tmpProducer_name,_tmpShare_list_count,_tmpSinger_name,_tmpSong_duration,_tmpSong_id,_tmpSong_image,_tmpSong_keywords,_tmpSong_keywords_id,_tmpSong_mp3_url,_tmpSong_name,_tmpYear,_tmpPlaylistname,_tmpSongtimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose playlistname equals the argument. The query has no ORDER BY, so songs
  // come in whatever order SQLite reads them. An unknown name gives an empty list.
  @Override
  public List<userdefineplaylistEntity> getallplaylistsongs(final String playlistname) {
    final String _sql = "SELECT * FROM userdefineplaylistEntity WHERE playlistname = ?";
    // Acquired with one argument slot for the single placeholder, which the bind below fills
    // before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. Because `playlistname = NULL` is never true, the result is an
    // empty list, not the rows whose name is NULL.
    if (playlistname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistname);
    }
    __db.assertNotSuspendingTransaction();
    // From here the cursor and the query belong to the try block, whose finally closes and
    // releases both.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
      final int _cursorIndexOfBookNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "book_number");
      final int _cursorIndexOfBulkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bulk_image");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
      final int _cursorIndexOfDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "director_name");
      final int _cursorIndexOfDownloadListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "download_list_count");
      final int _cursorIndexOfFavouritesListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favourites_list_count");
      final int _cursorIndexOfIsAvilable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_avilable");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
      final int _cursorIndexOfListenersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners_count");
      final int _cursorIndexOfLyricistName = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricist_name");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final int _cursorIndexOfLyricsType = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics_type");
      final int _cursorIndexOfMovieName = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_name");
      final int _cursorIndexOfMusicDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_director_name");
      final int _cursorIndexOfProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
      final int _cursorIndexOfShareListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_list_count");
      final int _cursorIndexOfSingerName = CursorUtil.getColumnIndexOrThrow(_cursor, "singer_name");
      final int _cursorIndexOfSongDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "song_duration");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "song_id");
      final int _cursorIndexOfSongImage = CursorUtil.getColumnIndexOrThrow(_cursor, "song_image");
      final int _cursorIndexOfSongKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "song_keywords");
      final int _cursorIndexOfSongKeywordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "song_keywords_id");
      final int _cursorIndexOfSongMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "song_mp3_url");
      final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "song_name");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistname = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistname");
      final int _cursorIndexOfSongtimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "songtimestamp");
      final List<userdefineplaylistEntity> _result = new ArrayList<userdefineplaylistEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final userdefineplaylistEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpArtist_name;
        if (_cursor.isNull(_cursorIndexOfArtistName)) {
          _tmpArtist_name = null;
        } else {
          _tmpArtist_name = _cursor.getString(_cursorIndexOfArtistName);
        }
        final String _tmpBook_number;
        if (_cursor.isNull(_cursorIndexOfBookNumber)) {
          _tmpBook_number = null;
        } else {
          _tmpBook_number = _cursor.getString(_cursorIndexOfBookNumber);
        }
        final String _tmpBulk_image;
        if (_cursor.isNull(_cursorIndexOfBulkImage)) {
          _tmpBulk_image = null;
        } else {
          _tmpBulk_image = _cursor.getString(_cursorIndexOfBulkImage);
        }
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpChapter_number;
        if (_cursor.isNull(_cursorIndexOfChapterNumber)) {
          _tmpChapter_number = null;
        } else {
          _tmpChapter_number = _cursor.getString(_cursorIndexOfChapterNumber);
        }
        final String _tmpDirector_name;
        if (_cursor.isNull(_cursorIndexOfDirectorName)) {
          _tmpDirector_name = null;
        } else {
          _tmpDirector_name = _cursor.getString(_cursorIndexOfDirectorName);
        }
        final String _tmpDownload_list_count;
        if (_cursor.isNull(_cursorIndexOfDownloadListCount)) {
          _tmpDownload_list_count = null;
        } else {
          _tmpDownload_list_count = _cursor.getString(_cursorIndexOfDownloadListCount);
        }
        final String _tmpFavourites_list_count;
        if (_cursor.isNull(_cursorIndexOfFavouritesListCount)) {
          _tmpFavourites_list_count = null;
        } else {
          _tmpFavourites_list_count = _cursor.getString(_cursorIndexOfFavouritesListCount);
        }
        final String _tmp_is_avilable;
        if (_cursor.isNull(_cursorIndexOfIsAvilable)) {
          _tmp_is_avilable = null;
        } else {
          _tmp_is_avilable = _cursor.getString(_cursorIndexOfIsAvilable);
        }
        final String _tmpLanguage_code;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguage_code = null;
        } else {
          _tmpLanguage_code = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final String _tmpListeners_count;
        if (_cursor.isNull(_cursorIndexOfListenersCount)) {
          _tmpListeners_count = null;
        } else {
          _tmpListeners_count = _cursor.getString(_cursorIndexOfListenersCount);
        }
        final String _tmpLyricist_name;
        if (_cursor.isNull(_cursorIndexOfLyricistName)) {
          _tmpLyricist_name = null;
        } else {
          _tmpLyricist_name = _cursor.getString(_cursorIndexOfLyricistName);
        }
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        final String _tmpLyrics_type;
        if (_cursor.isNull(_cursorIndexOfLyricsType)) {
          _tmpLyrics_type = null;
        } else {
          _tmpLyrics_type = _cursor.getString(_cursorIndexOfLyricsType);
        }
        final String _tmpMovie_name;
        if (_cursor.isNull(_cursorIndexOfMovieName)) {
          _tmpMovie_name = null;
        } else {
          _tmpMovie_name = _cursor.getString(_cursorIndexOfMovieName);
        }
        final String _tmpMusic_director_name;
        if (_cursor.isNull(_cursorIndexOfMusicDirectorName)) {
          _tmpMusic_director_name = null;
        } else {
          _tmpMusic_director_name = _cursor.getString(_cursorIndexOfMusicDirectorName);
        }
        final String _tmpProducer_name;
        if (_cursor.isNull(_cursorIndexOfProducerName)) {
          _tmpProducer_name = null;
        } else {
          _tmpProducer_name = _cursor.getString(_cursorIndexOfProducerName);
        }
        final String _tmpShare_list_count;
        if (_cursor.isNull(_cursorIndexOfShareListCount)) {
          _tmpShare_list_count = null;
        } else {
          _tmpShare_list_count = _cursor.getString(_cursorIndexOfShareListCount);
        }
        final String _tmpSinger_name;
        if (_cursor.isNull(_cursorIndexOfSingerName)) {
          _tmpSinger_name = null;
        } else {
          _tmpSinger_name = _cursor.getString(_cursorIndexOfSingerName);
        }
        final String _tmpSong_duration;
        if (_cursor.isNull(_cursorIndexOfSongDuration)) {
          _tmpSong_duration = null;
        } else {
          _tmpSong_duration = _cursor.getString(_cursorIndexOfSongDuration);
        }
        final String _tmpSong_id;
        if (_cursor.isNull(_cursorIndexOfSongId)) {
          _tmpSong_id = null;
        } else {
          _tmpSong_id = _cursor.getString(_cursorIndexOfSongId);
        }
        final String _tmpSong_image;
        if (_cursor.isNull(_cursorIndexOfSongImage)) {
          _tmpSong_image = null;
        } else {
          _tmpSong_image = _cursor.getString(_cursorIndexOfSongImage);
        }
        final String _tmpSong_keywords;
        if (_cursor.isNull(_cursorIndexOfSongKeywords)) {
          _tmpSong_keywords = null;
        } else {
          _tmpSong_keywords = _cursor.getString(_cursorIndexOfSongKeywords);
        }
        final String _tmpSong_keywords_id;
        if (_cursor.isNull(_cursorIndexOfSongKeywordsId)) {
          _tmpSong_keywords_id = null;
        } else {
          _tmpSong_keywords_id = _cursor.getString(_cursorIndexOfSongKeywordsId);
        }
        final String _tmpSong_mp3_url;
        if (_cursor.isNull(_cursorIndexOfSongMp3Url)) {
          _tmpSong_mp3_url = null;
        } else {
          _tmpSong_mp3_url = _cursor.getString(_cursorIndexOfSongMp3Url);
        }
        final String _tmpSong_name;
        if (_cursor.isNull(_cursorIndexOfSongName)) {
          _tmpSong_name = null;
        } else {
          _tmpSong_name = _cursor.getString(_cursorIndexOfSongName);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpPlaylistname;
        if (_cursor.isNull(_cursorIndexOfPlaylistname)) {
          _tmpPlaylistname = null;
        } else {
          _tmpPlaylistname = _cursor.getString(_cursorIndexOfPlaylistname);
        }
        final long _tmpSongtimestamp;
        _tmpSongtimestamp = _cursor.getLong(_cursorIndexOfSongtimestamp);
        // Uses the same constructor order as the other two reads. Any change to the entity's
        // columns has to be made in all three copies of this mapping, in bind and in the insert's
        // column list.
        _item = new userdefineplaylistEntity(_tmpId,_tmpArtist_name,_tmpBook_number,_tmpBulk_image,_tmpCategory_name,_tmpChapter_number,_tmpDirector_name,_tmpDownload_list_count,_tmpFavourites_list_count,_tmp_is_avilable,_tmpLanguage_code,_tmpListeners_count,_tmpLyricist_name,_tmpLyrics,_tmpLyrics_type,_tmpMovie_name,_tmpMusic_director_name,_tmpProducer_name,_tmpShare_list_count,_tmpSinger_name,_tmpSong_duration,_tmpSong_id,_tmpSong_image,_tmpSong_keywords,_tmpSong_keywords_id,_tmpSong_mp3_url,_tmpSong_name,_tmpYear,_tmpPlaylistname,_tmpSongtimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Answers from the first matching row alone, for the pair of playlistname and song_id. When no
  // row matches, or either argument is null, the result is false.
  @Override
  public boolean checkifthesongisAlreadyAddedinPlaylist(final String playlistname,
      final String songid) {
    // SELECT * returns whole rows, but only the first column of the first row is read below.
    final String _sql = "SELECT * FROM userdefineplaylistEntity WHERE playlistname = ? AND song_id = ?";
    // Two argument slots for the two placeholders, bound in order: playlistname first, then
    // song_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (playlistname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistname);
    }
    _argIndex = 2;
    if (songid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, songid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // moveToFirst returns false when no row matches, which takes the else branch and yields
      // false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // getInt(0) reads the first column of SELECT *, which is the table's first declared
        // column. The result is true only when that value is nonzero. Example: a matching row
        // whose first column holds 5 gives true; one holding 0 gives false.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // As in the list reads, the query goes back to the pool only after the cursor is closed.
      _statement.release();
    }
  }

  // Lists the type converters this DAO relies on. The list is empty because every value is bound
  // and read through plain long and string calls, with none needing conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
