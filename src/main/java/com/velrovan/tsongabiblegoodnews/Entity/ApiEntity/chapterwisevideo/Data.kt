/*
 * One video in a chapter's list, with its id, title and URL.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.chapterwisevideo

data class Data(
    val video_id: String,
    val video_title: String,
    val video_url: String
)
