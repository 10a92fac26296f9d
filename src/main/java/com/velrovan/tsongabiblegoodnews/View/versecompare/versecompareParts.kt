/*
 * Composables that draw verse compare's rows: the app's verse card, a compared-verse card with
 * share, the row that opens the Bible list, a Bible list row, and the download button. They only
 * render what the caller hands them: theme is a 32-bit ARGB Long turned into a Color, isDark picks
 * white or black text, and MutableState parameters are read so a change in progress or loading
 * recomposes the row. Text sizes come from getNonScaledSp, so they keep the app's own sizes
 * whatever the system font scale.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible.BibleApp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils

// Parts of the verse compare screen (versecompare).

// The compared verse in the app's Bible, on the theme colour.
@Composable
fun VersecompareCardContent(isDark: Boolean, theme: Long, mainActivity: MainActivity, selectedverse: String, bookname: String) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(12.dp)) {
        // The heading is the app name in the theme colour; in dark mode it is white, because the
        // theme colour is also the top bar colour.
        Text(
            text = mainActivity.resources.getString(R.string.app_name),
            color = if (isDark) Color.White else Color(theme),
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(Font(R.font.regular))
        )
        // The verse uses the reader's chosen text size, while the heading and reference use the
        // default size.
        Text(
            text = selectedverse,
            modifier = Modifier.padding(top = 8.dp),
            color = if (isDark) Color.White else Color.Black,
            fontSize = getNonScaledSp(utils.fontsizevalue),
            fontFamily = FontFamily(Font(R.font.regular))
        )
        Text(
            text = "- $bookname",
            modifier = Modifier.padding(top = 8.dp),
            color = if (isDark) Color.LightGray else Color.Gray,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}

// The compared verse as a chosen Bible gives it, with its share icon.
@Composable
fun comparedverseDesign(item: selectedVerseDetails, mainActivity: MainActivity, theme: Long, isDark: Boolean) {
    // Tablets get wider padding, 10dp against 7dp.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(if (utils.isTabDevice(mainActivity)) 10.dp else 7.dp),
        shape = RoundedCornerShape(0.dp),
        backgroundColor = if (isDark) Color.Black else Color.White,
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the name all the spare width, so the share icon sits at the
                // row's end.
                Text(
                    text = item.biblename,
                    modifier = Modifier.weight(1f),
                    color = if (isDark) Color.White else Color(theme),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                // The click handler is built from this item, so it shares this Bible's text.
                IconButton(onClick = ShareVerseAction(item)) {
                    ShareIconContent(isDark)()
                }
            }
            Text(
                text = item.versecontent,
                color = if (isDark) Color.White else Color.Black,
                fontSize = getNonScaledSp(utils.fontsizevalue),
                fontFamily = FontFamily(Font(R.font.regular))
            )
            // Stored numbers are 0-based; chapternum 2 and versenum 15 show "- <title> 3:16".
            Text(
                text = "- " + item.bookname + " " + (item.chapternum + 1) + ":" + (item.versenum + 1),
                modifier = Modifier.padding(top = 8.dp),
                color = if (isDark) Color.LightGray else Color.Gray,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
    }
}

// The row that opens the list of Bibles to compare with.
@Composable
fun addnewBible(visible: Boolean, onAddClicked: () -> Unit, mainActivity: MainActivity, isDark: Boolean) {
    // When visible is false the row takes no space at all.
    if (visible) {
        // clickable comes before padding, so the padded area also responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onAddClicked)
                .padding(15.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Filled.Add, contentDescription = "", tint = if (isDark) Color.White else Color.Black)
            Text(
                text = mainActivity.resources.getString(R.string.versecompare),
                modifier = Modifier.padding(start = 8.dp),
                color = if (isDark) Color.White else Color.Black,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
    }
}

// A Bible of the list: picture, name and description, and its download/select button.
@Composable
fun BibleItems(
    item: BibleApp,
    theme: Long,
    isDark: Boolean,
    listclick: () -> Unit,
    downloadingProgress: MutableState<Int>,
    selectedcategoryId: Boolean,
    showbuttondialog: MutableState<Boolean>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads the picture from item.bibleImage.
        AsyncImage(model = item.bibleImage, contentDescription = item.biblename, modifier = Modifier.size(50.dp))
        Column(modifier = Modifier
            .weight(1f)
            .padding(start = 10.dp)) {
            Text(
                text = item.biblename,
                color = if (isDark) Color.White else Color(theme),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
            Text(
                text = item.bibleShortDescription,
                color = if (isDark) Color.LightGray else Color.Gray,
                fontSize = getNonScaledSp(utils.fotnsizeSmall),
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
        // The button at the row's end shows the download progress or the selected state, and
        // handles the taps.
        BibleItemsProgressButtonContent(downloadingProgress, selectedcategoryId, listclick, showbuttondialog)
    }
}

// Button of a Bible: while a download runs it shows the progress in a ring.
@Composable
fun progressButton(
    text: String,
    progressPercentage: MutableState<Int>,
    onClick: () -> Unit,
    backgroundColor: Color,
    isLoading: MutableState<Boolean>
) {
    // The fixed 140dp width keeps the button from resizing when its label or ring changes.
    Button(
        onClick = onClick,
        modifier = Modifier.width(140.dp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
    ) {
        // The ring appears only while loading; 42 percent draws 0.42 of the circle. downloadBible_
        // holds it at 99 at most until the database is unpacked, then sets 100.
        if (isLoading.value) {
            Box(modifier = Modifier.size(20.dp)) {
                CircularProgressIndicator(
                    progress = progressPercentage.value / 100f,
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            }
        }
        // The label is always drawn, beside the ring when there is one.
        Text(text = text, modifier = Modifier.padding(start = 5.dp), color = Color.White, fontSize = getNonScaledSp(utils.fotnsizeSmall))
    }
}
