/*
 * Stores highlight colours for single verses through verseColorSaver_dao, addressing each entry by
 * book, chapter and verse numbers. Every method forwards straight to the DAO. The colour is a
 * String, and updates also carry a timestamp. LiveAllverseColor_list is filled once when the
 * repository is built, while getAllHighterList runs the same DAO query again on each call, so
 * callers who need current rows should use the method.
 */
package com.velrovan.tsongabiblegoodnews.repository

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.dao.verseColorSaver_dao

class verseColorSaver_Rep(private val versecolorSaver_dao: verseColorSaver_dao) {



    /**
     * Read eagerly in the constructor, so building this repository runs a DAO query on the
     * constructing thread. Nothing in this class reassigns it after inserts, updates or deletes.
     */
    var LiveAllverseColor_list: List<versecolorSaver> = versecolorSaver_dao.LiveAllverseColor_list()




    fun getAllHighterList () : List<versecolorSaver>{
        return versecolorSaver_dao.LiveAllverseColor_list()

    }

    fun InsertVerseColor(saver: versecolorSaver) {
        versecolorSaver_dao.insertColors(saver)
    }


    fun deleteList(booknum: Int, chapternum: Int, list: List<Int>) {
        versecolorSaver_dao.deleteList(booknum, chapternum, list)
    }


    fun insertColorsListOfDatas(list: List<versecolorSaver>) {
        versecolorSaver_dao.insertColorsListOfDatas(list)
    }

    fun getAllDatas(): List<versecolorSaver> {
        return versecolorSaver_dao.getAlldata()
    }


    fun afterAddOfflineDatas_HighLight(list: List<versecolorSaver>) {
        versecolorSaver_dao.afterAddOfflineDatas_HighLight(list)
    }



    fun check(booknum: Int, chapternum: Int, versenum: Int): Boolean {
        return versecolorSaver_dao.check(booknum, chapternum, versenum)
    }

    fun updateColor(
        booknum: Int,
        chapternum: Int,
        versenum: Int,
        versecolor: String,
        timestamp: Long
    ) {
        versecolorSaver_dao.updateColor(booknum, chapternum, versenum, versecolor, timestamp)
    }


    /**
     * Reads through the DAO method getBool even though the result is a colour String.
     */
    fun getColor(booknum: Int, chapternum: Int, versenum: Int,): String {
        return versecolorSaver_dao.getBool(booknum, chapternum, versenum)
    }

    fun deleteColor(booknum: Int, chapternum: Int, versenum: Int) {
        versecolorSaver_dao.deleteColor(booknum, chapternum, versenum)
    }

}
