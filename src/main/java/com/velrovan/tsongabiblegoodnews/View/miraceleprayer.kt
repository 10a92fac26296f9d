/*
 * Lists the miracle prayers as a column of fixed-height cards, each showing the same background
 * picture with the prayer's title centred on it. The list comes from miraclePrayerList. A tap
 * navigates to the description screen with the card's position as its argument, so that screen
 * must resolve the same position in the same list.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.nonScaledSp

// One card per miracle prayer, with its title; a tap opens the prayer.
@Composable
fun miraceleprayer(mainActivity: MainActivity, navController: NavHostController) {
    val prayers = miraclePrayerList(mainActivity)
    Column(modifier = Modifier.fillMaxWidth()) {
        // A plain loop, not a lazy list: every card is composed at once, and an empty list leaves
        // the column blank.
        for (index in 0 until prayers.length()) {
            // The route ends in the card's index; for example, the third card opens description/2.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .padding(start = 10.dp, end = 10.dp, top = 10.dp)
                    .clickable { navController.navigate(Screen.description.route + "/" + index) },
                shape = RoundedCornerShape(10.dp),
                elevation = 5.dp
            ) {
                // Inside the Box the title is drawn after the image, so it sits on top of it.
                Box {
                    // FillBounds stretches the picture to the card's full size, ignoring its
                    // aspect ratio.
                    Image(
                        painter = painterResource(R.drawable.miracleprayerbackgorund),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds
                    )
                    // Each card reads the "title" string of the entry at its index.
                    Text(
                        text = prayers.getJSONObject(index).getString("title"),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(10.dp),
                        color = Color.Black,
                        fontSize = utils.fontsizefortoppar.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
