/*
 * Exposes stored festival rows to the UI by forwarding each call to a repository built around the
 * festival DAO of the shared database instance. The constructor creates that DAO and repository
 * once, so every method can be called right after construction. No method does work of its own
 * beyond passing arguments and results through.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.dao.local_festival_storage_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.repository.local_festival_storage_rep

class local_festival_srotage_viewmodel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Public and mutable; each method reads it at call time, so replacing it redirects all later
     * calls to the new repository.
     */
    var repository: local_festival_storage_rep

    init {
        val dao: local_festival_storage_dao = bibleDatabase.getInstance(application).localfestivaldao()
        repository = local_festival_storage_rep(dao)
    }


    fun insertdata(festivalstore: List<newFestivalStorageClass>) {
        repository.insetrdata(festivalstore)
    }

    fun insertdatafestival_List(festivalstore: List<newFestivalStorageClass>) {
        repository.insertdatafestival_List(festivalstore)
    }

    fun updateFestivalData(newFestivalupdateddatas: newFestivalStorageClass) {
        repository.updateFestivalData(newFestivalupdateddatas)
    }

    fun getIdFormtheCalendarId(calendarId: String): newFestivalStorageClass {
        return repository.getIdFormtheCalendarId(calendarId)
    }
    fun isavaiable(year:String,type:String): Boolean {
        return repository.isavaiable(year,type)
    }
    fun isavaiableFestivalDate(fdate:Long): Boolean {
        return repository.isavaiableFestivalDate(fdate)
    }
    fun checkisthere(date:String,month:String,year:String):Boolean{
        return repository.checkisthere(date,month,year)
    }
    /**
     * The rows of one year and type, in the order they were stored; empty when there are none.
     */
    fun samplewuery(year:String,type:String): List<newFestivalStorageClass>{
        return repository.samplewuery(year,type)
    }

    /**
     * A computed property with no backing field, so each read asks the repository again rather
     * than returning an earlier list.
     */
    val allfestivaldatas:List<newFestivalStorageClass> get(){
        return repository.getAllfestivaldatas()
    }

    }
