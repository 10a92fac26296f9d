/*
 * Draws one entry of a bottom action bar and runs the action chosen by the tapped entry's icon
 * drawable. ItemContent casts the list entry at the given index to bottompopup and hands
 * BottomBarCard a click handler. That handler branches on the icon into share, copy, bookmark,
 * note, verse-image editing and verse compare. Most branches check mutipleverseSelecte to pick
 * between the single current verse (utils.booknum, chapernum, verseIndex) and the verses in
 * mutipleSelectedVerses. Actions work by writing shared state such as popup selectors, flags and
 * ALERTCONTENT. Bookmark actions also call remote APIs when a user id is stored, and write to the
 * local store through bookmarkObj.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.ALERTCONTENT
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTYPE
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.CopyText
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.GetDevice_UDID
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.ToastMessage
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.USER_ID
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.addNotesPopup
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.bookmarkpopup
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.verseCopyPopup
import com.velrovan.tsongabiblegoodnews.view.versecompare.cencelbutton
import com.velrovan.tsongabiblegoodnews.view.verseeditor.apicallonetime
import com.velrovan.tsongabiblegoodnews.view.verseeditor.verseeditorvalue
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import java.util.Calendar

/**
 * items must hold bottompopup values, because ItemContent casts with "as" and any other element
 * type throws ClassCastException.
 */
