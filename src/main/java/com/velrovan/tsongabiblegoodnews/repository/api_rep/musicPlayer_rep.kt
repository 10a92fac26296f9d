/*
 * Each method forwards its arguments unchanged to the Api client and returns the Retrofit Call
 * without running it, so the caller decides whether to enqueue or execute it. A Retrofit Call runs
 * only once, so a retry needs clone().
 */
package com.velrovan.tsongabiblegoodnews.repository.api_rep

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.alarmToneCategoryApi.alarmToneCategoryApi
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.searchpopularsongListApi.searchpopularsongListApi
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.songDetailListApi.songDetailListApi
import com.velrovan.tsongabiblegoodnews.apiServices.Api
import com.velrovan.tsongabiblegoodnews.model.searchmovieList.searchmovieList
import retrofit2.Call

// Songs, albums and search of the music player, and the alarm tones.
class musicPlayer_rep {
    /**
     * Built once per repository instance by Api.liveserverolybible and shared by every method.
     */
    val musicApiObj: Api = Api.liveserverolybible()

    /**
     * Returns the same searchmovieList type as searchMovies.
     */
    fun albums(appid: String): Call<searchmovieList> = musicApiObj.musicAlbums(appid)

    fun songs(appid: String, movieId: String, singerName: String): Call<songDetailListApi> =
        musicApiObj.musicSongs(appid, movieId, singerName)

    fun searchMovies(appid: String, search: String): Call<searchmovieList> = musicApiObj.searchMovies(appid, search)

    fun searchSongs(appid: String, search: String): Call<searchpopularsongListApi> =
        musicApiObj.searchPopularSongs(appid, search)

    fun alarmToneCategories(appid: String): Call<alarmToneCategoryApi> = musicApiObj.alarmToneCategories(appid)

    /**
     * Unlike the other methods, it takes no appid.
     */
    fun alarmToneSongs(categoryId: String, lastSongId: String): Call<songDetailListApi> =
        musicApiObj.alarmToneSongs(categoryId, lastSongId)
}
