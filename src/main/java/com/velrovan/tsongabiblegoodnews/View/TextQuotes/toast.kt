package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import androidx.compose.runtime.mutableStateOf

// Raised after an image is saved, to show the "saved" toast.
var toast = mutableStateOf(false)
