/*
 * Shows the rating dialog: five selectable faces, a hint shown until one is chosen, and a button
 * whose label and action follow the choice. The chosen index lives in remembered demo state. Each
 * face is built from a table row and mapped into an icons object that carries its position as its
 * id. The parent's rate_us state controls visibility. Dismissing clears it, and so does pressing
 * the button once a face is chosen. Indexes 3 and 4 open the store listing through
 * utils.shared.launchUrl. Lower ratings open the feedback screen, but only when checkForInternet
 * reports a connection.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen

/**
 * The rate-us dialog: five faces from terrible to great. A rating of four or five opens the app's
 * store page, a lower one the feedback page (named by bookname, the page the dialog was opened
 * from). Closing or acting clears rate_us.
 */
@Composable
fun rateus_alert(
    rate_us: MutableState<Boolean>,
    darkmode: MutableState<Boolean>,
    navController: NavController,
    mainActivity: MainActivity,
    bookname: String
) {
    val res = mainActivity.resources
    // The list is rebuilt on each recomposition. mapIndexed gives every face its position as its
    // id, so ids 0 to 4 match the values demo can hold. The last argument picks the button text:
    // indexes 3 and 4 get rate_the_app, and indexes 0 to 2 get feedback.
    val rateIcons = listOf(
        Triple(R.drawable.ic_rate_us_one, R.drawable.ic_rate_us_one_selected, R.string.label_terrible),
        Triple(R.drawable.ic_rate_us_two, R.drawable.ic_rate_us_two_selected, R.string.label_bad),
        Triple(R.drawable.ic_rate_us_three, R.drawable.ic_rate_us_three_selected, R.string.label_okay),
        Triple(R.drawable.ic_rate_us_four, R.drawable.ic_rate_us_four_selected, R.string.label_good),
        Triple(R.drawable.ic_rate_us_five, R.drawable.ic_rate_us_five_selected, R.string.label_great)
    ).mapIndexed { index, (image, selected, label) ->
        icons(
            index, image, res.getString(label), selected, res.getString(label), res.getString(label),
            res.getString(if (index >= 3) R.string.rate_the_app else R.string.feedback)
        )
    }
    // Index of the chosen face, -1 before one is chosen
    val demo = remember { mutableStateOf(-1) }
    // Dark mode uses a fixed button colour. Light mode parses the stored theme string as it is.
    val themeColor = Color(android.graphics.Color.parseColor(
        if (darkmode.value) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme)
    ))
    val textColor = if (darkmode.value) Color.White else Color.Black

    // Dismissing by back press or an outside tap clears rate_us, which removes the dialog from the
    // parent.
    AlertDialog(
        onDismissRequest = { rate_us.value = false },
        backgroundColor = if (darkmode.value) Color.DarkGray else Color.White,
        shape = RoundedCornerShape(10.dp),
        buttons = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = res.getString(R.string.label_rate_us),
                    color = textColor,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                Text(
                    text = res.getString(R.string.support_us_by_rating_the_app),
                    modifier = Modifier.padding(top = 10.dp),
                    color = textColor,
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Tapping a face stores its id in demo. The tapped face switches to its
                    // selected drawable, and the others keep the plain one.
                    rateIcons.forEach { icon ->
                        Column(
                            modifier = Modifier.clickable { demo.value = icon.id },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(if (demo.value == icon.id) icon.imagevisible else icon.image),
                                contentDescription = icon.text,
                                modifier = Modifier.size(40.dp)
                            )
                            Text(text = icon.text, color = textColor, fontSize = getNonScaledSp(utils.fotnsizeSmall))
                        }
                    }
                }
                // The hint is shown only while no face is selected.
                if (demo.value == -1) {
                    Text(
                        text = res.getString(R.string.label_click_on_any_one_of_the_emoj_above),
                        modifier = Modifier.padding(top = 10.dp),
                        color = textColor,
                        fontSize = getNonScaledSp(utils.fotnsizeSmall),
                        textAlign = TextAlign.Center
                    )
                }
                // While demo is -1 neither branch runs, so the button does nothing and the dialog
                // stays open.
                Button(
                    onClick = {
                        if (demo.value >= 3) {
                            // Indexes 3 and 4 close the dialog and open this package's store page
                            // through a market: URI.
                            rate_us.value = false
                            utils.shared.launchUrl(mainActivity, "market://details?id=" + mainActivity.packageName)
                        } else if (demo.value != -1) {
                            // Indexes 0 to 2 close the dialog before the connection check, so it
                            // is already gone whichever way the check turns out.
                            rate_us.value = false
                            if (checkForInternet(mainActivity)) {
                                // bookname becomes the single path argument. For example, "home"
                                // gives Screen.feedback.route + "/home".
                                navController.navigate(Screen.feedback.route + "/" + bookname)
                            } else {
                                // When offline, only a toast appears and no navigation happens.
                                utils.ToastMessage(mainActivity, res.getString(R.string.Please_check_your_internet_Connection))
                            }
                        }
                    },
                    modifier = Modifier.padding(top = 15.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = themeColor)
                ) {
                    // The label reads demo, so it changes as faces are tapped.
                    RateusIconLabel(demo, rateIcons)
                }
            }
        }
    )
}
