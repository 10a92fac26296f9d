// Stand-in for SQLCipher for Android's SQLiteDatabaseHook (outside library that can't be had here: its Android natives don't load on the host JVM): runs before and after the key is applied.
package net.sqlcipher.database

interface SQLiteDatabaseHook {
    fun preKey(database: SQLiteDatabase?)
    fun postKey(database: SQLiteDatabase?)
}
