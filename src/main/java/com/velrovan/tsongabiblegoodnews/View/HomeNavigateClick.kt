/*
 * Click callback that stores the onetimeshowhomescreen preference as true, sets the loading state,
 * then navigates to the home route half a second later on the main looper.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen

class HomeNavigateClick(
    private val mainActivity: MainActivity,
    private val LoadIssueHanlder_mylibrary: MutableState<Boolean>,
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        utils.sharedHelper.putBoolean(
            mainActivity,
            "onetimeshowhomescreen",
            true
        )
        // Set before the delayed post, so the loading state is already true during the 500 ms
        // wait.
        LoadIssueHanlder_mylibrary.value = true

        Handler(Looper.getMainLooper()).postDelayed({
            // For a base route R the concatenation yields "R/null /null /null /null", with four
            // literal null segments.
            navController.navigate(Screen.home.route + "/" + null + " /" + null + " /" + null + " /" + null + "")

        }, 500)
    }
}
