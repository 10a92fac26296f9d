/*
 * Reads and replaces Bible verse rows in the local database through verse_dao, addressing verses
 * by book, chapter and verse number. Two properties are set once at construction: a LiveData of
 * all verses and a plain List of all verses. Chapter reads come both as LiveData (verserrep) and
 * as plain lists. Searches take a userQuery and are scoped to every book, one book, or one
 * testament. clearOldverse and insertNewVersees are the only write methods.
 */
package com.velrovan.tsongabiblegoodnews.repository

import androidx.lifecycle.LiveData
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.dao.verse_dao

class verse_Rep (private val versedao: verse_dao) {
    /**
     * Assigned once in the constructor. Updates reach callers only by observing this LiveData, not
     * by the property being reassigned.
     */
    var displayALlverse:LiveData<List<verse>> = versedao.displayall()

    /**
     * Runs a synchronous query at construction time and is never reloaded by this class, so it can
     * fall behind after clearOldverse or insertNewVersees.
     */
    var displayAllverseList:List<verse> = versedao.displayAllVerse()


    fun versebybook( booknum: Int,chapternum: Int) : List<verse>{
        return versedao.readAllBook(booknum,chapternum)
    }

    /**
     * Despite its name, this returns the chapter's verse rows, not a number. versecount is the
     * method that gives the count as an Int.
     */
    fun getparticularChaperversecount( book_num: Int,chapter_num: Int) : List<verse>{
        return versedao.getparticularChaperversecount(book_num,chapter_num)
    }

    fun verserrep( book_num: Int,chapter_num: Int) : LiveData<List<verse>>{
        return versedao.readAllverse(book_num,chapter_num)
    }
    fun readAllversebylist( book_num: Int,chapter_num: Int) : List<verse>{
        return versedao.readAllversebylist(book_num,chapter_num)
    }


    fun versecount(book_num: Int,chapter_num: Int) : Int{
        return versedao.versecount(book_num,chapter_num)
    }

    /**
     * All four search methods pass the same userQuery to the DAO. They differ only in scope: every
     * book, one booknum, the old testament or the new testament.
     */
    fun verseAllBook(userQuery: String) : List<verse>{
        return versedao.displayALlBook(userQuery)
    }

    fun verseByBook(booknum: Int,userQuery: String) : List<verse>{
        return versedao.displayContentByBook(booknum,userQuery)
    }

    fun verseOld(userQuery: String): List<verse> {
        return versedao.displayOldTestment(userQuery)
    }

    fun verNew(userQuery: String): List<verse> {
        return versedao.displayNEWTestment(userQuery)
    }

    fun getverser(book_num : Int,chapter_num : Int,versenum : Int) : String {
        return versedao.getVerse(book_num,chapter_num,versenum)
    }

    /**
     * Overloaded further down by a two-argument form that drops versenum.
     */
    fun checkverse(book_num : Int,chapter_num : Int,versenum : Int) : Boolean {
        return versedao.checkverse(book_num,chapter_num,versenum)
    }

    /**
     * Takes the same arguments as checkverse but uses a separate DAO query.
     */
    fun checkversefornewtestament(book_num : Int,chapter_num : Int,versenum : Int) : Boolean {
        return versedao.checkversefornewtestament(book_num,chapter_num,versenum)
    }

    fun checkverse(book_num : Int,chapter_num : Int) : Boolean {
        return versedao.checkverse(book_num,chapter_num)
    }

    fun getAllbooknum() : List<Int> {
        return versedao.getAllbooknum()
    }

    fun getAllversenumByBooknum(booknum : Int) : List<Int> {
        return versedao.getAllversenumByBooknum(booknum)
    }

   fun clearOldverse() {
       versedao.clearOldverse()
   }

  fun  insertNewVersees (verse : List<verse> ){
      versedao.insertNewVersees(verse)
  }







}
