/*
 * Renders the content of a modal bottom sheet: a rounded card holding an ownership title and text,
 * followed by terms, privacy and report buttons, and a second card with a cancel button. The terms
 * and privacy buttons navigate through the passed NavController to routes taken from Screen. The
 * report and cancel buttons close the sheet by calling hide on the caller's ModalBottomSheetState
 * from a coroutine. Every text uses the same regular font and a size from utils.default_fontSize
 * passed through getNonScaledSp.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.launch

// Bottom sheet with the ownership text, a divider and the action buttons.
@Composable
fun BottomSheetimage(
    navController: NavController,
    sheetState: ModalBottomSheetState,
    mainActivity: MainActivity
) {

    val festivalViewModel: api_festival_viewmodel =
        ViewModelProvider(mainActivity).get(api_festival_viewmodel::class.java)

    // hide() is a suspend function and click handlers are not coroutines, so the handlers launch
    // it in this scope; the scope is tied to the composition, so a hide still running is cancelled
    // if this content leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .padding(7.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The first card groups the ownership text with the three link buttons; the cancel button
        // gets its own card further down, after a divider and a spacer.
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(), shape = RoundedCornerShape(10.dp)
        ) {

            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is centered with h6 styling, but the explicit fontSize takes
                // precedence over the size in that style, so only the style's other attributes
                // apply.
                Text(
                    stringResource(R.string.label_ownership),
                    modifier = Modifier.padding(12.dp),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center

                )
                // The body text has no bottom padding, so the divider below sits right at the end
                // of the text, and the 4 dp spacer gives the only gap before the first button.
                Text(
                    stringResource(id = R.string.ownership),
                    modifier = Modifier.padding(start = 10.dp, top = 7.dp, end = 10.dp),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Justify
                )



                Divider()
                Spacer(Modifier.height(4.dp))

                // Navigates straight to the terms route without touching sheetState, unlike the
                // report and cancel buttons, which both hide the sheet.
                TextButton(
                    onClick = { navController.navigate(Screen.termsandCondition.route) },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        stringResource(R.string.label_term),
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
                Divider()
                TextButton(
                    onClick = { navController.navigate(Screen.privacy.route) },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        stringResource(R.string.label_privacy_policy),
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
                Divider()
                // The report is sent first; hiding the sheet is then started in the coroutine
                // and animates afterwards.
                TextButton(
                    onClick = {

                        reportApi(mainActivity)
                        coroutineScope.launch {
                            // hide suspends until the closing animation ends or is interrupted;
                            // launching it lets the click handler return at once.
                            sheetState.hide()
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                {
                    Text(
                        stringResource(R.string.label_report),
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
        }



        Divider()
        // An empty Spacer takes its size from the padding alone: 2 dp on each side makes it 4 dp
        // tall, which matches the spacer above the terms button.
        Spacer(modifier = Modifier.padding(2.dp))
        Card(shape = RoundedCornerShape(10.dp)) {
            TextButton(
                onClick = {
                    coroutineScope.launch {
                        // Cancel only closes the sheet; it sends no report and does not navigate.
                        sheetState.hide()
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    stringResource(R.string.label_cancel),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        }

    }
}
