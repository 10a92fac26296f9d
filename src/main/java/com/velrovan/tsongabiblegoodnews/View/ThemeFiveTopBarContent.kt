/*
 * Draws the search screen's top bar. It is a full-size box colored by the user's theme, holding a
 * back arrow at the start that pops the navigation back stack and a bold white title in the
 * center. invoke takes a RowScope it does not use and forwards the stored activity, font reference
 * and nav controller to theme_search_topbar_one.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.dark
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.fontsizefortoppar
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.iconfortopbar
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.interactionSource
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.theme
import kotlin.jvm.internal.Ref

/**
 * Holds the activity, font reference and nav controller given at construction, so invoke needs
 * nothing from its caller but the RowScope.
 */
internal class ThemeFiveTopBarContent(
    private val mainActivity: MainActivity,
    private val fonterFamily: Ref.ObjectRef<FontFamily>,
    private val navController: NavHostController
) {

    /**
     * These parameters shadow the constructor fields, and invoke passes those same fields in.
     */
    @Composable
    fun theme_search_topbar_one(
        mainActivity: MainActivity,
        fonterFamily: Ref.ObjectRef<FontFamily>,
        navController: NavHostController
    ) {
        // The background is read from sharedHelper on every recomposition. Dark mode gives black;
        // otherwise the stored theme string goes to parseColor, which throws
        // IllegalArgumentException unless it is a color form such as "#1E88E5". The back arrow
        // shows no ripple (indication = null) and calls popBackStack, which returns false without
        // navigating when there is nothing to pop.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(
                Color(
                    android.graphics.Color.parseColor(
                        if (sharedHelper.getBoolean(
                                mainActivity,
                                dark
                            )
                        ) "#000000" else
                            sharedHelper.getString(mainActivity, theme)
                    )
                )
            )
        ) {

            // Back Button
            Icon(
                Icons.Default.KeyboardArrowLeft,
                contentDescription = "",
                modifier = Modifier
                    .size(iconfortopbar.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            navController.popBackStack()

                        }),
                tint = Color.White
            )


            // Title
            Text(
                mainActivity.resources.getString(R.string.search),
                modifier = Modifier
                    .align(Alignment.Center),
                fontSize = fontsizefortoppar.nonScaledSp,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontFamily = fonterFamily.element
            )


        }
    }

    /**
     * The RowScope argument is unused, because the box sizes itself with fillMaxSize rather than
     * any row-specific modifier.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        theme_search_topbar_one(mainActivity, fonterFamily, navController)
    }
}
