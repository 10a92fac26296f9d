/*
 * Draws an add-Bible row as a list item through addnewBible; its click callback opens the Bible
 * list, or passes a "No Bible Found..." notice to utils.ToastMessage when no other Bibles are
 * available.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils

class AddBibleItem(
    private val mainActivity: MainActivity,
    private val isDark: Boolean,
    private val isOtherBiblesAvilable: Boolean,
    private val openBibleList: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        addnewBible(
            true,
            onAddClicked = {
                if (isOtherBiblesAvilable) {
                    // isOtherBiblesAvilable is a constructor value, so which branch runs is fixed
                    // for the life of this instance.
                    cencelbutton.value = false
                    openBibleList.value = true
                } else {
                    utils.ToastMessage(mainActivity, "No Bible Found...")
                }
            },
            mainActivity,
            isDark
        )
    }
}
