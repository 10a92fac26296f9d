/*
 * Shows the home screen from four string route arguments, after updating shared back-navigation
 * state in utils.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.home
import com.velrovan.tsongabiblegoodnews.view.utils

class HomeRoute(val mainActivity: MainActivity, val navController: NavHostController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(it: NavBackStackEntry) {
        utils.screenBackCondition = "HomeScreen"
        // screenBackHandler keeps its old value when readingplanScreenHandler holds the reading
        // plans description route; for any other value it becomes Home.
        if(utils.readingplanScreenHandler!=Screen.readingplansdesc.route)
        {
            utils.screenBackHandler="Home"
        }
        // A missing bundle or key yields null, which toString turns into the text "null", so home
        // never receives a Kotlin null for these four values.
        val counter=it.arguments?.getString("counter").toString()
        val chap=it.arguments?.getString("chap").toString()
        val bookname=it.arguments?.getString("bookname").toString()
        val versecount=it.arguments?.getString("versecount").toString()
        home(mainActivity, navController,counter,chap,bookname,versecount)
    }
}
