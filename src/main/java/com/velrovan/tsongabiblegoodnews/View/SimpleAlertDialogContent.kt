package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

// Body of the storage permission dialog (SimpleAlertDialog): Allow opens the app's settings page.
@Composable
fun SimpleAlertDialogContent(
    mainActivity: MainActivity,
    interactionSource: MutableInteractionSource,
    openDialog: MutableState<Boolean>
) {
    AllFilePerMisstionAskPopupContent(mainActivity, interactionSource) {
        SimpleAlertDialogSettingsAction(openDialog, mainActivity)
    }()
}
