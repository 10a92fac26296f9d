/*
 * Turns a click into a storage permission check followed by a delayed screenshot save. invoke
 * chooses the permission by API level. When the permission is denied, it either sets alert, if the
 * system says a rationale should be shown, or asks for the permission with request code 100. When
 * the permission is held, invoke sets buttonHider, schedules the capture-and-save coroutine 800 ms
 * later, clears buttonHider at 1000 ms and shows a saving toast. The controller, toast and bitmap
 * state are only handed on to the save functions; alert and buttonHider are the state this class
 * writes itself.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import com.kpstv.compose.kapture.ScreenshotController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler for saving a screenshot, usable wherever a () -> Unit is expected. On API 33+ it
 * checks READ_MEDIA_IMAGES; below that it checks WRITE_EXTERNAL_STORAGE. Each API level calls its
 * own save function (captureAndSaveBitmap2/4 on 33+, 6/8 below).
 */
internal class SaveScreenshotAction(
    private val mainActivity: MainActivity,
    private val alert: MutableState<Boolean>,
    private val buttonHider: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val appBarScreenshotController: ScreenshotController,
    private val toast: MutableState<Boolean>,
    private val bitmapState: MutableState<Bitmap?>
) : () -> Unit {
    /**
     * Invokes the save screenshot action with the appropriate storage permissions.
     */
    override fun invoke() {
        // Build.VERSION.SDK_INT is fixed for a device, so each instance always takes the same
        // branch; on an API 32 device, for example, only WRITE_EXTERNAL_STORAGE is ever checked or
        // requested.
        when {
            // Handle permissions and screenshot saving logic for different Android versions
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // For Android 13+ (API 33+)
                if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    // Show permission rationale if necessary
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            mainActivity,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        // When a rationale is due, only the alert flag is set, so this click
                        // neither requests the permission nor captures anything.
                        alert.value = true
                    } else if (ActivityCompat.checkSelfPermission(
                            mainActivity,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Permission already granted, take the screenshot
                        Handler(Looper.getMainLooper()).postDelayed({
                            buttonHider.value = false
                        }, 1000)
                        buttonHider.value = true
                        Handler(Looper.getMainLooper()).postDelayed({
                            coroutineScope.launch {
                                captureAndSaveBitmap2(
                                    controller = appBarScreenshotController,
                                    activity = mainActivity,
                                    toast = toast,
                                    bitmapState = bitmapState
                                )
                            }
                        }, 800)
                    } else {
                        // Request READ_MEDIA_IMAGES permission
                        ActivityCompat.requestPermissions(
                            mainActivity,
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                            100
                        )
                    }
                } else if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission already granted, take the screenshot
                    Handler(Looper.getMainLooper()).postDelayed({
                        // This runnable is scheduled before the capture and puts buttonHider back
                        // to false on the main thread 1000 ms after the click.
                        buttonHider.value = false
                    }, 1000)
                    // Setting this synchronously means buttonHider is already true when the
                    // capture coroutine starts at 800 ms, so the capture runs in the 200 ms window
                    // before the 1000 ms runnable resets it. A reset delay below 800 ms would
                    // clear the flag before the capture starts.
                    buttonHider.value = true
                    // The capture is not launched directly: a main-looper runnable launches it 800
                    // ms after the click, while buttonHider is still true.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // launch returns at once, so the runnable does not wait for the save; if
                        // coroutineScope has been cancelled by the time the runnable fires, the
                        // save coroutine does not run.
                        coroutineScope.launch {
                            // On API 33+ with the permission granted, captureAndSaveBitmap4 does the
                            // saving.
                            captureAndSaveBitmap4(
                                controller = appBarScreenshotController,
                                activity = mainActivity,
                                toast = toast,
                                bitmapState = bitmapState
                            )
                        }
                    }, 800)
                    // This toast is shown synchronously when the click is handled, 800 ms before
                    // the save even starts, so it reports that saving has begun, not that it
                    // succeeded.
                    utils.ToastMessage(
                        mainActivity,
                        mainActivity.resources.getString(R.string.saving)
                    )
                } else {
                    // Request READ_MEDIA_IMAGES permission
                    ActivityCompat.requestPermissions(
                        mainActivity,
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        100
                    )
                }
            }

            else -> {
                // For Android versions below 33 (API < 33)
                if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    // Show permission rationale if necessary
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            mainActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        // As in the API 33+ path, a due rationale only sets alert, and no request
                        // or capture happens on this click.
                        alert.value = true
                    } else if (ActivityCompat.checkSelfPermission(
                            mainActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Permission already granted, take the screenshot
                        Handler(Looper.getMainLooper()).postDelayed({
                            buttonHider.value = false
                        }, 1000)
                        buttonHider.value = true
                        Handler(Looper.getMainLooper()).postDelayed({
                            coroutineScope.launch {
                                captureAndSaveBitmap6(
                                    controller = appBarScreenshotController,
                                    activity = mainActivity,
                                    toast = toast,
                                    bitmapState = bitmapState
                                )
                            }
                        }, 800)

                    } else {
                        // Request WRITE_EXTERNAL_STORAGE permission
                        ActivityCompat.requestPermissions(
                            mainActivity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            100
                        )
                    }
                } else if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission already granted, take the screenshot
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Resets buttonHider 1000 ms after the click, matching the API 33+ path.
                        buttonHider.value = false
                    }, 1000)
                    // This is set before the delayed launch so that the capture at 800 ms runs
                    // while buttonHider is true, 200 ms before the reset above.
                    buttonHider.value = true
                    Handler(Looper.getMainLooper()).postDelayed({

                        // The save coroutine starts 800 ms after the click; if coroutineScope is
                        // cancelled in that gap, the save does not run.
                        coroutineScope.launch {
                            // Below API 33 with WRITE_EXTERNAL_STORAGE granted, captureAndSaveBitmap8
                            // does the saving.
                            captureAndSaveBitmap8(
                                controller = appBarScreenshotController,
                                activity = mainActivity,
                                toast = toast,
                                bitmapState = bitmapState
                            )
                        }
                    }, 800)
                    // This message is shown at click time, before the save starts, so it appears
                    // whether or not the later save succeeds.
                    utils.ToastMessage(
                        mainActivity,
                        mainActivity.resources.getString(R.string.saving)
                    )
                } else {
                    // Request WRITE_EXTERNAL_STORAGE permission
                    ActivityCompat.requestPermissions(
                        mainActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        100
                    )
                }
            }
        }
    }
}
