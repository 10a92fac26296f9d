/*
 * Toggles dark mode and updates the status bar colour to match. It writes the opposite of the
 * current darkmode flag to shared preferences, reads it back into darkmode, then picks a colour
 * resource. Dark mode gives black. Otherwise the theme hex string selects a theme colour, and
 * unlisted values fall back according to APPTYPE and APPTHEME. Finally the theme row scrolls to
 * its second item.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

suspend fun themeFiveStatusBarAction(
    mainActivity: MainActivity, themeStatusbar: MutableState<Int>,
    themefiveLazyRowstate: LazyListState
) {
    // Each branch stores the inverse of the current flag, so two calls in a row return to the
    // starting state.
    if (!darkmode.value) {

        utils.sharedHelper.putBoolean(mainActivity, utils.dark, true)
        // darkmode is read back from storage rather than assigned directly, so it holds whatever
        // was actually persisted.
        darkmode.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
        // True was just stored, so this normally yields black. The theme mapping applies only if
        // the read-back value differs.
        themeStatusbar.value  = if (darkmode.value) {
            R.color.black
        } else {
            when (theme.value) {
                "#4083F2" -> R.color.theme1
                "#3B7A57" -> R.color.theme2
                "#90265E" -> R.color.theme3
                "#505050" -> R.color.theme4
                "#3C99BA" -> R.color.theme5
                "#8B777A" -> R.color.theme6
                "#6A33A4" -> R.color.theme7
                "#1B635F" -> R.color.theme8
                "#1B3C63" -> R.color.theme9
                "#CC006E" -> R.color.theme10
                "#7D8A00" -> R.color.theme13
                "#AA47BA" -> R.color.theme14
                else -> {
                    // Fallback example: APPTYPE 1 with APPTHEME 5 gives theme12, APPTYPE 1 with
                    // any other APPTHEME gives theme11, and any other APPTYPE gives theme15.
                    if (utils.APPTYPE == 1) {
                        if (utils.APPTHEME == 5) R.color.theme12 else R.color.theme11
                    } else {
                        R.color.theme15
                    }
                }
            }
        }

    } else {

        utils.sharedHelper.putBoolean(mainActivity, utils.dark, false)
        darkmode.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
        // This is the same hex-to-colour mapping as the other branch, written as an if-chain. With
        // false just stored, the theme colour is the usual result. When a theme is added, both
        // mappings must change together.
        themeStatusbar.value = if (darkmode.value) {
            R.color.black
        } else {
            if (theme.value == "#4083F2") {
                R.color.theme1
            } else if (theme.value == "#3B7A57") {
                R.color.theme2
            } else if (theme.value == "#90265E") {
                R.color.theme3
            } else if (theme.value == "#505050") {
                R.color.theme4
            } else if (theme.value == "#3C99BA") {
                R.color.theme5
            } else if (theme.value == "#8B777A") {
                R.color.theme6
            } else if (theme.value == "#6A33A4") {
                R.color.theme7
            } else if (theme.value == "#1B635F") {
                R.color.theme8
            } else if (theme.value == "#1B3C63") {
                R.color.theme9
            } else if (theme.value == "#CC006E") {
                R.color.theme10
            } else if (theme.value == "#7D8A00") {
                R.color.theme13
            } else if (theme.value == "#AA47BA") {
                R.color.theme14
            } else {
                if (utils.APPTYPE == 1) {
                    if (utils.APPTHEME == 5) R.color.theme12 else R.color.theme11
                } else {
                    R.color.theme15
                }
            }
        }


    }

    // The scroll runs in both branches, after the flag and colour have been updated.
    themefiveLazyRowstate.animateScrollToItem(1, 0)
}
