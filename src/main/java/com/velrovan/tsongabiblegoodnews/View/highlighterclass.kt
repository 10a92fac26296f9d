package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.mutableStateListOf

// A verse highlight picked in the colour row of the verse popup.
data class highlighterclass(val booknum: Int, val chapternum: Int, val versenum: Int, val highlightColor: String)

// Highlights picked while the app runs, kept beside the saved ones.
val listofversecolors = mutableStateListOf<highlighterclass>()
