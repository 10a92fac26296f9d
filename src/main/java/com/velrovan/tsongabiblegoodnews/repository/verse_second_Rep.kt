/*
 * Has the same shape as verse_Rep but serves eng_verse rows through verses_dao. The return types
 * differ: here the chapter read verserrep returns a plain List, while all four searches return
 * LiveData, the reverse of verse_Rep. Both properties are again filled when the repository is
 * built, and the List is not reloaded afterwards.
 */
package com.velrovan.tsongabiblegoodnews.repository

import androidx.lifecycle.LiveData
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.eng_verse
import com.velrovan.tsongabiblegoodnews.dao.verses_dao

class verse_second_Rep (private val versedao: verses_dao) {
    var displayALlverse:LiveData<List<eng_verse>> = versedao.displayall()

    /**
     * A synchronous query made in the constructor; later changes to the table do not update this
     * List.
     */
    var displayAllverseList:List<eng_verse> = versedao.displayAllVerse()


    fun versebybook( booknum: Int,chapternum: Int) : List<eng_verse>{
        return versedao.readAllBook(booknum,chapternum)
    }

    fun verserrep( book_num: Int,chapter_num: Int) : List<eng_verse>{
        return versedao.readAllverse(book_num,chapter_num)
    }

    /**
     * Results arrive through the LiveData, so callers should observe it rather than read value
     * straight away. The same applies to the three search methods below.
     */
    fun verseAllBook(userQuery: String) : LiveData<List<eng_verse>>{
        return versedao.displayALlBook(userQuery)
    }

    fun verseByBook(booknum: Int,userQuery: String) : LiveData<List<eng_verse>>{
        return versedao.displayContentByBook(booknum,userQuery)
    }

    fun verseOld(userQuery: String): LiveData<List<eng_verse>> {
        return versedao.displayOldTestment(userQuery)
    }

    fun verNew(userQuery: String): LiveData<List<eng_verse>> {
        return versedao.displayNEWTestment(userQuery)
    }

    fun getverser(book_num : Int,chapter_num : Int,versenum : Int) : String {
        return versedao.getVerse(book_num,chapter_num,versenum)
    }

    fun checkverse(book_num : Int,chapter_num : Int,versenum : Int) : Boolean {
        return versedao.checkverse(book_num,chapter_num,versenum)
    }

    /**
     * Overload without versenum, alongside the three-argument form above.
     */
    fun checkverse(book_num : Int,chapter_num : Int) : Boolean {
        return versedao.checkverse(book_num,chapter_num)
    }



}
