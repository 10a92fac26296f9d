/*
 * Draws the copy drawable as a Material icon with no accessibility label, sized 25dp when
 * isTabDevice says the activity runs on a tablet and 20dp otherwise.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.isTabDevice

@Composable
internal fun CopyVerseIcon(mainActivity: MainActivity) {
    // Icon tints the drawable with the current content colour, so it follows the surrounding text
    // colour.
    Icon(
        painter = painterResource(id = R.drawable.copy), contentDescription = null,
        modifier = Modifier.size(if (isTabDevice(mainActivity)) 25.dp else 20.dp)
    )
}
