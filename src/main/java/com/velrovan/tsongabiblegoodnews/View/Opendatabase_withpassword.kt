/*
 * Reads the verse table from a database file in the public Downloads folder and prints the rows.
 * Each row becomes a versemodel in a list. passwordER opens an encrypted file through SQLCipher,
 * using a key and a cipher hook. accessdatabase opens a different file read-only with the platform
 * SQLite and no key. The list is only printed, never returned.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.database.sqlite.SQLiteDatabase
import android.os.Environment

import com.velrovan.tsongabiblegoodnews.MainActivity

import java.io.File

import net.sqlcipher.database.SQLiteDatabaseHook

/**
 * Its body is empty, so calling it has no effect.
 */
fun opendatabase_withpassword(mainActivity: MainActivity){
}

fun passwordER(activity: MainActivity){

    try {
        // SQLCipher's native libraries must be loaded before any of its database calls, or opening
        // the file fails.
        net.sqlcipher.database.SQLiteDatabase.loadLibs(activity)

        val file: File = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/bibleh.db")


        // Switch the cipher to rc4 before and after keying
        val hook = object : SQLiteDatabaseHook {
            override fun preKey(database: net.sqlcipher.database.SQLiteDatabase?) {
                database?.query("pragma cipher = rc4")

            }

            override fun postKey(database: net.sqlcipher.database.SQLiteDatabase?) {
                database?.query("pragma cipher = rc4")
            }
        }

        val db: net.sqlcipher.database.SQLiteDatabase? =
            net.sqlcipher.database.SQLiteDatabase.openDatabase(
                file.absolutePath, "DB_PASSWORD_PLACEHOLDER", null, 16,
                hook
            )

        val dataList: MutableList<versemodel> = mutableListOf()
        val selectQuery = "SELECT * FROM verse;"
        var cursor: net.sqlcipher.Cursor? = null
        // The finally block closes the cursor and the database even when reading a row throws.
        // Both are nullable, so each close is guarded.
        try {
        if (db != null) {
            cursor = db.rawQuery(selectQuery, null)
        }
        // moveToFirst returns false for an empty table, which leaves dataList empty.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // The column indexes are looked up again for every row. getColumnIndex returns -1
                // when a column is missing.
                val idIndex = cursor.getColumnIndex("id")
                val bookNumIndex = cursor.getColumnIndex("book_num")
                val chapterNumIndex = cursor.getColumnIndex("chapter_num")
                val verseNumIndex = cursor.getColumnIndex("verse_num")
                val contentIndex = cursor.getColumnIndex("content")

                val id = cursor.getInt(idIndex)
                val bookNum = cursor.getInt(bookNumIndex)
                val chapterNum = cursor.getInt(chapterNumIndex)
                val verseNum = cursor.getInt(verseNumIndex)
                val content = cursor.getString(contentIndex)

                // versemodel takes book, chapter and verse numbers and the content first, with id
                // last. This differs from the order in which they were read.
                dataList.add(versemodel(bookNum, chapterNum, verseNum, content, id))
            } while (cursor.moveToNext())
        }
        } finally {
            cursor?.close()
            db?.close()
        }
        println("SECOND LEO "+dataList)

    }
    catch (e: Exception){
        println("SECOND LEO"+ e.message)

    }

}
/**
 * Unlike passwordER, this has no try or finally. An exception leaves the cursor and database open
 * and propagates to the caller.
 */
fun accessdatabase(mainActivity: MainActivity){

    // Specify the database file path
    val dbFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/withpass.db"

    // Open the database
    val database = SQLiteDatabase.openDatabase(dbFilePath, null, SQLiteDatabase.OPEN_READONLY)

    // Perform a query
    val cursor = database.rawQuery("SELECT * FROM verse", null)

    val dataList = mutableListOf<versemodel>()
    // Iterate through the result set
    if (cursor.moveToNext()) {
        do {
            val idIndex = cursor.getColumnIndex("id")
            val bookNumIndex = cursor.getColumnIndex("book_num")
            val chapterNumIndex = cursor.getColumnIndex("chapter_num")
            val verseNumIndex = cursor.getColumnIndex("verse_num")
            val contentIndex = cursor.getColumnIndex("content")

            val id = cursor.getInt(idIndex)
            val bookNum = cursor.getInt(bookNumIndex)
            val chapterNum = cursor.getInt(chapterNumIndex)
            val verseNum = cursor.getInt(verseNumIndex)
            val content = cursor.getString(contentIndex)

            dataList.add(versemodel(bookNum, chapterNum, verseNum, content, id))

        } while (cursor.moveToNext())
    }

    // Close the cursor and the database
    cursor.close()
    database.close()

    println("dataList $dataList")

}
