/*
 * Shows a bottom sheet about the user's running subscription, driven by the one shared
 * afterSubscriptionMessage value. Each suspend helper first sets that value and then awaits show()
 * on the sheet state held in the Ref, so the sheet composes with the right case; the Close button
 * hides the sheet and resets the value to 0. Each time the sheet composes, it reads the stored
 * expiry in milliseconds, formats it as dd-MM-yyyy and counts the days from today, which only case
 * 1 uses. The expiry line appears in every case except 3, and only when a non-zero expiry is
 * stored.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// What the subscription sheet tells: 0 the expiry date, 1 the days left before renewal, 2 the
// yearly subscription and its expiry, 3 the lifetime subscription.
var afterSubscriptionMessage by mutableStateOf(0)

// The rewarded subscription ends within three days.
suspend fun showTrialEnded(modalBottomSheetStates: Ref.ObjectRef<ModalBottomSheetState>) {
    // The value is set before show(), so the sheet's first visible frame already shows case 1.
    afterSubscriptionMessage = 1
    modalBottomSheetStates.element.show()
}

// A purchased subscription with an expiry date.
suspend fun showSubscriptionPrompt(modalBottomSheetStates: Ref.ObjectRef<ModalBottomSheetState>) {
    // Case 2 uses the one-year message and, through the check below, also shows the expiry line.
    afterSubscriptionMessage = 2
    modalBottomSheetStates.element.show()
}

// A purchased subscription without an expiry date.
suspend fun showSubscribePrompt(modalBottomSheetStates: Ref.ObjectRef<ModalBottomSheetState>) {
    // Case 3 shows the lifetime message and never the expiry line.
    afterSubscriptionMessage = 3
    modalBottomSheetStates.element.show()
}

/**
 * The sheet of a running subscription ("subcribtion_valid" holds its expiry in milliseconds),
 * opened from the menus' subscription entry through modalBottomSheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AfterSbuscrption(
    navcontroller: NavController,
    mainActivity: MainActivity,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    // The resources are taken once and used for every string lookup in the sheet.
    val res = mainActivity.resources
    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
        sheetContent = {
            val validUntil = utils.sharedHelper.getLong(mainActivity, "subcribtion_valid")
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val daysLeft = utils.getCountOfDays(utils.CurrentDate(), dateFormat.format(validUntil), "dd-MM-yyyy")
            val message = when (afterSubscriptionMessage) {
                // A count of 1 or less uses the tomorrow message. A higher count is put in front
                // of the text, so 5 gives "5 " followed by left_the_renewal_of_the_sub.
                1 -> if (daysLeft <= 1) res.getString(R.string.tomorrow_left_the_renewal_of_the_subscription)
                     else "$daysLeft " + res.getString(R.string.left_the_renewal_of_the_sub)
                // Case 2 ignores the day count and shows only the fixed one-year text.
                2 -> res.getString(R.string.you_have_subscribed_one_year_subscription)
                // Case 3 also ignores the day count.
                3 -> res.getString(R.string.you_have_subscribed_life_time_subscription)
                else -> ""
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(R.drawable.ic_adfree), contentDescription = null, modifier = Modifier.size(80.dp))
                // Case 0, and any value not listed above, gives an empty message, so only the
                // image, the expiry line and the button show.
                if (message.isNotEmpty()) {
                    Text(
                        text = message,
                        modifier = Modifier.padding(top = 10.dp),
                        color = Color.Black,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )
                }
                // Lifetime (3) has no end date to show. A stored 0 means no expiry is saved, and
                // formatting it would print the epoch date.
                if (afterSubscriptionMessage != 3 && validUntil != 0L) {
                    Text(
                        text = res.getString(R.string.validupto) + " " + dateFormat.format(validUntil),
                        modifier = Modifier.padding(top = 10.dp),
                        color = Color.Black,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
                // The theme colour for the button is parsed from the stored string on each
                // composition, like the other screens' bars.
                Button(
                    onClick = {
                        coroutineScope.launch {
                            // hide() is awaited first, so the text does not switch to the empty
                            // case while the sheet is still on screen.
                            modalBottomSheetState.hide()
                            // Resetting to 0 makes the next opening show nothing until a helper
                            // sets its case.
                            afterSubscriptionMessage = 0
                        }
                    },
                    modifier = Modifier.padding(top = 15.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme)))
                    )
                ) {
                    Text(text = res.getString(R.string.label_Close), color = Color.White)
                }
            }
        },
        content = {}
    )
}
