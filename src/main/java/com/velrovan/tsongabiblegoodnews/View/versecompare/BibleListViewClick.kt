/*
 * Click handler for one Bible row that either downloads the Bible or toggles it in the comparison
 * selection. When checkIfTheBibleDownload returns true, checkIsDownloadCompleted runs on the row's
 * bible.db with a derived password. A true result deletes the zip and the database and downloads
 * again. A false result adds the Bible to tempList or removes it. When checkIfTheBibleDownload
 * returns false, the click goes straight to a download. Every download path needs an internet
 * connection, an idle isLoading and the storage-permission callback, and it feeds
 * progressPercentage, cencelbutton and isLoading to downloadBible_.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible.BibleApp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.chapernum
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.checkIsDownloadCompleted
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.verseIndex
import java.io.File
import java.util.Locale

/**
 * The MutableState fields are written here, so any composable that reads them recomposes after a
 * click.
 */
class BibleListViewClick(
    private val mainActivity: MainActivity,
    private val item: BibleApp,
    private val isLoading: MutableState<Boolean>,
    private val openStoragePermission: MutableState<Boolean>,
    private val listofVerses: ArrayList<BibleApp>,
    private val isSelected: MutableState<Boolean>,
    private var progressPercentage: MutableState<Int>,
    private val cencelbutton: MutableState<Boolean>,
    private val categoryBible: BibleApp
) : () -> Unit {

    override fun invoke() {
        // The zip name drops spaces, adds .zip and lowercases with Locale.ROOT, so "Good News"
        // becomes "goodnews.zip" on any device locale.
        if (checkIfTheBibleDownload(
                mainActivity,
                item.biblename,
                item.biblename.replace(" ", "")
                    .plus(".zip").lowercase(Locale.ROOT)
            )
        ) {
            // Bible is downloaded
            val filelocation = File(
                mainActivity.obbDir.absolutePath + "/bibleList/" + item.biblename
                        + "/bible.db"
            )
            // The password is db_password joined with db_password_android from the first
            // listofVerses entry that has this item's bibleCategoryId; with no such entry an empty
            // string is passed.
            val checkIsDownloadCompleted =
                checkIsDownloadCompleted(
                    mainActivity,
                    filelocation,
                    if (listofVerses.firstOrNull { it.bibleCategoryId == item.bibleCategoryId } != null) {
                        db_password + listofVerses.first { it.bibleCategoryId == item.bibleCategoryId }.db_password_android
                    } else {
                        ""
                    }
                )

            // On a true result the Bible is fetched again instead of being selected.
            if (checkIsDownloadCompleted) {
                // check the internet connection
                if (checkForInternet(ctx = mainActivity)) {

                    // A click is ignored while isLoading is true, so a second download never
                    // starts for this row.
                    if (isLoading.value.not()) {
                        val filelocation =
                            File(
                                mainActivity.obbDir.absolutePath + "/bibleList/" + item.biblename
                                        + "/" + item.biblename.replace(" ", "")
                                    .plus(".zip").lowercase(Locale.ROOT)
                            )
                        val filelocation2 =
                            File(mainActivity.obbDir.absolutePath + "/bibleList/" + item.biblename + "/bible.db")
                        println("File existe ${filelocation.exists()} ${filelocation2.exists()}")
                        // Both files are deleted before permission is requested, so they are gone
                        // even if permission is then refused.
                        if (filelocation.exists()) {
                            filelocation.delete()
                        }
                        if (filelocation2.exists()) {
                            filelocation2.delete()
                        }

                        // Request storage permission when the button is clicked
                        checkStoragePermission(mainActivity, openStoragePermission) {
                            // isLoading is set only inside the permission callback, so nothing is
                            // marked as loading until permission is granted.
                            isLoading.value = true
                            downloadBible_(
                                mainActivity,
                                isLoading,
                                item.bibleContentURL_android,
                                item.biblename,
                                item.biblename.replace(" ", "")
                                    .plus(".zip").lowercase(Locale.ROOT),
                                progressPercentage,
                                cencelbutton,
                                categoryBible.bibleCategoryId
                            )
                            // The loading toast appears only after permission is granted and the
                            // download call has been made.
                            utils.ToastMessage(
                                mainActivity,
                                mainActivity.resources.getString(R.string.Loading)
                            )
                        }
                    }
                } else {
                    // Toast message for no internet connection
                    utils.ToastMessage(
                        mainActivity,
                        "No Internet connection, please try again later"
                    )
                }
            } else {
                // add in to the tempList
                if (!tempList.any { it.categoryid == item.bibleCategoryId }) {
                    // Book, chapter and verse index are read from the shared state at the moment
                    // of the click and stored in the entry.
                    tempList.add(
                        databaseDetail(
                            filelocation,
                            if (listofVerses.firstOrNull { it.bibleCategoryId == item.bibleCategoryId } != null) {
                                db_password + listofVerses.first { it.bibleCategoryId == item.bibleCategoryId }.db_password_android
                            } else {
                                ""
                            },
                            utils.booknum.value,
                            chapernum.value,
                            verseIndex.value,
                            item.biblename,
                            item.bibleCategoryId
                        )
                    )
                    isSelected.value = true
                } else {
                    // Removal matches by biblename, while the duplicate check above matches by
                    // category id, and it clears both tempList and dataList.
                    tempList.removeIf { it.biblename == item.biblename }
                    dataList.removeIf { it.biblename == item.biblename }
                    isSelected.value = false
                }


            }
        } else {
            // check the internet connection
            if (checkForInternet(ctx = mainActivity)) {
                // No deletion happens on this path, because checkIfTheBibleDownload reported no
                // download for this Bible.
                if (isLoading.value.not()) {
                    // Request storage permission when the button is clicked
                    checkStoragePermission(mainActivity, openStoragePermission) {
                        isLoading.value = true
                        downloadBible_(
                            mainActivity,
                            isLoading,
                            item.bibleContentURL_android,
                            item.biblename,
                            item.biblename.replace(" ", "")
                                .plus(".zip").lowercase(Locale.ROOT),
                            progressPercentage,
                            cencelbutton,
                            categoryBible.bibleCategoryId
                        )
                        // The same loading toast is shown once the permission callback has started
                        // the download.
                        utils.ToastMessage(
                            mainActivity,
                            mainActivity.resources.getString(R.string.Loading)
                        )
                    }
                }
            } else {
                // Toast message for no internet connection
                utils.ToastMessage(
                    mainActivity,
                    "No Internet connection,please try again later"
                )
            }
        }
    }
}
