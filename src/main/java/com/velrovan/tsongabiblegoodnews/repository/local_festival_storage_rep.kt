/*
 * Wraps the local festival DAO so callers read and write newFestivalStorageClass rows through one
 * object. Each method passes its arguments unchanged to the DAO and returns its result, with no
 * caching or threading of its own. getFestivalDao hands out the same DAO instance for queries this
 * class does not mirror.
 */
package com.velrovan.tsongabiblegoodnews.repository

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.dao.local_festival_storage_dao

class local_festival_storage_rep(private val festivalDao: local_festival_storage_dao) {

    fun getFestivalDao() : local_festival_storage_dao{
        return festivalDao
    }

    /**
     * Forwards to insertdata, which is a different DAO method from the insertdatafestival_List
     * used below. The two bulk inserts are not aliases of each other.
     */
    fun insetrdata(festivalstore : List<newFestivalStorageClass>){
        festivalDao.insertdata(festivalstore)
    }


    fun insertdatafestival_List(festivalstore: List<newFestivalStorageClass>) {
        festivalDao.insertdatafestival_List(festivalstore)
    }
    fun updateFestivalData(newFestivalupdateddatas : newFestivalStorageClass){
        festivalDao.updateFestivalData(newFestivalupdateddatas)
    }


    fun getIdFormtheCalendarId(calendarId: String): newFestivalStorageClass {
        return   festivalDao.getIdFormtheCalendarId(calendarId)

    }

    /**
     * Year and type are Strings, as in samplewuery, which takes the same pair but returns the rows
     * instead of a flag.
     */
    fun isavaiable(year : String,type : String) : Boolean{
        return festivalDao.isavaiable(year,type)
    }

    fun isavaiableFestivalDate(fdate : Long) : Boolean{
        return festivalDao.isavaiableFestivalDate(fdate)
    }

    fun checkisthere(date : String,month : String,year : String) : Boolean{
        return festivalDao.checkisthere(date,month,year)
    }
    fun samplewuery(year: String,type : String): List<newFestivalStorageClass> {
      return festivalDao.samplewuery(year,type)
    }

    fun getAllfestivaldatas() : List<newFestivalStorageClass>{
        return festivalDao.getAllfestivaldatas()
    }



}
