/*
 * Holds top-level mutable state that is shared by every caller in the app, some of it Compose
 * state, plus a composable that places the single-image screen inside CustomShare, passing along
 * the shared bitmaptest and contenttest values.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.painter.Painter
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.CustomShare
import com.velrovan.tsongabiblegoodnews.view.ScreenshotState
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest

var AdRefreshStop = 0
private const val REQUEST_CODE = 100
val bitmap: Bitmap? = null
var imdown = false
var indexsforscreen = 0
var painter: Painter? = null
var painterCondition = false
/**
 * Being lateinit, reading this before any assignment throws UninitializedPropertyAccessException.
 */
lateinit var screenshotState: ScreenshotState
/**
 * Both delegates are Compose state, so composables that read them recompose whenever they are set.
 */
var imageid by mutableStateOf("0")
var getindexForQuotes by mutableStateOf(0)
var findPrevious_Screen = ""

/**
 * Forwards all five parameters unchanged to singleimageUI, which runs as CustomShare's content
 * lambda.
 */
@Composable
fun singleimage(
    imageindex: String,
    mainActivity: MainActivity,
    navController: NavHostController,
    valuechecker: String,
    categoryid: String
) {
    // The second parameter of CustomShare is left at its default.
    CustomShare(bitmaptest, description = contenttest, content = {
        singleimageUI(
            imageindex,
            mainActivity,
            navController,
            valuechecker,
            categoryid
        )
    }, mainActivity = mainActivity)
}
