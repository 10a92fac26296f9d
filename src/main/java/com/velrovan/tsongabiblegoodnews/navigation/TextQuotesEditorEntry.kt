/*
 * Shows the text quotes editor destination. It records its route and tag in utils, reads the
 * category id, category name and index arguments, and passes all three as strings to
 * textquoteseditor.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.TextQuotes.textquoteseditor
import com.velrovan.tsongabiblegoodnews.view.utils

class TextQuotesEditorEntry(private val mainActivity: MainActivity,private val navController: NavHostController)
{
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.readingplanScreenHandler = Screen.textquoteseditor.route
        utils.screenBackCondition="textquoteseditor"
        // The ?. followed by toString() gives the text "null" for a missing bundle or key, so
        // textquoteseditor never receives a null value.
        var id = it.arguments?.getString("imagecategoryid").toString()
        var name = it.arguments?.getString("imagecategoryname").toString()
        var index = it.arguments?.getString("index").toString()
        textquoteseditor(mainActivity,navController,id.toString(), name.toString(),index.toString())
    }
}
