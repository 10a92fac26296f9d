package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavOptionsBuilder

// Verse compare opens once: a second tap does not stack another copy.
fun versecompareNavOptions(): NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
