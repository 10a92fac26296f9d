package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity

// State that the screens share.

// Which of the shared popups is open (utils.closeCommonPopup for none).
val commonpopupvariable = mutableStateOf(0)

// True once a banner ad has loaded; the popup images then give way to it.
val adchanger = mutableStateOf(false)

val darkmode = mutableStateOf(false)
// Theme colour as "#RRGGBB".
val theme = mutableStateOf("#3e54af")

// Loading dialog of the screen on display; each screen puts its own state here.
var loadinDialog: MutableState<Boolean> = mutableStateOf(false)

// Sheets and popups opened from several screens.
val settingMenu = mutableStateOf(false)
val sk = mutableStateOf(false)
val modelbottomsheetsingleswipe = mutableStateOf(false)
val openfont = mutableStateOf(false)
val chooseaudiotexttospeechsheet = mutableStateOf(false)
val audiovisibale = mutableStateOf(false)
val texttospeechpopup = mutableStateOf(false)
val commentrypopup = mutableStateOf(false)
val verseofthedaybottomsheet = mutableStateOf(false)
val opendailyversepopup = mutableStateOf(false)
val showOnedayCompletedPopup = mutableStateOf(false)
val rate_us = mutableStateOf(false)
val audioplayerLibraryList = MutableTransitionState(false)
// The music player as the menu sheet's backdrop sees it: on (1), playing, its playback state, and
// the flag that brings it back; the sheet clears settiing_disableSubscription when it closes.
val AudioplayerEnable = mutableIntStateOf(0)
val musicplayerIsplaying = mutableStateOf(false)
val musicplayerPlaybackSate = mutableIntStateOf(0)
val musicplayer = mutableStateOf(false)
var settiing_disableSubscription = false
// Page shown by the testament popup.
val testmentpopuppagervalue = mutableStateOf(0)

// Reading text settings: font name, text size, letter spacing and line height.
val share_pref_valueis = mutableStateOf("Euphemia")
val sliderPosition = mutableStateOf(utils.textcontent.toFloat())
val fontSpacing = mutableStateOf(utils.letterlinespacing.toFloat())
val lineheight = mutableStateOf(utils.lineHightspacing.toFloat())

// Verse and reference handed to the custom share sheet.
var customeShareVerse = ""
var customeShareBookDetails = ""

// Item picked in the library: 0 in flagNotes for a verse note, else a calendar note; the note
// and its book and verse text for the note popup; the id of a picked image or video.
var flagNotes = 0
var noteEntityObject: NoteEntity? = null
var tempBookName = ""
var verseContentForNotePopup = ""
var libraryImageId = ""
