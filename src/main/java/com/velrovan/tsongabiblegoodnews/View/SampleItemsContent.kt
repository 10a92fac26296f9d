/*
 * Lazy-list content that adds one MyLibraryBookItem per file in sample, handing each row the
 * shared file path state, coroutine scope, activity and bottom sheet state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope

class SampleItemsContent(
    private val sample : MutableState<List<File>?>,
    private val scope : CoroutineScope,
    private val filepaths : MutableState<String>,
    private val mainActivity: MainActivity,
    private val bottomSheetState: ModalBottomSheetState
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyColumn: LazyListScope) {
        // sample.value must be non-null when this runs, or the !! throws; inside itemContent, this
        // is the row's LazyItemScope.
        lazyColumn.items(
            count = sample.value!!.size,
            itemContent = { index -> MyLibraryBookItem(this, index, sample, scope, filepaths, mainActivity, bottomSheetState) }
        )
    }
}
