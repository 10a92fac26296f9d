/*
 * Shows the text editor destination. It records its route and the "texteditor" tag in utils, sets
 * textapi to false, and then draws texteditor; no navigation arguments are read.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.TextQuotes.texteditor
import com.velrovan.tsongabiblegoodnews.view.TextQuotes.textapi
import com.velrovan.tsongabiblegoodnews.view.utils

class TextEditorEntry(private val mainActivity: MainActivity,private val navController: NavHostController)
{
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.readingplanScreenHandler = Screen.texteditor.route
        utils.screenBackCondition="texteditor"
        // Since this runs on every composition, texteditor always sees textapi as false when this
        // entry draws it.
        textapi = false
        texteditor(mainActivity,navController)
    }
}
