/*
 * Stores movie rows by id string: gettingmovieidisThere lets a caller choose between inserting a
 * new row and rewriting the name, count and image of an existing one.
 */
package com.velrovan.tsongabiblegoodnews.dao.musicPlayer_daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Room.Entitys.moviedetails

@Dao
interface moviedetails_dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertdata_moviedetails(moviedetails: moviedetails)

    @Query("SELECT COUNT(*) > 0 FROM moviedetails WHERE id = :id")
    fun gettingmovieidisThere(id: String): Boolean

    /**
     * The id comes last among the arguments, after the three new values.
     */
    @Query("UPDATE moviedetails SET name = :name, most_count = :most_count, movie_image = :movie_image WHERE id = :id")
    fun updatemoviedetails(name: String, most_count: String, movie_image: String, id: String)
}
