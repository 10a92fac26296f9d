package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.mediaCategoryCard
import com.velrovan.tsongabiblegoodnews.view.utils

// The pieces of the text quote categories screen (texteditor).

// Back goes through the activity's back dispatcher, as the system back button does.
fun texteditorBackClick(): () -> Unit = {
    utils.activity?.onBackPressedDispatcher?.onBackPressed()
}

// The favourite text quotes.
fun texteditorFavoriteClick(mainActivity: MainActivity, navController: NavController): () -> Unit = {
    navController.navigate(Screen.fav.route + " /0")
}

// A category of textquotescategoryList; it opens the category's quotes.
fun texteditorItem(navController: NavController): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val category = textquotescategoryList[index]
    mediaCategoryCard(category.category_image, category.category_name) {
        navController.navigate(Screen.textquoteseditor.route + " /" + category.category_id + " /" + Uri.encode(category.category_name) + " /" + index)
    }
}
