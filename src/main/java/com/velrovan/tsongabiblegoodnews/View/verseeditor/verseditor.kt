/*
 * Shows a screen for picking a background image for a verse, either from the device gallery or
 * from a list fetched from a server, and then opens the image editor with that image. verseimage
 * draws the screen. Offline, it shows a retry message. Online, it starts a one-time load through
 * check_verse and APICall, which fill the shared verseeditorvalue list and clear the loader flag,
 * and then it shows the list as a grid. Tapping a listed image opens ShareBottomSheetv, whose
 * button calls walldownbitmapshare1 to download the full image. Both the gallery path and the
 * download path set utils.imageEditerbitmap before navigating to Screen.Imageeditor, and both pass
 * index, indextext, booknum, chapternum and BibleViewModels in the route.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible.BibleAudioInfo
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible.Data
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.model.imagecatergories
import com.velrovan.tsongabiblegoodnews.model.imagecatergoriesData
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.navigation.audiobible
import com.velrovan.tsongabiblegoodnews.ui.theme.fer
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.onboardingLoader
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.wallpapercategoryApiviewmodel
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Set to the grid tile tapped last. The picker tile counts as 0, so the first image in
 * verseeditorvalue is tile 1.
 */
var indexcurrent = 0
/**
 * 0 until the first image-list request has been queued in this process, then 1. A failed load
 * sets it back to 0.
 */
var apicallonetime = 0
/**
 * Rewritten on every composition of verseimage: width 100 and height 250 when utils.TabDevice
 * reports a tablet, width 100 and height 150 otherwise.
 */
var selectedwidth  = 0
var selectedheight = 0
/**
 * Image list shared by the grid, the bottom sheet and both loaders. It is a plain ArrayList and
 * not Compose state, so the grid shows new entries only because APICall sets the loader flag to
 * false after adding them, which recomposes the screen.
 */
var verseeditorvalue = arrayListOf<imagecatergoriesData>()
/**
 * indextext, booknum, chapternum and BibleViewModels are not read here; they are only passed on in
 * the Imageeditor route, where string concatenation turns a null into the text "null".
 */
