/*
 * Builds the reader's font settings panel in Compose, along with the work behind it. One tab lists
 * fonts from a remote list together with built-in fonts; the other tab holds the size controls.
 * The remote list is requested once through a Retrofit call made by an activity-scoped view model.
 * It is saved to shared preferences with a flag and read back on each composition, and the
 * top-level loader state triggers recomposition when the reply arrives. downloadFromUrlFOnt saves
 * a remote font into the Fonts folder under obbDir, stores its path under utils.fontis and swaps
 * the shared FontFamily state. After a list is saved, UnCheckRemoveFontFromApi resets the saved
 * font to the first built-in font if that font is no longer offered.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Shader
import android.os.Environment
import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.fontFamilyApi.Data
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.fontFamilyApi.fontFamilyApi
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.fontsetter
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.ui.theme.check_back
import com.velrovan.tsongabiblegoodnews.ui.theme.shadow
import com.velrovan.tsongabiblegoodnews.view.readingplans.gridItems
import com.velrovan.tsongabiblegoodnews.view.readingplans.gridItems
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.fontFamiyApiViewmodel
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * displayfont sets this to 1 as soon as it starts the request, whether or not the request later
 * succeeds. Nothing in this file sets it back to 0, so later openings of the panel read only the
 * cached list.
 */
var fontApiOneTimeCall = 0
/**
 * Top-level Compose state, so the LazyColumn in displayfont recomposes when the Retrofit callback
 * lowers it. It is raised just before the request, and every path through fontFamilyApiCall ends
 * with it set to false.
 */
var fontFamilyApiLoader = mutableStateOf(false)
/**
 * Each successful reply is appended here rather than replacing the earlier contents, and the whole
 * accumulated list is then written to shared preferences.
 */
var FontFamilyListvalue = arrayListOf<Data>()

/**
 * Draws a dimmed full-screen backdrop with the panel anchored to its bottom edge. fontChecker
 * chooses the content: 1 shows a preview of the first verse plus the remote and built-in font
 * grids, and 2 shows fontSizer. The MutableState parameters are shared with the caller, so a font
 * or size chosen here changes the caller's view straight away.
 */
