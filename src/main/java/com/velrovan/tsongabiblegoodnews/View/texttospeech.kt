/*
 * Builds the bottom-sheet text-to-speech player for one Bible chapter. It is a dimmed overlay
 * holding a header with the verse position and book name, a scrolling verse box, a speed button
 * that opens a slider, and a row of chapter, verse and play/pause controls. texttospeech,
 * playpauseicons and textvalue share state through file-level mutable values and globals such as
 * texttospeechpopup, text and chapernum, so they all read and write the same index, play flag and
 * displayed text. Speech goes through texttospeechMainViewmodel: its textToSpeech call starts a
 * verse, and its engine is stopped directly on pause, navigation, closing or when the activity
 * pauses. Pitch and speed strings are written back through utils.sharedHelper on every
 * recomposition of the open popup.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.ui.theme.shadow
import com.velrovan.tsongabiblegoodnews.view.texttospeech.texttospeechMainViewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

/**
 * Play flag: true while speech has been started from this player and the pause icon is shown,
 * false when idle, so despite its name false means nothing is playing.
 */
var pause = mutableStateOf(false)
/**
 * Scroll position that textvalue animates its verse box to each time text.value changes.
 */
var startsample = mutableStateOf<Int>(0)
/**
 * Pitch is kept as a string so it can be stored and read back through sharedHelper unchanged; it
 * defaults to "1".
 */
var pitch = mutableStateOf<String>("1")
/**
 * Speech speed string, shown on the speed button as "1x" by default and written to the utils.speed
 * key on each recomposition of the popup.
 */
var range = mutableStateOf<String>("1")
/**
 * Set to -1 by the next-verse button; only while it is 0 does textvalue clear nextclicked and go
 * back to showing the shared text value.
 */
var start_for_text_sentences = 0
/**
 * When true, textvalue shows the verse at tts_index instead of text.value; both verse arrows set
 * it.
 */
var nextclicked = false
/**
 * Draws the player only while texttospeechpopup is true, using booknum and chapernum to pick the
 * verse list and index to pick the current verse. While the popup is hidden, every recomposition
 * resets the local button flag and stops any speech. The two chapter callbacks are passed
 * unchanged to the control row.
 */
