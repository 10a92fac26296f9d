package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

// Saves a captured picture in the gallery (Pictures/<app name>/Images), tells the media scanner
// and turns over the popup its caller hands: the quote editors' closed toast opens with "saved in
// gallery", the verse editor's open menu (alertpopup) closes.
fun saveMediaToStorage1(bitmap: Bitmap, mainActivity: MainActivity, popup: MutableState<Boolean>) {
    try {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                    + File.separator + mainActivity.getString(R.string.app_name) + File.separator + "Images"
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, "${Calendar.getInstance().timeInMillis}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file)
        mainActivity.sendBroadcast(intent)
        utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_saved_in_Gallery)
        popup.value = !popup.value
    } catch (e: Exception) {
        e.printStackTrace()
        utils.ToastMessage(mainActivity, mainActivity.getString(R.string.something_went_wrong))
    }
}