@Composable
fun displayfont(
    mainActivity: MainActivity,
    fonterFamily: MutableState<FontFamily>,
    sliderPosition: MutableState<Float>,
    fontSpacing: MutableState<Float>,
    lineheight: MutableState<Float>,
    darkmode: MutableState<Boolean>,
    valuegetter: MutableState<String>
) {

    // the font list is fetched only once, and only when a language is set
    if (fontApiOneTimeCall == 0) {
        // With no LanguageCode there is nothing to ask for, so the request, and with it the
        // one-time counter, waits for a later composition after a language is set.
        if (!utils.sharedHelper.getString(mainActivity, "LanguageCode").isNullOrEmpty()) {
            fontFamilyApiLoader.value = true
            // The loader is raised before the call so the first frame already shows the loading
            // row. The counter is set in the same pass, so the recomposition that this state
            // change triggers does not start a second request.
            fontFamilyApiCall(mainActivity, fontFamilyApiLoader, fonterFamily, valuegetter)
            fontApiOneTimeCall = 1
        }
    }

    // This is read from preferences on each composition and is not remembered. Until the first
    // successful reply sets the boolean key, it is an empty list.
    var getfontFamilyList: List<Data> =
        if (utils.sharedHelper.getBoolean(mainActivity, utils.fontListValueCheckBooleanKey)) {
            utils.sharedHelper.getList_fontFamily(mainActivity, utils.fontListKey)
        } else {
            emptyList()
        }
    // The same alert state goes to fontFamilyGrid and to SimpleAlertDialog, so the grid can change
    // what the dialog receives.
    val alert = remember {
        mutableStateOf(false)
    }

    // This is passed to fontFamilyGrid as the download-in-progress flag for the remote font cards.
    val fontDownloading = remember {
        mutableStateOf(false)
    }

    // 1 selects the font-family tab and 2 selects the sizing tab. Because the value is remembered,
    // it starts again at 1 whenever displayfont enters composition.
    val fontChecker = remember {
        mutableStateOf(1)
    }

    // These are the seven built-in fonts. UnCheckRemoveFontFromApi repeats the same seven names in
    // the same order and falls back to index 0 paired with R.font.regular, so the two lists have
    // to be changed together.
    val textlist = listOf<fontsetter>(
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_euphemia),
            FontFamily(Font(R.font.regular))
        ),
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_athelas),
            FontFamily(Font(R.font.athelasregular))
        ),
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_playfairdisplay),
            FontFamily(Font(R.font.playfairdisplayregular))
        ),
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_opensans),
            FontFamily(Font(R.font.opensans))
        ),
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_americantypewriter),
            FontFamily(Font(R.font.americantypewriterregular))
        ),
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_flamasemicondensed),
            FontFamily(Font(R.font.flamasemicondensed))
        ),
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_gillsans),
            FontFamily(Font(R.font.gillsansmedium))
        )
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = shadow)
            .clickable {
                // Tapping the backdrop saves the slider position as a string under "textsize"
                // before the panel closes, so a size chosen on the sizing tab is kept when the
                // panel is dismissed this way.
                utils.sharedHelper.putString(
                    mainActivity,
                    "textsize",
                    sliderPosition.value.toString()
                )
                openfont.value = false
            }
    ) {


        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            // The preview appears only on tab 1 and only when versevalues has entries. That guard
            // is what makes the versevalues[0] read below safe from an index error.
            if (fontChecker.value==1) {
                if (!versevalues.isNullOrEmpty()) {
                    var transition = rememberInfiniteTransition()
                    val offset by transition.animateFloat(
                        initialValue = 0f,
                        targetValue = 1f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 2000,
                                easing = LinearEasing
                            ),
                            repeatMode = RepeatMode.Reverse
                        )
                    )



                    val brush = remember(offset) {
                        object : ShaderBrush() {
                            override fun createShader(size: Size): Shader {
                                val widthOffset = size.width * offset
                                val heightOffset = size.height * offset
                                return LinearGradientShader(
                                    colors = listOf(
                                        Color(android.graphics.Color.parseColor("#87c15d")),
                                        check_back
                                    ),
                                    from = Offset(widthOffset, heightOffset),
                                    to = Offset(
                                        widthOffset + size.width,
                                        heightOffset + size.height
                                    ),
                                    tileMode = TileMode.Mirror
                                )
                            }
                        }
                    }
                    // The preview text uses fonterFamily.value, so a font chosen in either grid
                    // re-renders this card at once. The text is 25 non-scaled sp on tablets and 22
                    // elsewhere.
                    Card(
                        Modifier
                            .fillMaxWidth(),
                        backgroundColor = if (darkmode.value) Color.Black else Color.White,
                        shape = RoundedCornerShape(0.dp),
                        elevation = 0.dp,
                    ) {
                        var datavalue = versevalues[0]
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 5.dp, top = 6.dp, end = 5.dp, bottom = 6.dp),
                            text = datavalue.content,
                            textAlign = TextAlign.Center,
                            fontSize = if (utils.isTabDevice(mainActivity)) 25.getNonScaledSp() else 22.getNonScaledSp(),
                            fontFamily = fonterFamily.value,
                            color = if (darkmode.value) Color.White else Color.Black

                        )
                    }
                }
            }

            // heightIn bounds the size to 30–500 dp and height asks for 390 dp, which falls inside
            // those bounds. The lists and the 50 dp tab bar therefore share a fixed 390 dp.
            Column(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 30.dp, max = 500.dp)
                    .height(390.dp)
                    .background(color = if (darkmode.value) Color.Black else Color.White)) {
                if (fontChecker.value==1){
                    // weight(1f) gives the list whatever height the 50 dp tab card below it leaves
                    // over, which is about 340 dp of the 390.
                    LazyColumn(
                        Modifier
                            .weight(1f)
                    ) {

                        // While the request is in flight, only the loading row is added here. The
                        // list read at the top of the function still feeds the headers and grids
                        // below it, so a list cached earlier stays visible under the spinner.
                        if (fontFamilyApiLoader.value){
                            item {
                                fontFamilyLoadingItem()
                            }
                        }else{
                            // Once the loader drops, preferences are re-read at this point, so the
                            // list the callback saved shows up in the same recomposition that
                            // hides the loading row.
                            if (utils.sharedHelper.getBoolean(
                                    mainActivity,
                                    utils.fontListValueCheckBooleanKey
                                )
                            ) {
                                getfontFamilyList =
                                    utils.sharedHelper.getList_fontFamily(
                                        mainActivity,
                                        utils.fontListKey
                                    )
                            } else {
                                getfontFamilyList = emptyList()
                            }
                        }

                        // The first header appears only when there are remote fonts and a language
                        // is set, the same conditions under which the remote grid has rows.
                        if (getfontFamilyList.isNotEmpty()) {
                            if (!utils.sharedHelper.getString(
                                    mainActivity,
                                    "LanguageCode"
                                )
                                    .isNullOrEmpty()
                            ) {
                                item {
                                    fontFamilyHeaderFirst(mainActivity, darkmode)
                                }
                            }
                        }


                        if (!utils.sharedHelper.getString(
                                mainActivity,
                                "LanguageCode"
                            )
                                .isNullOrEmpty()
                        ) {
                            // The remote grid uses 2 columns on tablets and 1 elsewhere.
                            // fontFamilyGrid builds a per-index item function, which is called
                            // straight away with the grid's index.
                            gridItems(
                                getfontFamilyList.size,
                                if (utils.isTabDevice(mainActivity)) 2 else 1
                            ) { index ->
                                fontFamilyGrid(
                                    getfontFamilyList,
                                    valuegetter,
                                    fontDownloading,
                                    mainActivity,
                                    alert,
                                    fonterFamily
                                ).invoke(
                                    index
                                )
                            }
                        }



                        // The second header divides the remote fonts from the built-in ones. It
                        // uses the same two conditions as the first header, so with no remote
                        // fonts neither header is drawn.
                        if (getfontFamilyList.isNotEmpty()) {
                            if (!utils.sharedHelper.getString(
                                    mainActivity,
                                    "LanguageCode"
                                )
                                    .isNullOrEmpty()
                            ) {
                                item {
                                    fontFamilyHeaderSecond(mainActivity, darkmode)
                                }
                            }
                        }

                        // The built-in grid does not depend on the language or on the network, so
                        // these seven fonts are offered even when the request fails.
                        gridItems(
                            textlist.size,
                            if (utils.isTabDevice(mainActivity)) 2 else 1
                        ) {
                            fontFamilyTextGrid(
                                valuegetter,
                                textlist,
                                mainActivity,
                                fonterFamily
                            ).invoke(it)
                        }
                    }
                }else{
                    // Tab 2 gives the same weighted space to fontSizer, which receives the size,
                    // spacing, line-height and font states.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .background(if (darkmode.value) Color.Black else Color.White),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        fontSizer(sliderPosition, mainActivity, fonterFamily, fontSpacing, lineheight, darkmode)
                    }
                }
                // In the bottom tab bar, each card has weight 1, so the two cards split the width
                // evenly. The selected card gets a blue 2 dp border, and the other card's border
                // matches its own background colour.
                Card(
                    Modifier.height(50.dp), backgroundColor = if (darkmode.value) Color.Black else Color.White
                ) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            , horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top) {
                        Card(
                            modifier = Modifier
                                .weight(1f).padding(5.dp)
                                .clickable {

                                    // Switching tabs only changes fontChecker. The remembered
                                    // states and the fetched list are kept, so returning to tab 1
                                    // does not start the request again.
                                    fontChecker.value = 1

                                }
                                .fillMaxHeight(),
                            backgroundColor = Color(android.graphics.Color.parseColor("#87c15d")),
                            border = BorderStroke(
                                2.dp,
                                if (fontChecker.value == 1) Color.Blue else Color(
                                    android.graphics.Color.parseColor(
                                        "#87c15d"
                                    )
                                )
                            )
                        ) {

                            fontCheckerOption1(fontChecker, fonterFamily)

                        }
                        Card(
                            modifier = Modifier
                                .weight(1f).padding(5.dp).clickable {
                                    fontChecker.value = 2

                                }
                                .fillMaxHeight(),
                            backgroundColor = Color(android.graphics.Color.parseColor("#87c15d")),
                            border = BorderStroke(
                                2.dp,
                                if (fontChecker.value == 2) Color.Blue else Color(
                                    android.graphics.Color.parseColor(
                                        "#87c15d"
                                    )
                                )
                            )
                        ) {

                            fontCheckerOption2(fontChecker, fonterFamily)

                        }
                    }
                }
            }
        }

    }


    // This is called outside the backdrop Box, at the end of every composition, with the same
    // alert state the remote grid receives.
    SimpleAlertDialog(mainActivity, alert)


}

