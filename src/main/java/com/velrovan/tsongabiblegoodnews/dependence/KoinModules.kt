/*
 * Sets up two Koin modules. repositoryModule builds one shared bibleDatabase, hands its DAOs to
 * the database-backed repositories, and also holds repositories built with no arguments.
 * viewModelModule creates the view models, and each receives only the Application. Koin builds a
 * single lazily on its first lookup and returns that same instance afterwards, so getInstance runs
 * only when something first asks for the database or for a repository that needs it. The database
 * and every view model need an Android context registered with Koin before they are resolved.
 */
package com.velrovan.tsongabiblegoodnews.dependence

import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.repository.MarkRep
import com.velrovan.tsongabiblegoodnews.repository.api_rep.SocialService_Rep
import com.velrovan.tsongabiblegoodnews.repository.api_rep.api_festival_repository
import com.velrovan.tsongabiblegoodnews.repository.api_rep.audiobible_api_rep
import com.velrovan.tsongabiblegoodnews.repository.api_rep.commentrybible_rep
import com.velrovan.tsongabiblegoodnews.repository.api_rep.font_Family_rep
import com.velrovan.tsongabiblegoodnews.repository.api_rep.readingplancategoryList_rep
import com.velrovan.tsongabiblegoodnews.repository.api_rep.wallpaper_rep
import com.velrovan.tsongabiblegoodnews.repository.home_banner_repository
import com.velrovan.tsongabiblegoodnews.repository.local_festival_storage_rep
import com.velrovan.tsongabiblegoodnews.repository.newrepository
import com.velrovan.tsongabiblegoodnews.repository.popupimage_repository
import com.velrovan.tsongabiblegoodnews.repository.verseColorSaver_Rep
import com.velrovan.tsongabiblegoodnews.repository.verse_Rep
import com.velrovan.tsongabiblegoodnews.repository.verse_of_the_day_Rep
import com.velrovan.tsongabiblegoodnews.repository.verse_second_Rep
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.SocialService_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.fontFamiyApiViewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.readingplancategory_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.wallpapercategoryApiviewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Favouriteviewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmTonecategoryViewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmtoneviewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.home_banner_festival_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.local_festival_srotage_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.movie_details_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.songListDetails_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.userdefineplayList_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_reminder_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readplan_planDetails_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_of_the_day_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel
import com.velrovan.tsongabiblegoodnews.viewmodel.Videoviewable
import com.velrovan.tsongabiblegoodnews.viewmodel.newviewmodel
import com.velrovan.tsongabiblegoodnews.viewmodel.textFavouriteviewmodel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// The app's Koin modules, started by OpenAds: the database, the repositories and the view models.
val repositoryModule = module {
    // androidContext() fails if Koin was started without a context. Whatever getInstance returns
    // is kept as the one bibleDatabase that every get<bibleDatabase>() below receives.
    single { bibleDatabase.getInstance(androidContext()) }
    // get<bibleDatabase>() is resolved when this repository is first built, not when the module is
    // declared, so the order of singles in this module does not matter. Building this repository
    // first also builds the database.
    single { verse_Rep(get<bibleDatabase>().verseDao()) }
    // This repository gets versesDao, not the verseDao that verse_Rep gets, so the two
    // repositories work through separate DAOs of the same database.
    single { verse_second_Rep(get<bibleDatabase>().versesDao()) }
    // Each database-backed repository shares the single database instance, so they all see the
    // same stored data.
    single { verse_of_the_day_Rep(get<bibleDatabase>().verseofthedaydao()) }
    single { verseColorSaver_Rep(get<bibleDatabase>().verseColor()) }
    single { popupimage_repository(get<bibleDatabase>().popupImageDao()) }
    single { local_festival_storage_rep(get<bibleDatabase>().localfestivaldao()) }
    single { home_banner_repository(get<bibleDatabase>().bannerDao()) }
    // MarkRep is the last repository here that takes a DAO.
    single { MarkRep(get<bibleDatabase>().markDao()) }
    // The singles from here down ask Koin for nothing, so their definitions do not depend on the
    // database or on a registered context.
    single { SocialService_Rep() }
    single { api_festival_repository() }
    single { audiobible_api_rep() }
    single { commentrybible_rep() }
    single { font_Family_rep() }
    single { readingplancategoryList_rep() }
    single { wallpaper_rep() }
    // Like every single here, newrepository is built once; each later get() returns that same
    // instance until Koin stops.
    single { newrepository() }
}

/**
 * Koin's viewModel definitions go through the Android ViewModel machinery. There is one instance
 * per ViewModelStoreOwner, cleared with that owner, instead of one app-wide instance like the
 * singles above.
 */
val viewModelModule = module {
    // androidApplication() fails unless the context registered with Koin is an Application. No
    // view model definition in this module passes anything from repositoryModule into its
    // constructor.
    viewModel { SocialService_viewModel(androidApplication()) }
    viewModel { api_festival_viewmodel(androidApplication()) }
    viewModel { audiobible_viewmodel(androidApplication()) }
    viewModel { fontFamiyApiViewmodel(androidApplication()) }
    viewModel { readingplancategory_viewmodel(androidApplication()) }
    viewModel { wallpapercategoryApiviewmodel(androidApplication()) }
    // BibleSecondViewModel and BibleViewModel are separate definitions keyed by their own types,
    // so requesting one never yields the other.
    viewModel { BibleSecondViewModel(androidApplication()) }
    viewModel { BibleViewModel(androidApplication()) }
    viewModel { Bookmark_viewModel(androidApplication()) }
    viewModel { Favouriteviewmodel(androidApplication()) }
    viewModel { Note_viewModel(androidApplication()) }
    viewModel { alarmTonecategoryViewmodel(androidApplication()) }
    viewModel { alarmclock_viewModel(androidApplication()) }
    viewModel { alarmtoneviewmodel(androidApplication()) }
    viewModel { calendar_note_viewModel(androidApplication()) }
    viewModel { home_banner_festival_viewmodel(androidApplication()) }
    viewModel { local_festival_srotage_viewmodel(androidApplication()) }
    viewModel { mark_viewModel(androidApplication()) }
    // Instances are keyed by type within an owner, so two screens that share one owner share the
    // same instance of each of these.
    viewModel { movie_details_viewmodel(androidApplication()) }
    viewModel { songListDetails_viewmodel(androidApplication()) }
    viewModel { userdefineplayList_viewmodel(androidApplication()) }
    viewModel { popupimageEntity_viewmodel(androidApplication()) }
    viewModel { readingplan_reminder_viewmodel(androidApplication()) }
    viewModel { readingplanactivity_viewmodel(androidApplication()) }
    viewModel { readingplans_daysdetails_and_status_viewmodel(androidApplication()) }
    viewModel { readplan_planDetails_viewmodel(androidApplication()) }
    viewModel { verseColorSaver_viewModel(androidApplication()) }
    viewModel { verse_of_the_day_viewModel(androidApplication()) }
    viewModel { verse_viewModel(androidApplication()) }
    viewModel { verses_viewModel(androidApplication()) }
    viewModel { Videoviewable(androidApplication()) }
    viewModel { newviewmodel(androidApplication()) }
    // Each block calls the constructor with just the Application. A view model that needs other
    // arguments must have them written into its own block, for example with get().
    viewModel { textFavouriteviewmodel(androidApplication()) }
}
