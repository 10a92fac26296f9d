package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.GetAllUserDatas

// One stored item of the user: typeid "2" bookmark, "3" note, "4" highlight.
data class Data(
    val typeid: String,
    val version_id: String,
    val book_num: String,
    val chapter_num: String,
    val verse_num: String,
    val notes: String,
    val colorcode: String
)