/**
 * Shows a Material AlertDialog only while openDialog is true. The whole body is a 300×150 dp card
 * placed in the buttons slot. A tap outside the dialog or the back button calls onDismiss, and the
 * content gets onClickAllow.
 */
@Composable
fun AllFilePerMisstionAskPopup(
    mainActivity: MainActivity,
    openDialog: Boolean,
    onDismiss: () -> Unit,
    onClickAllow: () -> Unit
) {
    var interaction = MutableInteractionSource()
    if (openDialog) {

        AlertDialog(

            onDismissRequest = onDismiss,
            buttons = {
                Card(
                    modifier = Modifier
                        .width(300.dp)
                        .height(150.dp)
                ) {
                    // AllFilePerMisstionAskPopupContent returns a function, which is called
                    // immediately to emit the card's contents.
                    AllFilePerMisstionAskPopupContent(mainActivity, interaction, onClickAllow)()
                }
            }
        )
    }
}

/**
 * Looks for obbDir/Fonts/<name>, the same path downloadFromUrlFOnt writes to. A font counts as
 * present as long as that path exists.
 */
fun fontisExist(mainActivity: MainActivity, name: String): Boolean {
    var ex = false
    val mediaStorageDir =
        File(mainActivity.obbDir.absolutePath + "/" + "Fonts" + "/" + name)
    if (mediaStorageDir.exists()) {
        ex = true
    }
    return ex
}

