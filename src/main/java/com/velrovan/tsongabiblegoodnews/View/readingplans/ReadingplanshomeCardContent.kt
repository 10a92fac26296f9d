/*
 * Draws one cell of the category grid as a full-size clickable box with the category image under
 * its title. The cell reads element i of the category list, so i must be a valid index into that
 * list. The same refs and counter are passed to ReadingplanshomeCategoryClick and
 * ReadingplanshomeCategoryImage, which build the tap handler and the background image.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingbible_category
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.jvm.internal.Ref

// A category card: its background image with the category title; a tap opens its plans.
@Composable
fun ReadingplanshomeCardContent(
    livecategoryids: Ref.ObjectRef<List<readingbible_category>>,
    i: Int,
    navController: NavHostController,
    mainActivity: MainActivity,
    backgroundCatList: Ref.ObjectRef<List<Int>>,
    counter: Ref.IntRef
) {
    // The clickable covers the whole box, so a tap on either the image or the title runs the
    // handler.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = ReadingplanshomeCategoryClick(livecategoryids, i, navController))
    ) {
        // Composed first, so in the Box it lies beneath the title that follows.
        ReadingplanshomeCategoryImage(backgroundCatList, counter)
        // The title is centred in the box at 20 on tablets and 16 on phones; centred text keeps
        // wrapped titles balanced over the image.
        Text(
            livecategoryids.element[i].categoryTitle,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(5.dp),
            color = Color.White,
            fontSize = getNonScaledSp(if (utils.isTabDevice(mainActivity)) 20 else 16),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
    }
}
