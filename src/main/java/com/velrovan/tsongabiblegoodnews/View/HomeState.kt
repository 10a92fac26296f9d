package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse

// State of the reading screen, shared by its parts.

// The books and verses of the Bible in use, filled once from the database.
val readName = mutableListOf<Book>()
val biblebooks = mutableListOf<Book>()
val versevalues = mutableListOf<verse>()

// Chapter and verse on screen, both zero-based (the book is utils.booknum).
val chapernum = mutableStateOf(0)
val verseIndex = mutableStateOf(0)

// True while a newly opened chapter loads.
val progress = mutableStateOf(false)

// List position of the tapped verse, -1 for none.
val textClickChecker = mutableStateOf(-1)

// Height of the verse popup, 0 while it is closed.
val popUp_state = mutableStateOf(0)
val mutipleverseSelecte = mutableStateOf(false)
val mutipleSelectedVerses = mutableStateListOf<verse>()
val bookmark_button = mutableStateOf(false)
// Highlight colour of the selected verse ("#000000" for none).
val ticksetter = mutableStateOf("")
val verseContent = mutableStateOf("")
val alerttoastValue = mutableStateOf(false)
var colorforNoteUpdateIcon by mutableStateOf(Color.Black)
val loaderforcommentry = mutableStateOf(false)

// Note popup of the selected verse.
var note by mutableStateOf(TextFieldValue(""))
var notespopupText by mutableStateOf("")

// Verse to blink after a jump, -1 for none.
val startIndex = mutableStateOf(-1)

// Whether the chapter on screen is marked as read; markusReadRefreshStop at 2 stops the
// mark-as-read refresh.
var markbutton by mutableStateOf(false)
var markusReadRefreshStop = 0

// Book list.
val counter = mutableStateOf(false)
val bookshowingSheet = mutableStateOf(false)
val bookListPopup = MutableTransitionState(false)
var objectForNavigationHelper = 0
var bookTitle = ""
var chaptercount = 0
var tempbooknumber = 0

// Read aloud: verse read, its text, and a flag cleared when the chapter changes.
val tts_index = mutableStateOf(0)
val text = mutableStateOf(AnnotatedString(""))
val state = mutableStateOf(false)

// Share images sheet.
val sharebottomimages = mutableStateOf(false)
@OptIn(ExperimentalPagerApi::class)
val sharebottomSheetPagerState = PagerState()

// Reading plan on the reading screen: entry shown, its number within the day, plan completed.
val indexvalue = mutableStateOf(0)
val dayTaskIncreament = mutableStateOf(1)
val plancompleted_all_home = mutableStateOf(false)
val plancompleted_all = mutableStateOf(false)
