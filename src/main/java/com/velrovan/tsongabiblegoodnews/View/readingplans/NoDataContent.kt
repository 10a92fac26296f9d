/*
 * Shows a "no data found" message as an item in a lazy list. The message is centred in a column
 * that fills the available space and is drawn in the app's regular font.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

@Composable
fun LazyItemScope.NoDataContent(mainActivity: MainActivity) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = mainActivity.getString(R.string.label_No_data_found),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
