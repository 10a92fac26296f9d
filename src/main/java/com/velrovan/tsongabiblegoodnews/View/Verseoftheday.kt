/*
 * Builds and refreshes the stored verse-of-the-day schedule, and recovers from a database that
 * will not open. verseoftheday reads a verse list from a JSON asset and measures the whole-day gap
 * between today and the first stored entry with getCountOfDays. It then either extends the
 * existing schedule or rebuilds it, inserting VerseDisplay rows through
 * verse_of_the_day_viewModel. The read position in the JSON list is saved to shared preferences
 * after each read, so later runs continue where the last one stopped. dataConnectionCheck creates
 * the verse view model and, on a "file is not a database" failure, reports details through
 * firebaseEvent and then clears the app's data.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.app.ActivityManager
import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VerseDisplay
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_of_the_day_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray

/**
 * Process-wide cache of every verse from verse_viewModel. verseoftheday fills it only while it is
 * empty, so within one process the database is queried for it once rather than on every call.
 */
var verselistfordailyverse: ArrayList<verse> = ArrayList()

/**
 * Does nothing when utils.designSixOldTestamentIsEnable is 1. With APPTYPE 1 it takes verses in
 * order from the JSON asset; with other APPTYPE values it picks random verses by book. A stored
 * schedule within 8 days of today is extended, and an empty or older one is rebuilt. Any exception
 * during filling is printed and ends the fill, keeping whatever was already inserted.
 */
