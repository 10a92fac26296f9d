/*
 * Draws a section header as a lazy list item: a gap, a divider line, a smaller gap, a bold title
 * taken from the plansbycategories string, then a trailing gap. Every colour comes from the stored
 * dark flag, white when it is set and black otherwise. The gaps, the divider insets and the title
 * size switch on utils.isTabDevice. The title size goes through getNonScaledSp.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils

@Composable
internal fun LazyItemScope.PlansByCategoriesHeader(
    mainActivity: MainActivity
) {
    // Padding of 10dp on an empty Spacer gives it a 20dp square footprint, which forms the gap
    // above the divider.
    Spacer(modifier = Modifier.padding(10.dp))
    // The background is applied before the padding, so the white or black fill also covers the
    // 13dp (tablet) or 10dp side insets, not only the Divider's own inner line.
    Divider(
        modifier = Modifier
            .background(
                if (utils.sharedHelper.getBoolean(
                        mainActivity,
                        utils.dark
                    )
                ) Color.White else Color.Black
            )
            .padding(
                start = if (utils.isTabDevice(mainActivity)) 13.dp else 10.dp,
                end = if (utils.isTabDevice(mainActivity)) 13.dp else 10.dp
            )
            .fillMaxWidth()
    )
    // A Spacer padded 5dp on tablets (10dp in total) or 3dp otherwise (6dp in total) separates the
    // divider from the title.
    Spacer(modifier = Modifier.padding(if (utils.isTabDevice(mainActivity)) 5.dp else 3.dp))
    // The title box uses a fixed 13dp of side padding and 15dp of vertical padding on every device
    // type.
    val modifier =
        Modifier
            .fillMaxWidth()
            .padding(start = 13.dp, top = 15.dp, end = 13.dp, bottom = 15.dp)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The Box aligns its content to TopStart, but this Text overrides that with CenterStart.
        // The font size is 21 on tablets and 18 otherwise, both passed to getNonScaledSp.
        Text(
            mainActivity.resources.getString(R.string.plansbycategories),
            Modifier.align(Alignment.CenterStart),
            color = if (utils.sharedHelper.getBoolean(
                    mainActivity,
                    utils.dark
                )
            ) Color.White else Color.Black,
            fontSize = getNonScaledSp(if (utils.isTabDevice(mainActivity)) 21 else 18),
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
    // Repeats the same device-dependent gap below the title.
    Spacer(modifier = Modifier.padding(if (utils.isTabDevice(mainActivity)) 5.dp else 3.dp))
}
