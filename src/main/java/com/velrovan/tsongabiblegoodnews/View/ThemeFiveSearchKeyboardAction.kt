/*
 * Runs a search from the keyboard's action key. invoke ignores the KeyboardActionScope and passes
 * the stored keyboard controller and activity to theme_five_search. That method hides the soft
 * keyboard, raises loader at once and sea after 800 ms, then records the trimmed query in
 * recendSearchview and saves the list through sharedHelper. Unlike the click handler, it leaves
 * Seachpause untouched.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Looper
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.recentsearchListKey
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.recentsearchListKey_is_avilable
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper

internal class ThemeFiveSearchKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val mainActivity: MainActivity
) : (KeyboardActionScope) -> Unit {

    /**
     * The method reads its own parameters rather than the constructor fields, so a caller may pass
     * a different controller or activity.
     */
    fun theme_five_search(keyboardController: SoftwareKeyboardController?, mainActivity: MainActivity) {
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            sea.value = true
        }, 800)
        // A null controller, which the constructor allows, leaves the keyboard as it is.
        keyboardController?.hide()
        loader.value = true

        // Only trimmed text counts toward the minimum. "hi " has length 2, so it is not stored,
        // but loading still starts.
        if (word.text.trim().length >= 3) {

            if (word.text.isNotEmpty()) {
                if (!recendSearchview.contains(word.text.trim())) {
                    if (word.text.isNotEmpty()) {
                        // Each stored query also sets recentsearchListKey_is_avilable to true
                        // through sharedHelper, before the list itself is written.
                        sharedHelper.putBoolean(
                            mainActivity,
                            recentsearchListKey_is_avilable,
                            true
                        )
                        if (recendSearchview.size < 10) {
                            recendSearchview.add(word.text.trim())
                            sharedHelper.setLists(
                                recendSearchview,
                                mainActivity,
                                recentsearchListKey
                            )
                        } else {
                            // At 10 or more entries, the oldest entry at index 0 is removed first.
                            // Ten entries plus a new query therefore still leave ten, with the new
                            // query last.
                            recendSearchview.removeAt(0)
                            recendSearchview.add(word.text.trim())
                            sharedHelper.setLists(
                                recendSearchview,
                                mainActivity,
                                recentsearchListKey
                            )
                        }
                    }

                } else {
                    // A query already present is moved to the end. With "grace" at index 2, it is
                    // removed and re-added as the newest entry, so the size is unchanged.
                    recendSearchview.removeAt(recendSearchview.indexOf(word.text.trim()))
                    if (word.text.isNotEmpty()) {
                        sharedHelper.putBoolean(
                            mainActivity,
                            recentsearchListKey_is_avilable,
                            true
                        )
                        if (recendSearchview.size < 10) {
                            recendSearchview.add(word.text.trim())
                            sharedHelper.setLists(
                                recendSearchview,
                                mainActivity,
                                recentsearchListKey
                            )
                        } else {
                            recendSearchview.removeAt(0)
                            recendSearchview.add(word.text.trim())
                            sharedHelper.setLists(
                                recendSearchview,
                                mainActivity,
                                recentsearchListKey
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Implementing (KeyboardActionScope) -> Unit lets an instance be used directly as a keyboard
     * action callback.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override operator fun invoke(p1: KeyboardActionScope) {
        theme_five_search(keyboardController, mainActivity)
    }
}
