/*
 * A server reply holding a result code and a list of festival Data records.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.calendar.getAlldataApi

data class festivalstorage(
    val result: String,
    val data: List<Data>
)
