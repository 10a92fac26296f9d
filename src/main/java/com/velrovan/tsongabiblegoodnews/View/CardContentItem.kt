/*
 * Holds the arguments for one cardcontent call, so a caller can build the item once and later show
 * it by invoking the instance from composable code.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity

public class CardContentItem(val itemSize: Dp, val index: Int, val navController: NavHostController, val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        cardcontent(
            modifier = Modifier.width(itemSize),
            index = index,
            navController = navController,
            mainActivity = mainActivity,
        )
    }
}
