/*
 * Handles a tap on an item's share-as-image control: it records the item as selected, checks the
 * storage permission for the running Android version, and then takes a screenshot and hands it to
 * the shared share UI. On API 33 and above the permission checked is READ_MEDIA_IMAGES; below that
 * it is WRITE_EXTERNAL_STORAGE, and the two branches are otherwise built the same way. When the
 * permission is granted, buttonHider and hider are flipped at once and the capture is posted 500
 * ms later on the main looper. The flags are flipped back at 3000 ms, so the controls stay hidden
 * for about three seconds around a capture taken at about half a second. The result reaches the
 * share UI only through the package-level bitmaptest, contenttest and customShare values.
 */
package com.velrovan.tsongabiblegoodnews.view.image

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
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each constructor value is caller-owned Compose state or context. The action only writes the
 * MutableState values and never reads them, so the caller's composition decides what each flag
 * shows or hides. Implementing () -> Unit lets an instance be passed straight to an onClick
 * parameter.
 */
class AlerterPermissionAction(
    private val selectedIndex: MutableState<Int>,
    private val index: Int,
    private val mainActivity: MainActivity,
    private val alertr: MutableState<Boolean>,
    private val buttonHider: MutableState<Boolean>,
    private val hider: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val screenshotState: ScreenshotState,
    private val toast: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The selection is written before any permission check, so the tapped item becomes
        // selected even when the call ends in a permission request or in the rationale flag.
        selectedIndex.value = index

        // TIRAMISU is API 33, where image access is governed by READ_MEDIA_IMAGES; older versions
        // go to the WRITE_EXTERNAL_STORAGE branch further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // Android returns true here when the user has refused the permission before but
                // not permanently. In that case this path only sets alertr, and no request is made
                // from here.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mainActivity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    alertr.value = true
                } else {
                    if (ActivityCompat.checkSelfPermission(
                            mainActivity,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Permission approved
                        buttonHider.value = false
                        hider.value = true

                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(
                            {
                                coroutineScope.launch {
                                    screenshotState.capture()

                                    utils.ToastMessage(
                                        mainActivity,
                                        mainActivity.resources.getString(R.string.permission_granted)
                                    )


                                    if (utils.screenShortbitmap != null) {
                                        toast.value = true
                                        bitmaptest =
                                            utils.screenShortbitmap
                                        contenttest = ""
                                        customShare.targetState = true
                                    } else {
                                        utils.ToastMessage(
                                            mainActivity,
                                            mainActivity.resources.getString(R.string.permission_granted)
                                        )
                                    }
                                }
                            },
                            500
                        )


                        val handler2 = Handler(Looper.getMainLooper())
                        handler2.postDelayed(
                            {
                                coroutineScope.launch {
                                    buttonHider.value = true
                                    hider.value = false
                                }
                            },
                            3000
                        )
                    } else {
                        // The request is asynchronous: its outcome goes to the activity's
                        // permission-result callback with request code 100, and nothing is
                        // captured during this invocation.
                        ActivityCompat.requestPermissions(
                            mainActivity,
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                            100
                        )
                    }
                }
            } else {
                // Reached when the permission is not denied; this is the path that normally
                // performs the capture.
                if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission approved

                    buttonHider.value = false
                    // Setting buttonHider to false and hider to true first lets the composition
                    // drop the controls before the screenshot is taken.
                    hider.value = true

                    val handler = Handler(Looper.getMainLooper())
                    // Posting to the main looper with a 500 ms delay gives the UI time to redraw
                    // in the hidden state. Because the coroutine is launched from the posted
                    // runnable, the capture starts no earlier than 500 ms after the tap.
                    handler.postDelayed(
                        {
                            coroutineScope.launch {
                                screenshotState.capture()

                                utils.ToastMessage(
                                    mainActivity,
                                    mainActivity.resources.getString(R.string.permission_granted)
                                )

                                // The share UI is opened only when a bitmap is present: the image
                                // goes into bitmaptest, contenttest is cleared to empty, and toast
                                // is set to true.
                                if (utils.screenShortbitmap != null) {
                                    toast.value = true
                                    bitmaptest =
                                        utils.screenShortbitmap
                                    contenttest = ""
                                    customShare.targetState = true
                                } else {
                                    utils.ToastMessage(
                                        mainActivity,
                                        mainActivity.resources.getString(R.string.permission_granted)
                                    )
                                }
                            }
                        },
                        500
                    )


                    // This second runnable does not depend on the capture coroutine: at 3000 ms it
                    // restores buttonHider and hider whether or not the capture has finished or
                    // produced a bitmap.
                    val handler2 = Handler(Looper.getMainLooper())
                    handler2.postDelayed(
                        {
                            coroutineScope.launch {
                                buttonHider.value = true
                                hider.value = false
                            }
                        },
                        3000
                    )
                    // This loading toast appears immediately, before either delayed runnable
                    // fires.
                    utils.ToastMessage(
                        mainActivity,
                        mainActivity.resources.getString(R.string.label_loading)
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        mainActivity,
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        100
                    )
                }
            }
        } else {
            // Same decision tree as the API 33 branch, keyed on WRITE_EXTERNAL_STORAGE for
            // versions below API 33.
            if (ActivityCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // As above, the rationale case only raises alertr and makes no request.
                    alertr.value = true
                } else {
                    if (ActivityCompat.checkSelfPermission(
                            mainActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Permission approved

                        buttonHider.value = false
                        hider.value = true

                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(
                            {
                                coroutineScope.launch {
                                    screenshotState.capture()

                                    if (utils.screenShortbitmap != null) {
                                        toast.value = true
                                        bitmaptest =
                                            utils.screenShortbitmap
                                        contenttest = ""
                                        customShare.targetState = true
                                    } else {
                                        utils.ToastMessage(
                                            mainActivity,
                                            mainActivity.resources.getString(R.string.permission_granted)
                                        )
                                    }
                                }
                            },
                            500
                        )


                        val handler2 = Handler(Looper.getMainLooper())
                        handler2.postDelayed(
                            {
                                coroutineScope.launch {
                                    buttonHider.value = true
                                    hider.value = false
                                }
                            },
                            3000
                        )
                    } else {
                        // As in the API 33 branch, request code 100 identifies this request in the
                        // activity's result callback.
                        ActivityCompat.requestPermissions(
                            mainActivity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            100
                        )
                    }
                }
            } else {
                // Granted path for older versions: it repeats the same sequence of hiding at once,
                // capturing at 500 ms, restoring at 3000 ms and showing the loading toast.
                if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission approved

                    buttonHider.value = false
                    hider.value = true

                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(
                        {
                            coroutineScope.launch {
                                screenshotState.capture()

                                utils.ToastMessage(
                                    mainActivity,
                                    mainActivity.resources.getString(R.string.permission_granted)
                                )

                                if (utils.screenShortbitmap != null) {
                                    toast.value = true
                                    bitmaptest =
                                        utils.screenShortbitmap
                                    contenttest = ""
                                    customShare.targetState = true
                                } else {
                                    utils.ToastMessage(
                                        mainActivity,
                                        mainActivity.resources.getString(R.string.permission_granted)
                                    )
                                }
                            }
                        },
                        500
                    )


                    val handler2 = Handler(Looper.getMainLooper())
                    handler2.postDelayed(
                        {
                            coroutineScope.launch {
                                buttonHider.value = true
                                hider.value = false
                            }
                        },
                        3000
                    )
                    utils.ToastMessage(
                        mainActivity,
                        mainActivity.resources.getString(R.string.label_loading)
                    )
                } else {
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
