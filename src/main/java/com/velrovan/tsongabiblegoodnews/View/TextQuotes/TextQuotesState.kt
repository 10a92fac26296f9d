package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.velrovan.tsongabiblegoodnews.model.textquotesApi
import com.velrovan.tsongabiblegoodnews.view.utils

// State of the text quote screens.

// The quotes of the category on display.
var textresponseedit: textquotesApi? = null
// The same quotes, each with the background it is drawn on (the play button changes it).
val tempArrays = mutableStateListOf<utils.Companion.verse>()
// The quote whose background changed last.
val selectedindex = mutableStateOf(0)
// The quote the picture popup (or a favourite's share) is for.
var selectedIndex = 0
// Set while the picture popup of the selected quote is open.
val downloadpopup = mutableStateOf(false)
