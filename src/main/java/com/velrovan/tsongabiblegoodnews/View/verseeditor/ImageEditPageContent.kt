/*
 * Draws the verse editor preview as three layers stacked in the caller's Box: a full-size
 * background bitmap, a 60 percent black overlay, and the verse text with its reference inside a
 * centred 300dp box. The background depends on imageIndex and the shared position value. Index 0
 * decodes the picture at imageUri. Other indexes with position 0 fetch a category picture into
 * circleAlert. Any other position draws circleAlert through colorFilter. Each path writes the
 * bitmap it shows back into the shared imageEditerbitmap, and the picked-picture path also writes
 * it into circleAlert, so the other paths and other screens see the same picture.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.model.imagecatergoriesData
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.view.FontSizeRange
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.imageEditerbitmap
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.position
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel

/**
 * The class keeps no state of its own, only references to MutableState objects owned by the
 * caller. Reading their .value inside invoke makes the composition recompose when the caller or a
 * click handler changes them.
 */
internal class ImageEditPageContent(
    private val imageIndex: MutableState<Int?>,
    private val refresh: MutableState<Boolean>,
    private val imageUri: MutableState<Uri?>,
    private val context: Activity,
    private val circleAlert: MutableState<Bitmap?>,
    private val mainActivity: MainActivity,
    private val loadingDialog: MutableState<Boolean>,
    private val thisBox: BoxScope,
    private val colorFilter: MutableState<ColorFilter?>,
    private val hider: MutableState<Boolean>,
    private val bookNum: String?,
    private val chapterNum: String?,
    private val indexText: String?,
    private val verseValue: List<verse>,
    private val bibleViewModel: BibleViewModel,
    private val verseNum: Int,
    private val theme: MutableState<String>,
    private val slider: MutableState<Float>,
    private val fontFamilyState: MutableState<FontFamily?>,
    private val sliderPosition: MutableState<Float>,
    private val letterSpace: MutableState<Int>,
    private val lineHeight: MutableState<Int>
) {
    /**
     * Children are emitted in order: background, overlay, text box. Each later layer paints over
     * the earlier ones in the enclosing Box, which must be the same scope passed in as thisBox.
     */
    @Composable
    operator fun invoke(
    ) {
        // image display
        if (imageIndex.value == 0) {

            // Both refresh branches reuse a cached bitmap with a click that does nothing. A
            // freshly decoded bitmap gets a click that sets refresh to true instead.
            if (!refresh.value) {
                when {
                    // Drawing the cached bitmap means the picture is decoded once rather than on
                    // every recomposition.
                    imageEditerbitmap != null -> {
                        imageEditerbitmap?.let {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable {}
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }
                    else -> {
                        // With no imageUri, imageEditerbitmap stays null and nothing is drawn on
                        // this pass.
                        if (imageUri.value != null) {
                            // Below SDK 32 the MediaStore call is used; from 32 upward the picture
                            // goes through an ImageDecoder source.
                            imageEditerbitmap = if (Build.VERSION.SDK_INT < 32) {
                                MediaStore.Images
                                    .Media.getBitmap(context.contentResolver, imageUri.value)
                            } else {
                                val source = imageUri.value?.let {
                                    ImageDecoder
                                        .createSource(context.contentResolver, it)
                                }
                                source?.let { ImageDecoder.decodeBitmap(it) }
                            }
                        }
                        // This runs even when no bitmap was decoded, so a null imageUri also
                        // clears circleAlert.
                        circleAlert.value = imageEditerbitmap
                        imageEditerbitmap?.let {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable { refresh.value = true }
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                contentScale = ContentScale.FillBounds
                            )
                        }

                    }
                }
            } else {
                // This branch does the same as the one above, but it checks for a null imageUri
                // inside the decode expressions rather than before them.
                when {
                    imageEditerbitmap != null -> {
                        imageEditerbitmap?.let {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable { }
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                contentScale = ContentScale.FillBounds
                            )
                        }

                    }
                    else -> {
                        // A null imageUri.value gives no bitmap, so nothing is drawn.
                        imageEditerbitmap = if (Build.VERSION.SDK_INT < 32) {
                            imageUri.value?.let {
                                MediaStore.Images
                                    .Media.getBitmap(context.contentResolver, it)
                            }
                        } else {
                            val source = imageUri.value?.let {
                                ImageDecoder
                                    .createSource(context.contentResolver, it)
                            }
                            source?.let { ImageDecoder.decodeBitmap(it) }
                        }
                        circleAlert.value = imageEditerbitmap
                        imageEditerbitmap?.let {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable { refresh.value = true }
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }
                }
            }

        } else {
            // A position of 0 loads a category picture chosen by imageIndex. Any other value only
            // redraws circleAlert with the current colour filter.
            if(position == 0){

                if (!refresh.value) {

                    // Once circleAlert holds a bitmap, it is drawn and copied into
                    // imageEditerbitmap so the shared cache follows the chosen category picture.
                    if (circleAlert.value != null) {
                        circleAlert.value?.let {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable { refresh.value = true }
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                contentScale = ContentScale.FillBounds
                            )
                        }

                        imageEditerbitmap = circleAlert.value
                    } else {
                        // imageIndex is one-based into the list. For example, imageIndex 3 reads
                        // element 2 and needs at least 3 entries. An empty or null list, or a null
                        // index, goes to the toast branch instead.
                        if (verseeditorvalue != null && (verseeditorvalue as List<imagecatergoriesData>).isNotEmpty()
                            && imageIndex.value != null && imageIndex.value!! - 1 < (verseeditorvalue as List<imagecatergoriesData>).size
                        ) {
                            // This flag is cleared before the lookup and set back to true only
                            // when an already-loaded bitmap is found.
                            imageLoadHandler = false
                            // The cache is keyed by the Uri parsed from the entry's image string,
                            // and a miss gives null.
                            val getBitmap =
                                verseEditorBitmap[Uri.parse((verseeditorvalue as List<imagecatergoriesData>)
                                    .get(imageIndex.value!! - 1).image)] as Bitmap?
                            if (getBitmap == null) {
                                // On a miss, the image string is handed over together with
                                // circleAlert and loadingDialog. Whenever circleAlert later
                                // becomes non-null, the next composition draws it through the
                                // branch above.
                                UrlToBitmapConvert(
                                    mainActivity,
                                    (verseeditorvalue as List<imagecatergoriesData>).get(imageIndex.value!! - 1).image,
                                    circleAlert,
                                    loadingDialog
                                )
                            } else {
                                imageLoadHandler = true
                                // Nothing is drawn on this pass. Writing circleAlert triggers a
                                // recomposition, which then takes the draw branch.
                                circleAlert.value = getBitmap
                            }
                        } else {
                            // The guard failed, so no picture can be chosen and the user sees the
                            // something_went_wrong message instead.
                            utils.ToastMessage(
                                mainActivity,
                                mainActivity.resources.getString(R.string.something_went_wrong)
                            )
                        }

                    }
                } else {

                    // This does the same as the non-refresh branch above. Clicks here also set
                    // refresh to true, which is already true, so they request no new state.
                    if (circleAlert.value != null) {
                        circleAlert.value?.let {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable { refresh.value = true }
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                contentScale = ContentScale.FillBounds
                            )
                        }

                        imageEditerbitmap = circleAlert.value
                    } else {
                        if (verseeditorvalue != null && (verseeditorvalue as List<imagecatergoriesData>).isNotEmpty()
                            && imageIndex.value != null && imageIndex.value!! - 1 < (verseeditorvalue as List<imagecatergoriesData>).size
                        ) {
                            imageLoadHandler = false
                            val getBitmap =
                                verseEditorBitmap[Uri.parse((verseeditorvalue as List<imagecatergoriesData>)
                                    .get(imageIndex.value!! - 1).image)] as Bitmap?
                            if (getBitmap == null) {
                                UrlToBitmapConvert(
                                    mainActivity,
                                    (verseeditorvalue as List<imagecatergoriesData>).get(imageIndex.value!! - 1).image,
                                    circleAlert,
                                    loadingDialog
                                )
                            } else {
                                imageLoadHandler = true
                                circleAlert.value = getBitmap
                            }
                        } else {
                            utils.ToastMessage(
                                mainActivity,
                                mainActivity.resources.getString(R.string.something_went_wrong)
                            )
                        }
                    }

                }
            }else{
                // Both refresh branches here tint circleAlert with colorFilter.value. A null
                // circleAlert draws nothing and also sets imageEditerbitmap to null.
                if (!refresh.value) {

                    circleAlert.value?.let {
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable { refresh.value = true }
                                .fillMaxWidth()
                                .fillMaxHeight(),
                            contentScale = ContentScale.FillBounds,
                            colorFilter = colorFilter.value
                        )
                    }

                    imageEditerbitmap = circleAlert.value
                } else {

                    circleAlert.value?.let {
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable { refresh.value = true }
                                .fillMaxWidth()
                                .fillMaxHeight(),
                            contentScale = ContentScale.FillBounds,
                            colorFilter = colorFilter.value
                        )
                    }

                    imageEditerbitmap = circleAlert.value
                }
            }

        }

        // A black Card at 0.6 alpha covers the whole area and darkens the background so the text
        // stays readable. It has no content of its own.
        Card(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .alpha(0.6f),
            backgroundColor = Color.Black,
            content = {}
        )
        // apply brings the BoxScope into reach, so align can centre the 300dp text box and pin the
        // icon to its bottom-end corner.
        thisBox.apply {
            Box(modifier = Modifier
                .height(300.dp)
                .align(Alignment.Center)){
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ){
                    if (bookNum != null && chapterNum != null) {
                        // indexText is parsed as a zero-based index into verseValue. For example,
                        // "4" needs at least 5 verses. A null or empty string shows no text.
                        if (!indexText.isNullOrEmpty() && verseValue.size > Integer.parseInt(indexText)) {
                            var verseText = verseValue[Integer.parseInt(indexText)].content
                            // The book name comes from the view model using bookNum as an integer.
                            var s: String = bibleViewModel.getBookname(bookNum.toInt())
                            // APPTYPE 2 leaves the chapter out, giving "text\n -Book : 7".
                            // Otherwise chapterNum is shown plus one: chapterNum "2" with verseNum
                            // 7 gives " -Book 3: 7".
                            if (utils.APPTYPE == 2)
                                verseText = "$verseText\n -$s : $verseNum"
                            else
                                verseText = "$verseText\n -$s ${chapterNum.toInt()+1}: $verseNum"

                            // verseText is already a non-null String here, so this block always
                            // runs.
                            verseText?.let {
                                // The text is sized between 5 and 20 non-scaled sp, and its
                                // opacity follows slider. The theme string goes through
                                // android.graphics.Color.parseColor, which throws
                                // IllegalArgumentException for a string it cannot parse. Spacing,
                                // line height and alignment come from the shared states, and
                                // sliderPosition is passed on as the state itself.
                                AutoResizeTextforVerseEditot(
                                    it,
                                    FontSizeRange(5.nonScaledSp, 20.nonScaledSp),
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .padding(start = 20.dp, end = 20.dp)
                                        .alpha(slider.value),
                                    color = Color(
                                        android.graphics.Color.parseColor(
                                            theme.value
                                        )
                                    ),
                                    fontFamily = fontFamilyState.value,
                                    letterSpacing = letterSpace.value.nonScaledSp,
                                    textAlign = fontAlignmentTool.value,
                                    lineHeight = lineHeight.value.nonScaledSp,
                                    sliderPosition = sliderPosition
                                )
                            }
                        }
                    }

                }
                // While hider is true, a 60dp icon at 0.7 alpha sits 6dp in from the bottom-end
                // corner of the text box.
                if(hider.value)
                {
                    Image(
                        painter = painterResource(R.drawable.playstoreicon),
                        contentDescription = "",
                        modifier =Modifier
                            .size(60.dp)
                            .align(Alignment.BottomEnd)
                            .padding(end=6.dp, bottom = 6.dp)
                        ,
                        alpha = 0.7f
                    )

                }
            }


        }
    }
}
