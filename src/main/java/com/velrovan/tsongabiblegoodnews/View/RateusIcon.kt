/*
 * Holds one rating choice; RateusIconLabel displays its textRate field.
 */
package com.velrovan.tsongabiblegoodnews.view

data class icons(val id:Int, val image: Int, val text: String, val imagevisible: Int, val texte: String, val texted: String,
val textRate: String)
