/*
 * Draws a full-screen popup body as a composable function object. An upper area holds the image
 * from imagechangeforAlert, overlaid by a card. A fixed lower section holds the copied message and
 * a dismiss button, which hands control to CloseCommonPopupAction. The activity, view model and
 * colour are kept only to pass into these calls.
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

/** Popup content: the popup image with a card above a "copied successfully" message and a dismiss button. */
class LazyScrollViewPopupContent(
    private val mainActivity: MainActivity,
    private val popupImageViewmodel: popupimageEntity_viewmodel,
    private val statusBarColor: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this Box all the height left after the fixed 110dp column below it.
            // The Box draws its children in order, so the Card is painted over the image.
            Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // Modifier.align(Center) overrides the Box's TopStart default for the image only.
                imagechangeforAlert(
                    Modifier.align(Alignment.Center).padding(start = 5.dp, top = 10.dp, end = 5.dp),
                    mainActivity,
                    popupImageViewmodel
                )
                // The Card keeps the TopStart alignment, pushed down 70dp. A new
                // LazyScrollViewBannerAdContent is built on every recomposition and invoked at
                // once inside the Card.
                Card(modifier = Modifier.padding(top = 70.dp), content = { LazyScrollViewBannerAdContent(mainActivity)() })
            }
            // The fixed 110dp height must fit both the message line and the 70dp button.
            Column(
                modifier = Modifier.height(110.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = mainActivity.getResources().getString(R.string.label_copied_successfully),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
                // height(70dp) comes before padding(10dp), so the button takes 70dp in total and
                // draws 50dp inside it. Color(statusBarColor) reads the Int as packed ARGB. Inside
                // content, this is the Button's RowScope, passed on to DismissLabelContent.
                Button(
                    modifier = Modifier
                        .height(70.dp)
                        .fillMaxWidth()
                        .padding(10.dp),
                    onClick = CloseCommonPopupAction,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(statusBarColor)),
                    content = { DismissLabelContent(mainActivity)(this) }
                )
            }
        }
    }
}
