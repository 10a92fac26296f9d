package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign

import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

/**
 *  📘 @Composable fun VerseLabelContent
 *
 *  Displays a simple label (single text element) for an individual Bible verse.
 *
 *  - Shows only the **verse number** centered on a colored background.
 *
 *  🧠 How it works:
 *  - The `index` indicates the current position in the verse list.
 *  - The label shows: `{label_verse} {index + 1}`
 *  - The background is the `theme` color in both dark and light mode.
 *
 *  ✅ Parameters:
 *
 *  - `darkMode`: Dark mode state; read, but it does not change the background.
 *  - `theme`: The current background color hex value.
 *  - `index`: Zero-based index of the shown verse (used to compute the label).
 *
 */

@Composable
fun VerseLabelContent(
    darkMode: MutableState<Boolean>,
    theme: MutableState<String>,
    index: Int,
) {
    val isDarkTheme = darkMode.value
    val backgroundColor = when {
        // parseColor throws IllegalArgumentException when theme.value is not a color string such
        // as "#RRGGBB" or "#AARRGGBB".
        isDarkTheme -> Color(android.graphics.Color.parseColor(theme.value))
        else -> Color(android.graphics.Color.parseColor(theme.value))
    }
    // The column fills its container and centers on both axes, so the label always sits in the
    // middle of the page.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Display "Verse" plus the number
        val verseLabel = stringResource(id = R.string.label_verse) + " ${index + 1}"
        val customFontFamily = FontFamily(
            Font(R.font.regular)
        )
        // For index 4 the text is the label resource followed by " 5". The text is always white,
        // whatever the theme or dark mode.
        Text(
            text = verseLabel,
            color = Color.White,
            fontSize = getNonScaledSp(utils.size16),
            fontFamily = customFontFamily,
            textAlign = TextAlign.Center
        )
    }
}
