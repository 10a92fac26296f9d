package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextAlign

// State of the verse editor.

// Alignment of the verse on the picture.
val fontAlignmentTool = mutableStateOf(TextAlign.Center)
// Set once the background on display is loaded; the save and share popup waits for it.
var imageLoadHandler = false
// The editor's backgrounds downloaded so far, by their address.
val verseEditorBitmap = HashMap<Uri, Bitmap>()
// Set after the picture was saved: the editor shows "saved in gallery" for a moment.
var snacViewer by mutableStateOf(false)
// Counts the gallery picks of the editor (the pick starts it again from 0).
val imageEditRefresh = mutableStateOf(0)
// The background chosen before the one on display.
var previous_index = 0
// Size of the font names on the font buttons.
var fontsize = 14
