/*
 * Shows the image editor destination. It tags the shared utils back condition as "Imageeditor" and
 * reads five string arguments from the back stack entry. It passes them, with the injected
 * EditImageViewModel, to Imageedit; this entry leaves readingplanScreenHandler unchanged.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.EditImageViewModel
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.verseeditor.Imageedit

class ImageEditorEntry(private val navController: NavHostController, private val mainActivity: MainActivity,private val editImageViewModel: EditImageViewModel)
{
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.screenBackCondition="Imageeditor"
        // The !! throws if the entry has no arguments bundle, but Bundle.getString returns null
        // for an absent key, so any of these five values can reach Imageedit as null.
        val index = it.arguments!!.getString("index")
        val indextext = it.arguments!!.getString("indextext")
        val booknum = it.arguments!!.getString("booknum")
        val chapternum = it.arguments!!.getString("chapternum")
        val BibleViewModels = it.arguments!!.getString("BibleViewModels")
        // Imageedit takes the view model between indextext and booknum, not in constructor order,
        // so keep that position when changing arguments.
        Imageedit(navController,mainActivity, index,indextext,editImageViewModel, booknum, chapternum, BibleViewModels)
    }
}
