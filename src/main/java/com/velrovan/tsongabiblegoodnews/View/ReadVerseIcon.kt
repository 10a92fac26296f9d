/*
 * Draws the read drawable as a plain Image with no accessibility label, 28dp on tablets and 20dp
 * on phones as judged by isTabDevice.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.isTabDevice

@Composable
internal fun ReadVerseIcon(mainActivity: MainActivity) {
    // Image, unlike Icon, applies no content-colour tint, so the drawable keeps its own colours.
    Image(
        painter = painterResource(id = R.drawable.read), contentDescription = null,
        modifier = Modifier
            .size(if (isTabDevice(mainActivity)) 28.dp else 20.dp)
    )
}
