package com.velrovan.tsongabiblegoodnews.Entity.roomEntity.musicPlayerTables

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

// A song in a playlist the user made; one row per song and playlist.
@Entity
data class userdefineplaylistEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val artist_name: String?,
    val book_number: String?,
    val bulk_image: String?,
    val category_name: String?,
    val chapter_number: String?,
    val director_name: String?,
    val download_list_count: String?,
    val favourites_list_count: String?,
    val is_avilable: String?,
    val language_code: String?,
    val listeners_count: String?,
    val lyricist_name: String?,
    val lyrics: String?,
    val lyrics_type: String?,
    val movie_name: String?,
    val music_director_name: String?,
    val producer_name: String?,
    val share_list_count: String?,
    val singer_name: String?,
    val song_duration: String?,
    val song_id: String?,
    val song_image: String?,
    val song_keywords: String?,
    val song_keywords_id: String?,
    val song_mp3_url: String?,
    val song_name: String?,
    val year: String?,
    val playlistname: String?,
    val songtimestamp: Long
) {
    // userid (the time of adding) is both the row id and the song's timestamp.
    @Ignore
    constructor(
        playlistname: String?,
        userid: Long,
        artist_name: String?,
        book_number: String?,
        bulk_image: String?,
        category_name: String?,
        chapter_number: String?,
        director_name: String?,
        downloadlistcount: String?,
        favouritelistcount: String?,
        is_avilable: String?,
        language_code: String?,
        listenerscount: String?,
        lyricist_name: String?,
        lyrics: String?,
        lyrics_type: String?,
        movie_name: String?,
        music_director_name: String?,
        producer_name: String?,
        share_list_count: String?,
        singer_name: String?,
        song_duration: String?,
        song_id: String?,
        song_image: String?,
        song_keywords: String?,
        song_keywords_id: String?,
        song_mp3_url: String?,
        song_name: String?,
        year: String?
    ) : this(
        userid, artist_name, book_number, bulk_image, category_name, chapter_number, director_name,
        downloadlistcount, favouritelistcount, is_avilable, language_code, listenerscount,
        lyricist_name, lyrics, lyrics_type, movie_name, music_director_name, producer_name,
        share_list_count, singer_name, song_duration, song_id, song_image, song_keywords,
        song_keywords_id, song_mp3_url, song_name, year, playlistname, userid
    )
}
