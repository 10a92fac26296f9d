/*
 * A promotion's name and its web URL, both stored as strings.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible

data class Promotion(
    val promotion_name: String,
    val promotion_web_url: String
)
