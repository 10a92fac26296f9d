package com.velrovan.tsongabiblegoodnews.view

import android.util.Log

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible.BibleApp
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.versecompare.checkIfTheBibleDownload
import com.velrovan.tsongabiblegoodnews.view.versecompare.checkStoragePermission
import com.velrovan.tsongabiblegoodnews.view.versecompare.downloadBible_
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

import java.io.File

import net.sqlcipher.Cursor
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook

var path: File? = null
var password: String = ""

val bibleSelect:MutableState<BibleApp?> = mutableStateOf(null)
@Composable
fun bibleListScreen(mainActivity: MainActivity, navController: NavController) {
}

@Composable
fun retryButton(
    mainActivity: MainActivity,
    it: BibleApp,
    openStoragePermission: MutableState<Boolean>,
    theme: Color,
    cencelbutton: MutableState<Boolean>
) {
    var isLoading = remember { mutableStateOf(false) }
    var progressPercentage = remember {

        var r = checkIfTheBibleDownload(
            mainActivity,
            it.biblename,
            it.biblename.replace(" ", "").plus(".zip").lowercase()
        )

        mutableStateOf(
            if (r) {
                100
            } else {
                0
            }
        )
    }

    Button(
        onClick = {
            //File zip exist alors supprime
            var file = File(
                mainActivity.obbDir.absolutePath + "/bibleList/" + it.biblename + "/" +
                        it.biblename.replace(" ", "").plus(".zip")
            )
            var bibletxt = File(
                mainActivity.obbDir.absolutePath + "/bibleList/" + it.biblename + "/bible.dp"
            )

            println("File existe " + file.exists() + " " + bibletxt.exists())


            if (file.exists()){
                file.delete()
            }
            if (bibletxt.exists()){
                bibletxt.delete()
            }

            checkStoragePermission(mainActivity, openStoragePermission) {
                isLoading.value = true

                downloadBible_(
                    mainActivity,
                    isLoading,
                    it.bibleContentURL_android,
                    it.biblename,
                    it.biblename.replace(" ", "").plus(".zip").lowercase(),
                    progressPercentage,
                    cencelbutton,
                    it.bibleCategoryId
                )
                utils.ToastMessage(
                    mainActivity,
                    mainActivity.resources.getString(R.string.Loading)
                )
            }
        },
        elevation = ButtonDefaults.elevation(
            defaultElevation = 10.dp
        ),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (bibleSelect?.value != null && bibleSelect?.value?.bibleCategoryId == it.bibleCategoryId) {
                Color.Green
            } else if (progressPercentage.value == 0) {
                Color.Red
            } else Color.White
        ),
        modifier = Modifier.width(130.dp)
    ) {

        if (isLoading.value) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box {
                    if (progressPercentage.value == 0) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(26.dp)
                                .align(Alignment.Center), color = theme
                        )
                    } else {
                        CircularProgressIndicator(
                            progress = 100f,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(26.dp), color = Color.LightGray
                        )
                    }

                    CircularProgressIndicator(
                        progress = progressPercentage.value.toFloat() / 100,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(26.dp), color = theme
                    )
                }

                Text(
                    text = "${progressPercentage.value}%",
                    modifier = Modifier.weight(1f),
                    fontSize = 7.getNonScaledSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center,
                )
            }
        } else {

            if (progressPercentage.value == 100) {
                Text("Select")
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Default.Refresh, contentDescription = null,
                        modifier = Modifier.size(29.dp),
                        tint = Color.White,
                    )

                    Text("Retry", modifier = Modifier.weight(1f), color = Color.White)
                }
            }
        }

    }
}


fun getNewBible(
    navController: NavController, mainActivity: MainActivity,
    path: File?, password: String,
    BibleViewModel_obj: BibleViewModel,
    verModel_obj: verse_viewModel,
    bibleSelect: MutableState<BibleApp?>
) {
    try {

        object : utils.Companion.AsyncTaskCoroutine<Int, Boolean>() {

            override fun onPostExecute(result: Boolean?) {
                if (bibleSelect?.value != null) {
                    println("wertyu ${bibleSelect?.value.toString()}")
                }
                navController!!.popBackStack()
                bibleSelect?.value = null

            }

            override fun onPreExecute() {
                readName.clear()
                biblebooks.clear()
                versevalues.clear()
                BibleViewModel_obj.clearOldBooks()
                verModel_obj.clearOldverse()

                println("getNewBible onPreExecute")

            }

            override fun doInBackground(vararg params: Int?): Boolean? {
                try {
                    path?.let {
                        changeALL(mainActivity, it, password, BibleViewModel_obj, verModel_obj)
                    }
                } catch (e: java.lang.Exception) {
                    Log.d("error", e.toString())
                }

                return null
            }
        }.execute()


    } catch (e: Exception) {
        e.printStackTrace()

    }
}

