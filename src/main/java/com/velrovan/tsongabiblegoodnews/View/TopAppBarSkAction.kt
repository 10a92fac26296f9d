/*
 * Click handler that sets the shared sk flag to true and then launches a coroutine that navigates
 * to the hambarMenuScreen route.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TopAppBarSkAction(
    private var coroutineScope: CoroutineScope,
    private var navController: NavController
)  :()->Unit{
    override fun invoke() {
        sk.value = true
        coroutineScope.launch {
            // Navigation happens only when utils.APPTHEME is 4; for any other value the flag is
            // set but the coroutine does nothing.
            if (utils.APPTHEME == 4) {
                navController.navigate(route = Screen.hambarMenuScreen.route)
            }
        }
    }

}
