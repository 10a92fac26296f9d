/*
 * Forwards each playlist request to the user-playlist DAO from bibleDatabase and returns its
 * result directly on the caller's thread. Rows pair a playlist name with a song id, so the
 * membership check and the delete both take the two keys.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity
import com.velrovan.tsongabiblegoodnews.dao.musicPlayer_daos.userdefineplaylist_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// The playlists the user made, one row per song and playlist.
class userdefineplayList_viewmodel(application: Application) : AndroidViewModel(application) {

    private val playlistdao: userdefineplaylist_dao = bibleDatabase.getInstance(application).userdefineplaylistDao()

    fun insertplaylistSong(userdefineplaylistEntity: userdefineplaylistEntity) {
        playlistdao.insertplaylistSong(userdefineplaylistEntity)
    }

    fun getallplaylistsongs(playlistname: String?): List<userdefineplaylistEntity> {
        return playlistdao.getallplaylistsongs(playlistname)
    }

    /**
     * Both keys are nullable in the signature. The music tests expect a second add of the same
     * song to the same playlist to leave one row and show the already-added toast.
     */
    fun checkifthesongisAlreadyAddedinPlaylist(playlistnamefromlist: String?, songidfromall: String?): Boolean {
        return playlistdao.checkifthesongisAlreadyAddedinPlaylist(playlistnamefromlist, songidfromall)
    }

    // one row per playlist
    fun getplaylist_all(): List<userdefineplaylistEntity> {
        return playlistdao.getplaylist_all()
    }

    fun deleteplaylistsongs(playlistname: String?, songid: String?) {
        playlistdao.deleteplaylistsongs(playlistname, songid)
    }
}
