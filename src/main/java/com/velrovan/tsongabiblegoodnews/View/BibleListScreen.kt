/*
 * Lists the configured Bibles, downloads each on request, and loads a downloaded Bible's encrypted
 * SQLite file into memory and the view models. A row tap builds that Bible's folder path under the
 * app's OBB directory and its password into the shared top-level path and password, sets
 * bibleSelect, and calls getNewBible. getNewBible clears the old books and verses, has changeALL
 * read the book and verse tables through SQLCipher, then pops the screen and resets bibleSelect.
 * retryButton deletes any old files and starts a download; its colour and label follow bibleSelect
 * and the download progress. checkIsDownloadCompleted opens the same kind of database only to see
 * whether its books can be read.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.util.Log
import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.ui.res.painterResource
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import coil.compose.AsyncImage
import com.velrovan.tsongabiblegoodnews.view.versecompare.cencelbutton
import com.velrovan.tsongabiblegoodnews.view.versecompare.db_password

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

/**
 * Shared top-level values: only a row tap in bibleListScreen assigns them, just before passing
 * them to getNewBible, and nothing in this file resets them.
 */
var path: File? = null
var password: String = ""

/**
 * File-level Compose state, so every retryButton that reads it recomposes when it changes; it
 * holds the tapped Bible from the row tap until getNewBible's onPostExecute sets it back to null.
 */
val bibleSelect:MutableState<BibleApp?> = mutableStateOf(null)
// The Bibles of the app's configuration: each can be downloaded (retryButton), and a tap on a
// downloaded one makes it the app's Bible (getNewBible).
@Composable
fun bibleListScreen(mainActivity: MainActivity, navController: NavController) {
    // Remembered, so the stored list is read once when the screen enters composition rather than
    // on every recomposition.
    val bibles = remember { utils.sharedHelper.getList_bibleAllList(mainActivity, "BIBLEALL_DBLIST") }
    val openStoragePermission = remember { mutableStateOf(false) }
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // Dark mode forces black; otherwise the stored theme string must be a colour that parseColor
    // accepts, such as a #RRGGBB value, or parseColor throws.
    val theme = Color(android.graphics.Color.parseColor(if (dark) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme)))
    // Both view models are scoped to the activity, so getNewBible fills the same instances that
    // any ViewModelProvider(mainActivity) call returns.
    val bibleViewModel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
    val verseViewModel = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
    Column(modifier = Modifier.fillMaxSize().background(if (dark) Color(android.graphics.Color.parseColor("#454545")) else Color.White)) {
        TopAppBar(backgroundColor = theme) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(painter = painterResource(id = R.drawable.arrow_back), null, tint = Color.White)
            }
            Text(
                text = mainActivity.resources.getString(R.string.bible),
                color = Color.White,
                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(bibles) { bible ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Spaces are removed, ".zip" is added and the result is lowercased;
                            // for example, "Good News" becomes "goodnews.zip".
                            val zipname = bible.biblename.replace(" ", "").plus(".zip").lowercase()
                            // A row tap does nothing unless checkIfTheBibleDownload returns true
                            // for this Bible; downloading is left to the row's button.
                            if (checkIfTheBibleDownload(mainActivity, bible.biblename, zipname)) {
                                bibleSelect.value = bible
                                // The folder keeps the name's spaces; for example, "Good News"
                                // resolves to obbDir + "/bibleList/Good News/bible.db".
                                path = File(mainActivity.obbDir.absolutePath + "/bibleList/" + bible.biblename + "/bible.db")
                                // A password is built only when the flag is exactly the string
                                // "1"; it is the db_password prefix followed by this Bible's own
                                // part.
                                password = if (bible.isPasswordProtected_android == "1") db_password + bible.db_password_android else ""
                                getNewBible(navController, mainActivity, path, password, bibleViewModel, verseViewModel, bibleSelect)
                            }
                        }
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(model = bible.bibleImage, contentDescription = bible.biblename, modifier = Modifier.size(50.dp))
                    Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
                        Text(
                            text = bible.biblename,
                            color = if (dark) Color.White else Color.Black,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular))
                        )
                        Text(
                            text = bible.bibleShortDescription,
                            color = Color.Gray,
                            fontSize = getNonScaledSp(utils.fotnsizeSmall),
                            fontFamily = FontFamily(Font(R.font.regular))
                        )
                    }
                    // cencelbutton here is the state imported from versecompare, which is passed
                    // on to downloadBible_.
                    retryButton(mainActivity, bible, openStoragePermission, theme, cencelbutton)
                }
            }
        }
    }
    // This is drawn after the Column so it can appear over the list. It is driven by
    // openStoragePermission, the same state handed to checkStoragePermission from a button tap.
    // Allow closes it before asking for WRITE_EXTERNAL_STORAGE with request code 100, and the
    // answer comes back through the activity's permission callback.
    AllFilePerMisstionAskPopup(
        mainActivity, openStoragePermission.value,
        onDismiss = { openStoragePermission.value = false },
        onClickAllow = {
            openStoragePermission.value = false
            ActivityCompat.requestPermissions(mainActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
        }
    )
}

