/*
 * Shows the verse selected on the reading screen in the app's own Bible, then as each Bible in
 * tempList gives it, with a list for downloading and choosing more Bibles. tempList and dataList
 * are shared top-level state. When tempList changes size, a LaunchedEffect reads the verse of each
 * Bible that has no entry yet through readComparedVerse on the IO dispatcher and appends it to
 * dataList, which the LazyColumn draws. Closing the Bible list sets cencelbutton, which
 * downloadBible_ checks between buffer reads. readComparedVerse opens one encrypted database,
 * reads a verse and its book title, and closes everything before it returns.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.view.AllFilePerMisstionAskPopup
import com.velrovan.tsongabiblegoodnews.view.CustomShare
import com.velrovan.tsongabiblegoodnews.view.chapernum
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.verseIndex
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook

// The Bibles chosen for the comparison, and the compared verse as each of them gives it.
val tempList = mutableStateListOf<databaseDetail>()
/**
 * Entries are matched to tempList by biblename. Reads run one after another, so new entries are
 * appended in tempList order.
 */
val dataList = mutableStateListOf<selectedVerseDetails>()

/**
 * Verse compare: the verse selected on the reading screen (utils.booknum, chapernum, verseIndex)
 * in the app's Bible, then as every chosen Bible gives it. The Bible list (from the app's
 * configuration) downloads a Bible and adds it to or removes it from the comparison.
 */
@Composable
fun versecompare(mainActivity: MainActivity, navController: NavHostController) {
    val isDark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // parseColor returns a signed Int, and toLong() would sign-extend it. Masking with 0xFFFFFFFFL
    // keeps only the 32 ARGB bits for Color(Long); for example, opaque black, -16777216, becomes
    // 0xFF000000L. The fallback applies when the stored theme is null or empty.
    val theme: Long = android.graphics.Color.parseColor(
        utils.sharedHelper.getString(mainActivity, utils.theme).takeUnless { it.isNullOrEmpty() } ?: "#043153"
    ).toLong() and 0xFFFFFFFFL
    // remember keeps the list read on entering the screen, so later recompositions do not reload
    // it from preferences.
    val bibles = remember { utils.sharedHelper.getList_bibleAllList(mainActivity, "BIBLEALL_DBLIST") }
    val openBibleList = remember { mutableStateOf(false) }
    val openStoragePermission = remember { mutableStateOf(false) }
    // Both view models are scoped to the activity, so this screen shares their state with the
    // reading screen that set the selection.
    val verseModel = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
    val bibleViewModel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
    // checkverse guards getverse; when there is no such verse, the card shows an empty text.
    val selectedverse =
        if (verseModel.checkverse(utils.booknum.value, chapernum.value, verseIndex.value))
            verseModel.getverse(utils.booknum.value, chapernum.value, verseIndex.value) else ""
    // Chapter and verse are 0-based, so 1 is added to each for display; chapernum 2 and verseIndex
    // 15 give "<book> 3:16".
    val bookname = bibleViewModel.getBookname(utils.booknum.value) + " " + (chapernum.value + 1) + ":" + (verseIndex.value + 1)

    // Reads the verse of each chosen Bible that has none yet
    LaunchedEffect(tempList.size) {
        // Only Bibles without a dataList entry are read, so a Bible is not read twice. When a read
        // returns null, nothing is added, and that Bible is tried again on the next size change.
        tempList.filter { detail -> dataList.none { it.biblename == detail.biblename } }.forEach { detail ->
            withContext(Dispatchers.IO) { readComparedVerse(mainActivity, detail) }?.let { dataList.add(it) }
        }
    }

    // The whole screen is the content of CustomShare, and contenttest is its description.
    CustomShare(description = contenttest, content = {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(if (isDark) Color(android.graphics.Color.parseColor("#454545")) else Color(android.graphics.Color.parseColor("#EEEEEE")))) {
            TopAppBar(backgroundColor = if (isDark) Color.Black else Color(theme)) {
                Box(modifier = Modifier.fillMaxSize()) {
                    IconButton(
                        onClick = { navController.popBackStack() },
                        modifier = Modifier
                            .size(utils.iconfortopbar.dp)
                            .align(Alignment.CenterStart)
                    ) {
                        Icon(painter = painterResource(id = R.drawable.arrow_back), null, tint = Color.White)
                    }
                    Text(
                        text = mainActivity.resources.getString(R.string.versecompare),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = utils.fontsizefortoppar.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
            // weight(1f) lets the list take all the height left under the top bar.
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)) {
                // Rows run in this order: the app's verse, a header only when there is a compared
                // verse, one row per dataList entry, and the row that opens the Bible list.
                item(content = { VersecompareCardItem(mainActivity, isDark, theme, selectedverse, bookname)(this) })
                if (dataList.isNotEmpty()) {
                    item(content = { ComparedWithHeader(isDark)(this) })
                }
                // Each index passed to ComparedVerseItem is a position in dataList, which is read
                // at the same composition.
                items(dataList.size, itemContent = { ComparedVerseItem(dataList, mainActivity, theme, isDark)(this, it) })
                // The add row is told whether there are any Bibles to offer.
                item(content = { AddBibleItem(mainActivity, isDark, bibles.isNotEmpty(), openBibleList)(this) })
            }
        }
        if (openBibleList.value) {
            // The list is drawn over the screen and starts 60dp down from the top.
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 60.dp),
                backgroundColor = if (isDark) Color.Black else Color.White
            ) {
                Column {
                    // cencelbutton stays true after closing and is cleared before the list opens
                    // again, so a download started later is not stopped at once.
                    IconButton(
                        onClick = {
                            // Closing the list stops a running download
                            cencelbutton.value = true
                            openBibleList.value = false
                        },
                        modifier = Modifier.align(Alignment.End)
                    ) {
                        Icon(Icons.Filled.Close, contentDescription = "", tint = if (isDark) Color.White else Color.Black)
                    }
                    LazyColumn {
                        // Each row gets the shared cencelbutton, so closing the list stops
                        // whichever download that row started.
                        items(bibles.size) { index ->
                            BibleListItem(bibles, theme, isDark, mainActivity, openStoragePermission, bibles, cencelbutton)(this, index)
                        }
                    }
                }
            }
        }
        AllFilePerMisstionAskPopup(
            mainActivity, openStoragePermission.value,
            onDismiss = { openStoragePermission.value = false },
            onClickAllow = {
                openStoragePermission.value = false
                ActivityCompat.requestPermissions(mainActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
            }
        )
    }, mainActivity = mainActivity)
}

