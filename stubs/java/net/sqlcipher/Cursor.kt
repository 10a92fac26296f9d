// Stand-in for SQLCipher for Android's net.sqlcipher.Cursor (outside library that can't be had here: its Android natives don't load on the host JVM): an android.database.Cursor.
package net.sqlcipher

interface Cursor : android.database.Cursor