fun verseoftheday(mainActivity: MainActivity){

    val vm=ViewModelProvider(mainActivity)[verse_viewModel::class.java]
    val verseofDayVm=ViewModelProvider(mainActivity)[verse_of_the_day_viewModel::class.java]
    val bibleVm=ViewModelProvider(mainActivity)[BibleSecondViewModel::class.java]
    val normalBibleViewModel = ViewModelProvider(mainActivity)[BibleViewModel::class.java]

    val calendar = Calendar.getInstance()
    val dataFormat = SimpleDateFormat("dd/MM/yyyy")
    val mcontext = mainActivity
    // The asset text is parsed as a JSON array, and each element is read by index for its Book_Id,
    // Chapter, Verse, Book and category fields.
    val json = readJsonFromAssets(mcontext)
    val oldverseobject = JSONArray(json)
    if (verselistfordailyverse.isNullOrEmpty()){
        verselistfordailyverse.addAll(vm.displayAllverseList())
    }

    // Saved position in the JSON array. It is written back after every read, so the next run
    // resumes after the last verse looked at, including skipped ones.
    val todayIndex= utils.sharedHelper.getInt(mainActivity, utils.currentDailyVerseIndexValue)
    var index = todayIndex

    // Number of days between today and the first stored verse of the day
    val newstpassedofsecond=Math.abs(getCountOfDays(dataFormat.format(Calendar.getInstance().timeInMillis), dataFormat.format(if (verseofDayVm.getdata().isNullOrEmpty()) 0L else verseofDayVm.getdata()[0].timestamp), "dd/MM/yyyy"))
    // When nothing is stored, timestamp 0 is formatted instead. The gap then counts days since the
    // epoch in local time, which is far above 8 and sends control to the rebuild branch.
    if (utils.designSixOldTestamentIsEnable != 1) {
        // The extend path is taken only when entries exist and the first one is within 8 whole
        // days of today, in either direction.
        if (!verseofDayVm.getdata().isEmpty() && newstpassedofsecond <= 8
        ) {
            val currentdate = Calendar.getInstance().get(Calendar.DATE)
            val savedate = verseofDayVm.getdata()[0].timestamp
            // The whole-day count between the dates is used, as an absolute difference. For example,
            // stored on the 3rd and today the 7th gives 4, whichever order they come in.
            val daysPassedMonth: Int = newstpassedofsecond.toInt()
            calendar.timeInMillis = verseofDayVm.getdata()[0].timestamp
            // True when the first stored entry lies in the future. It decides whether the day gap
            // is subtracted from or added to the base count of 5.
            val b = Calendar.getInstance().timeInMillis < verseofDayVm.getdata()[0].timestamp
            try {
                // Number of new verses to add in the APPTYPE 1 case. Example: a first entry 3 days
                // in the past gives 5+3=8 verses, and one 2 days ahead gives 5-2=3. A gap of 5 or
                // more ahead gives zero or less, so the loop runs no times.
                var dateCount=5
                if (b){
                    dateCount=5-daysPassedMonth
                }else{
                    dateCount=5+daysPassedMonth
                }
                // Counts the verses inserted so far. Each new entry is dated j1 days after the
                // first stored entry.
                var j1 = 0
                if (utils.APPTYPE == 1){
                    for (j in 0 until dateCount) {
                        var found = true
                        // Scans forward through the JSON array until one verse has been inserted
                        // for this day.
                        while (found == true) {
                            // Within the last six entries of the array, the position wraps to 0,
                            // the stored schedule is cleared, and this day's scan ends without an
                            // insert. The outer for then carries on from the start of the array,
                            // while j1 keeps counting.
                            if (oldverseobject.length()-6 <= index) {
                                index = 0
                                utils.sharedHelper.putInt(mainActivity, utils.currentDailyVerseIndexValue, 0)
                                verseofDayVm.DeleteAlldata()
                                break
                            }
                            val selectedverse = oldverseobject.getJSONObject(index++)
                            utils.sharedHelper.putInt(mainActivity, utils.currentDailyVerseIndexValue, index)
                            // Entries whose Book_Id, Chapter or Verse contain a dash are skipped.
                            // The position has already advanced and been saved, so they are not
                            // read again.
                            if (selectedverse.getString("Book_Id").contains("-") ||
                                selectedverse.getString("Chapter").contains("-") ||
                                selectedverse.getString("Verse").contains("-")
                            ) {
                                continue
                            }
                            else{
                                // The JSON holds one-based numbers, while checker takes zero-based
                                // book and chapter and a zero-based verse as text. A verse that is
                                // already scheduled keeps the scan going.
                                if (!verseofDayVm.checker(
                                        selectedverse.getString("Book_Id").toInt()-1,
                                        if (utils.APPTYPE == 1) selectedverse.getString("Chapter").toInt()-1 else 0,
                                        (selectedverse.getString("Verse").toInt()-1).toString()
                                    )
                                ) {

                                    /*Check if verse is in New Testament or Old testimony*/
                                    if (utils.APPTHEME == 6) {
                                        // With theme 6 the zero-based values are passed here,
                                        // as checkverse below also gets zero-based ones.
                                        if (vm.checkversefornewtestament(
                                                selectedverse.getString("Book_Id").toInt()-1,
                                                if (utils.APPTYPE == 1) selectedverse.getString("Chapter").toInt()-1 else 0,
                                                selectedverse.getString("Verse").toInt()-1
                                            )
                                        ) {
                                        } else {
                                            continue
                                        }
                                    } else if (!vm.checkverse(selectedverse.getString("Book_Id").toInt()-1, if (utils.APPTYPE == 1) selectedverse.getString("Chapter").toInt()-1 else 0, selectedverse.getString("Verse").toInt()-1)) {
                                        continue
                                    }
                                    // After this insert, found is set to false, which ends the
                                    // while and moves on to the next day.
                                    verseofDayVm.insertdata(
                                        VerseDisplay(
                                            category_name = selectedverse.getString("Category_Name"),
                                            categoryId = selectedverse.getInt("Category_Id"),
                                            bookName = selectedverse.getString("Book"),
                                            book_id = selectedverse.getInt("Book_Id"),
                                            chapter = if (utils.APPTYPE == 1) selectedverse.getInt("Chapter") else 0,
                                            verseName = selectedverse.getString("Verse"),
                                            // Shift the date forward, take the timestamp, then shift it back
                                            timestamp = calendar.run {
                                                set(
                                                    Calendar.DATE, calendar.get(
                                                        Calendar.DATE) + ++j1)
                                                calendar.timeInMillis
                                            }.also {
                                                // Restores the calendar to the first entry's day and
                                                // sets its time to 01:00:00. The first inserted
                                                // entry therefore keeps the first entry's original
                                                // time of day, and later ones fall at 01:00.
                                                // Example: a first entry on the 3rd gives new
                                                // entries on the 4th, 5th, 6th and so on.
                                                calendar.run {
                                                    set(Calendar.DATE, calendar.get(Calendar.DATE) - j1)
                                                    set(Calendar.HOUR_OF_DAY, 1)
                                                    set(Calendar.MINUTE, 0)
                                                    set(Calendar.SECOND, 0)
                                                }
                                            }
                                        )
                                    )
                                    found = false
                                }
                            }
                        }
                    }
                }else{
                    val onlyOLDtestament_verselist=vm.displayAllverseList()

                    val books = IntRange(start = 0, endInclusive = 113)
                    var verseIndex = 0
                    var pastDays = 0
                    // In the non-APPTYPE 1 case, each day that has passed removes one entry with
                    // deleteLast and then refills the schedule to 10 entries. With a gap of 0,
                    // nothing changes.
                    for (i in 0..daysPassedMonth-1){
                        verseofDayVm.deleteLast()
                        while (verseofDayVm.getdata().size <10){

                            oldverseobject.getJSONObject(verseIndex++)

                            // Picks a random book in 0..113 and a random verse from that book's
                            // list, with chapter 0. random() on an empty list throws, which the
                            // catch below turns into a printed stack trace and an end to the fill.
                            val bookid = books.random()
                            val verse = vm.versebybook(bookid, 0).random().verse_num

                            // verseIndex counts attempts and caps them at the size of the full
                            // verse list, so the while stops even when the checks keep failing.
                            if (onlyOLDtestament_verselist.size <= verseIndex) break

                            // Only verses that pass checkverse and are not already scheduled are
                            // inserted. Because pastDays grows only on inserts, they are dated
                            // today, yesterday and so on, each at 01:00:00.
                            if (vm.checkverse(bookid,0,verse) && !verseofDayVm.checker(bookid, 0,verse.toString())) {
                                verseofDayVm.insertdata(
                                    VerseDisplay(
                                        category_name = "",
                                        categoryId = 0,
                                        bookName = normalBibleViewModel.getBookname(bookid),
                                        book_id = bookid,
                                        chapter = 0,
                                        verseName = verse.toString(),
                                        timestamp = Calendar.getInstance().run {
                                            set(Calendar.DATE,
                                                get(Calendar.DATE) -
                                                        pastDays++
                                            )
                                            set(Calendar.HOUR_OF_DAY, 1)
                                            set(Calendar.MINUTE, 0)
                                            set(Calendar.SECOND, 0)
                                            timeInMillis
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        else {
            if (!verseofDayVm.getdata().isNullOrEmpty() && newstpassedofsecond < 8){
                verseofDayVm.DeleteAlldata()
            }

            try {
                if (utils.APPTYPE == 1) {
                    index = utils.sharedHelper.getInt(mainActivity, utils.currentDailyVerseIndexValue)
                    var starts = 1

                    var days = 0
                    var pastDays = 0
                    // When the gap is over 8 days, which includes the empty case, at most 8 verses
                    // are inserted. Otherwise filling goes on until more than 15 entries are
                    // stored.
                    while (if (newstpassedofsecond > 8) {
                            days < 8
                        } else {
                            verseofDayVm.getdata().size <= 15
                        }
                    ) {
                        val oltestamentselectedverse = oldverseobject.getJSONObject(index++)
                        utils.sharedHelper.putInt(mainActivity, utils.currentDailyVerseIndexValue, index)
                        // This check runs after the read, so the verse just read is dropped.
                        // Within five entries of the end, the saved position resets to 0 and
                        // filling stops, leaving fewer entries than the target.
                        if (oldverseobject.length()-5 <= index) {
                            utils.sharedHelper.putInt(mainActivity, utils.currentDailyVerseIndexValue, 0)
                            break
                        }
                        if (oltestamentselectedverse.getString("Book_Id").contains("-")
                            ||
                            oltestamentselectedverse.getString("Chapter").contains("-")
                            ||
                            oltestamentselectedverse.getString("Verse").contains("-")
                        ) {
                            continue
                        }else {
                            /*Check if verse is in New Testament or Old testimony*/
                            if (utils.APPTHEME == 6) {
                                if (vm.checkversefornewtestament(
                                        oltestamentselectedverse.getString("Book_Id").toInt()- 1,
                                        if (utils.APPTYPE == 1) oltestamentselectedverse.getString("Chapter").toInt()- 1 else 0,
                                        oltestamentselectedverse.getString("Verse").toInt()- 1
                                    )
                                ) {
                                } else {
                                    continue
                                }
                            } else if (!vm.checkverse(oltestamentselectedverse.getString("Book_Id").toInt()- 1, if (utils.APPTYPE == 1) oltestamentselectedverse.getString("Chapter").toInt()- 1 else 0, oltestamentselectedverse.getString("Verse").toInt()- 1)) {
                                continue
                            }

                            // First fill past days, then today, then the following days
                            val verseDate = Calendar.getInstance()
                            // The date depends on how many entries are already stored, existing
                            // rows included. While there are at most 10, entries go backwards from
                            // today at 01:00:00. After that, a stale rebuild's first insert lands
                            // on today and the rest on today plus 1, 2 and so on, keeping the
                            // current time of day. Example: an empty table gives 8 entries
                            // covering today and the 7 days before it.
                            if (verseofDayVm.getdata().size <= 10) {
                                verseDate.run {
                                    set(
                                        Calendar.DATE,
                                        get(Calendar.DATE) - pastDays
                                    )
                                    set(Calendar.HOUR_OF_DAY, 1)
                                    set(Calendar.MINUTE, 0)
                                    set(Calendar.SECOND, 0)
                                }
                                pastDays++
                            }
                            else if(days == 0 && newstpassedofsecond>8){
                                verseDate.run {
                                    set(Calendar.DATE, get(Calendar.DATE) + 0)
                                }
                            }
                            else {
                                verseDate.run {
                                    set(
                                        Calendar.DATE,
                                        get(Calendar.DATE) + starts++
                                    )
                                }
                            }
                            verseofDayVm.insertdata(
                                VerseDisplay(
                                    category_name = oltestamentselectedverse.getString("Category_Name"),
                                    categoryId = oltestamentselectedverse.getInt("Category_Id"),
                                    bookName = oltestamentselectedverse.getString("Book"),
                                    book_id = oltestamentselectedverse.getInt("Book_Id"),
                                    chapter = if (utils.APPTYPE == 1) oltestamentselectedverse.getInt("Chapter") else 0,
                                    verseName = oltestamentselectedverse.getString("Verse"),
                                    timestamp = verseDate.timeInMillis
                                )
                            )

                            // days counts inserts only, so skipped entries do not use up the 8.
                            days += 1
                        }
                    }
                }
                else {
                    val onlyOLDtestament_verselist=vm.displayAllverseList()
                    bibleVm.getbookdetails()
                    val books = IntRange(start = 0, endInclusive = 113)
                    // Makes ten tries, one per day back from today. Entry i is dated today minus i
                    // days at 01:00:00. An empty verse list, or the first random verse that fails
                    // checkverse, stops the whole loop, so fewer than ten entries may be written.
                    for (i in 0..9){

                        val bookid = books.random()

                        val verse = vm.versebybook(bookid, 0).random().verse_num
                        if (onlyOLDtestament_verselist.size > 0){

                            if (!vm.checkverse(bookid,0,verse))
                                break
                        }else{
                            break
                        }

                        verseofDayVm.insertdata(
                            VerseDisplay(
                                category_name = "",
                                categoryId = 0,
                                bookName = normalBibleViewModel.getBookname(bookid),
                                book_id = bookid,
                                chapter = 0,
                                verseName = verse.toString(),
                                timestamp = Calendar.getInstance().run {
                                    set(Calendar.DATE,
                                        get(Calendar.DATE) -
                                                (i)
                                    )
                                    set(Calendar.HOUR_OF_DAY, 1)
                                    set(Calendar.MINUTE, 0)
                                    set(Calendar.SECOND, 0)
                                    timeInMillis
                                }
                            )
                        )
                    }
                }

            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
/**
 * Creates the verse view model only to find out whether opening the database fails. If the
 * exception's stack trace text mentions "file is not a database", the user sees a toast and
 * firebaseEvent reports the failure. clearApplicationUserData then erases all of the app's local
 * data. Any other exception is just printed.
 */
fun dataConnectionCheck(mainActivity: MainActivity) {
    try {
        val vm = ViewModelProvider(mainActivity)[verse_viewModel::class.java]
    }catch (e:Exception){

        if(e.stackTraceToString().contains("file is not a database")){
            Toast.makeText(mainActivity,"Something went wrong, please reopen the ${mainActivity.resources.getString(R.string.app_name)} app", Toast.LENGTH_LONG).show()
            firebaseEvent(mainActivity)
            e.printStackTrace()
            val am = mainActivity.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.clearApplicationUserData()

        } else
            e.printStackTrace()
    }

}

/**
 * Parses both strings with the given pattern and returns expire minus created in whole days,
 * truncated toward zero, so the result is negative when expire is earlier. Example: the 3rd and
 * the 7th give 4, or -4 when swapped. Both parse to local midnight, so a span that crosses a
 * 23-hour clock-change day loses one day. A null or unparsable string is printed, and the !! in
 * the subtraction then throws a NullPointerException to the caller.
 */
fun getCountOfDays(createdDateString: String?, expireDateString: String?, pattern:String?): Long {
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
    var createdConvertedDate: Date? = null
    var expireCovertedDate: Date? = null
    try {
        createdConvertedDate = simpleDateFormat.parse(createdDateString!!)
        expireCovertedDate = simpleDateFormat.parse(expireDateString!!)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    val diff = expireCovertedDate!!.time - createdConvertedDate!!.time

    // 24*60*60*1000 is 86,400,000 milliseconds per day, and Long division drops any partial day.
    return   diff / (24 * 60 * 60 * 1000)
}
/**
 * Logs a bible_basic_crash Firebase Analytics event with diagnostic context. It includes the app
 * name, package, the root asset file names joined by commas, whether the database asset folder
 * lists bible.db, a device id from utils, the current epoch milliseconds, OS release, model and
 * RAM size.
 */
fun firebaseEvent(mainActivity: MainActivity) {
    val se = mainActivity

    val assetManager: AssetManager = se.assets
    // A null asset listing gives an empty string.
    val AssetFileList: String = assetManager.list("")?.asList()?.joinToString(",") ?: ""
    val DATABASE_ISAVILABLE: Boolean? = assetManager.list("database")?.asList()?.contains("bible.db")

    val bundle = Bundle()
    bundle.putString("APPNAME", se.getString(R.string.app_name))
    bundle.putString("PACKAGENAME", "com.velrovan.tsongabiblegoodnews")
    bundle.putString("ASSETPATHFILELIST", AssetFileList)
    bundle.putString(
        "DEVICEID",
        if (utils.GetDevice_UDID(se) != null) utils.GetDevice_UDID(se) else ""
    )
    bundle.putString("TIMSTAMP", "${System.currentTimeMillis()}")
    // A null listing becomes the text "false". Otherwise the Boolean is written as text.
    bundle.putString("DATABASE_ISAVILABLE", "${if (DATABASE_ISAVILABLE!= null) DATABASE_ISAVILABLE else "false"}")
    bundle.putString("DEVICE_OS_VERSION", "${Build.VERSION.RELEASE}")
    bundle.putString("DEVICEMODEL", Build.MODEL)
    bundle.putString("DEVICE_RAM_SIZE", "${utils.getDeviceRamSize(se)}")

    val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(se)
    mFirebaseAnalytics.logEvent("bible_basic_crash", bundle)
    println("AssetFileList $AssetFileList ${DATABASE_ISAVILABLE}")
}
