/*
 * Shows a festival popup as a Material AlertDialog while isopen is true, and draws nothing
 * otherwise. The dialog body stacks a close icon, a festival name and date read from top-level
 * values, a banner picked by date_of_popup(), the verse text passed in, and an optional read-more
 * button. Dismissal has two paths: onDismissRequest forwards to onDismiss, while the close icon
 * calls closepopup. The read-more button calls readmoreButton. Before drawing, it may also write
 * the top-level buttoncolor value.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

/**
 * The caller owns the open state: isopen is only read here, so the dialog stays on screen until
 * the caller changes that value, typically from one of the callbacks passed in.
 */
@Composable
fun festivalPopupScreen(
    isopen: Boolean,
    mainActivity: MainActivity,
    onDismiss: () -> Unit,

    readmoreButton: () -> Unit,
    statuebarColor: Int,
    closepopup: () -> Unit,
    FestivalVerseContent: String

) {

    if (isopen) {
        // Writes buttoncolor only while it still holds the empty string, so a value set earlier is
        // kept across recompositions. A utils.APPTYPE of 1 picks the first hex string, and any
        // other value picks the second.
        if (buttoncolor == "") {
            buttoncolor = if (utils.APPTYPE == 1) {
                "#ff5959"
            } else {
                "#EAD966"
            }
        }

        // Material's AlertDialog fires onDismissRequest on a back press or a tap outside the
        // dialog. All content is placed in the buttons slot, so the title and text slots stay
        // unused.
        AlertDialog(
            onDismissRequest = onDismiss,
            buttons = {
                Column(
                    modifier = Modifier
                        .width(350.dp)
                        .wrapContentHeight()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    //cross image
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp)
                    ) {
                        // This inner Box carries the click handler and the 3dp padding, so the tap
                        // area is a little larger than the 20dp icon. It sits at the right end of
                        // the 25dp row.
                        Box(
                            modifier = Modifier
                                .padding(3.dp)
                                .clickable(onClick = closepopup)
                                .align(Alignment.CenterEnd)
                        ) {
                            // The icon is rotated 45 degrees. Its empty contentDescription gives
                            // screen readers no label for it.
                            Icon(
                                painter = painterResource(id = R.drawable.closecircle),
                                contentDescription = "",
                                modifier = Modifier
                                    .rotate(45f)
                                    .size(20.dp)

                            )
                        }
                    }

                    //Festival name
                    Text(
                        text = festival_name,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        fontSize = getNonScaledSp(20),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        modifier = Modifier
                            .padding(
                                start = utils.size10.dp,
                                end = utils.size10.dp
                            )
                            .fillMaxWidth(),

                        fontWeight = FontWeight.ExtraBold
                    )

                    //date
                    Text(
                        text = date,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        fontSize = getNonScaledSp(14),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(utils.size10.dp)
                            .fillMaxWidth(),
                        fontWeight = FontWeight.Light
                    )

                    //Banner image
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, top = 7.dp, bottom = 7.dp)
                            .width(320.dp)
                            .height(350.dp),

                    ) {
                        // Only the first element of date_of_popup()'s result is used, and it
                        // serves as a drawable id. FillWidth scales the image to the 280–320dp
                        // width, and the card's 350dp height and shape clip anything taller.
                        Image(
                            painter = painterResource(id = date_of_popup().first),
                            contentDescription = "",
                            Modifier
                                .padding(start = 2.dp, end = 2.dp)
                                .widthIn(280.dp, 320.dp)
                                .wrapContentHeight(),
                            contentScale = ContentScale.FillWidth,
                        )
                    }

                    //verse
                    Text(
                        text = FestivalVerseContent,
                        fontSize = getNonScaledSp(14),

                        modifier = Modifier
                            .padding(start = 10.dp, end = 10.dp, top = 5.dp, bottom = 5.dp)

                    )

                    //read more button
                    val festivalcontent = utils.festivalcontent
                    // The button appears only when utils.festivalcontent has text. If that value
                    // is null or empty, the button is hidden, but the verse above is still shown.
                    if (!festivalcontent.isNullOrEmpty()) {

                        Box(modifier = Modifier.fillMaxWidth()) {
                            // The button colour comes from statuebarColor, an ARGB int supplied by
                            // the caller, and not from the buttoncolor value set above.
                            Button(
                                onClick = readmoreButton,
                                modifier = Modifier
                                    .padding(bottom = 5.dp)
                                    .align(Alignment.Center)
                                    ,

                                shape = RoundedCornerShape(8.dp), // Set the corner radius
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor))

                            ) {
                                // The label is read through mainActivity's getString, using the
                                // activity's resources instead of a Compose stringResource call.
                                Text(mainActivity.getString(R.string.readmore_button), fontFamily = FontFamily(Font(R.font.regular)))
                            }
                        }

                    }

                }

            },


            shape = RoundedCornerShape(10.dp)


        )


    }

}
