/*
 * Draws the share drawable as a decorative icon, sized by whether utils.isTabDevice reports the
 * given MainActivity as a tablet.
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

internal class ThemeFivePagerShareIcon(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        // contentDescription is null, so accessibility services skip the icon; it is 25 dp on
        // tablets and 20 dp otherwise.
        Icon(
            painter = painterResource(R.drawable.share),
            contentDescription = null,
            modifier = Modifier.size(if (utils.isTabDevice(mainActivity)) 25.dp else 20.dp)
        )
    }
}
