/*
 * Builds the menu screen's exit question from three string resources and two buttons. The actions
 * come from MenuScreenClosePopupAction and MenuScreenExitAction. The labels come from
 * MenuScreenNoLabel and MenuScreenYesLabel, which return row content that is invoked here with
 * each button's RowScope.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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

// Exit question of the menu screen: No closes the popup, Yes closes the app.
@Composable
fun menuscreenExitConfirmContent(mainActivity: MainActivity, colorcode: Int) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The question joins the three strings with single spaces and appends "?", so parts A, B
        // and C give "A B C?".
        Text(
            text = mainActivity.resources.getString(R.string.are_you_sure) + " " +
                    mainActivity.resources.getString(R.string.titlename) + " " +
                    mainActivity.resources.getString(R.string.app) + "?",
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
        // SpaceEvenly puts equal gaps around the No and Yes buttons.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            TextButton(onClick = MenuScreenClosePopupAction) {
                // The label is a RowScope lambda, so it is called with this, which is the button's
                // row scope.
                MenuScreenNoLabel(mainActivity)(this)
            }
            // Only the Yes button takes the caller's colorcode, and its action is built with the
            // activity.
            Button(
                onClick = MenuScreenExitAction(mainActivity),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(colorcode))
            ) {
                MenuScreenYesLabel(mainActivity)(this)
            }
        }
    }
}
