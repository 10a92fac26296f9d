/*
 * Wraps VersecompareCardContent in a flat, square-cornered Card as one lazy list item. It passes
 * the dark flag, theme, activity, selected verse and book name through unchanged.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils

class VersecompareCardItem(
    private val mainActivity: MainActivity,
    private val isDark: Boolean,
    private val theme: Long,
    private val selectedverse: String,
    private val bookname: String
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Card(
            modifier = Modifier.padding(
                if (utils.isTabDevice(mainActivity)) 10.dp else 7.dp
            ),
            shape = RoundedCornerShape(0.dp),
            elevation = 0.dp
        ) {
            VersecompareCardContent(
                isDark,
                theme,
                mainActivity,
                selectedverse,
                bookname
            )
        }
    }
}
