/*
 * Combines topverseofthedayview with a trailing spacer as one lazy-list item, so it can only be
 * invoked inside an item block.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity

public class ThemesixhomeTopVerseItem(val mainActivity: MainActivity) {
    @Composable
    operator fun LazyItemScope.invoke() {
        topverseofthedayview(
            mainActivity=mainActivity
        )
        // 10dp of padding on each side of an unsized Spacer leaves a 20dp gap below the view.
        Spacer(modifier = Modifier.padding(10.dp))
    }
}
