// Stand-in for SQLCipher for Android's SQLiteDatabase (outside library that can't be had here: its Android natives don't load on the host JVM): hands the work on to sqlite-jdbc with SQLite3 Multiple Ciphers (io.github.willena:sqlite-jdbc), which really applies the password and the hook's cipher.
package net.sqlcipher.database

import android.content.Context
import android.database.MatrixCursor
import net.sqlcipher.Cursor
import java.sql.Connection
import java.sql.Driver
import java.util.Properties

class SQLiteDatabase private constructor(private val path: String) {

    /** Pragmas run before the key (e.g. "pragma cipher = rc4") become settings of the opening, as the key itself. */
    private val openSettings = Properties()
    private var connection: Connection? = null

    fun query(sql: String): Cursor {
        if (connection == null) {
            val pragma = PRAGMA.matchEntire(sql.trim()) ?: error("database $path is not open yet")
            openSettings.setProperty(pragma.groupValues[1].lowercase(), pragma.groupValues[2].trim('\'', '"'))
            return ResultCursor(arrayOf())
        }
        return run(sql, null)
    }

    fun rawQuery(sql: String, selectionArgs: Array<String>?): Cursor = run(sql, selectionArgs)

    fun query(
        table: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?,
        groupBy: String?, having: String?, orderBy: String?
    ): Cursor {
        val sql = StringBuilder("SELECT ").append(columns?.joinToString(", ") ?: "*").append(" FROM ").append(table)
        if (!selection.isNullOrEmpty()) sql.append(" WHERE ").append(selection)
        if (!groupBy.isNullOrEmpty()) sql.append(" GROUP BY ").append(groupBy)
        if (!having.isNullOrEmpty()) sql.append(" HAVING ").append(having)
        if (!orderBy.isNullOrEmpty()) sql.append(" ORDER BY ").append(orderBy)
        return run(sql.toString(), selectionArgs)
    }

    private fun run(sql: String, args: Array<String>?): Cursor {
        val statement = (connection ?: error("database $path is not open")).prepareStatement(sql)
        statement.use {
            args?.forEachIndexed { i, arg -> statement.setString(i + 1, arg) }
            if (!statement.execute()) return ResultCursor(arrayOf())
            statement.resultSet.use { rows ->
                val names = Array(rows.metaData.columnCount) { rows.metaData.getColumnLabel(it + 1) }
                val cursor = ResultCursor(names)
                while (rows.next()) cursor.addRow(Array<Any?>(names.size) { rows.getObject(it + 1) })
                return cursor
            }
        }
    }

    fun close() {
        connection?.close()
        connection = null
    }

    private class ResultCursor(columns: Array<String>) : MatrixCursor(columns), Cursor

    companion object {
        const val NO_LOCALIZED_COLLATORS = 16
        private const val DRIVER = "org.sqlite.JDBC"
        private const val OPEN_READONLY = 1
        private const val CREATE_IF_NECESSARY = 0x10000000
        private val PRAGMA = Regex("(?i)pragma\\s+(\\w+)\\s*=\\s*(.+?);?")

        /** Loads the SQLite driver with its native library. */
        @JvmStatic
        fun loadLibs(context: Context) {
            Class.forName(DRIVER)
        }

        /** No cursor factory is used; of the flags, OPEN_READONLY and CREATE_IF_NECESSARY count. */
        @JvmStatic
        fun openDatabase(
            path: String, password: String, factory: Any?, flags: Int, hook: SQLiteDatabaseHook?
        ): SQLiteDatabase {
            val database = SQLiteDatabase(path)
            hook?.preKey(database)
            database.openSettings.setProperty("key", password)
            // SQLite's own open flags: 1 read-only, 2 read-write, 4 create
            val openMode = (if (flags and OPEN_READONLY != 0) 1 else 2) or (if (flags and CREATE_IF_NECESSARY != 0) 4 else 0)
            database.openSettings.setProperty("open_mode", openMode.toString())
            val driver = Class.forName(DRIVER).getDeclaredConstructor().newInstance() as Driver
            database.connection = driver.connect("jdbc:sqlite:$path", database.openSettings)
            hook?.postKey(database)
            return database
        }
    }
}
