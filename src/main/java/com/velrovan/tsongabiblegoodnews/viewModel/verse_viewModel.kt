/*
 * Reads and maintains the verse table through a repository over the verse DAO, created once from
 * the shared database in the constructor. Several public names differ from the repository methods
 * they call, such as displayAllBooks calling verseByBook, so trace each call by its body. Every
 * method calls the repository directly with no coroutine, and results come back unchanged except
 * in verserd.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.dao.verse_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.repository.verse_Rep

class verse_viewModel(application: Application) : AndroidViewModel(application) {

    var bookdaoer:verse_dao
    val verserep: verse_Rep

    init {
        bookdaoer = bibleDatabase.getInstance(application).verseDao()
        verserep = verse_Rep(bookdaoer)
    }

    fun displayAllverseList():List<verse>{
       // Reads a repository property rather than calling a method, so the value is whatever that
       // property yields on each read.
       return  verserep.displayAllverseList
    }

    fun versebybook(booknum:Int,chapternum:Int):List<verse>{
        return  verserep.versebybook(booknum,chapternum)
    }


    fun getparticularChaperversecount(book_num:Int, chapter_num:Int):List<verse> {
       return verserep.getparticularChaperversecount( book_num, chapter_num)
    }


    fun verserd(book_num:Int,chapter_num:Int): LiveData<List<verse?>?>? {
        // The cast is to a non-null LiveData type, so a null or non-LiveData result from the
        // repository throws rather than reaching the caller as null.
        return verserep.verserrep(book_num, chapter_num) as LiveData<List<verse?>?>
    }

    fun readAllversebylist (book_num:Int,chapter_num:Int):List<verse>{
       return verserep.readAllversebylist( book_num, chapter_num)
    }

    fun versecount(book_num:Int,chapter_num: Int): Int {
        return verserep.versecount(book_num,chapter_num)
    }

    fun verseAllBook(contenter:String): List<verse> {
        return verserep.verseAllBook(contenter)
    }


    fun displayAllBooks(booknum: Int, userquery: String): List<verse>{
        return verserep.verseByBook(booknum,userquery)
    }

    fun displayOldTestMent(userquery:String):List<verse>{
        return verserep.verseOld( userquery)
    }

    fun dipsplayNewtest(userquery:String):List<verse>{
        return verserep.verNew(userquery)
    }

    fun getverse(book_num:Int, chapter_num: Int, versenum:Int):String{
        return verserep.getverser(book_num, chapter_num, versenum)
    }

    fun checkverse(book_num: Int, chapter_num: Int,versenum: Int):Boolean{
       return verserep.checkverse( book_num, chapter_num,versenum)
    }

    fun checkversefornewtestament(book_num: Int, chapter_num: Int,versenum: Int):Boolean{
        return verserep.checkversefornewtestament( book_num, chapter_num,versenum)
    }

    /**
     * Overload without a verse number; Kotlin picks it by argument count, so dropping the third
     * argument changes which repository query runs.
     */
    fun checkverse(book_num: Int, chapter_num: Int): Boolean{
        return verserep.checkverse(book_num,chapter_num)
    }
    
    fun getAllbooknum():List<Int>{
        return verserep.getAllbooknum()
    }

    fun getAllversenumByBooknum(booknum:Int):List<Int>{
        return verserep.getAllversenumByBooknum(booknum)
    }

    fun clearOldverse(){
        verserep.clearOldverse()
    }



    fun insertNewVersees(list: List<verse>) {
            verserep.insertNewVersees(list)
    }



}
