/*
 * Builds one horizontal row of square 200dp cards, four on a tablet and two on a phone. Each card
 * shows an image from SampleSongImage with a tinted overlay and a centred bold white label on top.
 * The image and the label each use the same index arithmetic on rowIndex and the item position.
 * This keeps each picture matched to its caption.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Card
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
import com.velrovan.tsongabiblegoodnews.view.utils

@Composable
internal fun SampleRow(mainActivity: MainActivity, rowIndex: Int) {
    LazyRow(modifier = Modifier.fillMaxWidth()) {
        // The item count must match the index arithmetic below; a phone row covers exactly two
        // consecutive list entries.
        items(count = if (utils.isTabDevice(mainActivity)) 4 else 2) { index ->
            //generate card with image and topic
            Box(modifier = Modifier
                .size(200.dp)
                .padding(10.dp),
                contentAlignment = Alignment.TopStart)
            {
                // The card fills the padded box, so each image area is 180dp square.
                Card(modifier = Modifier.fillMaxSize()){
                    // The item position and row are passed on so the image is looked up with the
                    // same index as the label.
                    SampleSongImage(mainActivity, index, rowIndex)()
                }
                //generate the label over the card
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(scrimColor),
                    contentAlignment = Alignment.TopStart){
                    var textLabel = ""
                    // On a tablet the label uses only the item position (0 to 3), whatever the
                    // row.
                    if (utils.isTabDevice(mainActivity)) {
                        textLabel = songimageposter[index].name
                    } else {
                        // On a phone, row 0 uses entries 0 and 1, and row 2 uses entries 4 and 5.
                        textLabel = songimageposter[index + (rowIndex + rowIndex)].name
                    }
                    Text(text = textLabel, modifier = Modifier.align(Alignment.Center), color = Color.White, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
                }
            }
        }
    }
}
