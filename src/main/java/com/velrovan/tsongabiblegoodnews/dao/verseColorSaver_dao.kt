/*
 * Stores one highlight colour per verse, addressed by book, chapter and verse numbers. A caller
 * uses check to choose between updateColor and insertColors, getBool reads the colour back, and
 * deleteColor or deleteList remove highlights. getAlldata and afterAddOfflineDatas_HighLight
 * handle the rows sent to the server.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver

@Dao
interface verseColorSaver_dao {

    /**
     * Returns a plain list, read once, with the newest timestamp first.
     */
    @Query("SELECT * FROM versecolorSaver ORDER BY timestamp DESC")
    fun LiveAllverseColor_list(): List<versecolorSaver>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertColors(saver: versecolorSaver)

    /**
     * Clears several verses of one chapter in one statement; verses not in the list keep their
     * colour.
     */
    @Query("DELETE FROM versecolorSaver WHERE booknum = :booknum AND chapternum = :chapternum AND versenum IN (:list)")
    fun deleteList(booknum: Int, chapternum: Int, list: List<Int>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertColorsListOfDatas(list: List<versecolorSaver>)

    @Query("SELECT * FROM versecolorSaver")
    fun getAlldata(): List<versecolorSaver>

    // rows written back after they were sent to the server
    @Update
    fun afterAddOfflineDatas_HighLight(list: List<versecolorSaver>)

    @Query("SELECT COUNT(*) > 0 FROM versecolorSaver WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun check(booknum: Int, chapternum: Int, versenum: Int): Boolean

    /**
     * Also refreshes the timestamp, so a recoloured verse moves to the front of
     * LiveAllverseColor_list.
     */
    @Query("UPDATE versecolorSaver SET verseColor = :versecolor, timestamp = :timestamp WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun updateColor(booknum: Int, chapternum: Int, versenum: Int, versecolor: String, timestamp: Long)

    // the colour of the verse
    @Query("SELECT verseColor FROM versecolorSaver WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun getBool(booknum: Int, chapternum: Int, versenum: Int): String

    @Query("DELETE FROM versecolorSaver WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun deleteColor(booknum: Int, chapternum: Int, versenum: Int)
}