@Composable
fun texttospeech(booknum: MutableState<Int>, chapernum: MutableState<Int>,mainActivity: MainActivity,index: MutableState<Int>,text: MutableState<AnnotatedString>,texttospeechviewmodel: texttospeechMainViewmodel,previousChapteronClick: () -> Unit, NextChapteronClick: () -> Unit){
    // The engine may be null, so every use below checks for null first.
    val textToSpeech = texttospeechviewmodel.textToSpeech
    var btnclicked= remember {
        mutableStateOf(false)
    }
   // This runs on every recomposition while the popup is hidden, so whatever sets
   // texttospeechpopup to false also stops playback and clears the play flag.
   if (!texttospeechpopup.value){
       btnclicked.value = false
       if (textToSpeech!=null){
           if (textToSpeech.isSpeaking){
               textToSpeech.stop()
               pause.value=false
           }
       }
   }
    if (texttospeechpopup.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(shadow)
                .noRippleClickable {
                    texttospeechpopup.value = false
                },
            contentAlignment = Alignment.TopStart
        ) {
            // Debounce flag shared with the controls: a press sets it true and a handler clears it
            // 500 ms later, so taps in between are ignored.
            var pastandprevious_status = remember {
                mutableStateOf<Boolean>(false)
            }
            // On first use, an empty stored pitch is replaced by "1" and loaded into the shared
            // state; the speed check below does the same.
            if (utils.sharedHelper.getString(mainActivity, utils.pitch)== "") {
                utils.sharedHelper.putString(mainActivity, utils.pitch,"1")
                pitch.value = utils.sharedHelper.getString(mainActivity, utils.pitch)!!
            }
            if (utils.sharedHelper.getString(mainActivity, utils.speed)== "") {
                utils.sharedHelper.putString(mainActivity, utils.speed,"1")
                range.value = utils.sharedHelper.getString(mainActivity, utils.speed)!!
            }
            // Writes the current pitch and speed back and rereads them, so a value changed through
            // the shared state is persisted on the next recomposition; the values read back equal
            // what was written.
            utils.sharedHelper.putString(mainActivity, utils.pitch,pitch.value)
            pitch.value = utils.sharedHelper.getString(mainActivity, utils.pitch)!!
            utils.sharedHelper.putString(mainActivity, utils.speed,range.value)
            range.value = utils.sharedHelper.getString(mainActivity, utils.speed)!!
            // Both view models come from the activity scope, so each recomposition gets the same
            // instances as other callers using this activity.
            val bibleverseviewmodel =
                ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
            val BibleViewModel =
                ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
            val interactionSource = remember { MutableInteractionSource() }
            val isDragged by interactionSource.collectIsDraggedAsState()
            var slide_btn_visibile = remember {
                mutableStateOf(false)
            }
            // Verses of the selected book and chapter; index.value points into this list, and -1
            // means no verse.
            val list = bibleverseviewmodel.versebybook(
                booknum.value,
                chapernum.value
            )
            // Controls the speed slider: the speed button sets it and the slider's trailing
            // callback clears it.
            var visible by remember { mutableStateOf(false) }
            // Local to this composition pass; it is set when one of the two checks below has
            // stopped speech that must be restarted.
            var shouldStopTTS = false
            // While playing, a drag reported by interactionSource stops the engine and marks a
            // restart.
            if (pause.value) {
                if (isDragged) {
                    pause.value = false
                    if (textToSpeech != null) {
                        if (textToSpeech.isSpeaking) {
                            textToSpeech.stop()
                        }
                    }
                    shouldStopTTS = true
                }
            }
            // The same stop-and-restart happens while playing if slide_btn_visibile is true.
            if (pause.value) {
                if (slide_btn_visibile.value) {
                    pause.value = false
                    if (textToSpeech != null) {
                        if (textToSpeech.isSpeaking) {
                            textToSpeech.stop()
                        }
                    }
                    shouldStopTTS = true
                }
            }
            // The restart speaks the current verse again from its start and sets the play flag
            // back to true. An index of -1 or one past the list speaks an empty string. For
            // example, index 2 in a 10-verse list restarts list[2].
            if (shouldStopTTS) {
                if (textToSpeech != null) {
                    val textToSpeak = if (list.size > index.value && index.value != -1) {
                        list[index.value].content
                    } else {
                        ""
                    }
                    texttospeechviewmodel.textToSpeech(
                        mainActivity,
                        textToSpeak
                    )
                    pause.value = true
                }
            }
            // Bottom sheet with only its top corners rounded, aligned to the bottom of the
            // overlay.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter),
                shape = RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                ),
                backgroundColor = Color.White,
                elevation = 0.dp
            ) {
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                ) {
                    Column(
                        modifier = Modifier.padding(start = 10.dp, end = 10.dp)
                    ) {
                        Spacer(
                            modifier = Modifier.padding(7.dp)
                        )
                        Box(modifier = Modifier.fillMaxWidth()) {
                            Row(
                                modifier = Modifier.wrapContentWidth().align(Alignment.CenterStart),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    text = "verse ",
                                    modifier = Modifier.width(60.dp),
                                    color = Color.LightGray,
                                    fontSize = getNonScaledSp(utils.default_fontSize),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.regular))
                                )
                                // Shows the 1-based position: index 0 in a 31-verse chapter reads
                                // 1/31.
                                Text(
                                    text = "${index.value + 1}/${list.size}",
                                    modifier = Modifier.width(80.dp),
                                    color = Color.LightGray,
                                    fontSize = getNonScaledSp(utils.default_fontSize),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.regular))
                                )
                                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                                    // The book name shrinks between 5 and 15 non-scaled sp to fit
                                    // the space left in the row.
                                    AutoResizeText(
                                        text = BibleViewModel.getBookname(booknum.value).toString(),
                                        fontSizeRange = FontSizeRange(getNonScaledSp(5), getNonScaledSp(15)),
                                        color = Color.Black,
                                        fontFamily = FontFamily(Font(R.font.regular)),
                                        fontWeight = FontWeight.ExtraBold,
                                        textAlign = TextAlign.Center
                                    )
                                }
                                // ClosePopupAction returns a function, which is invoked at once on
                                // each tap.
                                IconButton(
                                    onClick = {
                                        ClosePopupAction(texttospeechviewmodel)()
                                    },
                                    modifier = Modifier.size(40.dp),
                                    enabled = true,
                                    content = {
                                        Icon(
                                            painter = painterResource(id = R.drawable.cross),
                                            contentDescription = "",
                                            tint = Color.Gray
                                        )
                                    }
                                )
                            }
                        }
                        Spacer(
                            modifier = Modifier.padding(5.dp)
                        )
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            backgroundColor = Color(
                                android.graphics.Color.parseColor("#E7F0FF")
                            )
                        ) {
                          // Verse text area; it loads its own verse list and reads the shared text
                          // state instead of taking them as parameters.
                          textvalue(mainActivity)
                        }
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // Speed button showing the current speed; tapping it only makes the
                            // slider visible.
                            Box(
                                modifier = Modifier
                                    .clickable {
                                        visible = true
                                    }
                                    .width(50.dp)
                                    .height(30.dp)
                                    .align(Alignment.CenterStart)
                                    .border(2.dp, Color(android.graphics.Color.parseColor("#59A1D8")))
                                , contentAlignment = Alignment.TopStart
                            ) {
                                Row(modifier = Modifier.align(Alignment.Center),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = "${range.value}x",
                                        modifier = Modifier.padding(start = 3.dp),
                                        fontSize = getNonScaledSp(13)
                                    )
                                    Icon(
                                        painter = painterResource(id = R.drawable.down),
                                        contentDescription = null,
                                        modifier = Modifier.padding(start = 3.dp)
                                    )
                                }
                            }
                            Row(
                                modifier = Modifier.align(Alignment.Center),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Navigation and play/pause row; getChapterCount gives the upper
                                // bound for the next-chapter button.
                                playpauseicons(
                                    index,
                                    pastandprevious_status,
                                    mainActivity,
                                    texttospeechviewmodel,
                                    list,
                                    previousChapteronClick,
                                    NextChapteronClick,
                                    BibleViewModel.getChapterCount(booknum.value)
                                )
                            }
                        }

                        Spacer(
                            modifier = Modifier.padding(10.dp)
                        )
                    }
                    // The slider covers the bottom-left of the sheet and fades in and out; its
                    // trailing lambda hides it again.
                    AnimatedVisibility(
                        visible = visible,
                        modifier = Modifier
                            .offset { IntOffset(0, 0) }
                            .align(Alignment.BottomStart),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        slider(
                            texttospeechviewmodel,
                            mainActivity,
                            list,
                            index
                        ) {
                            visible = false
                        }
                    }
                }
            }
        }
        // Registered only while the popup is shown: when the host lifecycle pauses, speech stops
        // and the play flag resets, so the play icon shows on return.
        ComposableLifecycle { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    textToSpeech?.stop()
                    pause.value=false
                }

                else -> {}
            }
        }
    }
}

