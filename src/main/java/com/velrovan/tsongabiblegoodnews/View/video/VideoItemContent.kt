/*
 * Renders one card of a video list from the shared videoresponse1 data at position index, with a
 * larger layout on tablets and a smaller one otherwise. Both branches build the same card: a
 * thumbnail above a centred title, plus a click handler. The handler stores the index in videoId
 * and navigates to the videoplay route with the index, the item's video_id and the URL-encoded
 * category name. The entry at index must have a non-null snippet and the chosen thumbnail size, or
 * the non-null assertions throw while composing.
 */
package com.velrovan.tsongabiblegoodnews.view.video

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

@Composable
fun VideoItemContent(
    index: Int,
    mainActivity: MainActivity,
    navController: NavController,
    categoryName: String,
) {

    // utils.isTabDevice picks the layout; the branches differ only in thumbnail size (standard at
    // 400dp vs medium at 300dp) and title size (20sp vs 16sp).
    if (utils.isTabDevice(context = mainActivity)) {

        val shape: Shape = RoundedCornerShape(5.dp)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    // A tap does nothing while videoresponse1 is null, so no route is built
                    // without data to read video_id from.
                    if (videoresponse1 != null) {
                        // The tapped position is kept in the shared videoId as well as being
                        // passed as the first route segment.
                        videoId = index

                        // Segments are joined with " /", including the space, and only the
                        // category is encoded. For example, index 2, video_id "abc" and category
                        // "Gospel Songs" give "videoplay /2 /abc /Gospel%20Songs". Encoding also
                        // turns any "/" in the category into "%2F", so it cannot add an extra
                        // segment.
                        navController.navigate("videoplay /$index /${videoresponse1!!.data[index].video_id} /${Uri.encode(categoryName)}")

                    }
                }
                .padding(start = 5.dp, top = 10.dp, end = 10.dp, bottom = 5.dp),
            shape = shape,
            backgroundColor = ComposeColor(Color.parseColor("#e3e3e3")),
            elevation = 0.dp
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The tablet card loads the standard thumbnail and shows loading_img while it
                // loads and photo1 if it fails. FillBounds stretches the image to the full width
                // and a 400dp height without keeping its aspect ratio.
                utils.showImageFromUri(context = LocalContext.current)
                    .load(videoresponse1?.data?.get(index)?.snippet!!.thumbnails.standard!!.url)
                    .placeholder(R.drawable.loading_img)
                    .error(R.drawable.photo1)
                    .crossfade(true)
                    .content(LocalContext.current)
                    .build().CoilImage(
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(400.dp),
                        contentScale = ContentScale.FillBounds
                    )
                Spacer(modifier = Modifier.height(5.dp))
                // The title sits in a fixed 30dp-high box with 5dp padding, so the card does not
                // grow with the length of the title.
                TextWidget(
                    text = videoresponse1?.data?.get(index)?.snippet!!.title,
                    textColor = ComposeColor(0xFF000000),
                    textAlign = TextAlign.Center,
                    fontSize = 20.sp,
                    fontFamily = utils.fonttypeface(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp)
                        .padding(5.dp)

                )
            }

        }

    } else {
        val shape: Shape = RoundedCornerShape(5.dp)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    if (videoresponse1 != null) {
                        videoId = index

                        // This route is built the same way as in the tablet branch, so the
                        // destination receives the same segments on either layout.
                        navController.navigate("videoplay /$index /${videoresponse1!!.data[index].video_id} /${Uri.encode(categoryName)}")

                    }
                }
                .padding(start = 5.dp, top = 10.dp, end = 10.dp, bottom = 5.dp),
            shape = shape,
            backgroundColor = ComposeColor(Color.parseColor("#e3e3e3")),
            elevation = 0.dp
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The phone card uses the smaller medium thumbnail at a 300dp height, with the
                // same placeholder, error image and stretching.
                utils.showImageFromUri(context = LocalContext.current)
                    .load(videoresponse1?.data?.get(index)?.snippet!!.thumbnails.medium!!.url)
                    .placeholder(R.drawable.loading_img)
                    .error(R.drawable.photo1)
                    .crossfade(true)
                    .content(LocalContext.current)
                    .build().CoilImage(
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp),
                        contentScale = ContentScale.FillBounds
                    )
                Spacer(modifier = Modifier.height(5.dp))
                // The 16sp phone title uses the same fixed 30dp box as the tablet title.
                TextWidget(
                    text = videoresponse1?.data?.get(index)?.snippet!!.title,
                    textColor = ComposeColor(0xFF000000),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                    fontFamily = utils.fonttypeface(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp)
                        .padding(5.dp)

                )
            }

        }
    }

}
