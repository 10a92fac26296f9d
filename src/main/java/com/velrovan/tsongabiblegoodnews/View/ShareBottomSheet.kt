/*
 * Builds the verse share overlay and its helpers. ShareBottomSheet composes only while
 * sharebottomimages is true. It creates per-sheet state, screenshot control and activity-scoped
 * view models, and hands them to ShareBottomSheetCardContent inside CustomShare, next to a toast
 * and a confirm dialog. AutoResizeText shrinks its font step by step until the text fits.
 * saveMediaToStorage writes a bitmap as a JPEG under the public Pictures folder, then asks the
 * media scanner to index it. ShareText sends plain text through a chooser, and top-level states
 * carry flags between composables.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.noRippleClickable
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color.parseColor
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat.startActivity
import androidx.lifecycle.ViewModelProvider
import com.kpstv.compose.kapture.rememberScreenshotController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Utils.Development
import com.velrovan.tsongabiblegoodnews.alerttoast
import com.velrovan.tsongabiblegoodnews.ui.theme.shadow
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

const val REQUEST_CODE = 100
var blink = 0
var istouchenable = 0
var statePagervalue = 0
/**
 * Top-level state read by any composable; once it is set false, ShareBottomSheet sets it back to
 * true after 500 ms.
 */
var swapHandler = mutableStateOf(true)
/**
 * Delegated top-level states, so composables that read them recompose when they change.
 */
var index1 by mutableStateOf(0)
var verseindex by mutableStateOf(0)
/**
 * Shared loading flag: GifImage observes it here, and intersitialAfterSave receives it after a
 * successful save.
 */
val loadinDialogAdsaved = mutableStateOf(false)

/**
 * Shows the share card over a shadow backdrop; value is passed through to the card content.
 */
@Composable
fun ShareBottomSheet(value: String, mainActivity: MainActivity){
    // This runs during composition, so each recomposition while the flag is false posts another
    // 500 ms reset on the main thread; every one of them only sets the flag to true.
    if (!swapHandler.value) {
        Handler(Looper.getMainLooper()).postDelayed({
            swapHandler.value = true
        }, 500)
    }
    // All remembered state below lives only while this branch is composed; when sharebottomimages
    // turns false it is dropped, so reopening starts from the initial values.
    if(sharebottomimages.value){
        val infiniteTransition = rememberInfiniteTransition()
        // Fades between white and transparent over 500 ms and then reverses, repeating forever;
        // the colour is handed to the card content.
        val color by infiniteTransition.animateColor(
            initialValue = Color.White,
            targetValue = Color.Transparent,
            animationSpec = infiniteRepeatable(
                animation = tween(500),
                repeatMode = RepeatMode.Reverse))
        val coroutineScopeMain= rememberCoroutineScope()
        val unitytest= remember {mutableStateOf(false) }
        val openDialogtest= remember { mutableStateOf(false)  }
        val bitmaptest= remember { mutableStateOf<Bitmap?>(null) }
        val isClicked1 = remember { mutableStateOf(false)  }
        val screenshotController1 = rememberScreenshotController()
        // ViewModelProvider scoped to mainActivity returns the activity's existing instances, so
        // the sheet shares view-model state with the rest of the screen.
        val bbModel1= ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
        val versemodel1= ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
        // Re-queried on every recomposition, using the current book and chapter values.
        val versescreen1= versemodel1.versebybook(utils.booknum.value, chapernum.value)
        val clickable1= remember { mutableStateOf(true)}
        val shareClick1= remember { mutableStateOf(true)}
        val coroutineScope1 = rememberCoroutineScope()
        val options1= BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val toastState1= remember {mutableStateOf(false)}
        alerttoast(toastState1, mainActivity)
       GifImage(loadinDialogAdsaved, mainActivity)
        // Receives the bitmap held in bitmaptest, which is null until the card content fills it,
        // and contenttest as the description.
        CustomShare(bitmaptest.value, title = "", description = contenttest, mainActivity = mainActivity, content = {
            Box(Modifier.fillMaxSize().background(shadow).clickable(onClick = {

            })){
                Card(noRippleClickable(
                    Modifier.align(alignment = Alignment.BottomCenter),
                    onClick = {}),
                    backgroundColor = Color(parseColor( if (utils.sharedHelper.getBoolean(mainActivity,utils.dark)) "#454545" else "#ffffff")),
                    content = {
                    ShareBottomSheetCardContent(
                        mainActivity,
                        versescreen1,
                        screenshotController1,
                        unitytest,
                        value,
                        bbModel1,
                        color,
                        openDialogtest,
                        coroutineScope1,
                        toastState1,
                        bitmaptest,
                        isClicked1,
                        clickable1,
                        shareClick1,
                        versemodel1
                    )
                })
            }
        }
        )

        // Composed outside CustomShare; it appears whenever the card content sets openDialogtest
        // to true.
        SimpleAlertDialog(mainActivity, openDialogtest)
    }
}

