/*
 * Server home banner answer: result code plus non-null banner list.
 */
package com.velrovan.tsongabiblegoodnews.model

data class homebanner(
    val result: String,
    val data: List<homebannerData>
)
