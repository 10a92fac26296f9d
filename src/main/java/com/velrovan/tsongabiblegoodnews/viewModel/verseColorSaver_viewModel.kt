/*
 * Stores and reads verse highlight colours, keyed in its arguments by book, chapter and verse
 * numbers, through a repository over the verse colour DAO from the shared database. Only
 * insertAllColor runs inside viewModelScope; every other method calls the repository directly on
 * the caller's thread and returns its result.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.dao.verseColorSaver_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.repository.verseColorSaver_Rep

import kotlinx.coroutines.launch

class verseColorSaver_viewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Declared nullable but set in the constructor; each method dereferences it with !!, which
     * throws NullPointerException if anything later assigns null to this public var.
     */
    var verserep: verseColorSaver_Rep?
    init {
        val saver_dao: verseColorSaver_dao = bibleDatabase.getInstance(application).verseColor()
        verserep = verseColorSaver_Rep(saver_dao)
    }

    fun getAllDatas(): List<versecolorSaver>{
        return verserep!!.getAllDatas()
    }
    fun afterAddOfflineDatas_HighLight(list:List<versecolorSaver>){
        verserep!!.afterAddOfflineDatas_HighLight(list)
    }
    /**
     * Launches in viewModelScope and returns the Job at once, so the save may still be pending
     * when this returns; the coroutine is cancelled when the ViewModel is cleared.
     */
    fun insertAllColor(saver: versecolorSaver) = viewModelScope.launch {
        verserep!!.InsertVerseColor(saver)
    }
    fun deleteList( booknum:Int, chapternum:Int, list: List<Int>){
        verserep!!.deleteList(booknum, chapternum, list)
    }
    fun getAllHighterList():List<versecolorSaver>{
        return verserep!!.getAllHighterList()
    }
    fun insertColorsListOfDatas( list:List<versecolorSaver>){
        verserep!!.insertColorsListOfDatas(list)
    }

    fun check(booknum:Int, chapternum:Int, versenum:Int):Boolean{
        return verserep!!.check(booknum, chapternum, versenum)
    }

    fun updateColor(booknum:Int, chapternum:Int, versenum:Int, vercolor:String, timeStamp:Long){
        verserep!!.updateColor(booknum,chapternum,versenum,vercolor,timeStamp)
    }

    fun getColor(booknum:Int, chapternum:Int, versenum:Int):String{
        return verserep!!.getColor(booknum,chapternum,versenum)
    }

    fun deleteColor(booknum:Int, chapternum:Int, versenum:Int){
        verserep!!.deleteColor(booknum,chapternum,versenum)
    }

}
