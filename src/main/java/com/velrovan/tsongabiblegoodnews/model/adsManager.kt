/*
 * Server ad settings answer; unlike other answers, data may be null.
 */
package com.velrovan.tsongabiblegoodnews.model

data class adsManager(
    val result: String,
    val data: List<adsManagerData>?
)