/**
 * Draws five controls: previous chapter, previous verse, play/pause, next verse and next chapter.
 * A verse move changes index and then either only updates the displayed text (idle) or stops and
 * speaks the new verse (playing). A 500 ms debounce on pastandprevious_status blocks repeated
 * taps. With an empty list nothing is drawn and any speech is stopped.
 */
@Composable
fun playpauseicons(
    index: MutableState<Int>,
    pastandprevious_status: MutableState<Boolean>,
    mainActivity: MainActivity,
    texttospeechviewmodel: texttospeechMainViewmodel,
    list: List<verse>,
    prevChapterOnClik: () -> Unit,
    nextChapteronClick: () -> Unit,
    totalChapterCount:Int
) {
    if (list.isNotEmpty()) {
        Row(
            modifier = Modifier.background(Color.White),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Disabled and grey on chapter 0, because chapernum counts from 0 here.
            Icon(painter = painterResource(id = R.drawable.prev),
                contentDescription = "",
                modifier = Modifier.clickable(
                    enabled = chapernum.value != 0
                ){
                    prevChapterOnClik()
                }, tint = if (chapernum.value == 0) Color.Gray else
                    Color(android.graphics.Color.parseColor("#59A1D8"))
            )
            // Enabled unless debouncing or already on the first verse, so this button never moves
            // index below 0.
            Icon(imageVector = Icons.Default.KeyboardArrowLeft,
                contentDescription = "",
                modifier = Modifier.clickable(
                    enabled = !pastandprevious_status.value && index.value != 0
                ) {
                    // Clearing the sync flag shows the spinner while playing until the view model
                    // reports sync again; nextclicked makes textvalue show the verse at tts_index.
                    texttospeechviewmodel.setSyncCompleted(false)
                        pastandprevious_status.value = true
                        nextclicked=true
                        val handler = android.os.Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            pastandprevious_status.value = false
                        }, 500)
                        // Idle: stop, step back and show the new verse as plain text, e.g. index 3
                        // becomes 2 and the text shows list[2].
                        if(!pause.value) {
                            texttospeechviewmodel.textToSpeech?.stop()
                            index.value--
                            text.value = AnnotatedString(text = if (list.isNotEmpty() && list.size > index.value && index.value != -1)
                                list[index.value].content else "")
                        }else{
                            // Playing: step back, stop the current utterance and speak the new
                            // verse; if there is no engine, index stays unchanged.
                            if (texttospeechviewmodel.textToSpeech != null) {
                                index.value--
                                texttospeechviewmodel.textToSpeech?.stop()
                                texttospeechviewmodel.textToSpeech(
                                    mainActivity,
                                    if (list.size > index.value && index.value != -1) {
                                        list[index.value].content
                                    } else {
                                        ""
                                    }
                                )
                            }
                        }
                        // The resulting index is stored under tts_currentverse on both paths.
                        utils.sharedHelper.putInt(mainActivity,utils.tts_currentverse,index.value)
                        // Rebuilds the text for the current verse. The bold white-background span
                        // runs from 0 to 0, an empty range, so the text renders without styling;
                        // this replaces the value set just above.
                        val annotatedString = buildAnnotatedString {
                            append(
                                if (list.isNotEmpty() && list.size > index.value && index.value != -1) {
                                    list[index.value].content
                                } else {
                                    ""
                                }
                            )
                            val color = Color(android.graphics.Color.parseColor("#ffffff"))
                            val start = 0 // Index of the first character you want to make bold
                            val end =
                                0 // Index one beyond the last character you want to make bold
                            addStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                    background = color
                                ),
                                start = start,
                                end = end
                            )
                        }
                        text.value = annotatedString
                       },
                tint = Color(android.graphics.Color.parseColor("#59A1D8"))
            )
            // Play/pause toggle, also debounced for 500 ms.
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clickable(
                        enabled = !pastandprevious_status.value
                    ) {
                        pastandprevious_status.value = true
                        val handler = android.os.Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            pastandprevious_status.value = false
                        }, 500)
                        // With no engine, a tap only starts the debounce.
                        if (texttospeechviewmodel.textToSpeech != null) {
                            // Playing: stop the engine if it is speaking and switch to the play
                            // icon.
                            if (pause.value) {
                                if (texttospeechviewmodel.textToSpeech!!.isSpeaking) {
                                    texttospeechviewmodel.textToSpeech!!.stop()
                                }
                                pause.value = false
                            } else {
                                // Call TextToSpeech only if audio is not already playing
                                if (!texttospeechviewmodel.textToSpeech!!.isSpeaking) {
                                    // Idle: start the current verse only if the engine is silent
                                    // and the index is valid; the play flag still turns true when
                                    // nothing was started.
                                    if (list.isNotEmpty() && list.size > index.value && index.value != -1) {
                                        texttospeechviewmodel.textToSpeech(
                                            mainActivity,
                                            list[index.value].content
                                        )
                                    }
                                }
                                pause.value = true
                            }
                        }
                    }
                    .clip(RoundedCornerShape(50))
                    .background(
                        Color(
                            android.graphics.Color.parseColor(
                                "#e3e8ff"
                            )
                        )
                    ), contentAlignment = Alignment.TopStart
            ) {
                // The spinner shows while playing until the view model marks sync complete; the
                // icons below are drawn only when an engine exists.
                if(pause.value&&!texttospeechviewmodel.syncCompleted){
                  CircularProgressIndicator(
                      modifier = Modifier.align(Alignment.Center),
                      color =Color.White )
                }
                if (texttospeechviewmodel.textToSpeech!=null){
                    if (pause.value){
                            Icon(
                                painter = painterResource(id = R.drawable.pause),
                                contentDescription = "",
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(start = 10.dp, end = 10.dp)
                                    .size(30.dp),
                                tint = Color(
                                    android.graphics.Color.parseColor(
                                        "#59A1D8"
                                    )
                                )
                            )
                    }else{
                        Icon(
                            painter = painterResource(id = R.drawable.play),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(start = 10.dp, end = 10.dp)
                                .size(30.dp),
                            tint = Color(
                                android.graphics.Color.parseColor(
                                    "#59A1D8"
                                )
                            )
                        )
                    }
                }
            }
            // Enabled unless debouncing or on the last verse, so this button never moves index
            // past list.size - 1.
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = "", modifier = Modifier.clickable(
                    enabled = !pastandprevious_status.value && index.value != list.size - 1
                ) {
                    texttospeechviewmodel.setSyncCompleted(false)
                    // -1 stops textvalue from clearing nextclicked, so it keeps showing the verse
                    // at tts_index.
                    start_for_text_sentences = -1
                    pastandprevious_status.value = true
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        pastandprevious_status.value = false
                    }, 500)
                    nextclicked=true
                    // Idle: the text is built from the verse before the increment, then index
                    // moves forward; this branch does not store the index.
                    if(!pause.value) {
                        val annotatedString = buildAnnotatedString {
                            append(
                                if (list.size > index.value && index.value != -1) {
                                    list[index.value].content
                                } else {
                                    ""
                                }
                            )
                            val color = Color(android.graphics.Color.parseColor("#ffffff"))
                            val start = 0 // Index of the first character you want to make bold
                            val end =
                                0 // Index one beyond the last character you want to make bold
                            addStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                    background = color
                                ),
                                start = start,
                                end = end
                            )
                        }
                        text.value = annotatedString
                        texttospeechviewmodel.textToSpeech?.stop()
                        index.value++
                    }else{
                        // Playing: advance first, then show and speak the new verse, e.g. index 4
                        // becomes 5 and list[5] is spoken.
                        index.value++
                        if (texttospeechviewmodel.textToSpeech != null) {
                            val annotatedString = buildAnnotatedString {
                                append(
                                    if (list.size > index.value && index.value != -1) {
                                        list[index.value].content
                                    } else {
                                      ""
                                    }
                                )
                                val color = Color(android.graphics.Color.parseColor("#ffffff"))
                                val start = 0 // Index of the first character you want to make bold
                                val end =
                                    0 // Index one beyond the last character you want to make bold
                                addStyle(
                                    style = SpanStyle(
                                        fontWeight = FontWeight.Bold,
                                        background = color
                                    ),
                                    start = start,
                                    end = end
                                )
                            }
                            text.value = annotatedString
                            texttospeechviewmodel.textToSpeech?.stop()
                            texttospeechviewmodel.textToSpeech(
                                mainActivity, if (list.size > index.value && index.value != -1) {
                                    list[index.value].content
                                } else {
                                    ""
                                }
                            )
                        }
                        // Only the playing branch stores the new index under tts_currentverse.
                        utils.sharedHelper.putInt(mainActivity,utils.tts_currentverse,index.value)
                    }
                },
                tint = Color(android.graphics.Color.parseColor("#59A1D8")))
            // Enabled while another chapter follows: with 5 chapters, chapernum 3 allows it, while
            // 4 disables it and turns it grey.
            Icon(painter = painterResource(id = R.drawable.next),
                contentDescription = "",
                modifier = Modifier.clickable(
                    enabled = totalChapterCount-1 > chapernum.value
                ){
                    nextChapteronClick()
                }, tint = if (totalChapterCount-1 <= chapernum.value) Color.Gray else
                    Color(android.graphics.Color.parseColor("#59A1D8"))
                )
        }
       }else{
        // An empty verse list has nothing to read, so any running speech is stopped.
        texttospeechviewmodel.textToSpeech?.stop()
       }
}
/**
 * Shows the current verse in a 160 dp scrolling box. It fetches the verse list for utils.booknum
 * and chapernum itself. When nextclicked is false it shows the shared text value; otherwise it
 * shows the plain content of the verse at tts_index. Each change of text.value scrolls the box to
 * startsample.
 */