/**
 * canonicalPath resolves "..", "." and symbolic links before the comparison. Adding the separator
 * stops a sibling folder from matching: /x/FontsOld/a does not start with "/x/Fonts/". The folder
 * itself is also not counted as being inside itself.
 */
private fun isInsideFolder(folder: File, file: File): Boolean {
    val basePath = folder.canonicalPath
    return file.canonicalPath.startsWith(basePath + File.separator)
}

/**
 * Runs a background task that streams the file at url into obbDir/Fonts/<name>. On success it
 * stores that path as the saved font and swaps fonterFamily to the new file. percentage1 is the
 * progress flag raised at the start and lowered at the end.
 */
fun downloadFromUrlFOnt(
    mainActivity: MainActivity,
    percentage1: MutableState<Boolean>,
    url: String, name: String, fonterFamily: MutableState<FontFamily>, valuegetter: MutableState<String>
) {
    // This outer catch only covers building and starting the task. Errors during the download are
    // caught inside doInBackground.
    try {


        // onPreExecute raises the progress flag, and onPostExecute always lowers it.
        // doInBackground returns true for a finished download, false for a failed one and null
        // for a refused name; only a finished download is saved and selected.
        object : utils.Companion.AsyncTaskCoroutine<Int, Boolean>() {
            override fun onPostExecute(result: Boolean?) {
                // The path is rebuilt exactly as doInBackground built it, so deleting and loading
                // act on the file that was written.
                var getPath =
                    mainActivity.obbDir.absolutePath + "/" + "Fonts" + "/" + name
                val file = File(getPath)
                percentage1.value = false
                // A failed download leaves no part of the file behind, so the font still counts
                // as missing, and the font in use stays.
                if (result != true) {
                    // A refused name (null) deletes nothing, because its path would resolve
                    // outside the font folder.
                    if (result == false) file.delete()
                    return
                }

                // After a finished download the file exists, so its absolute path is stored.
                // UnCheckRemoveFontFromApi compares the saved value with absolute paths of
                // downloaded fonts, so this form is what keeps the choice from being reset.
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.fontis,
                    if (!file.exists()) file.name else file.absolutePath
                )
                // valuegetter gets only the file name, which equals the item's font_name, and
                // fontFamilItem highlights a card by comparing these two values.
                valuegetter.value = File(utils.sharedHelper.getString(mainActivity, utils.fontis)!!).name
                fonterFamily.value = FontFamily(Font(file))

                fonterFamily.value = FontFamily(
                    Font(
                        File(mainActivity.obbDir.absolutePath + "/" + "Fonts" + "/" + name)
                    )

                )

            }

            override fun onPreExecute() {
                percentage1.value = true
            }

            /**
             * Ensures the folder exists, refuses unsafe names, then copies the HTTP GET response
             * body to the file in 1 KB chunks. Returning true means the whole stream was written.
             */
            override fun doInBackground(vararg params: Int?): Boolean? {
                try {
                    var path =
                        mainActivity.obbDir.absolutePath + "/" + "Fonts" + "/"
                    val wallpaperDirectory = File(path)


                    val root = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    )
                        .toString() + File.separator + mainActivity.resources.getString(R.string.app_name)
                        .replace(" ", "") + File.separator + "Videos"
                    val myFile = File(root)
                    // mkdirs also creates any missing parent folders the first time a font is
                    // saved.
                    if (!wallpaperDirectory.exists()) {
                        wallpaperDirectory.mkdirs()

                    }
                    val file = File(wallpaperDirectory, name)
                    // This check runs before any connection is opened or file written. For
                    // example, the name "../a.ttf" resolves to obbDir/a.ttf, which is outside
                    // obbDir/Fonts/, so the task returns null.
                    if (!isInsideFolder(wallpaperDirectory, file)) {
                        Log.d("error", "font name outside font folder: $name")
                        return null
                    }
                    val url2 = URL(url)
                    val urlConnection =
                        url2.openConnection() as HttpURLConnection
                    urlConnection.requestMethod = "GET"
                    urlConnection.doOutput = false
                    //connect
                    urlConnection.connect()
                    val fileLength = urlConnection.contentLength
                    // FileOutputStream truncates an existing file, so downloading a font again
                    // overwrites the old copy instead of appending to it.
                    val fileOutput = FileOutputStream(file)
                    val inputStream = urlConnection.inputStream
                    val buffer = ByteArray(1024)
                    var bufferLength = 0
                    var total = 0

                    // read returns -1 at end of stream, and also() keeps the count for the write.
                    // Only bufferLength bytes are written, so for a 2500-byte body the writes are
                    // 1024, 1024 and 452 bytes.
                    while (inputStream.read(buffer).also { bufferLength = it } != -1) {
                        total += bufferLength
                        if (fileLength > 0) {
                            var percent: Int = (total * 100) / fileLength
                        }
                        fileOutput.write(buffer, 0, bufferLength)
                    }
                    fileOutput.close()
                    return true
                } catch (e: Exception) {
                    Log.d("error", e.toString())
                }
                return false
            }
        }.execute()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * One card for a remote font. The card is highlighted when value equals the font's name. It shows
 * a spinner when z is true and this card is the highlighted one, or a download icon when the file
 * is not yet on disk. An already-downloaded font shows neither.
 */
