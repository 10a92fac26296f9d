package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.lineheight
import com.velrovan.tsongabiblegoodnews.view.utils

// Verse text of the plan reading screen.

// The verses of the reading are drawn in full, the rest of the chapter faded. selectedverse is
// the range ["3", "7"], single verse numbers, or ["0"] for the whole chapter.
fun getversesalpha(mainActivity: MainActivity, listOfVerses: List<verse>, data: verse, selectedverse: List<String>): Float {
    val verseNum = data.verse_num + 1
    if (selectedverse.isEmpty() || selectedverse == listOf("0")) return 1f
    val selected = if (selectedverse.size == 2)
        verseNum in selectedverse[0].toInt()..selectedverse[1].toInt()
    else selectedverse.contains(verseNum.toString())
    return if (selected) 1f else 0.5f
}

// the app's layout theme, as text
fun layoutValue(mainActivity: MainActivity): String = utils.APPTHEME.toString()

fun getcolor(mainActivity: MainActivity): Color =
    if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.White else Color.Black

// the reading text: the chosen font at fontsize, with the reader's line height
@Composable
fun getTextViewStyle(context: MainActivity, fontsize: Int): TextStyle = TextStyle(
    fontSize = getNonScaledSp(fontsize),
    fontFamily = utils.fonttypeface(),
    lineHeight = getNonScaledSp(lineheight.value.toInt())
)
