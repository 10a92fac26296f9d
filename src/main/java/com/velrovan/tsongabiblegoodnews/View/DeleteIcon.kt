/*
 * Composable icon content that draws the delete drawable, tinted with one colour chosen from the
 * passed list.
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

class DeleteIcon(
    private val colosList: List<Color>,
    private val size: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val tttt = painterResource(R.drawable.ic_baseline_delete_24)
        // size is used as an index into colosList, so it must be below the list's size or the
        // lookup throws.
        Icon(
            painter = tttt,
            contentDescription = "",
            modifier = Modifier
                .padding(bottom = 0.dp),
            tint = colosList[size]
        )
    }
}
