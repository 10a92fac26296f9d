/*
 * Saves one page's bitmap as a JPEG under DCIM/<app name without spaces>/Image and holds the
 * Compose dialogs and the bottom-sheet wrapper for the image screen. saveMediaToStorage1 calls
 * folderpath twice, first to check for an existing file and then to pick the target, so the
 * directory both build must stay the same. After writing, it broadcasts a media scan, starts the
 * post-save interstitial and sets shared flags.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import com.velrovan.tsongabiblegoodnews.view.verseeditor.AlertDialogContent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.adchanger
import com.velrovan.tsongabiblegoodnews.view.intersitialAfterSave
import com.velrovan.tsongabiblegoodnews.view.loadinDialogAdsaved
import com.velrovan.tsongabiblegoodnews.view.utils
import java.io.File
import java.io.FileOutputStream

// Saves the image only if it is not already in the gallery folder.
fun saveMediaToStorage1(bitmap: Bitmap,mainActivity: MainActivity,currentPage: Int,Imagedownlodaded:MutableState<Boolean> ,urlwithad: ArrayList<nativead_model>,toast: MutableState<Boolean>) {
    try {
        // When IMG_<id>.jpg already exists, nothing runs, the flags included. A currentPage
        // outside urlwithad throws, and the catch below shows a toast.
        if(!folderpath(urlwithad[currentPage].image_id.toString(), mainActivity).exists()) {
            // Spaces are stripped from the app name, so "My App" gives DCIM/MyApp/Image, matching
            // folderpath.
            val filename =  Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + File.separator + mainActivity.resources
                .getString(R.string.app_name)
                .replace(" ","") + File.separator + "Image"
            val filelocation = File(filename)
            // mkdirs also creates missing parents; without it FileOutputStream would fail because
            // the folder is absent.
            if (!filelocation.exists()) {
                filelocation.mkdirs()
            }
            val file = folderpath(urlwithad[currentPage].image_id.toString(), mainActivity)

            // use closes the stream even if compress throws; 100 is the highest JPEG quality.
            FileOutputStream(file).use { outStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                outStream.flush()
            }
            // Asks the media scanner to index the new file so gallery apps list it.
            val intent: Intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri: Uri = Uri.parse("file://" + file)
            intent.data = uri
            mainActivity.sendBroadcast(intent)
            intersitialAfterSave(mainActivity, loadinDialogAdsaved,toast)

            // The alert text and both flags change only on this success path.
            utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_saved_in_Gallery)
            adchanger.value = false
            Imagedownlodaded.value = true

        }
    } catch (e: Exception) {

        // Any failure while creating the folder, writing or broadcasting lands here and leaves the
        // flags untouched.
        e.printStackTrace()
        utils.ToastMessage(mainActivity, mainActivity.getString(R.string.something_went_wrong))
    }
}

/**
 * Only builds the path, without creating or checking anything; image_id "42" gives
 * .../Image/IMG_42.jpg.
 */
fun folderpath(image_id: String,mainActivity: MainActivity):File{
    val  filename =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        .toString() + File.separator + mainActivity.resources.getString(
        R.string.app_name).replace(" ","") + File.separator + "Image"
    val filelocation = File(filename)
    val imageName = "IMG_"+image_id+".jpg"

    return File(filelocation, imageName)
}

@Composable
fun SimpleAlertDialog(mainActivity: MainActivity,openDialog: MutableState<Boolean>) {
    // The dialog is composed only while the flag is true, and dismissing clears it.
    if (openDialog.value) {
        AlertDialog(onDismissRequest = { openDialog.value = false }, buttons = {
            Card(
            modifier = Modifier.width(300.dp).height(150.dp),
        ){
            // AlertDialogContent returns a composable lambda, which the trailing () invokes.
            AlertDialogContent(openDialog, mainActivity)()
        }

    })
    }
}

@Composable
fun AlertDialog(mainActivity: MainActivity, openDialog:MutableState<Boolean>){

    // The named arguments don't fit this function's parameters, so the inner call resolves to
    // Material's AlertDialog, not to itself.
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = {
                openDialog.value = false
            },
            buttons = {

            },

            )
    }

}

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun MainScreenimage(sheetState: ModalBottomSheetState,navController: NavController, mainActivity: MainActivity) {

    // The main content slot is empty, so only BottomSheetimage shows, and sheetState controls its
    // visibility.
    ModalBottomSheetLayout(
            sheetContent = {
                BottomSheetimage(navController,sheetState,mainActivity) },
            sheetState = sheetState,
            sheetBackgroundColor = Color.Transparent
    ) {
    }
}
