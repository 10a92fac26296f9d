/*
 * Renders one lazy-list item as a coloured card, sometimes preceded by an ad. The class keeps the
 * activity, palette, font, keyboard controller and navigation controller, and its invoke operator
 * runs per item index: it checks connectivity, may insert an ad, then wraps
 * ThemeFivePagerCardContent in a palette-coloured Card.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity


class ThemeFivePagerCardItem(
    private val mainActivity: MainActivity,
    private val colorsList: List<Color>,
    private val fontFamily: FontFamily,
    private val keyboardController: SoftwareKeyboardController?,
    private val navController: NavHostController
) {

    /**
     * The invoke operator lets an instance be called as item(scope, index).
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Picks the card colour, cycling through the list for later items
        val i = if (index > 5) index%5 else index

        // An ad is shown before every fifth item when online
        if (checkForInternet(mainActivity)) {
            // Index 0 fails the >=5 test, so ads appear at indices 5, 10, 15 and so on.
            if(index>=5 && index%5==0) {
                readingScreenad(
                    index
                )
            }
        }
        // Index 5 keeps colour index 5, so colorsList needs at least six entries; index 7 uses
        // entry 2.
        Card(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
        backgroundColor =  colorsList.get(i),
        elevation = 10.dp

        ) {
            // The content receives the raw index, not the colour index.
            ThemeFivePagerCardContent(index, mainActivity, fontFamily, keyboardController, navController)
        }
    }
}
