/*
 * Renders one grid cell as a rounded card and hands its contents to ThemesixhomeGridItemContent,
 * passing the stored itemSize, the cell index i, the navigation controller and the activity. The
 * card holds no state of its own.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity

internal class ThemesixhomeGridItem(
    private val itemSize: Float,
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        i: Int
    ) {
        // Padding of 6dp on the sides and 7dp at top and bottom keeps neighbouring cards apart,
        // and the corners are rounded at 15dp.
        Card (modifier = Modifier.padding(start = 6.dp, top = 7.dp, end = 6.dp,bottom = 7.dp),
            shape = RoundedCornerShape(15.dp))
        {
            ThemesixhomeGridItemContent(itemSize,i,navController,mainActivity)
        }
    }

}
