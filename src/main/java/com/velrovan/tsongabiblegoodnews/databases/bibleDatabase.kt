/*
 * Builds the single Room database behind every DAO in the app and hands out its DAOs. getInstance
 * creates it once per process from a packaged asset, and callers then reach the tables through the
 * DAO getters. Room gives the abstract getters their bodies, while seven plain methods wrap
 * handwritten classes around this same database. All entities share one file and one schema
 * version.
 */
package com.velrovan.tsongabiblegoodnews.databases

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.MarkAsReadEntity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VerseDisplay
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VideoEntity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmToneSong
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmTonecategoryEntity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.eng_verse
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.favourite
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.popupimageentity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingbible_category
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_recent_view
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_reminder_Entity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplans_daysdetails_and_status
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.textfavourite
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.Room.Entitys.moviedetails
import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList
import com.velrovan.tsongabiblegoodnews.dao.Bookmark_dao
import com.velrovan.tsongabiblegoodnews.dao.Note_dao
import com.velrovan.tsongabiblegoodnews.dao.Verse_of_the_day_dao
import com.velrovan.tsongabiblegoodnews.dao.alarmScreen_dao.alarmToneSong_dao
import com.velrovan.tsongabiblegoodnews.dao.alarmScreen_dao.alarmToneSong_dao_Impl
import com.velrovan.tsongabiblegoodnews.dao.alarmScreen_dao.alarmTonecategory_dao
import com.velrovan.tsongabiblegoodnews.dao.alarmclock_dao
import com.velrovan.tsongabiblegoodnews.dao.bannerDao
import com.velrovan.tsongabiblegoodnews.dao.bookDao
import com.velrovan.tsongabiblegoodnews.dao.calendar_notes_dao
import com.velrovan.tsongabiblegoodnews.dao.favourite_dao
import com.velrovan.tsongabiblegoodnews.dao.local_festival_storage_dao
import com.velrovan.tsongabiblegoodnews.dao.markDao
import com.velrovan.tsongabiblegoodnews.dao.musicPlayer_daos.moviedetails_dao
import com.velrovan.tsongabiblegoodnews.dao.musicPlayer_daos.songDetailList_dao
import com.velrovan.tsongabiblegoodnews.dao.musicPlayer_daos.userdefineplaylist_dao
import com.velrovan.tsongabiblegoodnews.dao.musicPlayer_daos.userdefineplaylist_dao_Impl
import com.velrovan.tsongabiblegoodnews.dao.popupimage_dao
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.planday_activity_dao
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingBiblecategory_dao
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingBiblecategory_dao_Impl
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingBiblerectlyView_dao
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingBiblerectlyView_dao_Impl
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingPlan_planDetails_dao
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingPlan_planDetails_dao_Impl
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingplan_reminder_dao
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingplan_reminder_dao_Impl
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingplans_daysdetails_and_status_dao
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingplans_daysdetails_and_status_dao_Impl
import com.velrovan.tsongabiblegoodnews.dao.textfavourite_dao
import com.velrovan.tsongabiblegoodnews.dao.verseColorSaver_dao
import com.velrovan.tsongabiblegoodnews.dao.verse_dao
import com.velrovan.tsongabiblegoodnews.dao.verses_dao
import com.velrovan.tsongabiblegoodnews.dao.video_dao
import com.velrovan.tsongabiblegoodnews.model.homebannerData

// The app's database. It starts from the Bible shipped in assets/database/bible.db. The seven
// DAOs of the dao/**/_Impl.java files are created here from those classes; Room generates the
// others.
@Database(
    entities = [
        verse::class, Book::class, eng_verse::class, Bookmarks::class, NoteEntity::class,
        MarkAsReadEntity::class, versecolorSaver::class, VerseDisplay::class, calendar_notes::class,
        VideoEntity::class, favourite::class, textfavourite::class, newFestivalStorageClass::class,
        popupimageentity::class, homebannerData::class, alarmclockentity::class,
        alarmTonecategoryEntity::class, alarmToneSong::class, userdefineplaylistEntity::class,
        songDetailList::class, moviedetails::class, planday_activity::class,
        readingPlan_planDetails::class, readingbible_category::class, readingplan_recent_view::class,
        readingplan_reminder_Entity::class, readingplans_daysdetails_and_status::class
    ],
    version = 1,
    exportSchema = false
)
abstract class bibleDatabase : RoomDatabase() {

