package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// An image of the popup; isLoaded is true once it has been shown.
@Entity
data class popupimageentity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val imageId: String,
    val image: String,
    val appId: String,
    val imageName: String,
    val isLoaded: Boolean
)
