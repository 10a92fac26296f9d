/*
 * Shows the images of one category full screen, lets the user swipe between them, and offers
 * favourite, download and share actions. On first entry, guarded by the shared imdown flag, it
 * fetches the category through newviewmodel with Retrofit and stores the body in the shared
 * imageshown. A result of "1" sets status, which swaps the spinner for the viewer. Each
 * recomposition rebuilds titleList1 from imageshown, optionally inserting "ad" placeholders, and
 * the shared getindexForQuotes picks the entry shown; swipes move it and every button reads it.
 * Download and share hand the list and that index to Imagedownbitmap and Imagedownbitmapshare,
 * while the details sheet, permission dialog and toast are composed after the main layout.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.favourite
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.alerttoast
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.model.imagecatergories
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.GifImage
import com.velrovan.tsongabiblegoodnews.view.Image.imageshown
import com.velrovan.tsongabiblegoodnews.view.Image.imshow
import com.velrovan.tsongabiblegoodnews.view.adchanger
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.loadinDialog
import com.velrovan.tsongabiblegoodnews.view.loadinDialogAdsaved
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.verseeditor.rememberScreenshotStates
import com.velrovan.tsongabiblegoodnews.view.wallpaper.increment
import com.velrovan.tsongabiblegoodnews.viewModel.Favouriteviewmodel
import com.velrovan.tsongabiblegoodnews.viewmodel.newviewmodel
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Calendar
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * imageindex is the tapped position as a decimal string, parsed with Integer.parseInt wherever it
 * is used, so a non-numeric value throws NumberFormatException once data is present; valuechecker
 * is the title text and categoryid is passed to Imageshow.
 */
