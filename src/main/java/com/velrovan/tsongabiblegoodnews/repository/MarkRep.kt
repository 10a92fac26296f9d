/*
 * Passes mark-as-read reads and writes straight to markDao, by book number and chapter number. No
 * method adds logic of its own, so each result is exactly what the DAO returns.
 */
package com.velrovan.tsongabiblegoodnews.repository

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.MarkAsReadEntity
import com.velrovan.tsongabiblegoodnews.dao.markDao

class MarkRep(private val markdao: markDao) {

    fun insertIntoMark(markAsReadEntity: MarkAsReadEntity) {
        markdao.insertIntoMark(markAsReadEntity)
    }

    fun finder(booknumber: Int, chapternumber: Int): Boolean {
        return markdao.finder(booknumber, chapternumber)
    }

    fun getQvalue(booknumber: Int): Boolean {
        return markdao.getQvalue(booknumber)
    }

    fun deleter(booknumber: Int, chapternumber: Int) {
        markdao.deleter(booknumber, chapternumber)
    }

    /**
     * Returns the DAO's count for one book; the repository keeps no cache.
     */
    fun counter(booknumber: Int): Int {
        return markdao.counter(booknumber)
    }
}
