/*
 * Shows a scrollable list of the entries in templist and lets the user pick one. Tapping a row
 * collapses the list through the shared expanded flag, turns on the loader if a search word has
 * been entered, and stores that entry's book_num in booknum_for_search. Each row compares its own
 * book_num with that shared value to decide whether to show a check mark. The styling of each row
 * is read from utils.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp

@Composable
fun clickView(
    expanded: MutableState<Boolean>,
    mainActivity: MainActivity
) {
    LazyColumn(

    ) {
        // Builds one row per templist entry, and the same index is used for the title lookup and
        // the click handler.
        items(templist.size) { index ->
            Box(
                modifier = Modifier
                    .width(if (utils.APPTYPE == 1) 330.dp else 370.dp)
                    .padding(start = 10.dp, end = 10.dp)
                    .height(75.dp)
                    .clickable(
                        onClick = remember(expanded, index) {
                            {

                                // The expanded flag belongs to the caller, so a tap closes the
                                // list wherever that flag is observed.
                                expanded.value = false
                                // Show the loader only when a search word has been entered
                                if (!(word.text.isNullOrEmpty())){
                                    loader.value = true
                                }
                                // The choice is stored as a book number rather than a list index,
                                // and the check-mark test below compares against this value.
                                booknum_for_search = templist[index].book_num

                            }
                        }
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                val fontFamily = FontFamily(Font(R.font.regular))

                // Text is white when the dark flag in utils.sharedHelper is true and black
                // otherwise, with size 20 on tablets and 16 on other devices, in nonScaledSp.
                Text(
                    text = templist[index].title,
                    color = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.White else Color.Black,
                    fontSize = if (utils.isTabDevice(mainActivity)) 20.nonScaledSp else 16.nonScaledSp,
                    modifier = Modifier.align(Alignment.CenterStart),
                    fontFamily = fontFamily,
                )
                // Mark the currently selected book
                if(booknum_for_search == templist[index].book_num){
                    // The tint follows the same dark-flag rule as the title, so the mark matches
                    // the text colour.
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterEnd),
                        tint = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.White else Color.Black,
                    )
                }
            }

        }
    }
}
