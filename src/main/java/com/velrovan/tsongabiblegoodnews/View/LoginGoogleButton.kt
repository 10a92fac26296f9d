/*
 * Draws a full-width, square-cornered Google sign-in button and hands each tap to GoogleClicked
 * with the activity. The caller supplies the label and the loading flag, so the button keeps no
 * state of its own and shows whatever it is given on each recomposition.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

// The Google sign-in button of the login form; loading shows a spinner in place of the logo.
@Composable
fun LoginGoogleButton(
    label: String,
    mainActivity: MainActivity,
    loginUsername: MutableState<String>,
    closeappLast: () -> Unit,
    loading: Boolean
) {
    // The padding comes before fillMaxWidth, so the 40dp margins on each side are taken out of the
    // width the button fills. The zero-radius shape and the 1dp border in
    // background_lightmode_type give a flat outlined button over the LightMode_App fill.
    Button(
        modifier = Modifier
            .padding(start = 40.dp, end = 40.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(0.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.background_lightmode_type),
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.LightMode_App),
        onClick = { GoogleClicked(mainActivity) }
    ) {
        // The icon and the label share one row that is centred vertically, so the 24dp spinner or
        // logo lines up with the middle of the text.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (loading) {
                // The spinner has the same 24dp size as the logo, so switching between the two
                // does not move the label.
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                // The logo has a null contentDescription because the label next to it already
                // names the action.
                Image(
                    painter = painterResource(id = R.drawable.ic_gmail),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            // The label stays black in the latobold font resource whatever the theme. Its 8dp
            // start padding keeps it clear of the icon.
            Text(
                text = label,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(color = Color.Black, fontFamily = FontFamily(Font(R.font.latobold)))
            )
        }
    }
}
