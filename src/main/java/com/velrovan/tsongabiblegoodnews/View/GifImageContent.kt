/*
 * Draws a centred waiting view: a spinning progress indicator above a black, centre-aligned
 * message from the ads_breaking string resource, stacked top-down in a column.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

/**
 * Holds the MainActivity only to read string resources when composed.
 */
internal class GifImageContent(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        // wrapContentSize lets the column shrink to its children, so horizontal centring applies
        // within that width.
        Column(modifier = Modifier.wrapContentSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // An empty Spacer padded 10dp on each side takes 20dp, setting the gap above the
            // indicator.
            Spacer(Modifier.padding(10.dp))
            CircularProgressIndicator()

            Spacer(Modifier.padding(10.dp))
            Text(
                modifier = Modifier.padding(10.dp),
                text = mainActivity.resources.getString(R.string.ads_breaking),
                color = Color.Black,
                textAlign = TextAlign.Center
            )
        }

    }
}
