/*
 * Decides on each call whether the screen can be captured and saved, based on the Android version,
 * the image or storage permission and, on the Android 13 paths, internet access. checkPermissions
 * works through a tree of branches. When the permission is granted, it hides the button through
 * buttonHider and hider, posts a capture-and-save launch after 500 ms and posts a hider update
 * after 3000 ms. Otherwise it raises alertr for an explanation or asks mainActivity to request the
 * permission. The class is a Function0, so an instance can be passed directly as a no-argument
 * click handler.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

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
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Ref.ObjectRef fields are read through element each time a branch runs or a delayed block
 * fires. If the caller replaces the object held in a ref, the replacement is what gets used at
 * that moment.
 */
internal class AlertPermissionCheck(
    private val mainActivity: MainActivity,
    private val alertr: Ref.ObjectRef<MutableState<Boolean>>,
    private val buttonHider: Ref.ObjectRef<MutableState<Boolean>>,
    private val hider: Ref.ObjectRef<MutableState<Boolean>>,
    private val coroutineScope: Ref.ObjectRef<CoroutineScope>,
    private val screenshotState: ScreenshotState,
    private val toast: Ref.ObjectRef<MutableState<Boolean>>
) : Function0<Unit> {
    /**
     * Every path ends in one of these: setting alertr, requesting the permission with request code
     * 100, showing the no-internet toast, or starting the hide, capture and restore sequence. The
     * pre-13 granted path also shows a loading toast. Nothing is returned, and results travel only
     * through the shared states and the activity's permission callback.
     */
    fun checkPermissions() {
        // TIRAMISU is API 33. From there READ_MEDIA_IMAGES is checked, and below it
        // WRITE_EXTERNAL_STORAGE. Each half repeats the same denied and granted structure but uses
        // its own captureAndSave and hiderUpdate variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 and above
            if (ActivityCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // Permission denied
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mainActivity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    // Show explanation
                    alertr.element.value = true
                } else {
                    // This re-reads the permission inside the denied branch. If it now reports
                    // granted, the capture sequence runs; otherwise the system request is made.
                    if (ActivityCompat.checkSelfPermission(
                            mainActivity,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        // The connection check gates the capture here; with no connection, the
                        // button states are left untouched and only the no_internet_desc toast
                        // appears.
                        if (checkForInternet(mainActivity)) {
                            // The two states change before anything is posted, so the UI change is
                            // made 500 ms before the capture is launched.
                            buttonHider.element.value = false
                            hider.element.value = true
                            // Use the Handler to delay the execution of the lambda by 500 milliseconds
                            val handler = Handler(Looper.getMainLooper())
                            // The delayed block runs on the main looper and launches
                            // captureAndSave3 in whatever scope coroutineScope.element holds at
                            // that time.
                            handler.postDelayed({
                                // Use the coroutineScope to launch the suspend capture-and-save function
                                coroutineScope.element.launch {
                                    captureAndSave3(
                                        screenshotState,
                                        mainActivity,
                                        toast
                                    )
                                }
                            }, 500) // 500 milliseconds delay
                            // Both delays count from the same moment. The hiderUpdate2 launch
                            // therefore comes about 2500 ms after the capture launch and does not
                            // wait for the capture to finish.
                            val handler1 = Handler(Looper.getMainLooper())
                            handler1.postDelayed({
                                // Use the coroutineScope to launch the suspend function
                                coroutineScope.element.launch { hiderUpdate2(buttonHider, hider) }
                            }, 3000) // 3000 milliseconds delay = 3 seconds


                        } else {
                            utils.ToastMessage(
                                mainActivity,
                                mainActivity.resources.getString(R.string.no_internet_desc)
                            )
                        }
                    } else {
                        // The result is delivered to mainActivity's permission-result callback
                        // with request code 100; nothing here waits for it.
                        ActivityCompat.requestPermissions(
                            mainActivity,
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                            100
                        )
                    }
                }

            } else {
                // Reached when the permission is not denied. The explicit GRANTED comparison then
                // chooses between the capture sequence and a fresh request.
                if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Same gate as in the denied branch, but this path uses captureAndSave5 and
                    // hiderUpdate4.
                    if (checkForInternet(mainActivity)) {
                        buttonHider.element.value = false
                        hider.element.value = true
                        // Use the Handler to delay the execution of the lambda by 500 milliseconds
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            // Use the coroutineScope to launch the suspend capture-and-save function
                            coroutineScope.element.launch {
                                captureAndSave5(
                                    screenshotState,
                                    mainActivity,
                                    toast
                                )
                            }
                        }, 500) // 500 milliseconds delay

                        val handler1 = Handler(Looper.getMainLooper())
                        handler1.postDelayed({
                            // Use the coroutineScope to launch the suspend function
                            coroutineScope.element.launch { hiderUpdate4(buttonHider, hider) }
                        }, 3000) // 3000 milliseconds delay = 3 seconds


                    } else {
                        utils.ToastMessage(
                            mainActivity,
                            mainActivity.resources.getString(R.string.no_internet_desc)
                        )
                    }
                } else {
                    ActivityCompat.requestPermissions(
                        mainActivity,
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        100
                    )
                }
            }
        } else {
            // For Android versions below 13
            if (ActivityCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // Permission denied
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // Show explanation
                    alertr.element.value = true
                } else {
                    // Unlike the Android 13 paths, both pre-13 capture sequences run without an
                    // internet check.
                    if (ActivityCompat.checkSelfPermission(
                            mainActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        // Same ordering as above: the states change first, captureAndSave7
                        // launches at 500 ms and hiderUpdate6 at 3000 ms.
                        buttonHider.element.value = false
                        hider.element.value = true
                        // Use the Handler to delay the execution of the lambda by 500 milliseconds
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            // Use the coroutineScope to launch the suspend capture-and-save function
                            coroutineScope.element.launch {
                                captureAndSave7(
                                    screenshotState,
                                    mainActivity,
                                    toast
                                )
                            }
                        }, 500) // 500 milliseconds delay

                        val handler1 = Handler(Looper.getMainLooper())
                        handler1.postDelayed({
                            // Use the coroutineScope to launch the suspend function
                            coroutineScope.element.launch { hiderUpdate6(buttonHider, hider) }
                        }, 3000) // 3000 milliseconds delay = 3 seconds


                    } else {
                        ActivityCompat.requestPermissions(
                            mainActivity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            100
                        )
                    }
                }
            } else {
                // Granted pre-13 path: captureAndSave9 launches at 500 ms and hiderUpdate8 at 3000
                // ms.
                if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    buttonHider.element.value = false
                    hider.element.value = true

                    // Use the Handler to delay the execution of the lambda by 500 milliseconds
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        // Use the coroutineScope to launch the suspend capture-and-save function
                        coroutineScope.element.launch {
                            captureAndSave9(
                                screenshotState,
                                mainActivity,
                                toast
                            )
                        }
                    }, 500) // 500 milliseconds delay

                    val handler1 = Handler(Looper.getMainLooper())
                    handler1.postDelayed({
                        // Use the coroutineScope to launch the suspend function
                        coroutineScope.element.launch { hiderUpdate8(buttonHider, hider) }
                    }, 3000) // 3000 milliseconds delay = 3 seconds
                    // This path alone shows the loading toast, and it appears immediately, before
                    // either delayed block fires.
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

    /**
     * Lets the instance be called as a plain () -> Unit, so each call runs the full permission
     * check again.
     */
    override fun invoke() {
        checkPermissions()
    }
}
