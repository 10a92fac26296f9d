package com.velrovan.tsongabiblegoodnews

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import com.velrovan.tsongabiblegoodnews.view.utils
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): boots the app from its manifest against the server's stand-in,
 * answers the first-start question, lets the splash screen pass, then prints the route and the
 * texts on screen and saves a picture of the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    init {
        freshStart()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        compose.waitForIdle()
        compose.onAllNodesWithText(compose.activity.getString(R.string.no)).apply {
            if (fetchSemanticsNodes().isNotEmpty()) get(0).performClick()
        }
        compose.mainClock.advanceTimeBy(12_000)
        compose.waitForIdle()
        println("Route: " + utils.alarmTriggerNavigarion?.currentDestination?.route)
        println(compose.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE))
        val screen = compose.activity.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { screen.draw(Canvas(picture)) }
        File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/screen.png")
    }
}
