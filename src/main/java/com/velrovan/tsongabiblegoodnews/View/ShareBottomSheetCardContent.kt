/*
 * Lays out the verse share sheet from top to bottom: a banner ad, a close button, a 300 dp
 * captured preview of the verse over a background, a row of background thumbnails and the share
 * buttons. The preview reads shared state (verseindex, index1, chapernum, utils.booknum), not
 * parameters, and a swipe handler on the preview changes the verse. The share buttons pass their
 * work to ShareTextAction and ShareImageAction, together with the states those actions toggle.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.kpstv.compose.kapture.ScreenshotComposable
import com.kpstv.compose.kapture.ScreenshotController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the verse share sheet (ShareBottomSheet): the chapter's verse verseindex on background
 * index1 (a swipe changes the verse, the row below the background; the chosen one blinks in the
 * color), then share as text, share as image (a capture of the preview) and copy. The buttons
 * are hidden while the preview is captured (buttonHider).
 */
@Composable
fun ShareBottomSheetCardContent(
    mainActivity: MainActivity,
    verseInDe: List<verse>,
    appBarScreenshotController: ScreenshotController,
    buttonHider: MutableState<Boolean>,
    value: String,
    BibleViewModels: BibleViewModel,
    color: Color,
    alert: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    toast: MutableState<Boolean>,
    bitmap: MutableState<Bitmap?>,
    expanded: MutableState<Boolean>,
    buttonclick: MutableState<Boolean>,
    textsharehandle: MutableState<Boolean>,
    verseviewmodels: verse_viewModel
) {
    // offsetX and minSwipeOffset survive recomposition and are handed to the swipe detector; 100
    // is the minSwipeOffset it starts with.
    val offsetX = remember { mutableStateOf(0f) }
    val minSwipeOffset = remember { mutableStateOf(100) }
    // getOrNull keeps an out-of-range verseindex from throwing. In that case the preview shows
    // only the background, and the copied text has nothing before its newline.
    val verse = verseInDe.getOrNull(verseindex)
    // Example: book name "B", chapernum 2 and verseindex 15 give "B 3 : 16". With APPTYPE 2 the
    // chapter is left out, giving "B  : 16" with two spaces.
    val reference = BibleViewModels.getBookname(utils.booknum.value) + " " +
            (if (utils.APPTYPE == 2) "" else chapernum.value + 1) + " : " + (verseindex + 1)
    // Dark mode is read from preferences on each composition and only sets the tint of the two
    // icons.
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    Column(modifier = Modifier.fillMaxWidth()) {
        // The banner sits outside ScreenshotComposable, so it never appears in the captured image.
        ads_Controller().NormalBannerAdView_ShareBottomSheet(mainActivity, "BannerSingleAds")
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Closing only clears sharebottomimages; none of the passed-in states are reset here.
            IconButton(onClick = { sharebottomimages.value = false }) {
                Icon(Icons.Filled.Close, contentDescription = "", tint = if (dark) Color.White else Color.Black)
            }
        }
        // Only this 300 dp box is drawn into appBarScreenshotController's capture; the thumbnails
        // and buttons below it are outside the capture.
        ScreenshotComposable(appBarScreenshotController, Modifier
            .fillMaxWidth()
            .height(300.dp)) {
            Box(modifier = Modifier
                .fillMaxSize()
                .pointerInput(verseInDe) {
                    // pointerInput is keyed on verseInDe, so the detector restarts when the list
                    // changes. It gets the list through a Ref holder, along with the shared
                    // offsets.
                    detectSwipeGestures(Ref.ObjectRef<List<verse>>().apply { element = verseInDe }, offsetX, minSwipeOffset)
                }) {
                // An index1 past the end of utils.verseBackground falls back to background 0. For
                // example, with 4 backgrounds and index1 = 4, background 0 is drawn.
                utils.VerseBackgrounds(
                    index = if (utils.verseBackground.size <= index1) 0 else index1,
                    backgrounds = utils.verseBackground.toTypedArray()
                )
                if (verse != null) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Verse text size comes from utils.fontsizevalue through getNonScaledSp;
                        // the reference line below uses utils.default_fontSize instead.
                        Text(
                            text = verse.content,
                            color = Color.White,
                            fontSize = getNonScaledSp(utils.fontsizevalue),
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = "- $reference",
                            modifier = Modifier.padding(top = 10.dp),
                            color = Color.White,
                            fontSize = getNonScaledSp(utils.default_fontSize),
                            fontFamily = FontFamily(Font(R.font.regular))
                        )
                    }
                }
            }
        }
        LazyRow(modifier = Modifier.padding(5.dp)) {
            // Tapping a thumbnail writes index1 directly, which moves the highlighted border and
            // changes the preview background on the next composition.
            items(utils.verseBackground.size) { i ->
                Image(
                    painter = painterResource(utils.verseBackground[i]),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(3.dp)
                        .size(50.dp)
                        .border(BorderStroke(2.dp, if (i == index1) color else Color.Transparent))
                        .clickable { index1 = i },
                    contentScale = ContentScale.Crop
                )
            }
        }
        // While buttonHider is true, the button row is not composed at all.
        if (!buttonHider.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Enabled follows textsharehandle, and that same state is handed to
                // ShareTextAction, so the action controls whether its own button is active.
                Button(
                    onClick = ShareTextAction(
                        Ref.ObjectRef<MutableState<Boolean>>().apply { element = textsharehandle },
                        Ref.ObjectRef<verse_viewModel>().apply { element = verseviewmodels },
                        Ref.ObjectRef<BibleViewModel>().apply { element = BibleViewModels },
                        expanded
                    ),
                    enabled = textsharehandle.value,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = { ShareAsTextLabel(mainActivity)(this) }
                )
                // Likewise, the image action receives buttonclick, which enables this button, and
                // buttonHider, which removes the row. It also gets the controller to capture with
                // and bitmap to hold the result.
                Button(
                    onClick = ShareImageAction(
                        Ref.ObjectRef<MutableState<Boolean>>().apply { element = buttonclick },
                        Ref.ObjectRef<MutableState<Boolean>>().apply { element = buttonHider },
                        coroutineScope, appBarScreenshotController, bitmap, expanded
                    ),
                    enabled = buttonclick.value,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = { ShareAsImageLabel(mainActivity)(this) }
                )
                // The copied text is fixed at composition: verse content, a newline, then the
                // reference. With no verse, it is the newline followed by the reference.
                IconButton(
                    onClick = ShareCopyAction(
                        mainActivity, toast,
                        Ref.ObjectRef<String>().apply { element = (verse?.content ?: "") + "\n" + reference }
                    )
                ) {
                    Icon(painterResource(R.drawable.copy), contentDescription = "", tint = if (dark) Color.White else Color.Black)
                }
            }
        }
    }
}
