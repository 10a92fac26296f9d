package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.tsongabiblegoodnews.R

// Search icon at the start of the song search field.
@Composable
fun LeadingIconSearchField_OnRemainScreen() {
    Icon(imageVector = Icons.Default.Search, contentDescription = null, tint = Color.LightGray)
}

// Music icon at the end of the song search field.
@Composable
fun TrailingIconSearch() {
    Icon(painter = painterResource(id = R.drawable.musicplayericon), contentDescription = null, tint = Color.LightGray)
}
