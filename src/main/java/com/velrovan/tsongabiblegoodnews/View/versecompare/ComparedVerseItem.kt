/*
 * Lets a lazy list draw each compared verse by index: invoke looks up items[index] and passes it,
 * with the activity, theme and dark flag, to comparedverseDesign.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velrovan.tsongabiblegoodnews.MainActivity

class ComparedVerseItem(
    private val items: List<selectedVerseDetails>,
    private val mainActivity: MainActivity,
    private val theme: Long,
    private val isDark: Boolean,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the bounds of items throws.
        val item = items[index]
        comparedverseDesign(item, mainActivity, theme, isDark)
    }
}