fun changeALL(
    activity: MainActivity, path: File, password: String,
    BibleViewModel_obj: BibleViewModel,
    verModel_obj: verse_viewModel
) {

    try {

        SQLiteDatabase.loadLibs(activity);

        val hook: SQLiteDatabaseHook = object : SQLiteDatabaseHook {
            override fun preKey(database: SQLiteDatabase?) {
                database?.query("pragma cipher = rc4")
            }
            override fun postKey(database: SQLiteDatabase?) {
                database?.query("pragma cipher = rc4")
            }
        }

        val path: String = path.absolutePath

        var cursor__: Cursor?
        var cursor2: Cursor? = null
        var db: SQLiteDatabase? = null

        db = SQLiteDatabase.openDatabase(
            path,
            password, null,
            SQLiteDatabase.NO_LOCALIZED_COLLATORS,
            hook
        )
        cursor__ = db?.query(
            "book", arrayOf(
                "book_num",
                "title",
                "short_title",
                "chapter_count"
            ), null, null, null, null, null
        )


        if (db != null) {
            cursor2 = db.query(
                "verse",
                arrayOf(
                    "id,book_num,chapter_num,verse_num,content"
                ),
                null,
                null,
                null,
                null,
                null
            )


        }
        // Convert Cursor to a list of verse objects
        val verses = generateSequence {
            if (cursor2!!.moveToNext()) {

                val id = cursor2.getInt(cursor2!!.getColumnIndex("id"))
                val book_num =
                    cursor2.getInt(cursor2!!.getColumnIndex("book_num"))
                val chapter_num =
                    cursor2.getInt(cursor2!!.getColumnIndex("chapter_num"))
                val verse_num =
                    cursor2.getInt(cursor2!!.getColumnIndex("verse_num"))
                val content =
                    cursor2.getString(cursor2!!.getColumnIndex("content"))


                verse(
                    id,
                    book_num,
                    chapter_num,
                    verse_num,
                    content
                )
            } else {
                null
            }

        }.toList()

        verModel_obj.insertNewVersees(verses)
        versevalues.addAll(verses)
        // Close the cursor when done

        if (cursor2 != null) {
            cursor2.close()
        }


        val books = generateSequence {
            if (cursor__!!.moveToNext()) {

                val book_num =
                    cursor__.getInt(cursor__!!.getColumnIndex("book_num"))
                val title =
                    cursor__.getString(cursor__!!.getColumnIndex("title"))
                val short_title =
                    cursor__.getInt(cursor__!!.getColumnIndex("short_title"))
                val chapter_count =
                    cursor__.getInt(cursor__!!.getColumnIndex("chapter_count"))


                Book(
                    book_num,
                    title,
                    short_title,
                    chapter_count
                )
            } else {
                null
            }

        }.toList()

        readName.addAll(books)
        biblebooks.addAll(books)
        BibleViewModel_obj.insertBookList(books);


        // Close the cursor when done


        if (cursor__ != null) {
            cursor__.close()
        }


    } catch (e: Exception) {

        println("error" + e.message)

    }

}


// Returns false when the database opens and its books can be read, true on any failure.
fun checkIsDownloadCompleted(activity: MainActivity, path: File, password: String): Boolean {

    try {

        SQLiteDatabase.loadLibs(activity);

        val hook: SQLiteDatabaseHook = object : SQLiteDatabaseHook {
            override fun preKey(database: SQLiteDatabase?) {
                database?.query("pragma cipher = rc4")
            }
            override fun postKey(database: SQLiteDatabase?) {
                database?.query("pragma cipher = rc4")
            }
        }

        val path: String = path.absolutePath

        var cursor_books: Cursor?
        var db: SQLiteDatabase? = null

        db = SQLiteDatabase.openDatabase(
            path,
            password, null,
            SQLiteDatabase.NO_LOCALIZED_COLLATORS,
            hook
        )
        cursor_books = db?.query(
            "book", arrayOf(
                "book_num",
                "title",
                "short_title",
                "chapter_count"
            ), null, null, null, null, null
        )


        // Convert Cursor to a list of Book objects
        val books = generateSequence {
            if (cursor_books!!.moveToNext()) {

                val book_num =
                    cursor_books.getInt(cursor_books!!.getColumnIndex("book_num"))
                val title =
                    cursor_books.getString(cursor_books!!.getColumnIndex("title"))
                val short_title =
                    cursor_books.getInt(cursor_books!!.getColumnIndex("short_title"))
                val chapter_count =
                    cursor_books.getInt(cursor_books!!.getColumnIndex("chapter_count"))


                Book(
                    book_num,
                    title,
                    short_title,
                    chapter_count
                )
            } else {
                null
            }

        }.toList()

        // Close the cursor when done


        if (cursor_books != null) {
            cursor_books.close()
        }

        return false


    } catch (e: Exception) {

        return true
    }
}
