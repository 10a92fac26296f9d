/*
 * Saves, checks, lists and removes favourite videos through the video DAO. Inserts take a whole
 * VideoEntity, while checks and deletes need only the video id string.
 */
package com.velrovan.tsongabiblegoodnews.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VideoEntity
import com.velrovan.tsongabiblegoodnews.dao.video_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// Favourite videos, by video id.
class Videoviewable(application: Application) : AndroidViewModel(application) {

    private val videodao: video_dao = bibleDatabase.getInstance(application).videoDao()

    fun Insertvideo(videoEntity: VideoEntity) {
        videodao.Insertvideo(videoEntity)
    }

    fun checkvideo(videoId: String): Boolean {
        return videodao.checkvideo(videoId)
    }

    fun deletevideo(videoId: String) {
        videodao.deletevideo(videoId)
    }

    /**
     * Returns the DAO's list as is, with no sorting here.
     */
    fun getAllvideo(): List<VideoEntity> = videodao.getAllvideo()
}