// The compared verse from a chosen Bible's database (opened as the downloaded Bibles are, rc4),
// or null when it can't be read.
fun readComparedVerse(mainActivity: MainActivity, detail: databaseDetail): selectedVerseDetails? {
    // Any failure returns null, whether in loading the libraries, opening with a wrong password, a
    // missing table or a query. The Bible then gets no row.
    return try {
        SQLiteDatabase.loadLibs(mainActivity)
        // The hook sets the rc4 cipher before and after the key is applied, which is needed to
        // open the database with this password.
        val hook = object : SQLiteDatabaseHook {
            override fun preKey(database: SQLiteDatabase?) {
                database?.query("pragma cipher = rc4")
            }

            override fun postKey(database: SQLiteDatabase?) {
                database?.query("pragma cipher = rc4")
            }
        }
        // The password is the one stored in the databaseDetail. The file is opened in read-write
        // mode with no localized collators.
        val db = SQLiteDatabase.openDatabase(
            detail.filelocation.absolutePath, detail.password, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS, hook
        )
        try {
            // Book, chapter and verse are passed unchanged as the 0-based values in the
            // databaseDetail.
            val verse = db.rawQuery(
                "SELECT content FROM verse WHERE book_num = ? AND chapter_num = ? AND verse_num = ?",
                arrayOf(detail.booknum.toString(), detail.chapternum.toString(), detail.versenum.toString())
            )
            val book = db.rawQuery("SELECT title FROM book WHERE book_num = ?", arrayOf(detail.booknum.toString()))
            try {
                // A missing verse row returns null straight from readComparedVerse. The finally
                // blocks still close both cursors and then the database.
                val content = if (verse.moveToFirst()) verse.getString(0) else return null
                // A missing book title gives an empty name, so the reference shows only
                // chapter:verse.
                val title = if (book.moveToFirst()) book.getString(0) else ""
                selectedVerseDetails(detail.biblename, content, title, detail.chapternum, detail.versenum)
            } finally {
                verse.close()
                book.close()
            }
        } finally {
            // The database is closed after the cursors, whether the read succeeded or not.
            db.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
