/*
 * Shows one festival's picture and text, read from utils.festivalname, festivalimage and
 * festivalcontent, under a top bar with a back arrow and a download icon. The arrow closes the
 * screen by setting nextscreen to false rather than by navigating. The download icon fetches the
 * picture with Coil inside the composition's coroutine scope. It then writes the picture to the
 * device's image store on the IO dispatcher, and only after that calls onSaved.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The festival chosen with "read more": utils.festivalname, festivalimage and festivalcontent.
// The download icon stores the picture in the gallery, then calls onSaved.
@Composable
fun next(mainActivity: MainActivity, onSaved: () -> Unit) {
    // Tied to this composition: leaving the screen cancels a download that is still in progress.
    val scope = rememberCoroutineScope()
    // Outside dark mode, the bar colour is parsed from the saved theme string; in dark mode, it is
    // black.
    val barColor = if (!utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))) else Color.Black
    Column(modifier = Modifier.fillMaxSize().background(whitecolor)) {
        TopAppBar(backgroundColor = barColor) {
            Box(modifier = Modifier.fillMaxSize()) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = null,
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .clickable { nextscreen.value = false }
                        .align(Alignment.CenterStart),
                    tint = Color.White
                )
                // One line with an ellipsis; the 40 dp side padding keeps the title clear of the
                // two icons.
                Text(
                    text = utils.festivalname ?: "",
                    modifier = Modifier.align(Alignment.Center).padding(start = 40.dp, end = 40.dp),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Icon(
                    painter = painterResource(id = R.drawable.download),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(25.dp)
                        .clickable {
                            scope.launch {
                                // Hardware bitmaps are turned off, so the loaded bitmap is an
                                // ordinary in-memory one before it is handed to the image store.
                                val request = ImageRequest.Builder(mainActivity).data(utils.festivalimage).allowHardware(false).build()
                                // execute suspends until the load ends; a failed load or a
                                // non-bitmap drawable gives null, and then nothing is saved and
                                // onSaved is not called.
                                val bitmap = (ImageLoader(mainActivity).execute(request).drawable as? BitmapDrawable)?.bitmap
                                if (bitmap != null) {
                                    // The MediaStore insert writes to storage, so it runs on the
                                    // IO dispatcher, with the festival name as the title and its
                                    // text as the description.
                                    withContext(Dispatchers.IO) {
                                        MediaStore.Images.Media.insertImage(mainActivity.contentResolver, bitmap, utils.festivalname, utils.festivalcontent)
                                    }
                                    // Called back on the scope's own dispatcher, after the insert
                                    // has returned.
                                    onSaved()
                                }
                            }
                        }
                        .align(Alignment.CenterEnd),
                    tint = Color.White
                )
            }
        }
        // Only the picture and text scroll; the top bar stays fixed.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // FillWidth scales the picture to the full width while keeping its aspect ratio.
            AsyncImage(
                model = utils.festivalimage,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = utils.festivalcontent ?: "",
                modifier = Modifier.padding(10.dp),
                color = blackcolor,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
    }
}
