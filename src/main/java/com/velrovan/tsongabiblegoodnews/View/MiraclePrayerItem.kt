/*
 * Combines miraceleprayer with a spacer below it as a single lazy-list item. Because invoke
 * extends LazyItemScope, it can only be called inside an item block of a lazy list.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity

public class MiraclePrayerItem(val mainActivity: MainActivity, val navController: NavHostController) {
    @Composable
    operator fun LazyItemScope.invoke() {
        miraceleprayer(
            mainActivity=mainActivity,
            navController=navController
        )
        // A Spacer with no size takes its size from padding, so 6dp on each side leaves a 12dp
        // gap.
        Spacer(modifier = Modifier.padding(6.dp))
    }
}
