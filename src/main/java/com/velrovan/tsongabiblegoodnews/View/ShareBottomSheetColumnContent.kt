/*
 * Builds the body of the share sheet: a banner ad, then a preview area that shows either a
 * captured bitmap or a live layout of background, verse heading, verse text and a card holding
 * dailyVerse. The caller owns the state holders, and this function shares them with the dropdown
 * content. expanded opens the menu. The image action writes a screenshot into bitmap, and on the
 * next recomposition the preview switches from the live layout to that still image. alert and
 * toast lay a dialog and a toast over the preview.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kpstv.compose.kapture.ScreenshotController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Of the state passed in, this function reads alert, toast, bitmap and expanded, and writes only
 * expanded (on dismiss) and toast (on back). textsharehandle, buttonclick, buttonHider,
 * coroutineScope and verseviewmodels are handed on unchanged to the dropdown items.
 */
@Composable
internal  fun ShareBottomSheetColumnContent(
    mainActivity: MainActivity,
    verseInDe: List<verse>,
    appBarScreenshotController: ScreenshotController,
    buttonHider: MutableState<Boolean>,
    value: String,
    BibleViewModels : BibleViewModel,
    color: State<Color>,
    alert: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    toast: MutableState<Boolean>,
    bitmap:  MutableState<Bitmap?>,
    buttonclick:  MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    textsharehandle:  MutableState<Boolean>,
    verseviewmodels : verse_viewModel,
    )
{
    // Arrangement.Top keeps the ad above the preview, so the preview gets whatever height is left
    // below the ad.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // The ad is composed before the index check, so it still shows when there is no background
        // to preview.
        ads_Controller().NormalBannerAdView_ShareBottomSheet(
            mainActivity,
            "BannerSingleAds")

        // Only draw the preview when a background exists for the current index
        if(utils.verseBackground.size > index1 ) {
            // BoxWithConstraints exposes the space left after the ad, so the daily-verse card's
            // height follows the sheet size and not a fixed value.
            BoxWithConstraints
            {
                // maxHeight is read in dp, and the box below takes 0.2 of it as its height.
                val height = maxHeight.value

                // While alert is true, the CenterDialog with value is drawn inside the same box,
                // on top of the preview.
                AnimatedVisibility(visible = alert.value) {
                    if (mainActivity != null) {
                        CenterDialog(mainActivity,value,BibleViewModels)
                    }
                }

                // The toast shows the same value string as the dialog and fills the box, padded by
                // 12dp.
                AnimatedVisibility(visible = toast.value) {

                    Column(verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxSize()
                    ) {
                        // BackHandler is only registered while this column is composed. A back
                        // press then closes the toast instead of reaching the sheet or the
                        // activity.
                        BackHandler {
                            toast.value = false
                        }
                        Toast(message = value)
                    }
                }

                // Once a capture has stored a bitmap, this branch replaces the whole live layout.
                // The !! below depends on this null check of the same state.
                if (bitmap.value != null)
                    // ContentScale.Crop fills the bordered box without distortion and trims
                    // whatever overflows. The 6dp clip sits inside the 8dp border corners.
                    Image(
                        modifier = Modifier.fillMaxSize()
                            .border(
                                width = Dp(3F),
                                color = Color.Black,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .clip(shape = RoundedCornerShape(6.dp)),
                        contentScale = ContentScale.Crop,
                        bitmap = bitmap.value!!.asImageBitmap(),
                        contentDescription = verseInDe[index1].one_Language_Verse,
                    )

                else {
                    // The index falls back to 0 if verseBackground has no entry at index1. The
                    // whole list is passed as an array so the callee can pick by index.
                    utils.VerseBackgrounds(
                        index = if (utils.verseBackground.size <= index1) {
                            0
                        } else index1,
                        backgrounds = utils.verseBackground.toTypedArray()
                    )

                    // SpaceEvenly spreads the heading, verse, spacer and card over the full
                    // height. animateContentSize animates size changes, for example when the card
                    // text changes length.
                    Column(
                        Modifier.fillMaxHeight().fillMaxWidth().animateContentSize(),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {


                        // The heading row is centred on both axes, above the verse.
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The heading is drawn in white with the same screenshot controller
                            // that the image action later captures.
                            VersesOnThisPageShower(
                                Color.White,
                                appBarScreenshotController, vervitem, 30
                            )
                        }
                        // The verse at index1 is drawn in opaque white so it contrasts with the
                        // background image.
                        VerseShowerVertical(
                            verseInDe[index1], Color(0xFFFFFFFF),15
                        )

                        // The fixed 30dp gap keeps the card apart from the verse text even when
                        // SpaceEvenly leaves little room.
                        Spacer(modifier = Modifier.height(30.dp))

                        // The height is 20% of the box's maxHeight. For example, maxHeight 600dp
                        // gives height 600f and a 120dp box, so the card scales with the sheet.
                        Box(
                            Modifier.background(Color.Transparent).animateContentSize().height(height.dp * 0.2f).fillMaxWidth()
                        ) {
                            // The card fills that box minus 12dp padding, has a thin black border
                            // and 20dp elevation, and is tinted with the theme's onBackground
                            // colour.
                            Card(
                                elevation = CardDefaults.cardElevation(
                                    defaultElevation = 20.dp
                                ),
                                colors = CardDefaults.cardColors(
                                    containerColor = MaterialTheme.colorScheme.onBackground,

                                    ),
                                border = BorderStroke(0.5.dp, color = Color.Black),
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(12.dp)
                                    .background(Color.Transparent),
                            ) {
                                // The ElevatedCard nests inside the outer card and wraps the
                                // daily-verse text.
                                ElevatedCard {
                                    // The text is 20sp bold in mynabali with 30dp padding, inside
                                    // a transparent, full-width modifier.
                                    Text(
                                        text = dailyVerse,
                                        modifier = Modifier.fillMaxWidth()
                                            .background(Color.Transparent).padding(30.dp),
                                        style = TextStyle(
                                            fontSize = 20.sp,
                                            fontFamily = mynabali,
                                            fontWeight = FontWeight.Bold,
                                        )

                                    )
                                }
                            }

                        }
                    }


                }

                // The menu is composed inside the preview box and is visible whenever expanded is
                // true. Its y offset of -30dp lifts it 30dp relative to its default position.
                // Dismissing it writes false back to the shared state.
                DropdownMenu(
                    offset = DpOffset(x = Dp(0F), y = (-30).dp),

                    modifier = Modifier
                        .background(Color.Transparent)
                        .wrapContentSize()
                        .width(60.dp)
                        .height(70.dp),
                    expanded = expanded.value,

                    onDismissRequest = {
                        expanded.value = false
                    }

                ) {

                    // The same state holders given to this function are passed to the dropdown
                    // items, so a share action can disable its button, hide controls and fill
                    // bitmap, which this preview then shows.
                    ShareBottomSheetDropdownContent(
                        textsharehandle,
                        buttonclick,
                        verseviewmodels,
                        BibleViewModels,
                        expanded,
                        mainActivity,
                        buttonHider,
                        coroutineScope,
                        appBarScreenshotController,
                        bitmap
                    )
                }

            }


        }
    }
}