@Composable
fun fontFamilItem(
    item: Data, onClick: () -> Unit, value: MutableState<String>, z: Boolean, mainActivity: MainActivity
) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(47.dp)
            .padding(4.dp)
            .clickable(onClick = onClick),
        backgroundColor = if (value.value == item.font_name) Color(android.graphics.Color.parseColor("#87c15d")) else check_back
    ) {
        Box(
            Modifier.fillMaxSize()
        ) {
            Text(
                item.font_name,
                Modifier
                    .align(Alignment.Center)
                    .padding(5.dp),
                color = Color.White,
                fontSize = utils.default_fontSize.getNonScaledSp(),
                textAlign = TextAlign.Center
            )

            if (z && value.value == item.font_name) {
                FontdownloadCircular(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 4.dp)
                )
            } else if (!fontisExist(mainActivity, item.font_name)) {
                Icon(
                    painterResource(id = R.drawable.download),
                    null,
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 4.dp)
                )
            }
        }
    }
}


/**
 * Shows a 26 dp indeterminate CircularProgressIndicator at the position given by the caller's
 * modifier.
 */
@Composable
fun FontdownloadCircular(modifier: Modifier) {
    val infiniteTransition = rememberInfiniteTransition()
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(700, easing = LinearEasing)
        )
    )
    CircularProgressIndicator(
        modifier.size(26.dp)
    )
}

