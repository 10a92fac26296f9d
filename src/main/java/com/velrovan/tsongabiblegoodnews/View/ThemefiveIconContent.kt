/*
 * Composable lambda that draws the img drawable of the commonlist entry at index, stretched with
 * FillBounds to fill its space and with no content description for accessibility services.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import java.util.ArrayList

class ThemefiveIconContent(
    private var commonlist: ArrayList<SettingEntitys>,
    private var index:Int,
):@Composable() ()->Unit{
    @Composable
    override fun invoke() {
        // index must be a valid position in commonlist at composition time, or get throws
        // IndexOutOfBoundsException.
        Image(
            painter = painterResource(id = commonlist.get(index).img),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
    }
}