    /**
     * Room generates the bodies of the abstract getters below, and each returned DAO runs its SQL
     * on this database.
     */
    abstract fun bookDao(): bookDao
    /**
     * The two Bible texts: verse holds the main one and eng_verse the second.
     */
    abstract fun verseDao(): verse_dao
    abstract fun versesDao(): verses_dao
    abstract fun verseofthedaydao(): Verse_of_the_day_dao
    abstract fun bookmarkDao(): Bookmark_dao
    abstract fun noteDao(): Note_dao
    /**
     * markDao tracks chapters marked as read; its counter gives how many distinct chapters of a
     * book are marked.
     */
    abstract fun markDao(): markDao
    /**
     * verseColor returns the highlight DAO, keyed by book, chapter and verse.
     */
    abstract fun verseColor(): verseColorSaver_dao
    abstract fun calendarNotesDao(): calendar_notes_dao
    abstract fun favouriteDao(): favourite_dao
    abstract fun textfavouriteDao(): textfavourite_dao
    abstract fun videoDao(): video_dao
    abstract fun localfestivaldao(): local_festival_storage_dao
    abstract fun popupImageDao(): popupimage_dao
    abstract fun bannerDao(): bannerDao
    abstract fun alarmclockDao(): alarmclock_dao
    abstract fun alarmTonecategoryDao(): alarmTonecategory_dao
    abstract fun songDetailListDao(): songDetailList_dao
    abstract fun moviedetailsDao(): moviedetails_dao
    abstract fun plandayActivityDao(): planday_activity_dao

    /**
     * Each call builds a new wrapper object around this database. Callers that need one instance
     * throughout must keep the reference themselves.
     */
    fun alarmToneSongDao(): alarmToneSong_dao = alarmToneSong_dao_Impl(this)
    fun userdefineplaylistDao(): userdefineplaylist_dao = userdefineplaylist_dao_Impl(this)
    fun readingBiblecategoryDao(): readingBiblecategory_dao = readingBiblecategory_dao_Impl(this)
    fun readingBiblerectlyViewDao(): readingBiblerectlyView_dao = readingBiblerectlyView_dao_Impl(this)
    fun readingPlanDao(): readingPlan_planDetails_dao = readingPlan_planDetails_dao_Impl(this)
    fun readingplanReminderDao(): readingplan_reminder_dao = readingplan_reminder_dao_Impl(this)
    /**
     * The return type is the interface, so callers see only the
     * readingplans_daysdetails_and_status_dao methods.
     */
    fun readingplansDaysdetailsDao(): readingplans_daysdetails_and_status_dao =
        readingplans_daysdetails_and_status_dao_Impl(this)

    /**
     * Holds the one database instance for the whole process.
     */
    companion object {
        // @Volatile makes a value written under the lock visible to threads that read INSTANCE
        // without taking the lock.
        @Volatile
        private var INSTANCE: bibleDatabase? = null

        // The app reads on the calling thread, so main-thread queries are allowed.
        fun getInstance(context: Context): bibleDatabase {
            // Double-checked locking: the fast path returns an existing instance without locking.
            // Only while INSTANCE is still null do callers enter the lock, which is synchronized
            // on the companion object.
            return INSTANCE ?: synchronized(this) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building a second database after another thread has built one.
                // applicationContext keeps an Activity from being held for the life of the
                // process. createFromAsset copies database/bible.db into the app's database file
                // bible.db only when that file does not exist yet; later launches open the copy.
                // Without allowMainThreadQueries, Room throws on any query made from the main
                // thread.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, bibleDatabase::class.java, "bible.db")
                    .createFromAsset("database/bible.db")
                    .allowMainThreadQueries()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
