/*
 * A reply listing fonts, each one a name together with its download URL.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.fontFamilyApi

data class fontFamilyApi(
    val result: String,
    val data: List<Data>
)
