/*
 * Builds a full-screen column with two stacked sections. The top section fills all height left
 * over and layers the `imagechangeforAlert` content under a card holding `NotesPopupBannerAd`. The
 * bottom section has a fixed height and shows `notespopupText` above a full-width button that runs
 * `NotesPopupDismissAction`. The caller supplies the view model, the activity and the button
 * colour.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.imagechangeforAlert
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel

@Composable
internal fun HomeLazyScrollViewContent(
    popupImageViewmodel: popupimageEntity_viewmodel,
    mainActivity: MainActivity,
    statuebarColor: Int
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // `weight(1f)` gives this Box all the height the fixed 100dp column below does not use, so
        // the bottom section stays at the screen's foot. Box draws children in order, so the Card
        // paints over the image wherever they overlap.
        Box(Modifier.weight(1f), Alignment.TopStart) {
            imagechangeforAlert(
                Modifier
                    .align(Alignment.Center)
                    .padding(top = 10.dp),
                mainActivity,
                popupImageViewmodel
            )
            // Padding is start 5dp, top 70dp, end 5dp, bottom 0dp. The card therefore begins 70dp
            // below the Box top and leaves the upper strip of the image uncovered.
            Card(
                modifier = Modifier.padding(5.dp, 70.dp, 5.dp, 0.dp),
                content = { NotesPopupBannerAd(mainActivity) }
            )
        } // end of Box//

        // This column has a fixed 100dp height. Its 70dp button plus the text above must fit
        // inside it.
        Column(
            modifier = Modifier.height(100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Uses the same size and font family as the button label, so both lines of the bottom
            // section match.
            Text(
                text = notespopupText,
                modifier = Modifier.fillMaxWidth(),
                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center
            )

            // `Color(Int)` reads `statuebarColor` as a packed ARGB value, so the caller must pass
            // the alpha bits too. Otherwise the button becomes transparent.
            Button(
                onClick = NotesPopupDismissAction,
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor)),
                modifier = Modifier
                    .height(70.dp)
                    .fillMaxWidth()
                    .padding(10.dp)
            ) {
                // The label comes from string resources through the activity, so it follows the
                // device's current locale.
                Text(
                    mainActivity.resources.getString(R.string.dismiss),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        }
    }//end of MainColumn//
}