/**
 * Each row gets one button. Its progress state starts at 100 when checkIfTheBibleDownload returns
 * true and at 0 otherwise. After that, isLoading and the progress change only through a download
 * this button starts.
 */
@Composable
fun retryButton(
    mainActivity: MainActivity,
    it: BibleApp,
    openStoragePermission: MutableState<Boolean>,
    theme: Color,
    cencelbutton: MutableState<Boolean>
) {
    var isLoading = remember { mutableStateOf(false) }
    // remember runs this check once per row's entry into composition, so a download that finishes
    // elsewhere is reflected only through this state object.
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

    // Every tap deletes the row's zip and bible.db first, including a tap on "Select" for a
    // downloaded Bible, so the download that follows always starts with no old files.
    Button(
        onClick = {
            //File zip exist alors supprime
            var file = File(
                mainActivity.obbDir.absolutePath + "/bibleList/" + it.biblename + "/" +
                        it.biblename.replace(" ", "").plus(".zip").lowercase()
            )
            var bibletxt = File(
                mainActivity.obbDir.absolutePath + "/bibleList/" + it.biblename + "/bible.db"
            )

            println("File existe " + file.exists() + " " + bibletxt.exists())


            if (file.exists()){
                file.delete()
            }
            if (bibletxt.exists()){
                bibletxt.delete()
            }

            checkStoragePermission(mainActivity, openStoragePermission) {
                // Set before downloadBible_ is called, so the spinner shows at once; isLoading and
                // progressPercentage are handed over so the download can update this button.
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
                // The toast is shown as soon as downloadBible_ returns, right after the download
                // is started.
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
                // Checked in order: green when bibleSelect holds a Bible with this row's category
                // id, red when progress is 0, and white otherwise, for example a downloaded Bible
                // that is not selected.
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
                    // At 0% there is no known progress yet, so an indeterminate spinner shows;
                    // after that, a light grey full ring serves as the track beneath the progress
                    // arc.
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

                    // Progress is stored as a whole percent; 45 becomes 0.45, drawing an arc a
                    // little under half the ring, with "45%" beside it.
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

            // When not loading, 100 means the file counts as downloaded and shows "Select"; any
            // other value, including an unfinished or failed download, shows "Retry".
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


/**
 * Loads the Bible at path into memory and the view models off the main thread, then returns to the
 * previous screen. It pops the screen whether the load worked or not, because changeALL and
 * doInBackground both catch their exceptions.
 */
fun getNewBible(
    navController: NavController, mainActivity: MainActivity,
    path: File?, password: String,
    BibleViewModel_obj: BibleViewModel,
    verModel_obj: verse_viewModel,
    bibleSelect: MutableState<BibleApp?>
) {
    try {

        // The three overrides split the work: clearing old data, loading from the file, and
        // navigating back.
        object : utils.Companion.AsyncTaskCoroutine<Int, Boolean>() {

            override fun onPostExecute(result: Boolean?) {
                if (bibleSelect?.value != null) {
                    println("wertyu ${bibleSelect?.value.toString()}")
                }
                // Runs after the load whatever its outcome; clearing bibleSelect afterwards turns
                // the selected row's button from green back to its progress colour.
                navController!!.popBackStack()
                bibleSelect?.value = null

            }

            /**
             * The in-memory lists and the view models' old rows are emptied here, so what
             * changeALL adds afterwards is not mixed with the previous Bible.
             */
            override fun onPreExecute() {
                readName.clear()
                biblebooks.clear()
                versevalues.clear()
                BibleViewModel_obj.clearOldBooks()
                verModel_obj.clearOldverse()

                println("getNewBible onPreExecute")

            }

            /**
             * When path is null, changeALL is skipped and the old data stays cleared. Exceptions
             * are logged, and null is always returned, so onPostExecute always receives null.
             */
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
        // This catches failures in creating or starting the task; failures inside the load are
        // handled in doInBackground.
        e.printStackTrace()

    }
}

/**
 * Opens the encrypted database with SQLCipher and reads every verse, then every book. Each result
 * goes first to its view model, then to the shared in-memory lists. Any failure stops the
 * remaining steps, so verses can already be stored when reading the books fails. The finally block
 * closes the cursors and the database in every case.
 */
fun changeALL(
    activity: MainActivity, path: File, password: String,
    BibleViewModel_obj: BibleViewModel,
    verModel_obj: verse_viewModel
) {

    var cursor__: Cursor? = null
    var cursor2: Cursor? = null
    var db: SQLiteDatabase? = null
    try {

        // The SQLCipher native libraries must be loaded before openDatabase is called, or the open
        // fails.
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

        // A wrong password or a missing file throws here; the catch below prints it and nothing is
        // loaded.
        db = SQLiteDatabase.openDatabase(
            path,
            password, null,
            SQLiteDatabase.NO_LOCALIZED_COLLATORS,
            hook
        )
        // The book cursor is opened now but read only after all verses are stored.
        cursor__ = db?.query(
            "book", arrayOf(
                "book_num",
                "title",
                "short_title",
                "chapter_count"
            ), null, null, null, null, null
        )


        if (db != null) {
            // The columns are passed as one comma-joined string, which becomes the same select
            // list as five separate names.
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
            // The sequence yields one verse per row and ends at the first null; with 3 rows,
            // moveToNext is true three times, and the fourth call returns false, ending the list
            // at 3 verses.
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

        // The view model receives the list before versevalues, so the stored rows and the
        // in-memory list hold the same verses.
        verModel_obj.insertNewVersees(verses)
        versevalues.addAll(verses)
        // Close the cursor when done

        if (cursor2 != null) {
            // The cursor is closed as soon as it is read; the finally block closes it again
            // whatever happens.
            cursor2.close()
        }


        val books = generateSequence {
            // The book rows are read the same way as the verses: one Book per row until moveToNext
            // returns false.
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

        // The same book list fills readName, biblebooks and the view model.
        readName.addAll(books)
        biblebooks.addAll(books)
        BibleViewModel_obj.insertBookList(books);


        // Close the cursor when done


        if (cursor__ != null) {
            cursor__.close()
        }


    } catch (e: Exception) {

        // The error is only printed and nothing is rethrown, so getNewBible cannot tell whether
        // this method failed.
        println("error" + e.message)

    } finally {
        // This runs on success and on failure, so a cursor or database left open by an early
        // exception is still closed.
        cursor2?.close()
        cursor__?.close()
        db?.close()
    }

}


// Returns false when the database opens and its books can be read, true on any failure.
fun checkIsDownloadCompleted(activity: MainActivity, path: File, password: String): Boolean {

    // Follows the same open steps as changeALL, but reads only the book table and keeps nothing.
    var cursor_books: Cursor? = null
    var db: SQLiteDatabase? = null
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
            // Every book row is read, so a file that opens but fails part-way through the book
            // table still counts as a failure.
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

        // Reaching here means the file opened with this password and every book row was read.
        return false


    } catch (e: Exception) {

        // Any exception, from loading the libraries to reading a row, ends up here.
        return true
    } finally {
        // Closes the cursor and the database on both paths, after the return value has been
        // decided.
        cursor_books?.close()
        db?.close()
    }
}
