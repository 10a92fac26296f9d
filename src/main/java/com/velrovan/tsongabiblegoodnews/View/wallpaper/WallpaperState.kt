package com.velrovan.tsongabiblegoodnews.view.wallpaper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model
import com.velrovan.tsongabiblegoodnews.model.imagecatData

// State of the wallpaper screens.

// Wallpaper on display in the wallpaper viewer (swipes change it).
var getindexForWallpaper by mutableStateOf(0)
// Ad slots put into the image viewer's list so far.
var increment = 0
// Set when the categories need not be loaded again (they are in wallpapercategorydatas).
var oneTimeApiCall = false
var wallpapercategorydatas: ArrayList<imagecatData>? = null
// The wallpapers of the category on display, or the favourite ones, as the viewer pages them.
val wallpaperlist = ArrayList<nativead_model>()
// Set when a category is opened; the category screen clears it so a second tap opens nothing twice.
@JvmField var wallcat = false

fun setWallcat(value: Boolean) {
    wallcat = value
}
