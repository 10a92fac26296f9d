/*
 * Saves a flag that the home screen was shown once, raises the loading flag, and then navigates
 * home half a second later on the main looper.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen

class OneTimeHomeNavigation(
        val mainActivity: MainActivity,
        val loadIssueHanlderMylibrary: MutableState<Boolean?>,
        val navController: NavHostController
        ): () -> Unit   {
    override fun invoke() {
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        loadIssueHanlderMylibrary.value=true
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // All four route arguments are the literal text null. They fill the same slots that
            // NoteNavigationAction uses for book, chapter, name and verse.
            navController.navigate(Screen.home.route + "/null" + " /null" + " /null" + " /null")
        }, 500)
    }
}
