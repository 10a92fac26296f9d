package com.velrovan.tsongabiblegoodnews.Room.Entitys

import androidx.room.Entity
import androidx.room.PrimaryKey

// A movie (album) the user searched for; most_count is its search count from the server.
@Entity
data class moviedetails(
    @PrimaryKey val id: String,
    val name: String,
    val created_at: Long,
    val modified_at: Long,
    val movie_image: String,
    val most_count: String
)
