/*
 * Renders one row of a lazy bible list for verse comparison. It keeps remembered per-row state for
 * selection, a dialog flag and download progress. It passes that state to BibleItems and to a
 * BibleListViewClick handler, so the handler's writes show in the row.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible.BibleApp
import com.velrovan.tsongabiblegoodnews.MainActivity

import java.util.ArrayList

class BibleListItem(
    private val items: List<BibleApp>,
    private val theme: Long,
    private val isDark: Boolean,
    private val mainActivity: MainActivity,
    private val openStoragePermission: MutableState<Boolean>,
    private val listofVerses: ArrayList<BibleApp>,
    private val cencelbutton: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Marks the bible as selected when its category is already in the comparison list
        val selectedcategoryId = remember {
            // remember has no keys, so this is computed only when the row first composes; after
            // that only writes through the state change it.
            mutableStateOf(!tempList.isNullOrEmpty() && tempList.find { it.categoryid == item.bibleCategoryId } != null)
        }
        val showbuttondialog= remember {mutableStateOf(false)}

        val downloadingProgress = remember {
            mutableStateOf(
                if (checkIfTheBibleDownload(mainActivity,item.biblename,(item.biblename.replace(" ", "")+".zip").lowercase())) 100 else 0
            )
        }

        BibleItems(
            item = item,
            theme = theme,
            isDark = isDark,
            listclick = {
                BibleListViewClick(
                    mainActivity,
                    item,
                    showbuttondialog,
                    openStoragePermission,
                    listofVerses,
                    selectedcategoryId,
                    downloadingProgress,
                    cencelbutton,
                    item
                )()
            },
            downloadingProgress =downloadingProgress ,
            selectedcategoryId =selectedcategoryId.value,
            showbuttondialog=showbuttondialog,
        )
    }
}