@Composable
fun textvalue(mainActivity: MainActivity){
    val bibleverseviewmodel =
        ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
    val list = bibleverseviewmodel.versebybook(
        utils.booknum.value,
        chapernum.value
    )
    val scrollState = rememberScrollState()

    // Only a value of 0 resets nextclicked; after the next-verse button sets -1, the flag stays as
    // the arrows left it.
    if (start_for_text_sentences==0){
        nextclicked=false
    }
    Column(
        modifier = Modifier
            .padding(10.dp)
            .height(160.dp)
            .verticalScroll(scrollState)
    ) {
        // Shows the styled shared text unless a verse arrow has switched the box to the tts_index
        // verse.
        if (!nextclicked){
            Text(
                text = text.value,
                modifier = Modifier.padding(start = 15.dp, top = 30.dp, end = 9.dp),
                color = Color.Black,
                fontSize = getNonScaledSp(18),
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Justify
            )
        }else{
                Text(
                    text = if (list.size > tts_index.value) {
                        list[tts_index.value].content
                    } else {
                        ""
                    },
                    modifier = Modifier.padding(start = 15.dp, top = 30.dp, end = 9.dp),
                    color = Color.Black,
                    fontSize = getNonScaledSp(18),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Justify
                )
        }
    }
    // Keyed on text.value, so the scroll animation relaunches each time the displayed text changes
    // and cancels any earlier run.
    LaunchedEffect(text.value) {
        scrollState.animateScrollTo(startsample.value)
    }
}
