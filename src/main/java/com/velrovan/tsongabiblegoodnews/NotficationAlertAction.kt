/*
 * Runs the action button of a notification alert. It first clears the "onetime" preference, then
 * acts on the notification type, and always closes the dialog last. Type "2" stores the book and
 * chapter positions and later navigates to that verse on the home screen. Type "4" opens the
 * deeplink in an external viewer. Any other type only closes the alert.
 */
package com.velrovan.tsongabiblegoodnews

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel

class NotficationAlertAction(
    private val mainActivity: MainActivity,
    private val notificationType: String?,
    private val chapernum: String?,
    private val booknum: String?,
    private val notificationDeeplink: String?,
    private val openState: MutableState<Boolean>,
    private val navController: NavController,
    private val bibleViewModel: BibleViewModel,
    private val versenum: String?,
) : () -> Unit {
    override fun invoke() {
        utils.sharedHelper.putBoolean(mainActivity, "onetime", false)

        // Type "2" needs numeric book, chapter and verse strings, because each one is converted
        // with toInt.
        if (notificationType == "2") {
            // Keeps the one-based chapter, while the preferences below store zero-based values:
            // chapter "3" gives 3 here and 2 there.
            utils.libearyChapterNo = chapernum.toString().toInt()
            utils.sharedHelper.putInt(
                mainActivity,
                utils.booknum_key,
                booknum.toString().toInt() - 1
            )
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapernum.toString().toInt() - 1)
            // open the notified verse on the home screen after a short delay
            val handler = Handler(Looper.getMainLooper())
            // The navigation runs 500 ms later on the main thread, so openState is already false
            // when it happens.
            handler.postDelayed({
                // With book "1", chapter "3" and verse "5", the route is home + "/0 /2 /" + book
                // name + " /4", with spaces before the slashes.
                navController.navigate(
                    Screen.home.route + "/" + (booknum.toString()
                        .toInt() - 1) + " /" + (chapernum.toString()
                        .toInt() - 1) + " /" + bibleViewModel.getBookname(
                        (booknum.toString()
                            .toInt() - 1)
                    ) + " /" + (versenum.toString().toInt() - 1)
                )
            }, 500)

        } else if (notificationType == "4") {
            // A null or empty deeplink launches nothing, but the alert still closes.
            if (!notificationDeeplink.isNullOrEmpty()) {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(notificationDeeplink)
                mainActivity.startActivity(i)
            }
        }
        openState.value = false

    }
}
