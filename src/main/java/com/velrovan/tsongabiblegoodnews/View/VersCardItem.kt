/*
 * Builds the per-index item lambda for a lazy list, drawing each verse inside a padded, rounded,
 * elevated Card. The background cycles through the colors list, e.g. index 6 with 4 colors picks
 * color 2, so that list must be non-empty or the modulo throws. Colors arrive in a Ref wrapper
 * read each time an item composes, and the same color index is handed to the content.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlin.jvm.internal.Ref

// Item content for the verse list; each card takes its background from the color list, cycling by index.
internal fun VersCardItem(

    colors: Ref.ObjectRef<List<Color>>,
    mainActivity: MainActivity,
    toast: MutableState<Boolean>,
    loadIssueHandler: Ref.ObjectRef<MutableState<Boolean>>,
    navController: NavHostController

): @Composable LazyItemScope.(Int) -> Unit = { index ->

    val colorIndex = Ref.IntRef()
    colorIndex.element = index % colors.element.size

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = colors.element[colorIndex.element],
        elevation = 10.dp
    ) {

        // VerseItemContent returns a function that is called at once here, so its UI renders
        // inside the Card.
        VerseItemContent(
            index,
            mainActivity,
            toast,
            loadIssueHandler,
            navController,
            colors,
            colorIndex
        )()
    }

}
