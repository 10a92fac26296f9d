package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A favourite text quote.
@Entity
data class textfavourite(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val category_id: String,
    val quotes_id: String,
    val quotes_name: String,
    val author: String
)
