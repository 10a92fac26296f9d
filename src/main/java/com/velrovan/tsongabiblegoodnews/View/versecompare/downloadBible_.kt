package com.velrovan.tsongabiblegoodnews.view.versecompare

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Folder of a downloaded Bible: its zip and the database unpacked from it (bible.db).
fun bibleFolder(mainActivity: MainActivity, biblename: String): File =
    File(mainActivity.obbDir.absolutePath + "/bibleList/" + biblename)

// Whether the Bible's zip has been downloaded.
fun checkIfTheBibleDownload(mainActivity: MainActivity, biblename: String, zipname: String): Boolean =
    File(bibleFolder(mainActivity, biblename), zipname).exists()

/**
 * Runs onGranted when the downloads may be written: always from Android 10 on (they go to the
 * app's own folder); before that once the storage permission is granted, else it raises
 * openStoragePermission to ask for it.
 */
fun checkStoragePermission(mainActivity: MainActivity, openStoragePermission: MutableState<Boolean>, onGranted: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    ) {
        onGranted()
    } else {
        openStoragePermission.value = true
    }
}

/**
 * Downloads a Bible's zip into its folder, reporting the percentage, and unpacks its database as
 * bible.db. Setting cencelbutton stops the download and removes the partial file. isLoading is
 * cleared at the end; a failed download leaves the progress at 0.
 */
fun downloadBible_(
    mainActivity: MainActivity,
    isLoading: MutableState<Boolean>,
    url: String,
    biblename: String,
    zipname: String,
    progressPercentage: MutableState<Int>,
    cencelbutton: MutableState<Boolean>,
    bibleCategoryId: String
) {
    mainActivity.lifecycleScope.launch {
        val folder = bibleFolder(mainActivity, biblename)
        val zip = File(folder, zipname)
        val done = withContext(Dispatchers.IO) {
            try {
                folder.mkdirs()
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connect()
                val length = connection.contentLength
                var total = 0
                var cancelled = false
                connection.inputStream.use { input ->
                    FileOutputStream(zip).use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            if (cencelbutton.value) {
                                cancelled = true
                                break
                            }
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            total += read
                            if (length > 0) {
                                val percent = (total * 100L / length).toInt().coerceAtMost(99)
                                withContext(Dispatchers.Main) { progressPercentage.value = percent }
                            }
                        }
                    }
                }
                if (cancelled) {
                    zip.delete()
                    false
                } else {
                    // The zip holds the Bible's database; it is stored as bible.db
                    ZipInputStream(zip.inputStream()).use { entries ->
                        var entry = entries.nextEntry
                        while (entry != null) {
                            if (!entry.isDirectory && entry.name.endsWith(".db")) {
                                FileOutputStream(File(folder, "bible.db")).use { entries.copyTo(it) }
                            }
                            entry = entries.nextEntry
                        }
                    }
                    File(folder, "bible.db").exists()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                zip.delete()
                false
            }
        }
        progressPercentage.value = if (done) 100 else 0
        isLoading.value = false
        if (!done && !cencelbutton.value) {
            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_something_went_wrong))
        }
    }
}