/**
 * Asks the server for fonts for the package name and the saved LanguageCode, through a view model
 * scoped to mainActivity. On a good reply, the list is stored in preferences and the saved font is
 * rechecked. Every outcome lowers fontFamilyApiLoader.
 */
fun fontFamilyApiCall(mainActivity: MainActivity, fontFamilyApiLoader: MutableState<Boolean>, fonterFamily: MutableState<FontFamily>, valuegetter: MutableState<String>) {
    val apiViewModel = ViewModelProvider(mainActivity).get(fontFamiyApiViewmodel::class.java)
    println(
        "Applicationvalue " + "com.velrovan.tsongabiblegoodnews" + " " + utils.sharedHelper.getString(
            mainActivity, "LanguageCode"
        ) + " " + fontFamilyApiLoader.value.toString()
    )
    // let returns null when LanguageCode is null, so no request is made and the else branch below
    // lowers the loader.
    val call =
        utils.sharedHelper.getString(mainActivity, "LanguageCode")?.let {
            apiViewModel.fontfamilyApiViewmodel(
                "com.velrovan.tsongabiblegoodnews",
                it
            )
        }
    if (call != null) {
        call.enqueue(object : Callback<fontFamilyApi?> {
            override fun onResponse(
                call: Call<fontFamilyApi?>, response: Response<fontFamilyApi?>
            ) {
                // A non-2xx status keeps any list cached earlier and only stops the loading row.
                if (!response.isSuccessful) {
                    fontFamilyApiLoader.value = false
                    return
                } else {
                    var apiresponse = response.body()
                    println("Apivalue" + "open " + apiresponse?.data)
                    try {
                        // Only a body whose result field is "1" and whose data list is not empty
                        // is stored. Any other reply ends loading without changing the
                        // preferences.
                        if (response.body() != null && response.body()!!.result == "1") {
                            if (!response.body()!!.data.isNullOrEmpty()) {
                                FontFamilyListvalue.addAll(response.body()!!.data)
                                // The list is saved before the boolean key is set, so code that
                                // checks the key first always finds a list to read.
                                utils.sharedHelper.setLists_fontFamily(
                                    FontFamilyListvalue,
                                    mainActivity,
                                    utils.fontListKey
                                )
                                utils.sharedHelper.putBoolean(
                                    mainActivity,
                                    utils.fontListValueCheckBooleanKey, true
                                )

                                // The loader is lowered after both saves, so the recomposition it
                                // triggers in displayfont re-reads the new list from preferences.
                                fontFamilyApiLoader.value = false

                                // This runs after the save because it reads the list back from
                                // preferences to decide whether the saved font is still offered.
                                UnCheckRemoveFontFromApi(mainActivity, valuegetter, fonterFamily)


                            } else {
                                fontFamilyApiLoader.value = false
                            }
                        } else {
                            fontFamilyApiLoader.value = false
                        }
                    } catch (e: SocketTimeoutException) {
                        fontFamilyApiLoader.value = false
                        e.printStackTrace()
                    } catch (e: SocketException) {
                        fontFamilyApiLoader.value = false
                        e.printStackTrace()
                    } catch (e: Exception) {
                        fontFamilyApiLoader.value = false
                        e.printStackTrace()
                    }
                }
            }

            // A transport failure, such as a timeout or no network, leaves the cached list
            // untouched and only stops the loading row.
            override fun onFailure(call: Call<fontFamilyApi?>, t: Throwable) {
                println("Apivalueopen" + "else " + t.message)
                fontFamilyApiLoader.value=false
                try {
                    fontFamilyApiLoader.value=false
                } catch (e: SocketTimeoutException) {
                    fontFamilyApiLoader.value=false
                    e.printStackTrace()
                } catch (e: SocketException) {
                    fontFamilyApiLoader.value=false
                    e.printStackTrace()
                } catch (e: Exception) {
                    fontFamilyApiLoader.value=false
                    e.printStackTrace()
                }
            }
        })
    }else{
        fontFamilyApiLoader.value = false
    }
    // The request is asynchronous, so this logs the loader state right after enqueue returns,
    // before either callback has run.
    println(
        "Applicationvalueend " + "com.velrovan.tsongabiblegoodnews" + " " + utils.sharedHelper.getString(
            mainActivity, "LanguageCode"
        ) + " " + fontFamilyApiLoader.value.toString()
    )
}


