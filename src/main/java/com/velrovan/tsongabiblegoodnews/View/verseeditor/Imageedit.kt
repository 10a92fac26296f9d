/*
 * Builds the verse editor screen from remembered MutableStates. The same states feed two places:
 * the preview (ImageEditPageContent inside a ScreenshotComposable) and the tool panel below it, so
 * every tool change redraws the preview. The editor also reads and writes module-level globals
 * such as imageLoadHandler, previous_index, imageEditRefresh, snacViewer and utils.position, so it
 * shares state with code outside this composable. The top bar menu hands the screenshot state to
 * the share and save actions, which capture only the preview area.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.kpstv.compose.kapture.ScreenshotComposable
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.alerttoast
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.CustomShare
import com.velrovan.tsongabiblegoodnews.view.EditImageViewModel
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.mediaBarColor
import com.velrovan.tsongabiblegoodnews.view.mediaTopBar
import com.velrovan.tsongabiblegoodnews.view.onboardingLoader
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// The verse editor: the verse on the chosen background. Below the picture, tools choose the
// background (a server picture or one from the gallery), a colour filter, the font, the text
// colour and opacity, and the size, spacing and alignment of the text. The menu of the top bar
// shares the verse as text or as a picture, or saves the picture in the gallery.
@Composable
fun Imageedit(
    navController: NavHostController,
    mainActivity: MainActivity,
    index: String?,
    indextext: String?,
    editImageViewModel: EditImageViewModel,
    booknum: String?,
    chapternum: String?,
    BibleViewModels: String?
) {
    // 0: the picture picked from the gallery (utils.imageEditerbitmap); n: verseeditorvalue[n - 1].
    val imageIndex = remember { mutableStateOf(index?.toIntOrNull()) }
    // A plain flag handed to ImageEditPageContent.
    val refresh = remember { mutableStateOf(false) }
    // The gallery picture chosen with the launcher; it is null until the user picks one.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    // The decoded background bitmap; UrlToBitmapConvert fills it, and choosing another background
    // clears it to null.
    val circleAlert = remember { mutableStateOf<Bitmap?>(null) }
    // Drives the loader drawn by onboardingLoader at the end of the screen.
    val loadingDialog = remember { mutableStateOf(false) }
    val hider = remember { mutableStateOf(false) }
    // The menu dialog shows only while this is true and alertpopup is also true; the
    // share-as-image and save actions receive it.
    val hide = remember { mutableStateOf(true) }
    val alertpopup = remember { mutableStateOf(false) }
    // Opens the second dialog, which holds AlertDialogContent; the save action receives it.
    val alertr = remember { mutableStateOf(false) }
    val expand = remember { mutableStateOf(false) }
    // The Ref is new on each recomposition, but its element is the same remembered state, so the
    // share-as-text action and the menu item read one flag.
    val textsharehandle = Ref.ObjectRef<MutableState<Boolean>>()
    // Starts true, so "share as text" starts enabled.
    textsharehandle.element = remember { mutableStateOf(true) }
    val toast = remember { mutableStateOf(false) }
    // The text colour as a hex string; the colour panel marks the swatch whose string equals it.
    val theme = remember { mutableStateOf("#FFFFFF") }
    // The text opacity, kept in 0.2..1 by the slider in the colour panel.
    val slider = remember { mutableStateOf(1f) }
    // The default font is the first entry of utils.textlist.
    val selectedFont = remember { mutableStateOf((utils.textlist[0] as utils.Companion.fontsetter).fontStyle) }
    val fontFamilyState = remember { mutableStateOf<FontFamily?>(selectedFont.value) }
    // Reassigned on every recomposition so the nullable state passed to the preview always follows
    // the font grid's choice.
    fontFamilyState.value = selectedFont.value
    // Starts at 20, the top of the size slider's 10..20 range.
    val sliderPosition = remember { mutableStateOf(20f) }
    // Letter spacing, kept in 0..10 by its stepRow; line height is kept in 20..50 by its own.
    val letterSpace = remember { mutableStateOf(0) }
    val lineHeight = remember { mutableStateOf(30) }
    // The tool on display (utils.position); the editor opens on the backgrounds.
    val tool = remember { utils.position = 0; mutableStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    // The controller that ScreenshotComposable needs to capture the preview.
    val screenshotState = rememberScreenshotStates()
    // ViewModelProvider on the activity returns the activity-scoped instance, so the editor uses
    // the same BibleViewModel as the rest of the app.
    val bibleViewModel = ViewModelProvider(mainActivity)[BibleViewModel::class.java]
    // Recomputed only when the book or chapter changes; if either one is missing or not a number,
    // the list is empty.
    val verseValue = remember(booknum, chapternum) {
        val book = booknum?.toIntOrNull()
        val chapter = chapternum?.toIntOrNull()
        // For example, booknum "1" and chapternum "3" load the verses of book 1, chapter 3.
        if (book != null && chapter != null) ViewModelProvider(mainActivity)[verse_viewModel::class.java].versebybook(book, chapter) else emptyList()
    }
    // indextext is zero-based: "4" gives verse 5, and a null or non-number gives verse 1.
    val verseNum = (indextext?.toIntOrNull() ?: 0) + 1
    val barColor = mediaBarColor(mainActivity)

    // The gallery picture is decoded before the editor opens.
    remember { if (imageIndex.value == 0) imageLoadHandler = utils.imageEditerbitmap != null; true }

    // Opens the system picker for any image type; a cancelled pick returns a null uri and changes
    // nothing.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // Bumps the gallery pick counter.
            imageEditRefresh.value++
            previous_index = imageIndex.value ?: 0
            // Drops the earlier gallery bitmap so the new uri is decoded instead of the old
            // picture being reused.
            utils.imageEditerbitmap = null
            imageUri.value = uri
            // Slot 0 is the gallery slot, so the preview switches to the picked picture and the
            // chooser marks the upload card.
            imageIndex.value = 0
            // A new picture starts without a filter.
            editImageViewModel.colorFilter.value = null
            // Marks the background as loaded, which unblocks the save and share popup.
            imageLoadHandler = true
        }
    }

    // Wraps the whole screen with the shared share sheet; customShare.targetState opens it, and
    // the back handler below closes it first.
    CustomShare(bitmaptest, "", contenttest, {
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            // The back arrow pops the screen, and the "more" icon opens the menu through
            // ImageeditUiOpenPopupOrToast.
            mediaTopBar(mainActivity.resources.getString(R.string.label_verse_editor), barColor, { navController.popBackStack() }) {
                Icon(
                    painter = painterResource(id = R.drawable.more),
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .padding(end = 5.dp)
                        .align(Alignment.CenterEnd)
                        .clickable(onClick = ImageeditUiOpenPopupOrToast(alertpopup, mainActivity)),
                    tint = Color.White
                )
            }
            // Only this area is captured for sharing or saving, so the top bar and the tools never
            // appear in the picture. weight(1f) gives it the height left over after the bar, the
            // tool row and the 170 dp panel.
            ScreenshotComposable(screenshotState.controller, modifier = Modifier.fillMaxWidth().weight(1f)) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Receives every editor state and returns a composable lambda, which is called
                    // at once with ().
                    ImageEditPageContent(
                        imageIndex, refresh, imageUri, mainActivity, circleAlert, mainActivity, loadingDialog, this,
                        editImageViewModel.colorFilter, hider, booknum, chapternum, indextext, verseValue, bibleViewModel,
                        verseNum, theme, slider, fontFamilyState, sliderPosition, letterSpace, lineHeight
                    )()
                }
            }
            // The tools: background, filter, font, colour, text.
            Row(modifier = Modifier.fillMaxWidth().background(Color(barColor)), horizontalArrangement = Arrangement.SpaceEvenly) {
                // The list order sets the tool index 0..4 that the when below switches on:
                // gallery, filter, font, colour, then text. Reordering the icons changes which
                // panel each one opens.
                listOf(R.drawable.gallery, R.drawable.ic_baseline_photo_filter_24, R.drawable.ic_text_1, R.drawable.ic_theme,
                    R.drawable.ic_baseline_format_align_center_24).forEachIndexed { i, icon ->
                    IconButton(onClick = { tool.value = i; utils.position = i }) {
                        // The active tool is drawn full white and the others at half opacity.
                        Icon(painter = painterResource(id = icon), contentDescription = "", modifier = Modifier.size(utils.icons.dp),
                            tint = if (tool.value == i) Color.White else Color.White.copy(alpha = 0.5f))
                    }
                }
            }
            // The panel keeps a fixed 170 dp height whichever tool is open, so the preview above
            // does not jump in size.
            Box(modifier = Modifier.fillMaxWidth().height(170.dp).padding(5.dp)) {
                when (tool.value) {
                    0 -> backgroundChooser(imageIndex, circleAlert, editImageViewModel) { launcher.launch("image/*") }
                    // One item per filter of the view model; the item writes the chosen filter
                    // into editImageViewModel.colorFilter.
                    1 -> LazyRow {
                        items(editImageViewModel.filters.size) { i ->
                            CustomeColorFilterItem(editImageViewModel.filters, circleAlert, editImageViewModel.colorFilter)(this, i)
                        }
                    }
                    // A two-column grid of fonts that writes the choice into selectedFont.
                    2 -> LazyVerticalGrid(columns = GridCells.Fixed(2), content = FontFamilyGridContent(selectedFont))
                    3 -> Column {
                        LazyRow {
                            // White and black come first, then both utils colour lists. Because
                            // selection is compared by string, a hex code that appears twice marks
                            // both swatches.
                            val colours = listOf("#FFFFFF", "#000000") + utils.color_popup + utils.color_popup_highlight
                            items(colours.size) { i ->
                                Box(
                                    modifier = Modifier
                                        .padding(5.dp)
                                        .size(utils.circleshapeforcolor.dp)
                                        .clip(CircleShape)
                                        .background(Color(android.graphics.Color.parseColor(colours[i])))
                                        .border(BorderStroke(2.dp, if (theme.value == colours[i]) Color.Red else Color.Gray), CircleShape)
                                        .clickable { theme.value = colours[i] }
                                )
                            }
                        }
                        // The 0.2 floor keeps the verse from becoming fully invisible.
                        Slider(value = slider.value, onValueChange = { slider.value = it }, valueRange = 0.2f..1f)
                    }
                    else -> textTools(mainActivity, sliderPosition, letterSpace, lineHeight)
                }
            }
        }
    }, mainActivity)

    // alertpopup and hide must both be true for the menu to show.
    if (alertpopup.value && hide.value) {
        AlertDialog(
            onDismissRequest = { alertpopup.value = false },
            buttons = {
                Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
                    // "Share as text" is greyed while textsharehandle's flag is false; its action
                    // receives the flag, the menu state and expand.
                    editorMenuItem(stringResource(id = R.string.share_as_text), textsharehandle.element.value,
                        AlertPopupTextShare(indextext, verseValue, textsharehandle, alertpopup, expand))
                    // Shares the screenshot of the preview.
                    editorMenuItem(stringResource(id = R.string.share_as_image), true,
                        AlertPopupHideAndShow(hide, hider, coroutineScope, screenshotState))
                    // Saves the screenshot after its permission check, and can open the alertr
                    // dialog.
                    editorMenuItem(stringResource(id = R.string.label_save), true,
                        AlertPopupPermissionCheck(hide, mainActivity, alertr, hider, coroutineScope, screenshotState, alertpopup))
                    editorMenuItem(stringResource(id = R.string.dismiss), true) { alertpopup.value = false }
                }
            }
        )
    }
    // The dialog opened through alertr, with its content from AlertDialogContent.
    if (alertr.value) {
        AlertDialog(onDismissRequest = { alertr.value = false }, buttons = {
            Card(modifier = Modifier.padding(5.dp)) { Column { AlertDialogContent(alertr, mainActivity)() } }
        })
    }
    // snacViewer is global and is set after a save, so the snackbar shows when the editor
    // recomposes after the save.
    if (snacViewer) {
        // Keyed on a constant, so it runs once each time the snackbar enters the composition; it
        // clears the flag after two seconds, which removes the snackbar.
        LaunchedEffect(true) {
            delay(2000)
            snacViewer = false
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Snackbar(modifier = Modifier.padding(10.dp)) { Text(text = stringResource(id = R.string.label_saved_in_Gallery)) }
        }
    }
    // Shows the loader while loadingDialog is true, for example during a background download.
    onboardingLoader(loadingDialog, mainActivity)
    alerttoast(toast, mainActivity)

    // Back closes an open share sheet first; only when none is open does it leave the editor.
    BackHandler {
        if (customShare.targetState) {
            customShare.targetState = false
        } else {
            navController.popBackStack()
        }
    }
}

/**
 * A full-width menu entry that is greyed out and unclickable when enabled is false; its text uses
 * a non-scaled font size.
 */
