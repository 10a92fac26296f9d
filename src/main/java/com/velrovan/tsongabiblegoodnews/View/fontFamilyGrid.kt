/*
 * Supplies the pieces of the font panel: loading and heading items, grid-cell factories for
 * downloadable and bundled fonts, and the two tab labels. The cells share valuegetter, the name of
 * the selected font, which decides the highlight, and fonterFamily, the font the app draws text
 * with. A downloadable cell builds a DisplayfontDownloadAction for its entry on each composition
 * and passes the current fontDownloading value, so its index must be below the list's size. A
 * bundled-font tap writes the name to storage and to both states. The tab labels turn bold when
 * fontChecker holds their tab number, 1 or 2.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.fontFamilyApi.Data
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.fontsetter
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.ui.theme.check_back
import kotlin.jvm.internal.Ref

// Parts of the font panel (displayfont).

// Shown while the downloadable font list loads.
@Composable
fun LazyItemScope.fontFamilyLoadingItem() {
    // Passes this item scope to FontFamilyPanelParts.lambda_1.
    FontFamilyPanelParts.lambda_1(this)
}

// Heading over the downloadable fonts.
@Composable
fun LazyItemScope.fontFamilyHeaderFirst(mainActivity: MainActivity, darkmode: MutableState<Boolean>) {
    // Runs the content DisplayfontItemContent returns, in this item's scope.
    with(DisplayfontItemContent(mainActivity, darkmode)) { invoke() }
}

// Heading over the fonts the app ships.
@Composable
fun LazyItemScope.fontFamilyHeaderSecond(mainActivity: MainActivity, darkmode: MutableState<Boolean>) {
    // White in dark mode, black otherwise.
    Text(
        text = mainActivity.resources.getString(R.string.otherFonts),
        modifier = Modifier.padding(6.dp),
        color = if (darkmode.value) Color.White else Color.Black,
        fontWeight = FontWeight.ExtraBold,
    )
}

// Cell of a downloadable font: a tap downloads it if needed and selects it.
internal fun fontFamilyGrid(
    list: List<Data>,
    valuegetter: MutableState<String>,
    fontDownloading: MutableState<Boolean>,
    mainActivity: MainActivity,
    alert: MutableState<Boolean>,
    fonterFamily: MutableState<FontFamily>
): @Composable (Int) -> Unit = { index ->
    fontFamilItem(
        list[index],
        DisplayfontDownloadAction(
            mainActivity, list[index],
            Ref.ObjectRef<MutableState<Boolean>>().apply { element = alert },
            valuegetter,
            Ref.ObjectRef<MutableState<Boolean>>().apply { element = fontDownloading },
            fonterFamily
        ),
        valuegetter, fontDownloading.value, mainActivity
    )
}

// Cell of a font the app ships, drawn in that font: a tap selects and stores it.
internal fun fontFamilyTextGrid(
    valuegetter: MutableState<String>,
    textlist: List<fontsetter>,
    mainActivity: MainActivity,
    fonterFamily: MutableState<FontFamily>
): @Composable (Int) -> Unit = { index ->
    val font = textlist[index]
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(47.dp)
            .padding(4.dp)
            .clickable {
                // The name is stored before the states change, so the choice persists by font
                // name. valuegetter then moves the highlight, and fonterFamily switches the font
                // the app draws with.
                utils.sharedHelper.putString(mainActivity, utils.fontis, font.fontname)
                valuegetter.value = font.fontname
                fonterFamily.value = font.fontFamily
            },
        backgroundColor = if (valuegetter.value == font.fontname) Color(android.graphics.Color.parseColor("#87c15d")) else check_back
    ) {
        // A cell is selected when its name equals valuegetter, which turns it green with white
        // text; two fonts with the same name would both show as selected.
        Box(Modifier.fillMaxSize()) {
            // The name is drawn in its own font at utils.default_fontSize.
            Text(
                font.fontname,
                Modifier
                    .align(Alignment.Center)
                    .padding(5.dp),
                color = if (valuegetter.value == font.fontname) Color.White else Color.Black,
                fontSize = utils.default_fontSize.getNonScaledSp(),
                fontFamily = font.fontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}

// Tab of the font list, labelled in the chosen font.
@Composable
fun fontCheckerOption1(fontChecker: MutableState<Int>, fonterFamily: MutableState<FontFamily>) {
    // Shows "Aa" in the chosen font, extra bold while fontChecker is 1.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = "Aa",
            color = Color.White,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontWeight = if (fontChecker.value == 1) FontWeight.ExtraBold else FontWeight.Normal,
            fontFamily = fonterFamily.value
        )
    }
}

// Tab of the size controls: a small and a large letter.
@Composable
fun fontCheckerOption2(fontChecker: MutableState<Int>, fonterFamily: MutableState<FontFamily>) {
    Row(Modifier.fillMaxSize(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // Both letters share one weight, extra bold while fontChecker is 2.
        val weight = if (fontChecker.value == 2) FontWeight.ExtraBold else FontWeight.Normal
        // Sizes 14 and 22 give the small and the large letter.
        Text(text = "A", color = Color.White, fontSize = getNonScaledSp(14), fontWeight = weight, fontFamily = fonterFamily.value)
        Text(text = "A", color = Color.White, fontSize = getNonScaledSp(22), fontWeight = weight, fontFamily = fonterFamily.value)
    }
}
