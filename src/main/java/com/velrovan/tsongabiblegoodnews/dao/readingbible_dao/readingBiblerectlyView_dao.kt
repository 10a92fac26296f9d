package com.velrovan.tsongabiblegoodnews.dao.readingbible_dao

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_recent_view

// Implemented by the given readingBiblerectlyView_dao_Impl; bibleDatabase hands that one out.
interface readingBiblerectlyView_dao {

    // INSERT OR REPLACE
    fun InsertRecentSearch(readingPlan_plans: readingplan_recent_view)

    // UPDATE by planId
    fun update(readingPlan_plans: readingplan_recent_view)

    // UPDATE reading_bible_recent_search_plan SET timestamp = :newtimestamp WHERE planName = :planid
    fun UpdatealreadyherePlans(newtimestamp: Long, planid: String?)

    // DELETE FROM reading_bible_recent_search_plan WHERE planId = :planid
    fun deletesearch(planid: String?)

    // DELETE the row with the smallest timestamp
    fun deleteMintimestamp()

    // SELECT * FROM reading_bible_recent_search_plan ORDER BY timestamp DESC
    fun getAllRecentSearch(): List<readingplan_recent_view>

    // SELECT * FROM reading_bible_recent_search_plan Where planName = :planname
    fun getSelectedRecentSearch(planname: String?): Boolean
}