@Composable
private fun editorMenuItem(text: String, enabled: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
        Text(text = text, modifier = Modifier.weight(1f), color = Color.Black,
            fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = FontFamily(Font(R.font.regular)))
    }
}

// The gallery button, then the server backgrounds; a background replaces the picture and its
// filter.
@Composable
private fun backgroundChooser(imageIndex: MutableState<Int?>, circleAlert: MutableState<Bitmap?>, editImageViewModel: EditImageViewModel, pick: () -> Unit) {
    // Slot 0 is the upload card and slot n shows verseeditorvalue[n - 1]; for example, three
    // backgrounds give slots 0 to 3.
    LazyRow {
        items(verseeditorvalue.size + 1) { slot ->
            Card(
                modifier = Modifier.padding(5.dp).size(100.dp),
                shape = RoundedCornerShape(8.dp),
                border = if (imageIndex.value == slot) BorderStroke(3.dp, Color.Red) else null
            ) {
                // The upload card only starts the picker; imageIndex changes once a picture
                // actually comes back.
                if (slot == 0) {
                    Image(painter = painterResource(R.drawable.upload_gray), contentDescription = null,
                        modifier = Modifier.clickable(onClick = pick), contentScale = ContentScale.FillBounds)
                } else {
                    AsyncImage(
                        model = verseeditorvalue[slot - 1].image,
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            // Tapping the background already on display does nothing, so its
                            // bitmap and filter stay.
                            if (imageIndex.value != slot) {
                                // Returns the tool selection to the backgrounds.
                                utils.position = 0
                                previous_index = imageIndex.value ?: 0
                                imageIndex.value = slot
                                // Clears the old bitmap so the preview waits for the new download.
                                circleAlert.value = null
                                // The new background is not loaded yet, so the save and share
                                // popup waits again.
                                imageLoadHandler = false
                                // A new background starts without a filter.
                                editImageViewModel.colorFilter.value = null
                            }
                        },
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
        }
    }
}

// Alignment, size, letter spacing and line height of the verse.
@Composable
private fun textTools(mainActivity: MainActivity, sliderPosition: MutableState<Float>, letterSpace: MutableState<Int>, lineHeight: MutableState<Int>) {
    // The text tool: three alignment buttons, the size slider, and the spacing and line-height
    // steppers.
    Column {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Each button sets the shared fontAlignmentTool state through SetFontAlignLeft,
            // SetFontAlignCenter or SetFontAlignRight.
            IconButton(onClick = SetFontAlignLeft) { Icon(painterResource(R.drawable.ic_baseline_format_align_left_24), contentDescription = "") }
            IconButton(onClick = SetFontAlignCenter) { Icon(painterResource(R.drawable.ic_baseline_format_align_center_24), contentDescription = "") }
            IconButton(onClick = SetFontAlignRight) { Icon(painterResource(R.drawable.ic_baseline_format_align_right_24), contentDescription = "") }
        }
        // Size in sp from 10 to 20; AutoResizeTextforVerseEditot can still draw smaller when the
        // verse does not fit.
        Slider(value = sliderPosition.value, onValueChange = { sliderPosition.value = it }, valueRange = 10f..20f)
        // Letter spacing moves by 1 in 0..10, with its own limit messages.
        stepRow(mainActivity, stringResource(R.string.label_font_spacing), letterSpace, 0, 10, R.string.label_reach_minimum_space, R.string.label_reach_max_space)
        // Line height moves by 1 in 20..50.
        stepRow(mainActivity, stringResource(R.string.lineheight), lineHeight, 20, 50, R.string.label_reach_min_height, R.string.label_reach_mac_height)
    }
}

// A value with minus and plus buttons that stay within min and max.
@Composable
private fun stepRow(mainActivity: MainActivity, label: String, value: MutableState<Int>, min: Int, max: Int, minMessage: Int, maxMessage: Int) {
    // The label sits at the start of the row and the minus, value and plus controls sit at the
    // end.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, fontSize = getNonScaledSp(utils.size14), fontFamily = FontFamily(Font(R.font.regular)))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // At the limit the value stays and a toast shows minMessage instead; for example,
            // letter spacing at 0 does not drop to -1.
            TextButton(onClick = {
                if (value.value > min) value.value-- else utils.ToastMessage(mainActivity, mainActivity.resources.getString(minMessage))
            }) { Text("-") }
            Text(text = value.value.toString())
            // The same rule at the top: at max, plus shows maxMessage and leaves the value
            // unchanged.
            TextButton(onClick = {
                if (value.value < max) value.value++ else utils.ToastMessage(mainActivity, mainActivity.resources.getString(maxMessage))
            }) { Text("+") }
        }
    }
}