// Auto resize the content if overflow height.
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {

    // Starts at the largest size. readyToDraw keeps each trial size invisible until one fits or
    // the minimum is reached. Both states are remembered without keys, so a later text change does
    // not restart the shrinking.
    val fontSizeValue = remember { mutableStateOf(fontSizeRange.max.value) }
    val readyToDraw = remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally){
        Text(
            text = text,
            modifier = modifier.drawWithContent {
                // Skipping drawContent still lets layout run, so onTextLayout can measure each
                // trial size without it flashing on screen.
                if (readyToDraw.value) {
                    drawContent()
                }
            },
            color = color,
            fontSize = fontSizeValue.value.sp,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = 1,
            onTextLayout = {

                if (it.didOverflowHeight
                    && !readyToDraw.value
                ) {

                    // Example: max 24, step 2, min 12. An overflow at 24 tries 22, then 20, and so
                    // on; at 14 the next value is 12, which is not above min, so the size is fixed
                    // at 12 and drawn even if it still overflows.
                    val nextFontSizeValue = fontSizeValue.value - fontSizeRange.step.value

                    if (nextFontSizeValue <= fontSizeRange.min.value) {
                        // Reached minimum there is still an overflow, stop now
                        fontSizeValue.value = fontSizeRange.min.value
                        readyToDraw.value = true
                    } else {
                        fontSizeValue.value = nextFontSizeValue
                    }
                } else {
                    // Reached when the text fits, or when it is already drawable, which freezes
                    // the current size.
                    readyToDraw.value = true
                }
            },
            style = style
        )
    }
}

/**
 * The file name is the current time in milliseconds, so two saves within the same millisecond
 * write to the same file. Files go to Pictures/<app name>/Images.
 */
fun saveMediaToStorage(bitmap: Bitmap, mainActivity: MainActivity, toastState: MutableState<Boolean>) {
    //Generating a file name
    val filename = "${Calendar.getInstance().timeInMillis}.jpg"
    try {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                    + File.separator + mainActivity.getString(
                R.string.app_name
            ) + File.separator + "Images"
        )
        // If mkdirs fails, the FileOutputStream below throws and the catch block reports it.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val Imagefile = File(dir, filename)
        // use closes the stream even if compress throws; the JPEG quality is 100.
        FileOutputStream(Imagefile).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        }
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.parse("file://$Imagefile")
        mainActivity.sendBroadcast(intent)
        // Runs only after the file has been written.
        intersitialAfterSave(mainActivity,loadinDialogAdsaved, toastState)
    } catch (e: Exception) {
        // A failure is logged and told to the user; the caller gets no signal that the image was
        // not saved.
        e.printStackTrace()
        utils.ToastMessage(mainActivity, mainActivity.getString(R.string.something_went_wrong))
    }
}

/**
 * context only starts the chooser, while mainActivity supplies the strings. The shared text is
 * value, a newline, the share message, a newline and a space, then the share URL followed directly
 * by the package name.
 */
fun ShareText(context: Context,value:String, mainActivity: MainActivity){
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, value+"\n"+ mainActivity.resources.getString(R.string.text_share_and_copy)+"\n "+ Development().getShareUrl() +"com.velrovan.tsongabiblegoodnews")
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, "Your subject")
    }
    // createChooser always shows the app picker, even if the user has a default app for text.
    val shareIntent = Intent.createChooser(sendIntent, "ShareWith")
    startActivity(context, shareIntent  , null)
}

@Composable
fun SimpleAlertDialog(
    mainActivity: MainActivity,
    openDialog: MutableState<Boolean>
) {
    // Created anew on each recomposition rather than remembered, then passed to the dialog
    // content.
    val interactionSource = MutableInteractionSource()
    if (openDialog.value) {
        // The whole dialog body sits in the confirmButton slot as a fixed 300×150 dp card;
        // dismissing it sets openDialog to false.
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            confirmButton ={
                Card(Modifier
                    .width(300.dp)
                    .height(150.dp),
                    content = {
                        SimpleAlertDialogContent(mainActivity, interactionSource, openDialog)
                    }
                )
            }
        )
    }
}
