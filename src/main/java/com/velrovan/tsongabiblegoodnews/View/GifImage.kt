package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.velrovan.tsongabiblegoodnews.MainActivity

// Wait dialog while the ad that follows a save is on its way (loadinDialogAdsaved).
@Composable
fun GifImage(loadinDialogAdsaved: MutableState<Boolean>, mainActivity: MainActivity) {
    if (loadinDialogAdsaved.value) {
        Dialog(onDismissRequest = {}) {
            Card(shape = RoundedCornerShape(10.dp)) {
                GifImageContent(mainActivity)()
            }
        }
    }
}