@Composable
fun singleimageUI(imageindex: String, mainActivity: MainActivity, navController: NavHostController, valuechecker: String, categoryid: String) {
    // The shared screenshotState is reassigned on every composition, so the screen composed most
    // recently replaces whatever value it held.
    screenshotState = rememberScreenshotStates()
    // A read-only delegate that nothing here reassigns, so it stays null and only seeds
    // bitmapshare below.
    val bitmap by remember { mutableStateOf<Bitmap?>(null) }
    // Raised by the add-favourite button; alerttoast at the end of this function reads it.
    val toast = remember { mutableStateOf(false) }
    // Only the network callback sets this, and only when the result code is "1"; until then the
    // spinner shows instead of the viewer.
    val status = remember { mutableStateOf(false) }
    // bitmapconvert, circlealert and hider are passed to the download and share helpers;
    // circlealert also drives AlertDialog.
    val bitmapconvert = remember { mutableStateOf(false) }
    val circlealert = remember { mutableStateOf(false) }
    val hider = remember { mutableStateOf(false) }

    val sharedHelpe = utils.sharedHelper
    val context = mainActivity as Context
    // The header colour is black in dark mode. Otherwise it is the stored theme colour string, or,
    // when none is stored, a default chosen from APPTYPE and APPTHEME. Color.parseColor returns an
    // ARGB Int, which is wrapped in ComposeColor where it is drawn, and it throws
    // IllegalArgumentException on a stored string it can't read.
    val color = if(sharedHelpe.getBoolean(context, utils.dark)) {
        Color.parseColor("#000000")
    } else{
        if (utils.sharedHelper.getString(context, utils.theme).isNullOrEmpty()) {
            if (utils.APPTYPE == 1) {
                if (utils.APPTHEME == 5)
                    Color.parseColor("#043153")
                else
                    Color.parseColor("#3e54af")
            } else
                Color.parseColor("#009000")
        } else
            Color.parseColor(utils.sharedHelper.getString(context, utils.theme))
    }


            // imdown lives outside this composition, so while it stays true, recomposing or
            // re-entering this screen reuses imageshown and sends no new request.
            if(!imdown) {
                // Set before the call is enqueued, so recompositions during the network round trip
                // don't enqueue duplicate requests.
                imdown = true

                  // Scoped to the activity's ViewModelStore, so each composition gets the same
                  // newviewmodel instance.
                  val newviewmodel = ViewModelProvider(mainActivity as ViewModelStoreOwner).get(newviewmodel::class.java)
                try {
                    try {
                        // The !! turns a null Call into a NullPointerException, which the outer
                        // catch prints; no request is sent, and status stays false.
                        val call: Call<imagecatergories> = newviewmodel.Imageshow(categoryid)!!
                        // enqueue runs the request off the main thread; on Android, Retrofit
                        // delivers onResponse and onFailure on the main thread, which is why they
                        // can write Compose state directly.
                        call.enqueue(object : Callback<imagecatergories> {
                            override fun onResponse(call: Call<imagecatergories>, response: Response<imagecatergories>) {
                                try {
                                    // On a non-success HTTP code status stays false, so the
                                    // spinner below stays, and loadinDialog is cleared.
                                    if (!response.isSuccessful) {
                                        loadinDialog.value = false
                                        return
                                    }
                                    // The body goes into the shared imageshown, which the
                                    // list-building code reads on the next recomposition. A null
                                    // body makes the !! below throw, and the generic catch clears
                                    // the loading flag.
                                    imageshown = response.body()
                                    // Only result "1" reveals the viewer; any other value clears
                                    // the loading flag but leaves the spinner in place.
                                    if (imageshown!!.result == "1") {

                                        status.value = true

                                    }
                                    loadinDialog.value = false


                                } catch (ex: SocketTimeoutException) {
                                    // The socket branches only print, leaving loadinDialog
                                    // unchanged, unlike the generic branch.
                                    ex.printStackTrace()
                                } catch (e: SocketException) {
                                    e.printStackTrace()

                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    loadinDialog.value = false

                                }
                            }

                            // Transport failures, timeouts included, only clear the loading flag;
                            // status stays false, so the spinner remains.
                            override fun onFailure(call: Call<imagecatergories>, t: Throwable) {
                                try {
                                    loadinDialog.value = false
                                } catch (ex: SocketTimeoutException) {
                                    ex.printStackTrace()
                                } catch (e: SocketException) {
                                    e.printStackTrace()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        })
                    } catch (e: SocketException) {
                        // The outer catches cover errors raised while building or enqueuing the
                        // call; failures of the request itself arrive through onFailure.
                        e.printStackTrace()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }


            // Rebuilt from imageshown on every recomposition, so it stays empty until the response
            // arrives and is rebuilt after every state change.
            val titleList1 = ArrayList<nativead_model>()
            // Index of the tapped image inside titleList1; stays 0 while imageshown is null or
            // empty.
            var position = 0
            if (imageshown != null && imageshown!!.data.isNotEmpty()) {
               // Native ads are placed only when no subscription is active and the stored ads type
               // is "1"; a native ad id must also be stored.
               val adMobAdValue =
                    !utils.sharedHelper.getBoolean(context, utils.subscriptionEnable) && utils.sharedHelper.getString(context, utils.adsType) == "1"
               if (adMobAdValue && !utils.sharedHelper.getString(context, utils.nativeadid).isNullOrEmpty()) {
                    // nativerow is a string resource, parsed on every iteration as the ad
                    // interval; a non-numeric value throws, and 0 makes the modulo throw
                    // ArithmeticException.
                    val getNativeplace = mainActivity.getString(R.string.nativerow)
                    // An ad placeholder goes before every nativerow-th image
                    for (i in imageshown!!.data.indices) {
                        // With nativerow 3 and seven images, i = 3 and i = 6 each get a
                        // placeholder first, giving 0, 1, 2, ad, 3, 4, 5, ad, 6, which is nine
                        // entries. The check i > 0 keeps a placeholder off the front, and each
                        // image keeps its data index i.
                        if (i % Integer.parseInt(getNativeplace) == 0 && i > 0) {
                            // The placeholder has image_id "ad" and index -1; the viewer, padding
                            // and buttons compare image_id with "ad" to treat it differently.
                            titleList1.add(nativead_model("ad",
                                "ad",
                                "ad",
                                -1))

                            titleList1.add(
                                nativead_model(imageshown!!.data[i].image_id,
                                    imageshown!!.data[i].image,
                                    imageshown!!.data[i].image_name,
                                  i))

                            // The shared counter from the wallpaper package grows by one per
                            // placeholder each time this list is rebuilt, so it climbs on every
                            // recomposition.
                            increment++

                        } else {

                            titleList1.add(
                                nativead_model(imageshown!!.data[i].image_id,
                                    imageshown!!.data[i].image,
                                    imageshown!!.data[i].image_name,
                                   i))

                        }
                    }
                    nativead_model(imageshown!!.data[Integer.parseInt(imageindex)].image_id,
                        imageshown!!.data[Integer.parseInt(imageindex)].image,
                        imageshown!!.data[Integer.parseInt(imageindex)].image_name,
                        Integer.parseInt(imageindex))
                    // indexOf matches with equals against a model built from imageindex, so
                    // position is the tapped index shifted by the placeholders before it. In the
                    // example above, imageindex 4 gives position 5; if no entry compares equal,
                    // the result is -1.
                    position = titleList1.indexOf(
                        nativead_model(imageshown!!.data[Integer.parseInt(imageindex)].image_id,
                            imageshown!!.data[Integer.parseInt(imageindex)].image,
                            imageshown!!.data[Integer.parseInt(imageindex)].image_name,
                            Integer.parseInt(imageindex)))
                } else {
                    for (i in imageshown!!.data.indices) {

                        titleList1.add(
                            nativead_model(imageshown!!.data[i].image_id,
                                imageshown!!.data[i].image,
                                imageshown!!.data[i].image_name,
                                i))

                    }
                    // Without placeholders the list indices equal the data indices, so the tapped
                    // index is used as is.
                    position = Integer.parseInt(imageindex)
                }
              }



    // The shared index is set to the tapped entry only when the previous screen is
    // Screen.imageshow. LaunchedEffect(true) runs once as this composition starts, using the
    // position computed at that moment.
    if (findPrevious_Screen == Screen.imageshow.route){
        LaunchedEffect(true){ getindexForQuotes= position }
    }
    // Tracks whether the shown image already has a local file, via folderpath(...).exists(), with
    // the index falling back to 0 when it is out of range. Only the first value is remembered; the
    // code below the viewer refreshes it on each pass.
    val newvalue=  remember {  mutableStateOf(if (titleList1.isNotEmpty()) folderpath(titleList1.get(if (titleList1.isNotEmpty() && titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id.toString(),mainActivity).exists() else  false) }
    // Connectivity is sampled once here; only the Retry button samples it again.
    val isnet =  remember { mutableStateOf(checkForInternet(context)) }
    // Cast from LocalContext for the favourite toasts, so this composable must be hosted directly
    // in an Activity.
    val activity = LocalContext.current as Activity
    val favouriteviewmodel = ViewModelProvider(mainActivity as ViewModelStoreOwner).get(Favouriteviewmodel::class.java)
    val hidebutton = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val height_share_dialog = remember { mutableStateOf(-1) }
    // Set when Android reports that a permission rationale is due; SimpleAlertDialog at the end
    // reads it.
    val openDialog = remember { mutableStateOf(false) }
    // confirmValueChange refuses HalfExpanded and skipHalfExpanded is true, so the sheet is either
    // hidden or fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { sheetStateConfirm ->
            sheetStateConfirm != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true  // this is for full Screen
    )

    // Re-runs whenever the settled value changes; if a transition is still heading for
    // HalfExpanded, show() pushes the sheet to full height.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.targetValue == ModalBottomSheetValue.HalfExpanded) {
            coroutineScope.launch {
                sheetState.show()
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The page background follows dark mode: dark grey when it is on, white otherwise.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (utils.sharedHelper.getBoolean(context, utils.dark)) ComposeColor(Color.parseColor("#454545")) else ComposeColor.White),

            ) {

                TopAppBar(
                    modifier = Modifier.height(70.dp),
                    backgroundColor = ComposeColor((color))
                ) {

                        Box(modifier = Modifier
                            .fillMaxSize()
                            .background(ComposeColor(color))) {

                            Icon(Icons.Default.KeyboardArrowLeft, contentDescription = "", modifier = Modifier
                                .size(utils.iconfortopbar.dp).align(Alignment.CenterStart)
                                .clickable(
                                    interactionSource = utils.interactionSource, indication = null
                                ) {

                                    // The arrow only pops the back stack; unlike the system back
                                    // in BackHandler, it doesn't reset imshow or close an open
                                    // sheet first.
                                    navController.popBackStack()

                                }, tint = ComposeColor.White
                            )



                            Text(modifier = Modifier.align(Alignment.Center),text = valuechecker,
                                color = ComposeColor.White,
                                fontSize = utils.fontsizefortoppar.nonScaledSp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.regular)))

                            // The info icon that opens the details sheet appears only when the
                            // index is inside the list and points at a real image, not a
                            // placeholder.
                            if(titleList1.isNotEmpty()&&getindexForQuotes < titleList1.size && (titleList1[getindexForQuotes].image_id != "ad")){
                            Icon(
                                painterResource(id = R.drawable.ic_baseline_info_24), contentDescription = "", modifier = Modifier
                                    .size(utils.iconfortopbar.dp)
                                    .padding(top = 0.dp, bottom = 0.dp, end = 5.dp).
                                    align(Alignment.CenterEnd)
                                    .clickable(
                                        interactionSource = utils.interactionSource, indication = null
                                    ) {
                                        coroutineScope.launch {
                                            sheetState.show()
                                        }
                                    }, tint = ComposeColor.White
                            )
}
                        }



                    }

                // The no-connection layout replaces the viewer. Retry updates isnet, and a true
                // value recomposes into the content branch; the fetch above depends on imdown, not
                // on isnet.
                if(!isnet.value){
                    Column(

                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {

                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(150.dp)) {
                            Image(painter = painterResource(id = R.drawable.nowifi),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(40.dp)
                                    .align(Alignment.TopCenter),
                                contentScale = ContentScale.Fit
                            )
                            Spacer(modifier = Modifier.padding(10.dp))
                            Text(modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center),
                                text = stringResource(id = R.string.no_internet_desc),
                                textAlign = TextAlign.Center,

                                fontFamily = FontFamily(Font(R.font.regular)),
                                fontSize = utils.default_fontSize.nonScaledSp,

                                )
                            OutlinedButton(
                                onClick = {
                                    isnet.value= checkForInternet(mainActivity as Context)
                                },
                                modifier = Modifier.align(Alignment.BottomCenter),
                                shape = RoundedCornerShape(20.dp),
                                border = BorderStroke(2.dp, color = com.velrovan.tsongabiblegoodnews.ui.theme.fer)

                            ) {

                                Row() {
                                    Icon(
                                        painterResource(id = R.drawable.refresh),
                                        contentDescription = "",
                                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 4.dp),
                                        tint = com.velrovan.tsongabiblegoodnews.ui.theme.fer
                                    )
                                    Text(
                                        text = mainActivity.resources.getString(R.string.feedbace_Retry),
                                        color = com.velrovan.tsongabiblegoodnews.ui.theme.fer,
                                        fontSize = utils.default_fontSize.nonScaledSp,

                                        fontFamily = FontFamily(Font(R.font.regular))
                                    )
                                }
                            }

                        }

                    }

                }else {

        // The spinner stays until the callback sets status, so after a failure or a non-"1" result
        // it keeps showing.
        if (status.value == false) {

            Column(

                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                CircularProgressIndicator()

            }
        } else {

            // AlertDialog is driven by circlealert, the same state the download and share helpers
            // receive.
            AlertDialog(mainActivity, circlealert)
            // Holds the favourite flag for the tapped image, read at imageindex unless the list is
            // shorter than that, then at 0. Only the first value is remembered; the code below the
            // viewer refreshes it for whichever entry is shown.
            val state1 = remember { mutableStateOf(favouriteviewmodel.checkfavimage(titleList1.get(if (titleList1.isNotEmpty() && titleList1.size < Integer.parseInt(imageindex)) 0 else Integer.parseInt(imageindex)).image_id)) }
            // Passed to the download and share helpers; each button click sets it to null before
            // the call.
            val bitmapshare = remember { mutableStateOf(bitmap) }
            GifImage(loadinDialogAdsaved, mainActivity)
            BoxWithConstraints(
                modifier = Modifier.weight(1.7f)
            ) {
                // The running horizontal drag in pixels, accumulated while dragging and reset to 0
                // when each drag ends.
                var offsetX by remember { mutableStateOf(0f) }
                // A quarter of the box width in pixels: on a 1080 px wide box, a drag must pass
                // 270 px to change image. It is remembered from the first measurement, so it
                // doesn't follow later width changes.
                val swipeLimit by remember { mutableStateOf(constraints.maxWidth / 4) }

                // The 30 and 20 dp padding applies only to real images, so a placeholder entry
                // gets none. pointerInput(Unit) keeps its first gesture block, so titleList1.size
                // inside it comes from the list built when the detector started.
                Column(
                    modifier = Modifier
                        .padding(
                            top = if (titleList1.isNotEmpty() && titleList1.size > getindexForQuotes && titleList1[getindexForQuotes].image_id != "ad") 30.dp else 0.dp,
                            start = if (titleList1.isNotEmpty() && titleList1.size > getindexForQuotes && titleList1[getindexForQuotes].image_id != "ad") 20.dp else 0.dp,
                            end = if (titleList1.isNotEmpty() && titleList1.size > getindexForQuotes && titleList1[getindexForQuotes].image_id != "ad") 20.dp else 0.dp
                        )
                        .fillMaxWidth()
                        .pointerInput(Unit) {
                            // Horizontal swipe moves to the previous or next image
                            detectHorizontalDragGestures(
                                onDragEnd = {
                                    if (offsetX > swipeLimit && getindexForQuotes > 0) {
                                        // A right drag past the limit steps back, stopping at 0,
                                        // and a left drag past the negative limit steps forward,
                                        // stopping at the last index; a shorter drag changes
                                        // nothing. Placeholder entries are stepped onto like
                                        // images and show an empty area.
                                        getindexForQuotes--
                                    } else if (offsetX < -swipeLimit && getindexForQuotes < titleList1.size - 1) {
                                        getindexForQuotes++
                                    }
                                    offsetX = 0f
                                }
                            ) { _, dragAmount ->
                                offsetX += dragAmount
                            }
                        }
                ) {



                if (titleList1.isNotEmpty()&&getindexForQuotes < titleList1.size && (titleList1[getindexForQuotes].image_id != "ad")){
                    Card(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxSize(),
                        shape = RoundedCornerShape(10.dp),
                    ) {
                        // Coil loads image_url asynchronously, and ContentScale.Fit keeps the
                        // whole image visible inside the card.
                        Image(
                            painter = rememberAsyncImagePainter(titleList1[getindexForQuotes].image_url),
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit
                        )
                    }
                }

                }
            }
            // This runs during composition on each pass, re-reading the downloaded and favourite
            // flags for the entry now shown, so both follow swipes. An out-of-range index falls
            // back to 0.
            if (titleList1.isNotEmpty()){newvalue.value=folderpath(titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id.toString(),mainActivity).exists()
                state1.value= favouriteviewmodel.checkfavimage(titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id)

            }
            // The action row exists only for real images, so a placeholder entry leaves the viewer
            // with the full height.
            if (titleList1.isNotEmpty()&&titleList1.size > getindexForQuotes &&(titleList1[getindexForQuotes].image_id != "ad")) {
            Row(
                modifier = Modifier
                    .weight(.5f)
                    .padding(start = 14.dp, end = 14.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // hidebutton additionally hides the buttons whenever it is true.
                if (titleList1.isNotEmpty()&&titleList1.size > getindexForQuotes &&(titleList1[getindexForQuotes].image_id != "ad")&&!hidebutton.value){
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The download icon becomes a check once the file for the shown image exists.
                    val icon = if (!newvalue.value) R.drawable.download else R.drawable.check
                    // When the shown entry is already a favourite, the button removes it. The flag
                    // is then re-read from checkfavimage rather than set to false, so the UI
                    // follows the stored state.
                    if (state1.value) {
                        OutlinedButton(
                            onClick = {
                                if (titleList1.isNotEmpty()) {
                                    favouriteviewmodel.deleteimage(titleList1.get(if (titleList1.size < getindexForQuotes) 0 else getindexForQuotes).image_id)
                                    state1.value = favouriteviewmodel.checkfavimage(titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id)
                                    utils.ToastMessage(activity, activity.resources.getString(R.string.label_remove_from_favourites))
                                }
                            },
                            modifier = Modifier.weight(.9f),
                            enabled = (titleList1.isNotEmpty() && titleList1.size > getindexForQuotes && (titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id != "ad")),
                            colors = ButtonDefaults.buttonColors(backgroundColor = ComposeColor(Color.parseColor("#F0F0F0")))
                        )
                        {
                            Row(
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.fav),
                                    contentDescription = "",
                                    modifier = Modifier.size(utils.icons.dp)
                                )
                                Text(
                                    text = stringResource(id = R.string.label_like),
                                    color = ComposeColor.Black,
                                    fontSize = 13.nonScaledSp,
                                    fontFamily = FontFamily(Font(R.font.regular))
                                )
                            }
                        }
                    } else {
                        // When the entry is not a favourite, the button stores a row with its id,
                        // url and the current time in epoch milliseconds, then re-reads the flag.
                        // ALERTCONTENT is set before toast is raised, so alerttoast shows the
                        // added message; adchanger is cleared as well.
                        OutlinedButton(
                            onClick = {
                                utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_Added_To_Favourites)
                                toast.value = true
                                adchanger.value = false
                                if (titleList1.isNotEmpty()) {
                                    val favourite1 = favourite(0,
                                        titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id,
                                        titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_url,
                                        Calendar.getInstance().timeInMillis)
                                    favouriteviewmodel.insertimages(favourite1)
                                }
                                state1.value = favouriteviewmodel.checkfavimage(titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id)
                            },
                            modifier = Modifier.weight(.9f),
                            enabled = (titleList1.isNotEmpty() && (titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id != "ad")),
                            colors = ButtonDefaults.buttonColors(backgroundColor = ComposeColor(Color.parseColor("#F0F0F0")))
                        )
                        {
                            Row(
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.fav),
                                    contentDescription = "",
                                    modifier = Modifier.size(utils.icons.dp),
                                    colorFilter = ColorFilter.tint(if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) ComposeColor.Black else ComposeColor.Black)
                                )
                                Text(
                                    text = stringResource(id = R.string.label_like),
                                    color = ComposeColor.Black,
                                    fontSize = 13.nonScaledSp,
                                    fontFamily = FontFamily(Font(R.font.regular))
                                )
                            }
                        }
                    }

                Spacer(modifier = Modifier.padding(1.dp))

                // indexsforscreen is set to 1 for download (share sets 0) before any check. API 33
                // and up checks READ_MEDIA_IMAGES, and lower levels check WRITE_EXTERNAL_STORAGE;
                // both branches then follow the same steps.
                OutlinedButton(
                    onClick = {
                        indexsforscreen = 1
                        if (Build.VERSION.SDK_INT >= 33) {
                            // When the permission is denied, a due rationale opens the explanation
                            // dialog. Otherwise the permission is requested with request code 100,
                            // and this click ends without downloading.
                            if (ActivityCompat.checkSelfPermission(mainActivity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_DENIED) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, "android.permission.READ_MEDIA_IMAGES")) {
                                    openDialog.value = true
                                } else if (ActivityCompat.checkSelfPermission(mainActivity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                                    if (checkForInternet(mainActivity)) {
                                        if (!folderpath(titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id.toString(), mainActivity).exists()) {
                                            bitmapshare.value = null
                                            Imagedownbitmap(mainActivity, getindexForQuotes, titleList1, newvalue, bitmapconvert, circlealert, hider, bitmapshare, toast)
                                        } else {
                                            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_image_already_download))
                                        }
                                    } else {
                                        utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_internet_desc))
                                    }
                                } else {
                                    ActivityCompat.requestPermissions(mainActivity, arrayOf("android.permission.READ_MEDIA_IMAGES"), 100)
                                }
                            } else if (ActivityCompat.checkSelfPermission(mainActivity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                                // When the permission is granted, a connection is present and no
                                // file exists yet, bitmapshare is cleared and Imagedownbitmap
                                // receives the list, the current index and the flags it updates.
                                // An existing file or a missing connection only shows a toast.
                                if (checkForInternet(mainActivity)) {
                                    if (!folderpath(titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id.toString(), mainActivity).exists()) {
                                        bitmapshare.value = null
                                        Imagedownbitmap(mainActivity, getindexForQuotes, titleList1, newvalue, bitmapconvert, circlealert, hider, bitmapshare, toast)
                                    } else {
                                        utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_image_already_download))
                                    }
                                } else {
                                    utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_internet_desc))
                                }
                            } else {
                                ActivityCompat.requestPermissions(mainActivity, arrayOf("android.permission.READ_MEDIA_IMAGES"), 100)
                            }
                        } else if (ActivityCompat.checkSelfPermission(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                            // The same rationale, request and download steps apply below API 33,
                            // using WRITE_EXTERNAL_STORAGE.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                openDialog.value = true
                            } else if (ActivityCompat.checkSelfPermission(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                                if (checkForInternet(mainActivity)) {
                                    if (!folderpath(titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id.toString(), mainActivity).exists()) {
                                        bitmapshare.value = null
                                        Imagedownbitmap(mainActivity, getindexForQuotes, titleList1, newvalue, bitmapconvert, circlealert, hider, bitmapshare, toast)
                                    } else {
                                        utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_image_already_download))
                                    }
                                } else {
                                    utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_internet_desc))
                                }
                            } else {
                                ActivityCompat.requestPermissions(mainActivity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 100)
                            }
                        } else if (ActivityCompat.checkSelfPermission(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                            if (checkForInternet(mainActivity)) {
                                if (!folderpath(titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id.toString(), mainActivity).exists()) {
                                    bitmapshare.value = null
                                    Imagedownbitmap(mainActivity, getindexForQuotes, titleList1, newvalue, bitmapconvert, circlealert, hider, bitmapshare, toast)
                                } else {
                                    utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_image_already_download))
                                }
                            } else {
                                utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_internet_desc))
                            }
                        } else {
                            ActivityCompat.requestPermissions(mainActivity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 100)
                        }

                    },

                    modifier =  Modifier.weight(1f),
                    enabled = (titleList1.size > getindexForQuotes && (titleList1.get(if (titleList1.size > getindexForQuotes) getindexForQuotes else 0).image_id!="ad")),
                    colors = ButtonDefaults.buttonColors(backgroundColor = ComposeColor(Color.parseColor("#F0F0F0")))
                )
                {
                    Row(
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painterResource(id = icon),
                            contentDescription = "Www",
                            modifier = Modifier.size(utils.icons.dp),
                            tint = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) ComposeColor.Black else ComposeColor.Black
                        )
                        Text(
                            text = stringResource(id = R.string.label_download),
                            color = ComposeColor.Black,
                            fontSize = 13.nonScaledSp,
                            fontFamily = FontFamily(Font(R.font.regular))
                        )
                    }
                }

                Spacer(modifier = Modifier.padding(1.dp))

                // Share needs no storage permission or existing-file check: when online, it clears
                // bitmapshare and calls Imagedownbitmapshare with indexsforscreen 0. It has no
                // enabled guard, but the row never appears for placeholders.
                OutlinedButton(
                    onClick = {
                        indexsforscreen = 0
                        if (checkForInternet(mainActivity)) {
                            bitmapshare.value = null
                            Imagedownbitmapshare(mainActivity, getindexForQuotes, titleList1, newvalue, bitmapconvert, circlealert, hider, bitmapshare)
                        } else {
                            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_internet_desc))
                        }

                    },

                    modifier =  Modifier.weight(.8f),
                    colors = ButtonDefaults.buttonColors(backgroundColor = ComposeColor(Color.parseColor("#F0F0F0")))
                )
                {
                    Row(
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Default.Share,
                            contentDescription = "Wee",
                            modifier = Modifier.size(utils.icons.dp),
                            tint = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) ComposeColor.Black else ComposeColor.Black
                        )
                        Text(
                            text = stringResource(id = R.string.label_share),
                            color = ComposeColor.Black,
                            fontSize = 13.nonScaledSp,
                            fontFamily = FontFamily(Font(R.font.regular))
                        )
                    }
                }

                }
                }
            }
            }
        }

    }

            }
    }

    // Back closes the innermost layer first: the custom share overlay, then the details sheet.
    // Only when both are closed does it reset imshow and leave the screen.
    BackHandler {
        if (customShare.targetState) {
            customShare.targetState = false
        } else if (sheetState.isVisible) {

            coroutineScope.launch {
                sheetState.hide()
            }

        } else {
            imshow = false
            navController.popBackStack()
        }
    }

    // These are composed outside the connectivity and status branches, so the permission dialog,
    // the details sheet and the favourite toast work whichever branch is showing.
    SimpleAlertDialog(mainActivity,openDialog)
    MainScreenimage(sheetState,navController,mainActivity)
    alerttoast(toast, mainActivity)


}
