/*
 * Builds the toast dialog: a dismiss handler that leaves the dialog as it is, and the column of
 * content the dialog shows. The okay button's click handler is not written here.
 * AlerttoastHideAnimation builds it from the startAnimation state the caller passes in, so the
 * button and the caller work on the same state.
 */
package com.velrovan.tsongabiblegoodnews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel

// Dismissing the toast dialog from outside leaves it open; only its button closes it.
fun alerttoastDismiss() = AlerttoastEmpty()

/**
 * Body of the toast dialog (alerttoast): the popup image, the message in utils.ALERTCONTENT, the
 * okay button and the popup banner ad.
 */
@Composable
fun alerttoastContent(
    mainActivity: MainActivity,
    entity_viewmodel: popupimageEntity_viewmodel,
    bcolor: Int,
    startAnimation: MutableState<Boolean>
) {
    // Fills the dialog inside 10dp of padding and spreads the four children evenly down its
    // height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image takes the full width at a fixed height of 250dp.
        imagechangeforAlertBookmark(Modifier.fillMaxWidth().height(250.dp), entity_viewmodel, mainActivity)
        Text(
            text = utils.ALERTCONTENT,
            color = Color.Black,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // AlerttoastHideAnimation(startAnimation) runs during composition and returns the lambda
        // that the button calls on each click.
        Button(
            onClick = AlerttoastHideAnimation(startAnimation),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(bcolor))
        ) {
            // The label comes from string resources and is drawn in white on the bcolor
            // background.
            Text(text = mainActivity.resources.getString(R.string.label_okay), color = Color.White)
        }
        // AlerttoastBanner(mainActivity) returns a composable, and the trailing () calls it here,
        // so the banner comes last in the column.
        AlerttoastBanner(mainActivity)()
    }
}
