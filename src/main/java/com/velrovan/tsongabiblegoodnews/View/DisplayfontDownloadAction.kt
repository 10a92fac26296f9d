/*
 * Handles a tap on one downloadable font; as a () -> Unit it can be passed straight in as a click
 * handler. If fontisExist reports the font missing, it sets valuegetter to the font name, passes
 * the item's file and name to downloadFromUrlFOnt and shows a Loading toast. Below API 33 it first
 * checks the storage permission: it may raise the alert flag or request the permission instead of
 * downloading. If the font exists, it saves the font path in shared preferences under
 * utils.fontis, shows the file name and switches fonterFamily to a Font read from that file. The
 * alert and fontDownloading wrappers are read through .element on each tap, so they act on
 * whichever state objects they hold at that moment.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.core.app.ActivityCompat

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.fontFamilyApi.Data
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

import java.io.File

import kotlin.jvm.internal.Ref

internal class DisplayfontDownloadAction(
    private val mainActivity: MainActivity,
    private val item: Data,
    private val alert: Ref.ObjectRef<MutableState<Boolean>>,
    private val valuegetter: MutableState<String>,
    private val fontDownloading: Ref.ObjectRef<MutableState<Boolean>>,
    private val fonterFamily: MutableState<FontFamily>,
) : () -> Unit  {
    override fun invoke() {
        // The existence check uses only font_name, the same name used to build the local path in
        // the else branch.
        if (!fontisExist(mainActivity, item.font_name)){
            // From API 33 the download starts without a permission check, and below it uses
            // WRITE_EXTERNAL_STORAGE with request code 100.
            if (Build.VERSION.SDK_INT >= 33) {
                // valuegetter is set before the download call, so anything reading it shows the
                // chosen name while the download is in progress.
                valuegetter.value = item.font_name
                downloadFromUrlFOnt(
                    mainActivity,
                    fontDownloading.element,
                    item.font_file,
                    item.font_name,
                    fonterFamily,
                    valuegetter
                )
                utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.Loading))
            }else{
                // Below API 33 the permission state is read again in each nested branch. Only the
                // GRANTED outcomes lead to a download.
                if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    // Show the priming alert
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            mainActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        // The only effect of this branch is to raise the alert flag, so the caller
                        // can show its own explanation. No download starts and no permission
                        // request is made.
                        alert.element.value = true
                    } else {
                        if (ActivityCompat.checkSelfPermission(
                                mainActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {

                            valuegetter.value = item.font_name

                            downloadFromUrlFOnt(
                                mainActivity,
                                fontDownloading.element,
                                item.font_file,
                                item.font_name,
                                fonterFamily,
                                valuegetter
                            )
                            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.Loading))

                        } else {
                            // The result of this request goes to the activity. Nothing in this
                            // class starts the download afterwards, so the font is only fetched on
                            // a later tap.
                            ActivityCompat.requestPermissions(
                                mainActivity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100
                            )
                        }
                    }
                }else if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    valuegetter.value = item.font_name
                    downloadFromUrlFOnt(
                        mainActivity,
                        fontDownloading.element,
                        item.font_file,
                        item.font_name,
                        fonterFamily,
                        valuegetter
                    )
                    utils.ToastMessage(mainActivity,  mainActivity.resources.getString(R.string.Loading))
                    utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.saving))

                } else {
                    ActivityCompat.requestPermissions(
                        mainActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100
                    )
                }
            }

        }else{
            // The local path is the obb directory, then /Fonts/, then font_name; for example, a
            // font_name of A.ttf gives <obbDir>/Fonts/A.ttf.
            val fontpath = mainActivity.obbDir.absolutePath + "/Fonts/" + item.font_name
            val fontpathfile = File(fontpath)
            // The stored value is the full path when the file is on disk and only the bare file
            // name when it is not.
            utils.sharedHelper.putString(
                mainActivity,
                utils.fontis,
                if (!fontpathfile.exists()) fontpathfile.name else fontpathfile.absolutePath
            )
            // The value is read back straight after it is stored. File(...).name returns the last
            // path segment in both cases, so for both a full path and a bare name valuegetter
            // receives a value such as A.ttf.
            val fontType = utils.sharedHelper.getString(mainActivity, utils.fontis)
            val file = File(fontType!!)
            valuegetter.value = file.name
            // The font family is built from fontpathfile directly, not from the value read back
            // from preferences.
            fonterFamily.value = FontFamily(
                Font(fontpathfile)
            )

        }
    }
}
