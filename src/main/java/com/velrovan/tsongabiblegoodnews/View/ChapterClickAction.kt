/*
 * Runs when a chapter is chosen: it saves the reading position, closes the common popup, sets
 * menuScreenBooks.targetState to false, turns on menuscreenToHomeLoader and then opens the home
 * route.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChapterClickAction(
    private val mainActivity: MainActivity,
    private val index: Int,
    private val scope: CoroutineScope,
    private val menuscreenToHomeLoader: MutableState<Boolean>,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // The verse is reset to 0 so the new chapter starts from its first verse, not the
        // previously saved one.
        utils.sharedHelper.putInt(
            mainActivity, utils.tts_currentverse, 0,
        )
        utils.sharedHelper.putInt(
            mainActivity, utils.chapternum, index,
        )
        utils.sharedHelper.putInt(
            mainActivity, utils.booknum_key, booknumber
        )
        utils.sharedHelper.putInt(
            mainActivity,
            utils.chapternum, index
        )
        commonpopupvariable.value = utils.closeCommonPopup
        scope.launch {
            menuScreenBooks.targetState = false
        }

        menuscreenToHomeLoader.value  = true
        val handler = Handler(Looper.getMainLooper())
        // Navigation is posted on the main looper 500 ms after the loader flag is set, giving the
        // loader that time on screen; the four path arguments are sent as literal null text.
        handler.postDelayed({
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }, 500)
    }
}
