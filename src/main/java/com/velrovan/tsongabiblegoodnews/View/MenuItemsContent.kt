/*
 * Draws one cell of the menu grid as a fixed-size clickable card whose icon and label come from
 * iconsSetting_menu at index i. The constructor's navigation, activity, scope, state and pager
 * references are handed on unchanged, with the index, to MenuItemClickAction, which becomes the
 * card's click handler. The background and text colours depend on utils.APPTYPE and darkmode. When
 * APPTYPE is 2, every card follows dark mode. Otherwise a fixed set of indices gets the #fcf6ca
 * background with black text.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color.parseColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.R

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the dependencies shared by every cell, so one instance can be invoked for each grid index
 * and per-item data comes only from i.
 */
class MenuItemsContent(
    private val navController: NavController,
    private val mainActivity: MainActivity,
    private val scope: Ref.ObjectRef<CoroutineScope>,
    private val menuscreen_to_home_loader: Ref.ObjectRef<MutableState<Boolean>>,
    private val rate_us: Ref.ObjectRef<MutableState<Boolean>>,
    private val pagerState: PagerState,
    private val modalBottomSheetStates: Ref.ObjectRef<ModalBottomSheetState>
) {
    /**
     * Called during composition. i picks both the iconsSetting_menu entry and the colour rule, so
     * it must be within that list's bounds.
     */
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, i: Int) {
        val horizontalAlignment = Alignment.CenterHorizontally
        val verticalArrangement = Arrangement.SpaceEvenly

        // The 10dp padding is applied after clickable, so taps in the margin around the visible
        // card still trigger the click action.
        Card(
            modifier = Modifier
                .height(170.dp)
                .clickable(onClick = MenuItemClickAction(i, navController, mainActivity, scope, menuscreen_to_home_loader, rate_us, pagerState, modalBottomSheetStates))
                .width(170.dp)
                .padding(10.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = Color(
                if (utils.APPTYPE == 2) {
                    // With APPTYPE 2 the index is ignored: every card is black in dark mode and
                    // white otherwise.
                    if (darkmode.value) parseColor("#000000") else parseColor("#FFFFFF")
                } else {
                    // Items 3..5 and every third item from 1 get a highlighted background
                    if ((i in 3..5) || (i >= 1 && (i + 2) % 3 == 0)) parseColor("#fcf6ca") else {
                        // Items outside the highlight set, such as i = 2 or 6, fall through to the
                        // dark-mode choice.
                        if (darkmode.value) parseColor("#000000") else parseColor("#FFFFFF")
                    }
                }
            ),
            elevation = 10.dp
        ) {
            val textColor = if (utils.APPTYPE == 2) {
                if (darkmode.value) Color.White else Color.Black
            } else {
                // The index test is the negation of the highlight test, so white text appears only
                // on a black, non-highlighted card. For example, in dark mode i = 4 gets black
                // text on #fcf6ca, while i = 2 gets white text on black.
                if (darkmode.value && (i < 3 || i > 5) && (i < 1 || (i + 2) % 3 != 0)) Color.White else Color.Black
            }

            Column(
                Modifier
                    .fillMaxSize()
                    .shadow(elevation = 0.dp)
                    .background(Color.Transparent), verticalArrangement, horizontalAlignment
            ) {
                // The icon is 90dp where utils.isTabDevice returns true and 75dp otherwise.
                // FillBounds stretches it to fill that square whatever its aspect ratio.
                Image(
                    painter = painterResource(iconsSetting_menu[i].img),
                    contentDescription = null,
                    modifier = Modifier.size(if (utils.isTabDevice(mainActivity)) 90.dp else 75.dp),
                    contentScale = ContentScale.FillBounds
                )
                // The label spans the full column width, so TextAlign.Center centres it within the
                // card.
                Text(
                    text = iconsSetting_menu[i].name,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    fontSize = utils.default_fontSize.getNonScaledSp(),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
