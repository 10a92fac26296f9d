/*
 * The commentary text for one verse, keyed by its verse number string.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.cmmentrybible

data class Data(
    val verse_number: String,
    val commentry: String
)
