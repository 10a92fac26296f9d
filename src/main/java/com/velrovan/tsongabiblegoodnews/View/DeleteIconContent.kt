/*
 * Draws the delete drawable as an icon tinted from a color list, packaged as a no-argument
 * composable lambda for a content slot.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R

class DeleteIconContent(val colosList: List<Color>,
        val size: Int): @Composable () -> Unit
{
    @Composable
    override fun invoke(){
        // size is used as an index into colosList, so it must be below the list's size or the
        // lookup throws. The empty description gives the icon no spoken label.
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_delete_24),
            contentDescription = "",
            tint = colosList[size],
            modifier = Modifier.padding(bottom = 0.dp)
        )
    }
}
