/*
 * Draws the reminder toggle icon: the active drawable when the reminder view model reports the
 * package-level planId as present, otherwise the disabled-notification drawable.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_reminder_viewmodel
import kotlin.jvm.internal.Ref

internal class ReadingplandescReminderIcon(val readplanreminderviewmodelObj: Ref.ObjectRef<readingplan_reminder_viewmodel>) {
    @Composable
    operator fun invoke() {
        // Size comes from utils.iconfortopbar in dp; the empty content description leaves the
        // image unlabelled for accessibility services.
        Image(
            painterResource(id = if(readplanreminderviewmodelObj.element.checkiftheplanidisThere(planId))R.drawable.active else R.drawable.ic_notification_disable),
            contentDescription = "",
            Modifier.size(utils.iconfortopbar.dp),

        )
    }
}