internal class BottomPopupItemContent(val items: List<*>, private val mainActivity: MainActivity, val darkmode: Boolean, val vm: BibleViewModel, val bookmarkObj: Bookmark_viewModel, val navController: NavController) {
    @Composable
    fun LazyItemScope.ItemContent(index: Int) {
        val bottompopup = items[index] as bottompopup

        // Only tablets get this extra spacer above the card.
        if (utils.isTabDevice(mainActivity)) {
            Spacer(modifier = Modifier.padding(6.dp))
        }
        
        // isslected receives bookmark_button.value, the same flag the bookmark branch flips.
        BottomBarCard(bottompopup = bottompopup, mainActivity = mainActivity, darkmode = darkmode, onItemClick =
        {

            if (bottompopup.icon == R.drawable.share) {

                // With a single verse no text is built here: the share flag is raised and the
                // current verseIndex is copied into verseindex for later use.
                if (!mutipleverseSelecte.value) {
                    popUp_state.value = 0
                    textClickChecker.value = -1
                    sharebottomimages.value = true
                    verseindex = verseIndex.value
                } else {

                    popUp_state.value = 0
                    textClickChecker.value = -1
                    // Stored verse numbers are zero-based and get +1 for display, so selected
                    // indices 2 and 4 give ": 3,5".
                    val distinctList = mutipleSelectedVerses.sortedWith(verseSortedBy1())

                    val versenumberlist =
                        distinctList.map { it.verse_num + 1 }.joinToString(",", prefix = ": ")
                    // Example: contents "A" and "B", book "John", chapernum 2 and verses 2 and 4
                    // give "A\n\nB\n\n - John 3 : 3,5".
                    val sharecontent =
                        distinctList.map { it.content }.joinToString("\n\n") + "\n\n - " +
                                vm.getBookname(utils.booknum.value) + " " + (chapernum.value + 1) + " " +
                                versenumberlist

                    ShareText(mainActivity, sharecontent, mainActivity)
                    // After sharing, the selection is emptied and multi-select mode ends; the copy
                    // branch below leaves both as they are.
                    mutipleSelectedVerses.clear()
                    mutipleverseSelecte.value = false
                }

            } else if (bottompopup.icon == R.drawable.copy) {
                if (!mutipleverseSelecte.value) {
                    adchanger.value = false
                    commonpopupvariable.value = verseCopyPopup
                    // With APPTYPE 2 the chapter is left out, so verse index 3 of "John" gives
                    // "John  : 4" (two spaces) before the verse text; otherwise chapernum 2 gives
                    // "John 3 : 4".
                    val sharecontent =
                        vm.getBookname(utils.booknum.value) + " ${if (APPTYPE == 2) "" else (chapernum.value + 1)} : " +
                                "${verseIndex.value + 1}" + "\n\n" + verseContent.value

                    CopyText(mainActivity, sharecontent)
                } else {

                    adchanger.value = false
                    commonpopupvariable.value = verseCopyPopup
                    // This branch sorts with verseSortedBy2, while share uses verseSortedBy1, so
                    // the two can order verses differently.
                    val distinctList = mutipleSelectedVerses.sortedWith(verseSortedBy2())

                    val versenumberlist =
                        distinctList.map { it.verse_num + 1 }.joinToString(",", prefix = ": ")
                    val sharecontent =
                        distinctList.map { it.content }.joinToString("\n\n") + "\n\n - " +
                                vm.getBookname(utils.booknum.value) + " " + (chapernum.value + 1) + " " +
                                versenumberlist

                    CopyText(mainActivity, sharecontent)
                }

            } else if (bottompopup.icon == R.drawable.bookmark) {

                if (!mutipleverseSelecte.value) {
                    // When bookmark_button is true, this path removes the bookmark. It sets the
                    // flag to false, shows the removal alert, and deletes the bookmark both
                    // remotely and locally.
                    if (bookmark_button.value) {
                        adchanger.value = false
                        textClickChecker.value = -1
                        val calendar = Calendar.getInstance()
                        ALERTCONTENT = mainActivity.resources.getString(R.string.label_remove_from_bookmark)
                        bookmark_button.value = false
                        commonpopupvariable.value = bookmarkpopup
                        // The remote delete runs only when a non-empty USER_ID is stored, and the
                        // later !! re-read depends on that check. The local delete always runs.
                        val devicetoken =
                            sharedHelper.getString(mainActivity, USER_ID)
                        if (!devicetoken.isNullOrEmpty()) {

                            // The book, chapter and verse are sent as their zero-based stored
                            // indices. The version id is read as a long under
                            // "GLOBAL_APP_VERSION_ID".
                            DeleteDatasApi(mainActivity, "2",
                                sharedHelper.getLong(
                                    mainActivity,
                                    "GLOBAL_APP_VERSION_ID"
                                ).toString(),
                                utils.booknum.value.toString(),
                                chapernum.value.toString(),
                                verseIndex.value.toString(),
                               sharedHelper.getString(
                                    mainActivity,
                                    USER_ID
                                )!!)
                        }

                        bookmarkObj.deleteBookmark(utils.booknum.value, chapernum.value, verseIndex.value)
                    } else {
                        adchanger.value = false
                        // The calendar is read once here, so the bookmark's timestamp is the time
                        // of the tap.
                        val calendar = Calendar.getInstance()

                        commonpopupvariable.value = bookmarkpopup
                        ALERTCONTENT = mainActivity.resources.getString(R.string.label_bookmark_successfully)

                        val devicetoken =
                            sharedHelper.getString(mainActivity, USER_ID)
                        if (!devicetoken.isNullOrEmpty()) {

                            // The remote store is called only when a user id is stored. It gets
                            // the device UDID, platform "android", the app name and two empty
                            // strings, plus the same version, book, chapter and verse values as
                            // the delete call.
                            SocialService_ApiStore(mainActivity,
                                "2",
                                GetDevice_UDID(mainActivity),
                                "android",
                                mainActivity.resources.getString(R.string.app_name),
                                "",
                                "",
                                sharedHelper.getLong(
                                    mainActivity,
                                    "GLOBAL_APP_VERSION_ID"
                                ).toString(),
                                utils.booknum.value.toString(),
                                chapernum.value.toString(),
                                verseIndex.value.toString(),
                                sharedHelper.getString(
                                    mainActivity,
                                    USER_ID
                                )!!)
                        }

                        alerttoastValue.value = false
                        bookmark_button.value = true
                        // The id is passed as 0. The last field is whatever checkForInternet
                        // returns at the moment of insertion.
                        val bookmarkData = Bookmarks(
                            0,
                                utils.booknum.value,
                                chapernum.value,
                                verseIndex.value,
                            calendar.timeInMillis,
                            checkForInternet(mainActivity)
                        )

                        bookmarkObj.InsertBook(bookmarkData)
                    }
                } else {
                    // One calendar read is shared by the whole loop, so every bookmark in the
                    // batch gets the same timestamp.
                    val calendar = Calendar.getInstance()

                    val bookmarkDataList = ArrayList<Bookmarks>()

                    // The multi-select bookmark path never checks bookmark_button and makes no
                    // remote calls. It always adds bookmarks and never removes them.
                    for (verse in mutipleSelectedVerses) {
                        val bookmarkData = Bookmarks(
                            0,
                            verse.book_num,
                            verse.chapter_num,
                            verse.verse_num,
                            calendar.timeInMillis,
                            checkForInternet(mainActivity)
                        )

                        bookmarkDataList.add(bookmarkData)
                    }

                    // The delete is keyed on the current utils.booknum and chapernum. The inserts
                    // use each verse's own book_num and chapter_num. The delete is issued before
                    // the batch insert.
                    bookmarkObj.deleteListBookmark(
                        utils.booknum.value,
                        chapernum.value,
                        mutipleSelectedVerses.map { it.verse_num })

                    bookmarkObj.insertBookListofData(bookmarkDataList)

                    // After a batch, bookmark_button is set to true whatever its earlier value
                    // was.
                    alerttoastValue.value = false
                    bookmark_button.value = true
                    adchanger.value = false
                    commonpopupvariable.value = bookmarkpopup
                    ALERTCONTENT = mainActivity.resources.getString(R.string.label_bookmark_successfully)
                }

            } else if (bottompopup.icon == R.drawable.note) {

                if (!mutipleverseSelecte.value) {

                    // Notes only work for a single verse; in multi-select mode a toast is shown
                    // instead.
                    commonpopupvariable.value = addNotesPopup
                } else {
                    ToastMessage(
                        mainActivity,
                        mainActivity.resources.getString(R.string.notes_not_avilable)
                    )
                }
            } else if (bottompopup.icon == R.drawable.photo_filter_24) {
                if (!mutipleverseSelecte.value) {
                    // apicallonetime is set to 1 when verseeditorvalue has content and to 0
                    // otherwise, before navigating.
                    apicallonetime = if (verseeditorvalue.isNotEmpty()) 1 else 0
                    // The route joins its parts with " /": verse index, book, chapter, then vm's
                    // string form. For example, verse 3, book 1 and chapter 2 give route + " /3 /1
                    // /2 /" + vm.
                    navController.navigate(Screen.quotesImagecategory.route + " /" + verseIndex.value
                            + " /" + utils.booknum.value + " /" + chapernum.value + " /" + vm)
                } else {
                    ToastMessage(
                        mainActivity,
                        mainActivity.resources.getString(R.string.verseedit_not_avilable)
                    )
                }
            } else if (bottompopup.icon == R.drawable.verse_compare) {
                // Verse compare ignores multi-select. It resets cencelbutton and then navigates
                // with versecompareNavOptions.
                cencelbutton.value = false
                navController.navigate(route = Screen.versecompare.route, builder = versecompareNavOptions())

       }

        }, isslected = bookmark_button.value) }

}
