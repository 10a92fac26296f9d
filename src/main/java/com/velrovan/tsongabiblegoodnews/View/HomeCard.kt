/*
 * Shows the card for a finished reading plan: a popup image with an overlapping
 * PlanCompletedBannerAd card, two congratulation lines and a full-width okay button. HomeCard
 * keeps the activity, view models, navigation controller and color it is given and uses them only
 * inside a composable invoke operator, so a caller constructs it and then calls the instance
 * during composition. Texts come from the activity's string resources, and the button click goes
 * to CompleteReadingPlanAction with the reading plan view model and navController.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.imagechangeforAlertJesus
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel

/**
 * Draws nothing until invoke runs inside a composable; statuebarColor is a packed ARGB Int that
 * becomes the button's Color.
 */
class HomeCard(
    private val mainActivity: MainActivity,
    private val statuebarColor: Int,
    private val popupImageViewmodelObj: popupimageEntity_viewmodel,
    private val readingplans_daysdetails_and_status_viewmodel_obj: readingplans_daysdetails_and_status_viewmodel,
    private val navController: NavController
) {
    @Composable
    operator fun invoke() {
        // The outer card has a fixed 555dp height, so the 390dp image, both texts, the spacers and
        // the button all share that space.
        Card(modifier = Modifier
            .height(555.dp)
            .width(450.dp)) {
            Column(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {

                // Popup image with the plan card overlapping it from below
                Box() {
                    imagechangeforAlertJesus(
                        Modifier
                            .height(390.dp)
                            .width(370.dp)
                            .align(Alignment.TopCenter)
                            .padding(top = 10.dp),
                        mainActivity,
                        popupImageViewmodelObj
                    )

                    // Box draws later children on top, so this card covers the image starting 70dp
                    // below the box's top.
                    Card(Modifier.padding(top = 70.dp)) {
                        // PlanCompletedBannerAd is built and then invoked, the same pattern as
                        // HomeCard.
                        PlanCompletedBannerAd(mainActivity)()
                    }

                }

                // Padding on an empty Spacer adds space on both sides, so 10dp here gives a 20dp
                // gap, and the 5dp one below gives 10dp.
                Spacer(modifier = Modifier.padding(10.dp))

                Text(
                    text = mainActivity.resources.getString(R.string.congrats),
                    fontSize = getNonScaledSp( 22),
                    fontWeight = FontWeight.ExtraBold
                )

                Spacer(modifier = Modifier.padding(5.dp))

                Text(
                    text = mainActivity.resources.getString(R.string.you_have_completed_your_plan_successfully),
                    modifier =
                    Modifier
                        .fillMaxWidth(),
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.padding(10.dp))

                // CompleteReadingPlanAction is built during composition and becomes the click handler.
                Button(
                    onClick = CompleteReadingPlanAction(
                        readingplans_daysdetails_and_status_viewmodel_obj,
                        navController
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 7.dp, end = 7.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor))
                )
                {
                    // The button's 7dp side padding adds to the column's 6dp, leaving its edges
                    // 13dp in from the card.
                    Text(
                        text =mainActivity.resources.getString(R.string.label_okay),
                        color = Color.White,
                        fontSize = getNonScaledSp(18),
                        fontWeight = FontWeight.ExtraBold
                    )
                }

                // Leaves a 20dp gap between the button and the card's bottom edge.
                Spacer(modifier = Modifier.padding(10.dp))
            }

        }
    }
}
