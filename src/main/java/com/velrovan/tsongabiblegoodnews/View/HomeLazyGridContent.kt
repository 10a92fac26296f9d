/*
 * Fills a lazy grid with one square colour swatch for each entry of utils.color_popup. Each cell
 * compares its hex string with the shared theme state. The matching cell draws a nested
 * transparent card and hands its click to HomeThemeClick. Every other cell handles its click
 * inline: in dark mode it only shows a toast. Otherwise it updates theme, then the status-bar
 * colour resource in themeStatusbar, then the stored preference, in that order.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

/**
 * Holds the activity, used for resources, toasts and preferences, and a status-bar state owned by
 * the caller that an inline click overwrites.
 */
internal class HomeLazyGridContent(
    private val mainActivity: MainActivity,
    private val themeStatusbar: MutableState<Int>,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // The index addresses utils.color_popup and is also passed to HomeThemeClick, so the list
        // order fixes both the grid order and what a click refers to.
        return lazyGridScope.items(utils.color_popup.size) { index ->
            if (theme.value == utils.color_popup[index])
            run {
                val shape = RoundedCornerShape(5.dp)
                // Each entry must be a colour string that android.graphics.Color.parseColor
                // accepts, such as #RRGGBB; otherwise parseColor throws during composition.
                val l = Color(android.graphics.Color.parseColor(utils.color_popup[index]))
                androidx.compose.material.Card(
                    modifier = Modifier
                        .padding(10.dp)
                        .size(90.dp)
                        .clickable(onClick = HomeThemeClick(mainActivity, index)),
                    shape = shape,
                    backgroundColor = l,
                    content = {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                            val shape = RoundedCornerShape(5.dp)
                            val l = Color.Transparent
                            androidx.compose.material.Card(
                                modifier = Modifier
                                    .size(if (utils.isTabDevice(mainActivity)) 50.dp else 30.dp)
                                    .align(Alignment.Center),
                                shape = shape,
                                backgroundColor = l,
                                elevation = 0.dp,
                                content = {},
                            )
                        }
                    },
                )
            }
            else run {
                val shape = RoundedCornerShape(5.dp)
                val l = Color(android.graphics.Color.parseColor(utils.color_popup[index]))
                androidx.compose.material.Card(
                    modifier = Modifier
                        .padding(10.dp)
                        .size(90.dp)
                        .clickable(onClick = {
                            when {
                                // In dark mode the tap leaves theme, the status bar and the stored
                                // preference unchanged.
                                darkmode.value ->
                                    utils.ToastMessage(
                                        mainActivity,
                                        mainActivity.getResources().getString(R.string.you_can_not_change_the_theme_color_if_you_are_in_night_mode),
                                    )
                                else -> {
                                    // This assignment comes first because the status-bar choice
                                    // below reads theme.value.
                                    theme.value = utils.color_popup[index]
                                    // Twelve fixed hex strings are checked in turn: the first ten
                                    // map to theme1 through theme10, and the last two map to
                                    // theme13 and theme14 (for example "#7D8A00" gives theme13).
                                    // Any other colour gives theme15, or, when utils.APPTYPE is 1,
                                    // theme12 if utils.APPTHEME is 5 and theme11 otherwise.
                                    themeStatusbar.value = if (darkmode.value) (
                                    R.color.black) else (if (theme.value != "#4083F2") (if (theme.value != "#3B7A57") (if (theme.value != "#90265E") (if (theme.value != "#505050") (if (theme.value != "#3C99BA") (if (theme.value != "#8B777A") (if (theme.value != "#6A33A4") (if (theme.value != "#1B635F") (if (theme.value != "#1B3C63") (if (theme.value != "#CC006E") (if (theme.value != "#7D8A00") (if (theme.value != "#AA47BA") (if (utils.APPTYPE == 1) (if (utils.APPTHEME == 5) (R.color.theme12) else (R.color.theme11)) else (R.color.theme15)) else (R.color.theme14)) else (R.color.theme13)) else (R.color.theme10)) else (R.color.theme9)) else (R.color.theme8)) else (R.color.theme7)) else (R.color.theme6)) else (R.color.theme5)) else (R.color.theme4)) else (R.color.theme3)) else (R.color.theme2)) else (R.color.theme1))
                                    // Saves the chosen hex string through utils.sharedHelper under
                                    // the key utils.theme, after both in-memory states have
                                    // changed.
                                    utils.sharedHelper.putString(mainActivity, utils.theme, utils.color_popup[index])
                                }
                            }
                            Unit
                        }),
                    shape = shape,
                    backgroundColor = l,
                    content = {},
                )
            }
        }
    }
}
