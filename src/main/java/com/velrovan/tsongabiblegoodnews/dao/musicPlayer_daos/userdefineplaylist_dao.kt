package com.velrovan.tsongabiblegoodnews.dao.musicPlayer_daos

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity

// Implemented by the given userdefineplaylist_dao_Impl; bibleDatabase hands that one out.
interface userdefineplaylist_dao {

    // INSERT OR REPLACE
    fun insertplaylistSong(userdefineplaylistEntity: userdefineplaylistEntity)

    // DELETE FROM userdefineplaylistEntity WHERE playlistname = :playlistname
    fun deleteplaylist(playlistname: String?)

    // DELETE FROM userdefineplaylistEntity WHERE playlistname = :playlistname AND song_id = :songid
    fun deleteplaylistsongs(playlistname: String?, songid: String?)

    // DELETE FROM userdefineplaylistEntity WHERE song_id = :songid
    fun deleteSongFromplayList(songid: String?)

    // SELECT * FROM userdefineplaylistEntity
    fun getAllplaylistdetails(): List<userdefineplaylistEntity>

    // SELECT * FROM userdefineplaylistEntity GROUP BY playlistname
    fun getplaylist_all(): List<userdefineplaylistEntity>

    // SELECT * FROM userdefineplaylistEntity WHERE playlistname = :playlistname
    fun getallplaylistsongs(playlistname: String?): List<userdefineplaylistEntity>

    // SELECT * FROM userdefineplaylistEntity WHERE playlistname = :playlistname AND song_id = :songid
    fun checkifthesongisAlreadyAddedinPlaylist(playlistname: String?, songid: String?): Boolean
}
