/*
 * Keeps the verse-of-the-day entries through a repository over their DAO, built once from the
 * shared database in the constructor. Entries can be added, removed singly or all at once, and
 * looked up by timestamp to get the book, chapter and verse of an entry; verse numbers are strings
 * here, unlike the ints used for book and chapter. Only insertdata is launched as a coroutine; the
 * rest call the repository directly and return its values.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VerseDisplay
import com.velrovan.tsongabiblegoodnews.dao.Verse_of_the_day_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.repository.verse_of_the_day_Rep

import kotlinx.coroutines.launch

class verse_of_the_day_viewModel (application: Application): AndroidViewModel(application){

    var verseoftheday: Verse_of_the_day_dao
    var verseofvm: verse_of_the_day_Rep

    init {
        verseoftheday = bibleDatabase.getInstance(application).verseofthedaydao()
        verseofvm = verse_of_the_day_Rep(verseoftheday)
    }

    /**
     * Returns the launched Job; a caller that reads with getdata right after should join it first
     * if it needs the new row present.
     */
    fun insertdata( verseDisplay:VerseDisplay) = viewModelScope.launch {
        verseofvm.insertData(verseDisplay)
    }
    fun getdata():List<VerseDisplay>{
        return verseofvm.getdata()
      }

    fun deleteLast(){
        verseofvm.deleteLast()
    }
    fun deleteFirst(){
        verseofvm.deleteFirst()
    }

    fun displayMaxTImeStam():Long{
        return verseofvm.displayMaxTImeStam()
    }

    fun displayMinTImeStam():Long{
        return verseofvm.displayMinTImeStam()
    }


    fun checker(booknum:Int,chapternum:Int,versenum:String):Boolean{
        return verseofvm.checker(booknum, chapternum,versenum)
    }

    fun checkerfornewtestament(booknum:Int,chapternum:Int,versenum:String):Boolean{
        return verseofvm.checkerfornewtestament(booknum, chapternum,versenum)
    }

    /**
     * Forwards to the repository's booknumer, so the result is whatever book number it reports for
     * that timestamp.
     */
    fun booknum( timestamp: Long):Int{
        return verseofvm.booknumer(timestamp)
    }

    fun chapternum( timestamp: Long):Int{
        return verseofvm.chapternum( timestamp)
    }

        fun versenum( timestamp: Long):String{
          return  verseofvm.versenum( timestamp)
        }

    fun DeleteAlldata(){
        verseofvm.DeleteAlldata()
    }


    fun getLeadTimeStampIsHere( timestamp: Long):Boolean{
        return verseofvm.getLeadTimeStampIsHere(timestamp)
    }

    fun getLastNewDatas( timestamp: Long):List<VerseDisplay>{
        return verseofvm.getLastNewDatas(timestamp)
    }



}
