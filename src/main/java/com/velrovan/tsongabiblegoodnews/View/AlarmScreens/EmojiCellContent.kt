/*
 * Shows one emoji drawable in the popup grid. On tap it writes its position i into the shared
 * selection state, which the popup's Done handler receives.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// One emoji of the emoji popup; tapping it marks it as chosen.
@Composable
fun EmojiCellContent(item: Int, selectEmpoji: MutableState<Int>, i: Int) {
    // The tap area is the whole 70dp cell, because clickable wraps the 10dp padding around the
    // 50dp image.
    Image(
        painter = painterResource(id = item),
        contentDescription = null,
        modifier = Modifier
            .clickable { selectEmpoji.value = i }
            .padding(10.dp)
            .size(50.dp)
    )
}
