/*
 * Tracks mark records keyed by book and chapter numbers, passing every call to a repository that
 * wraps the mark DAO from the shared database; the DAO and repository are set once in the
 * constructor and kept private, so outside code cannot swap them.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.MarkAsReadEntity
import com.velrovan.tsongabiblegoodnews.dao.markDao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.repository.MarkRep

class mark_viewModel(application: Application) : AndroidViewModel(application) {


    private var markasread: markDao
    private var markRep:MarkRep


    init {
        markasread = bibleDatabase.getInstance(application).markDao()
        markRep = MarkRep(markasread)

    }

    fun insertnewmark(markAsReadEntity: MarkAsReadEntity){
        markRep.insertIntoMark(markAsReadEntity)
    }
    fun finder(booknumber:Int,chapternumber:Int):Boolean{
        return markRep.finder(booknumber,chapternumber)
    }
    fun getQvalue(booknumber: Int):Boolean{
        return markRep.getQvalue(booknumber)
    }

    fun deleter(booknumber: Int,chapternumber: Int){
        markRep.deleter(booknumber,chapternumber)
    }
    /**
     * Forwards to the repository's counter method, so the count is whatever that method reports
     * for the given book number.
     */
    fun getCount(booknumber: Int):Int{
        return markRep.counter(booknumber)
    }
}