/**
 * Builds the set of values the saved font may hold: for each remote font, its absolute path if the
 * file is downloaded or its bare name otherwise, plus the seven built-in names. If utils.fontis is
 * not in that set, it is reset to the first built-in font.
 */
fun UnCheckRemoveFontFromApi(mainActivity: MainActivity, valuegetter: MutableState<String>, fonterFamily: MutableState<FontFamily>) {
    if (utils.sharedHelper.getBoolean(mainActivity, utils.fontListValueCheckBooleanKey)) {
        val getList = utils.sharedHelper.getList_fontFamily(mainActivity, utils.fontListKey)
        // A downloaded font maps to its absolute path, the form downloadFromUrlFOnt saves. For
        // example, a downloaded font "X.ttf" is accepted only as ".../Fonts/X.ttf".
        val getMapfont = getList.map {
            if (File(mainActivity.obbDir.absolutePath + "/" + "Fonts" + "/" + it.font_name).exists()){
                File(mainActivity.obbDir.absolutePath + "/" + "Fonts" + "/" + it.font_name).absolutePath
            }else{
                it.font_name
            }
        }
        val getlocalfontlist = listOf<String>(
            mainActivity.resources.getString(R.string.fontfamily_euphemia),
            mainActivity.resources.getString(R.string.fontfamily_athelas),
            mainActivity.resources.getString(R.string.fontfamily_playfairdisplay),
            mainActivity.resources.getString(R.string.fontfamily_opensans),
            mainActivity.resources.getString(R.string.fontfamily_americantypewriter),
            mainActivity.resources.getString(
                R.string.fontfamily_flamasemicondensed
            ),
            mainActivity.resources.getString(R.string.fontfamily_gillsans)
        )

        val getallfont = getMapfont + getlocalfontlist


        // fall back to the first built-in font when the saved font is no longer available
        if (getallfont.isNotEmpty() && getallfont.contains(
                utils.sharedHelper.getString(
                    mainActivity,
                    utils.fontis
                )
            ).not()
        ) {
            utils.sharedHelper.putString(
                mainActivity,
                utils.fontis,
                getlocalfontlist[0]
            )
            // valuegetter becomes the built-in font's display name, which is what the built-in
            // grid's items are named by.
            valuegetter.value =
                utils.sharedHelper.getString(mainActivity, utils.fontis)!!
            // R.font.regular is the font paired with index 0 in displayfont's built-in list, so
            // the name and the typeface stay matched.
            fonterFamily.value = FontFamily(
                Font(R.font.regular)
            )
        }
    }
}