@OptIn(
    ExperimentalMaterialApi::class
)
@Composable
fun verseimage(mainActivity: MainActivity,
               navController: NavHostController,
               indextext: String?,
               booknum: String?,
               chapternum: String?,BibleViewModels:String?){
    // Colour of the top bar and the sheet button, as an ARGB int. Dark mode gives black; otherwise
    // a stored theme string wins; otherwise the default follows utils.APPTYPE and utils.APPTHEME.
    // For example, not dark, no stored theme, APPTYPE 1 and APPTHEME 5 gives #043153, while an
    // APPTYPE other than 1 gives #009000.
    val st_color =
        if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
            android.graphics.Color.parseColor("#000000")
        } else {
            if (utils.sharedHelper.getString(mainActivity,utils.theme).isNullOrEmpty()){
                if (utils.APPTYPE == 1) {
                    if (utils.APPTHEME == 5){
                        android.graphics.Color.parseColor("#043153")
                    }else
                        android.graphics.Color.parseColor("#3e54af")
                } else {
                    android.graphics.Color.parseColor("#009000")
                }
            }else{
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse as
                // a colour.
                android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity,utils.theme))
            }
        }
    // skipHalfExpanded and confirmValueChange { true } let the sheet move only between Hidden and
    // Expanded, and never veto a swipe.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { true }
    )
    // Holds the last gallery result, which is null when the picker is cancelled.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    // Tapped grid tile, shared with ShareBottomSheetv and sent in the editor route. 0 means the
    // picker tile, or that no image tile has been tapped yet.
    val index = remember { mutableStateOf(0) }
    if (utils.TabDevice(mainActivity)){
        selectedwidth = 100
        selectedheight = 250
    }else{
        selectedwidth = 100
        selectedheight = 150
    }
    // Checked once when the screen enters composition. Only the Retry button checks again, so the
    // screen does not switch to the online branch by itself when the network returns.
    val networkloader = remember { mutableStateOf(checkForInternet(mainActivity)) }
    // True while a load is in flight. Every outcome of check_verse and APICall sets it back to
    // false, either directly or through the chained APICall.
    val apiloader = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    if (!networkloader.value){
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The back arrow navigates to the home route with four literal "null" arguments
            // instead of popping the back stack.
            TopAppBar(
                title = {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowLeft,
                            contentDescription = "",
                            modifier = Modifier
                                .size(utils.iconfortopbar.dp)
                                .align(Alignment.CenterStart)
                                .clickable(onClick = {
                                    navController.navigate(
                                        Screen.home.route + "/null /null /null /null"
                                    )
                                }),
                            tint = Color.White
                        )
                        Text(
                            text = stringResource(id = R.string.label_verse_editor),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = utils.fontsizefortoppar.nonScaledSp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(
                                Font(
                                    R.font.regular
                                )
                            ),
                        )
                    }
                },
                modifier = Modifier.height(70.dp),
                backgroundColor = Color(st_color)
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)) {
                    Image(painter = painterResource(id = R.drawable.nowifi), contentDescription = "",modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.TopCenter))
                    Spacer(modifier = Modifier.padding(10.dp))
                    Text(
                        text = stringResource(R.string.no_internet_desc),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        fontSize = utils.default_fontSize.nonScaledSp,
                        fontFamily = FontFamily(
                            Font(
                                R.font.regular
                            )
                        ),
                        textAlign = TextAlign.Center

                    )
                    // Retry only re-runs the connectivity check. If the check now passes, the
                    // online branch composes and starts the load.
                    OutlinedButton(onClick = {

                        networkloader.value =
                            checkForInternet(mainActivity) }, modifier = Modifier.align(Alignment.BottomCenter), shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(2.dp, fer)) {
                        Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                            Icon(
                                painter = painterResource(id = R.drawable.refresh),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp),
                                tint = fer
                            )
                            Text(
                                text = mainActivity.resources.getString(R.string.feedbace_Retry),
                                color = fer,
                                fontFamily = FontFamily(
                                    Font(
                                        R.font.regular
                                    )
                                ),
                                fontSize = utils.default_fontSize.nonScaledSp
                            )
                        }
                    }


                }

            }
        }
    }else{
        // The image list is loaded only once per process, unless a load fails
        val calledHere = remember { mutableStateOf(false) }
        // calledHere is remembered for each visit. After a failure resets apicallonetime to 0, the
        // load is therefore not retried in the same visit, only after the screen leaves
        // composition and is shown again.
        if (apicallonetime == 0 && !calledHere.value){
            calledHere.value = true
         // With no stored verse editor id, the app settings have not been fetched yet, so
         // check_verse fetches them first and then chains into APICall. With an id, the list is
         // requested directly.
         var verseediitid    = utils.sharedHelper.getString(mainActivity,"verseditid");
            if (verseediitid.isNullOrEmpty()){
                apiloader.value = true
                check_verse(mainActivity,apiloader)
            }else{
                apiloader.value = true
                APICall(mainActivity,verseediitid,apiloader)
            }
            // Set as soon as a request is queued, before it completes. Later recompositions of
            // this screen therefore never start a second load in the same process, unless a
            // failed load resets it, so that the next visit to this screen tries again.
            apicallonetime = 1
        }
        // Gallery picker. The chosen image is decoded off the main thread, and only a successfully
        // decoded bitmap is stored in utils.imageEditerbitmap before navigating to the editor.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent(),
            onResult = { uri ->
                imageUri.value = uri
                if (imageUri.value != null) {
                    coroutineScope.launch {
                    val bitmap = try {
                        withContext(Dispatchers.IO) {
                            // Below API 32 the MediaStore helper decodes the image; from API 32
                            // on, ImageDecoder does.
                            if (android.os.Build.VERSION.SDK_INT < 32) {
                                MediaStore.Images.Media.getBitmap(mainActivity.contentResolver, imageUri.value)
                            } else {
                                val source = ImageDecoder.createSource(mainActivity.contentResolver, imageUri.value!!)
                                ImageDecoder.decodeBitmap(source)
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                    if (bitmap != null) {
                    utils.imageEditerbitmap = bitmap

                    // Each route argument is prefixed by " /". For example, index 0, indextext
                    // "5", booknum "1", chapternum "3" and BibleViewModels null give the route
                    // plus " /0 /5 /1 /3 /null". Here index.value is 0 unless an image tile was
                    // tapped earlier in this visit.
                    navController.navigate(Screen.Imageeditor.route + " /" +  index.value + " /" + indextext + " /" + booknum + " /" + chapternum + " /" + BibleViewModels)
                    }
                    }
                }
            })
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            TopAppBar(
                title = {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowLeft,
                            contentDescription = "",
                            modifier = Modifier
                                .size(utils.iconfortopbar.dp)
                                .align(Alignment.CenterStart)
                                .clickable(onClick = {
                                    navController.navigate(
                                        Screen.home.route + "/null /null /null /null"
                                    )
                                }),
                            tint = Color.White
                        )
                        Text(
                            text = stringResource(id = R.string.label_verse_editor),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = utils.fontsizefortoppar.nonScaledSp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(
                                Font(
                                    R.font.regular
                                )
                            ),
                        )
                    }
                },
                modifier = Modifier.height(70.dp),
                backgroundColor = Color(st_color)
            )
            // The spinner replaces the whole grid, picker tile included, until the load finishes.
            if (apiloader.value){
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                }
            }else{
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.padding(5.dp)
                ) {
                    // One extra tile holds the picker at position 0, so tile n shows
                    // verseeditorvalue[n - 1]. With 4 images there are 5 tiles, and tile 3 shows
                    // the image at list index 2.
                    items(verseeditorvalue.size + 1) { nomberslistcount ->
                        if (nomberslistcount == 0){
                            Card(modifier = Modifier
                                .clip(RoundedCornerShape(12.dp))
                                .padding(5.dp)
                                .height(100.dp)
                                .clickable {
                                    launcher.launch("image/*")
                                }) {
                                Column(
                                    modifier = Modifier.fillMaxSize().background(Color.Black),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Image(
                                        painterResource(id = R.drawable.offline_batch_add),
                                        contentDescription = "",
                                        modifier = Modifier.size(50.dp),
                                        colorFilter = ColorFilter.tint(Color.White)

                                    )
                                }
                            }
                        }else{
                            Card(modifier = Modifier
                                .clip(RoundedCornerShape(12.dp))
                                .padding(5.dp)
                                .height(100.dp)
                                .clickable {
                                    // The tile is stored before the sheet is shown because
                                    // ShareBottomSheetv only composes its sheet while index.value
                                    // is 1 or more.
                                    index.value = nomberslistcount
                                    indexcurrent = nomberslistcount
                                    coroutineScope.launch { state.show() }
                                }) {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Coil loads the thumbnail from the image URL and crops it to
                                    // the 100 dp tile.
                                    AsyncImage(
                                        model = verseeditorvalue.get(nomberslistcount - 1).image,
                                        contentDescription = "",
                                        modifier = Modifier.size(100.dp),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }
        // Composed after the Column, so the modal sheet and its scrim draw above the grid.
        ShareBottomSheetv(state,mainActivity,index,navController,indextext,booknum,chapternum,st_color,BibleViewModels)
    }
    // Registered in both branches. Back first closes an open sheet; otherwise it navigates to the
    // home route instead of popping the stack.
    BackHandler {
        if(state.isVisible){
            coroutineScope.launch { state.hide() }
        }else{
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }
    }
}
/**
 * Fetches the app settings from the audio bible endpoint for this package and stores the returned
 * ids and flags in shared preferences. It then loads the verse editor list using the stored verse
 * editor id.
 */
fun check_verse(mainActivity: MainActivity,apiloader:MutableState<Boolean>) {
    val viewModels = ViewModelProvider(mainActivity).get(audiobible_viewmodel::class.java)
    viewModels.audiobible_viewmodel("","","com.velrovan.tsongabiblegoodnews", "").enqueue(object:
        Callback<audiobible> {
        @SuppressLint("SuspiciousIndentation")
        override fun onResponse(call: Call<audiobible>, response: Response<audiobible>) {

            if (response.isSuccessful){
                // Only result "1" counts as success. Any other result, an unsuccessful HTTP status
                // or a call failure clears the loader and resets apicallonetime, so the next visit
                // starts over.
                if (response.body()!!.result == "1"){
                    utils.sharedHelper.putString(mainActivity, "imagecatid", response.body()!!.data.image_app_id)
                    utils.sharedHelper.putString(mainActivity, "textcatid", response.body()!!.data.quote_app_id)
                    utils.sharedHelper.putString(mainActivity, "videocatid", response.body()!!.data.video_app_id)
                    utils.sharedHelper.putString(mainActivity, "wallcatid", response.body()!!.data.wallpaper_cat_id)
                    utils.sharedHelper.putString(mainActivity, "verseditid", response.body()!!.data.verse_editor_app_id)
                    val app_info: BibleAudioInfo = response.body()!!.data.bible_audio_info
                    val datas: Data = response.body()!!.data
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.audio_bible_baseurl,
                        app_info.audio_basepath
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.audio_bible_basepath_type,
                        app_info.audio_basepath_type
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.audiobibleisenable,
                        app_info.is_show_mp3_audio
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.PUSH_APP_ID,
                        datas.push_appid
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.texttospeechisenable,
                        app_info.is_text_to_speech_available_android
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.texttospeechlanguagecode,
                        app_info.text_to_speech_language_code_android
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        utils.nativeadrow,
                        datas.show_native_ads_row
                    )

                    // The id is read back from preferences right after being written. The early
                    // return leaves the loader on for APICall to clear.
                    var verseeditid = utils.sharedHelper.getString(mainActivity,"verseditid")
                        APICall(mainActivity,verseeditid!!,apiloader)
                    return
                }
            }
            apiloader.value = false
            apicallonetime = 0
        }
        override fun onFailure(call: Call<audiobible>, t: Throwable) {
            apiloader.value = false
            apicallonetime = 0
        }
    })
}
/**
 * Replaces the contents of verseeditorvalue with the list for categoryId. The list is cleared
 * synchronously before the request is queued, so it is empty while the request is pending.
 */
fun APICall(mainActivity: MainActivity,
            categoryId: String,
            apiloadervalue: MutableState<Boolean>) {
    verseeditorvalue .clear()
    val viewModel = ViewModelProvider(mainActivity).get(wallpapercategoryApiviewmodel::class.java)
    viewModel.verseeditorApicall(categoryId).enqueue(object : Callback<imagecatergories> {
        override fun onResponse(
            call: Call<imagecatergories>,
            response: Response<imagecatergories>
        ) {
            println("reponcevalue ${response.body()?.data}")
            try {
                if (!response.isSuccessful) {
                    apiloadervalue.value = false
                    apicallonetime = 0
                    return
                }
                // A successful response with a null body adds nothing, which leaves a grid with
                // only the picker tile.
                response.body()?.let {
                    verseeditorvalue.addAll(it.data)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Reached after a success and after a caught exception. apicallonetime stays 1 in both
            // cases, so no reload happens until a failure resets it.
            apiloadervalue.value = false
        }
        override fun onFailure(call: Call<imagecatergories>, t: Throwable) {
            println("reponcevalueerror ${t.message}")
            apiloadervalue.value = false
            apicallonetime = 0
            try {
                t.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    })
    // Retrofit's enqueue returns at once, so this prints the flag before either callback has run.
    println("loadervlaueof ${apiloadervalue.value}")

}






/**
 * Bottom sheet for the tapped list image. It shows the image and offers one button that downloads
 * the full image and opens the editor.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShareBottomSheetv(ShareBottomSheet: ModalBottomSheetState,mainActivity: MainActivity,index:MutableState<Int>,navController: NavHostController,indextext: String?,booknum: String?,chapternum: String?,statuebarColor:Int,BibleViewModels: String?) {
    val context = LocalContext.current
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    var coroutineScope = rememberCoroutineScope()
    // Re-runs whenever the settled sheet value changes. If the sheet is heading for HalfExpanded,
    // it calls show(), which expands it fully because the caller set skipHalfExpanded.
    LaunchedEffect(ShareBottomSheet.currentValue) {
        if (ShareBottomSheet.targetValue == ModalBottomSheetValue.HalfExpanded) {
            coroutineScope.launch { ShareBottomSheet.show() }
        }
    }
    // index.value counts the picker tile, so the chosen image is verseeditorvalue[index.value -
    // 1]. The sheet is only composed while index.value is a tile of the list.
    if (index.value in 1..verseeditorvalue.size) {


        // The content lambda is empty, so the sheet only overlays the screen that verseimage
        // already draws.
        ModalBottomSheetLayout(
            sheetContent = {
                Card(
                    modifier = Modifier
                        .padding(5.dp)
                        .fillMaxWidth()
                        .height(utils.heightforimage.dp)
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Uses the same URL as the grid tile, shown at utils.heightforimage dp
                        // high and cropped to fill the card.
                        AsyncImage(
                            model = verseeditorvalue.get(index.value - 1).image,
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
               var ref = remember {
                   // Loader flag for onboardingLoader. It is true from the button press until
                   // walldownbitmapshare1 finishes.
                   mutableStateOf(false)
               }
                onboardingLoader(load = ref,mainActivity)
                Button(
                    onClick = {

                        if (checkForInternet(mainActivity)) {
                            // Set before the download starts so the loader appears at once. The
                            // download clears it whether it succeeds or fails.
                            ref.value = true

                            walldownbitmapshare1(
                                mainActivity,
                                verseeditorvalue.get(index.value - 1).image,
                                navController,
                                index,
                                indextext,
                                booknum,
                                chapternum,
                                BibleViewModels,coroutineScope,ShareBottomSheet,ref
                            )


                        }else{
                            // When offline, nothing is downloaded and the sheet stays open.
                            Toast.makeText(
                                mainActivity,mainActivity.resources.getString(R.string.connection_aborted),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                        .padding(bottom = 10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor)),
                ) {
                    Icon(
                        painterResource(id = R.drawable.editor_choice),
                        contentDescription = "",
                        tint = Color.White,
                        modifier = Modifier.size(24.dp)
                    )

                }

            },
            sheetState = ShareBottomSheet,
            content = {
            })
    }

}


/**
 * Downloads the image at urls through utils.Companion.AsyncTaskCoroutine and stores it in
 * utils.imageEditerbitmap. On success it hides the sheet and opens the editor with the same route
 * arguments as the gallery path.
 */
@OptIn(ExperimentalMaterialApi::class)
fun walldownbitmapshare1(
    mainActivity: MainActivity,
    urls: String,
    navController: NavHostController,
    index: MutableState<Int>,
    indextext: String?,
    booknum: String?,
    chapternum: String?,
    BibleViewModels: String?,
    coroutineScope: CoroutineScope,
    ShareBottomSheet: ModalBottomSheetState,
    circlealert: MutableState<Boolean>
) {
    lateinit var bitmap1: Bitmap
    object : utils.Companion.AsyncTaskCoroutine<Int, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Int?): Boolean {
            try {
                val url = URL(urls)
                // FirebasePerfUrlConnection.instrument wraps the connection so Firebase
                // Performance Monitoring records the request.
                val connection =
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                // The full-size image is downloaded and handed to the editor through
                // utils.imageEditerbitmap.
                bitmap1 = input.use { BitmapFactory.decodeStream(it) }
                utils.imageEditerbitmap = bitmap1
                } finally {
                    // The finally block disconnects even when reading or decoding throws.
                    connection.disconnect()
                }

            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
            return true
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // The loader is cleared before the result is checked, so it goes away after both
            // success and failure.
            circlealert.value = false
            // On failure the sheet stays open with its image, so the user can press the button
            // again.
            if (result != true) {
                Toast.makeText(
                    mainActivity, mainActivity.resources.getString(R.string.connection_aborted),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            // Hiding runs in a coroutine, and navigation does not wait for it to finish.
            coroutineScope.launch { ShareBottomSheet.hide() }
            navController.navigate(
                Screen.Imageeditor.route + " /" + index.value + " /" + indextext + " /" + booknum + " /" + chapternum + " /" + BibleViewModels
            )
        }
    }.execute()

}
