/*
 * Click handler that clears the shared search word, then navigates to the search route.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.navigation.Screen

internal class TopAppBarHideNavigateSearch(
    private val navController: NavController,
): Function0<Unit> {
        override fun invoke() {
            // Reset before navigating, so the value is already empty when the route opens.
            word = TextFieldValue("")
            navController.navigate(Screen.search.route)
        }
    }
