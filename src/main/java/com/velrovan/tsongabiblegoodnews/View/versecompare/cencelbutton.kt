package com.velrovan.tsongabiblegoodnews.view.versecompare

import androidx.compose.runtime.mutableStateOf

// Cancel flag handed to the Bible downloads of verse compare's Bible list; it is cleared before
// the compare screen or its Bible list opens.
val cencelbutton = mutableStateOf(false)
