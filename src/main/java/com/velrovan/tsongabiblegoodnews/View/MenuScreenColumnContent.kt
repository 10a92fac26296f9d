/*
 * Draws an exit confirmation as a centred column: an icon, a question assembled from string
 * resources, and a row of two buttons. The class keeps no state of its own; each time Content
 * composes it reads the activity's resources again. Its only effects outside the UI are writing
 * closeapp and finishing mainActivity, so whatever shows or hides this prompt must watch closeapp.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

/**
 * Body of the exit prompt. statuebarColor is read as an ARGB Int and used only as the confirm
 * button's background; the other button closes the prompt through closeapp.
 */
internal class MenuScreenColumnContent(
    private val mainActivity: MainActivity,
    private val statuebarColor: Int,
    private val closeapp: MutableState<Boolean>
) {
    /**
     * Must be called from a composable scope; wrapContentHeight lets the prompt take only the
     * height its children need rather than filling its container.
     */
    @Composable
    fun Content() {
        Column(modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding on an empty Spacer gives it size: 10 dp on every side makes a 20 dp gap
            // above the icon, and the later 8 dp and 10 dp spacers give 16 dp and 20 dp.
            Spacer(modifier = Modifier.padding(10.dp))
            // A null contentDescription marks the icon as decorative for accessibility services.
            Image(
                painter = painterResource(
                    id = R.drawable.playstoreicon
                ),
                contentDescription = null,
                modifier = Modifier.size(50.dp)
            )
            Spacer(modifier = Modifier.padding(8.dp))
            // The question joins three strings read from the activity's resources with titlename
            // from stringResource, separated by single spaces and ending with a question mark:
            // parts A, B, C and D give "A B C D?". The text is always black, whatever the theme.
            Text(
                text = mainActivity.resources.getString(R.string.are_you_sure) + " " + stringResource(
                    id = R.string.titlename
                ) + " " + mainActivity.resources.getString(
                    R.string.app
                ) + "?",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 6.dp, end = 6.dp),
                color = Color.Black,
                fontSize = 14.getNonScaledSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(
                    Font(
                        R.font.regular
                    )
                ),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(10.dp))
            // SpaceEvenly puts equal gaps before, between and after the two buttons across the
            // full width left after the 7 dp padding.
            Row(
                modifier = Modifier
                    .padding(7.dp)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Cancelling only writes false to closeapp; the prompt disappears only if the code
                // observing that state removes it.
                OutlinedButton(
                    onClick = { closeapp.value = false },
                    modifier = Modifier,
                    content = {
                        Text(
                            text = mainActivity.resources.getString(
                                R.string.thinking
                            ),
                            color = Color.White,
                            fontSize = 16.getNonScaledSp(),
                            fontWeight = FontWeight.Normal, fontFamily = FontFamily(
                                Font(
                                    R.font.regular
                                )
                            ),
                            textAlign = TextAlign.Center, maxLines = 1
                        )
                    })
                // Confirming finishes the activity directly and leaves closeapp unchanged; with
                // maxLines = 1, a long label is cut to one line.
                Button(
                    onClick = {
                        mainActivity.finish()
                    },
                    modifier = Modifier,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor)),
                    content = {
                        Text(
                            text = mainActivity.resources.getString(
                                R.string.yes
                            ),
                            color = Color.White,
                            fontSize = 14.getNonScaledSp(),
                            fontWeight = FontWeight.Normal, fontFamily = FontFamily(
                                Font(
                                    R.font.regular
                                )
                            ),
                            textAlign = TextAlign.Center, maxLines = 1
                        )
                    }
                )
            }
        }
    }
}
