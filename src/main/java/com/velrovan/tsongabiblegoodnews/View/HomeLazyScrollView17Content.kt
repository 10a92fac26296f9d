/*
 * Shows a completion screen: a 100 dp square card holding ClapAnimation sits above the
 * plan-completed text, with an okay button below. The button's background comes from the colour
 * string in theme, and clicks go to a HomeLazyScrollView17ButtonClick built from the
 * navController. Both texts are read from mainActivity's string resources, so they follow the
 * app's locale.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

/**
 * Holds only references, so one instance can be invoked on every recomposition; changing
 * theme.value recolours the button because invoke reads that state.
 */
class HomeLazyScrollView17Content(private val theme:MutableState<String>, private val mainActivity: MainActivity, private val navController: NavController) {


    /**
     * Being an operator invoke, the object is called like a composable function, e.g.
     * HomeLazyScrollView17Content(theme, activity, nav)().
     */
    @Composable
    operator fun invoke() {
        // SpaceEvenly divides the leftover height equally above, between and below the text group
        // and the button.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Zero corner radius and zero elevation leave the animation with no visible card
                // border or shadow.
                Card(
                    modifier = Modifier
                        .size(100.dp),
                    shape = RoundedCornerShape(0.dp),
                    elevation = 0.dp,
                ) {
                    ClapAnimation()
                }

                Text(
                    text = mainActivity.resources.getString(R.string.plan_completed),
                    fontWeight = FontWeight.ExtraBold
                )
            }

            Button(
                onClick = HomeLazyScrollView17ButtonClick(navController),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor(theme.value)))
            ) {
                Text(text = mainActivity.resources.getString(R.string.label_okay), color = Color.White)
            }

        }
    }



}
