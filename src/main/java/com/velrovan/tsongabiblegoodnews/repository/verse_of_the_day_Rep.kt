/*
 * Keeps verse-of-the-day entries as VerseDisplay rows through Verse_of_the_day_dao. Entries are
 * looked up by timestamp. The minimum and maximum timestamps give the stored range, and booknumer,
 * chapternum and versenum each read one part of the entry at a given timestamp. deleteFirst,
 * deleteLast and DeleteAlldata remove rows, and every method forwards unchanged to the DAO.
 */
package com.velrovan.tsongabiblegoodnews.repository

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VerseDisplay
import com.velrovan.tsongabiblegoodnews.dao.Verse_of_the_day_dao

/**
 * Despite its name, this field holds the DAO, not a repository.
 */
class verse_of_the_day_Rep (private val verseOfTheDayRep: Verse_of_the_day_dao){

    fun insertData(verseDisplay: VerseDisplay){
        verseOfTheDayRep.insertData(verseDisplay)
    }

    fun   getdata() : List<VerseDisplay>{
        return  verseOfTheDayRep.getAlldata()
    }

    fun deleteLast(){
        verseOfTheDayRep.deleteLast()
    }

    fun deleteFirst() {
        verseOfTheDayRep.deleteFirst()

    }

    fun displayMaxTImeStam() : Long{
        return verseOfTheDayRep.displayMaxTImeStam()
    }

    fun displayMinTImeStam(): Long {
        return verseOfTheDayRep.displayMinTImeStam()
    }

    /**
     * versenum is a String here, unlike the Int verse numbers in verse_Rep, so callers must pass
     * it in the same text form the rows hold.
     */
    fun  checker(booknum: Int , chapternum: Int , versenum: String)  : Boolean{
       return verseOfTheDayRep. checker(booknum,chapternum,versenum)

    }

    fun  checkerfornewtestament(booknum: Int, chapternum: Int, versenum: String)  : Boolean{
        return verseOfTheDayRep.checkerfornewtestament(booknum,chapternum,versenum)

    }

    /**
     * The three getters take the same timestamp and each issue their own DAO query, so reading a
     * full book, chapter and verse reference costs three lookups.
     */
    fun booknumer(timestamp: Long) : Int{
        return verseOfTheDayRep.booknum(timestamp)
    }

    fun   chapternum( timestamp: Long):Int{
        return verseOfTheDayRep.chapternum(timestamp)
    }

    fun   versenum(timestamp: Long):String{
        return verseOfTheDayRep.versenum(timestamp)
    }

    fun DeleteAlldata() {
        verseOfTheDayRep.DeleteAlldata()
    }

    fun getLeadTimeStampIsHere (timeStamp: Long) : Boolean {
        return verseOfTheDayRep.getLeadTimeStampIsHere(timeStamp)
    }

    fun getLastNewDatas(timestamp: Long) : List<VerseDisplay>{
        return verseOfTheDayRep.getLastNewDatas(timestamp)
    }
}
