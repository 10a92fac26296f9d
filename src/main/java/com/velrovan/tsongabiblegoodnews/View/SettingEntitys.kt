/*
 * Holds one settings entry: an id, an image integer and a name.
 */
package com.velrovan.tsongabiblegoodnews.view

data class SettingEntitys(
    val id: Int,
    val img: Int,
    val name: String
)
