/*
 * A Room row for a daily verse; the secondary constructor lets code create new rows without
 * supplying an id.
 */
package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

// A verse of the day; book_Id, chapter and verse are one-based as in JSON/dailyVerse.json.
@Entity
data class VerseDisplay(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val category_name: String,
    val categoryId: Int,
    val bookName: String,
    val book_Id: Int,
    val chapter: Int,
    val verse: String,
    val timestamp: Long
) {
    /**
     * Room ignores this constructor. It passes id 0, so the autoGenerate key is assigned on
     * insert, and the verse text arrives under the name verseName.
     */
    @Ignore
    constructor(
        category_name: String,
        categoryId: Int,
        bookName: String,
        book_id: Int,
        chapter: Int,
        verseName: String,
        timestamp: Long
    ) : this(0, category_name, categoryId, bookName, book_id, chapter, verseName, timestamp)
}
