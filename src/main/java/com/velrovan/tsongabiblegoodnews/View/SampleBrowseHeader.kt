/*
 * Shows the "browse all" section title as bold white text indented 15dp, looking up the string
 * through the activity's resources and placing 10dp of padding above and below it to separate it
 * from the content around it.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

@Composable
internal fun SampleBrowseHeader(mainActivity: MainActivity) {
    Spacer(modifier = Modifier.padding(10.dp))
    // The label comes from a string resource, so it follows the device's locale instead of being
    // fixed in code.
    val textLabel = mainActivity.resources.getString(R.string.browse_All)

    Text(
        text = textLabel,
        modifier = Modifier.padding(start = 15.dp),
        color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.regular))
    )
    Spacer(modifier = Modifier.padding(10.dp))
}
