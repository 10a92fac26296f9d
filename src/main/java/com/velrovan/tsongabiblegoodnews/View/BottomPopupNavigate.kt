/*
 * Pops the back stack up to the home route followed by four "null" segments, the first three each
 * ending in a space.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavOptionsBuilder
import com.velrovan.tsongabiblegoodnews.navigation.Screen

private  object BottomPopupNavigate: Function1<NavOptionsBuilder, Unit> {
    override fun invoke(it: NavOptionsBuilder) {
        it.popUpTo(Screen.home.route+"/"+"null"+" "+"/"+"null"+" "+"/"+"null"+" "+"/"+"null")            }
}
