/*
 * Saves a screenshot of the verse editor once the storage permission for the device's API level is
 * available. On API 33 and above it checks READ_MEDIA_IMAGES, and below that it checks
 * WRITE_EXTERNAL_STORAGE. If the user has denied the permission before, it raises alertr. If the
 * permission is missing otherwise, it asks the system with request code 100. When granted, it
 * raises hider and posts two main-looper timers: the capture at 500 ms passes the bitmap to
 * saveMediaToStorage1, sets snacViewer and calls the interstitial, and the timer at 3000 ms
 * restores the popup flags. The class is a () -> Unit so it can be handed straight to a button.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.ScreenshotState
import com.velrovan.tsongabiblegoodnews.view.intersitialForVerseEditorSaveImage
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AlertPopupPermissionCheck(
    private val hide: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val alertr: MutableState<Boolean>,
    private val hider: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val screenshotState: ScreenshotState,
    private val alertpopup: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        checkPermission()
    }

    /**
     * The permission is read again in each else-if instead of being cached. The branch therefore
     * reflects the state at the moment of the tap, for example after the user has granted the
     * permission in settings.
     */
    fun checkPermission() {
        // hide is cleared on every call, including the rationale and request branches. Only the
        // 3000 ms timer on a granted path sets it back to true, so after a denial the popup stays
        // hidden here.
        hide.value = false
        // TIRAMISU is API 33, the first level where READ_MEDIA_IMAGES exists. Older devices take
        // the WRITE_EXTERNAL_STORAGE branch further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_DENIED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mainActivity, Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    // On this path alertr is raised instead of asking the system, so no permission
                    // dialog appears until something else acts on alertr.
                    alertr.value = true
                } else if (ActivityCompat.checkSelfPermission(
                        mainActivity, Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    hide.value = false
                    hider.value = true
                    // Save the screenshot after 500 milliseconds
                    Handler(Looper.getMainLooper()).postDelayed({
                        coroutineScope.launch {
                            screenshotState.capture()
                            val screenShortbitmap = utils.screenShortbitmap
                            screenShortbitmap?.let { saveMediaToStorage1(it, mainActivity, alertpopup) }
                            snacViewer = true
                            intersitialForVerseEditorSaveImage(mainActivity)
                        }
                    }, 500L)

                    // Restore the popup after 3000 milliseconds
                    Handler(Looper.getMainLooper()).postDelayed({
                        coroutineScope.launch {
                            hide.value = true
                            hider.value = false
                        }
                    }, 3000L)


                } else {
                    // With the permission denied and no rationale due, the system dialog is
                    // requested. Nothing in this method waits for the answer.
                    ActivityCompat.requestPermissions(
                        mainActivity,
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES
                        ),
                        100
                    )
                }
            } else if (ActivityCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // On this granted path hider is raised before the capture, along with the
                // hide = false set at the top.
                hider.value = true
                // The capture runs 500 ms later on the main looper inside coroutineScope. A null
                // bitmap from utils only skips saveMediaToStorage1; snacViewer and the
                // interstitial call still run.
                Handler(Looper.getMainLooper()).postDelayed({
                    coroutineScope.launch {
                        screenshotState.capture()
                        val screenShortbitmap = utils.screenShortbitmap
                        screenShortbitmap?.let { saveMediaToStorage1(it, mainActivity, alertpopup) }
                        snacViewer = true
                        intersitialForVerseEditorSaveImage(mainActivity)
                    }
                }, 500L)

                // Restore the popup after 3000 milliseconds
                Handler(Looper.getMainLooper()).postDelayed({
                    // This timer counts from the tap, not from the end of the capture. At 3000 ms
                    // it restores hide and hider whether or not the capture coroutine has
                    // finished.
                    coroutineScope.launch {
                        hide.value = true
                        hider.value = false
                    }
                }, 3000L)

                // The loading toast appears at once, while both timers are still pending, so it
                // shows before the capture happens.
                val mywrite = mainActivity.resources.getString(R.string.label_loading)
                utils.ToastMessage(mainActivity, mywrite,)
            } else {
                // The result of this request reaches the activity with request code 100. This
                // class does not retry the save when permission is later granted.
                ActivityCompat.requestPermissions(
                    mainActivity, arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES
                    ), 100
                )
            }
        } else {
            // Below API 33 the same decision tree runs against WRITE_EXTERNAL_STORAGE, with the
            // same 500 ms capture and 3000 ms restore timings.
            if (ActivityCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) // true when the user has denied the permission before
                ) {
                    alertr.value = true
                } else if (ActivityCompat.checkSelfPermission(
                        mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    hide.value = false
                    hider.value = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        coroutineScope.launch {
                            screenshotState.capture()
                            val screenShortbitmap = utils.screenShortbitmap
                            screenShortbitmap?.let { saveMediaToStorage1(it, mainActivity, alertpopup) }
                            snacViewer = true
                            intersitialForVerseEditorSaveImage(mainActivity)
                        }
                    }, 500L)

                    // Restore the popup after 3000 milliseconds
                    Handler(Looper.getMainLooper()).postDelayed({
                        coroutineScope.launch {
                            hide.value = true
                            hider.value = false
                        }
                    }, 3000L)

                } else {
                    // This is the same request as on the API 33 side, with the same code 100, so
                    // one result handler can serve both permissions.
                    ActivityCompat.requestPermissions(
                        mainActivity,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        100
                    )
                }
            } else if (ActivityCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // hide is set to false again here, alongside hider, so this branch sets both flags
                // itself before the capture.
                hide.value = false
                hider.value = true

                // The sequence matches the API 33 granted path. A missing bitmap skips only the
                // save, and snacViewer and the interstitial still follow.
                Handler(Looper.getMainLooper()).postDelayed({
                    coroutineScope.launch {
                        screenshotState.capture()
                        val screenShortbitmap = utils.screenShortbitmap
                        screenShortbitmap?.let { saveMediaToStorage1(it, mainActivity, alertpopup) }
                        snacViewer = true
                        intersitialForVerseEditorSaveImage(mainActivity)
                    }
                }, 500L)

                // The restore is scheduled independently of the capture. If the capture takes
                // longer than 2500 ms after it starts, the popup reappears before the save
                // completes.
                Handler(Looper.getMainLooper()).postDelayed({
                    coroutineScope.launch {
                        hide.value = true
                        hider.value = false
                    }
                }, 3000L)
                // The toast uses the same label_loading string as the API 33 path and is shown
                // before the delayed capture.
                val writestoragefirst = mainActivity.resources.getString(R.string.label_loading)
                utils.ToastMessage(mainActivity, writestoragefirst, )

            } else {
                // The final fallback asks for WRITE_EXTERNAL_STORAGE with request code 100, and
                // hide stays false until another call restores it.
                ActivityCompat.requestPermissions(
                    mainActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    100
                )
            }
        }
    }

    // Launch the screenshot save and the popup restore
    private fun launchSaveImage(
        coroutineScope: CoroutineScope,
        screenshotState: ScreenshotState,
        mainActivity: MainActivity,
        alertpopup: MutableState<Boolean>
    ) {
        // This is the same capture-then-save sequence as the inline blocks, but it works on its
        // parameters instead of the class fields.
        coroutineScope.launch {
            screenshotState.capture()
            // Retrieve the captured bitmap
            val screenShortbitmap = utils.screenShortbitmap
            screenShortbitmap?.let { saveMediaToStorage1(it, mainActivity, alertpopup) }
            snacViewer = true
            intersitialForVerseEditorSaveImage(mainActivity)
        }
    }

    /**
     * Puts the popup back in its shown state (hide true, hider false), the inverse of the flags
     * set before a capture.
     */
    private fun launchHidePopup(
        coroutineScope: CoroutineScope,
        hide: MutableState<Boolean>,
        hider: MutableState<Boolean>
    ) {
        coroutineScope.launch {
            hide.value = true
            hider.value = false
        }
    }

}
