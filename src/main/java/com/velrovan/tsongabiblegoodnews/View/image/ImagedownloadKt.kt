package com.velrovan.tsongabiblegoodnews.view.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reportApi.report_Api
import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.AsyncTaskCoroutine
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


/**
 * Saving variant: the background step always returns true, so what happens afterwards depends only
 * on whether bitmapshare holds a bitmap once the task finishes.
 */
public fun Imagedownbitmap(
    mainActivity: MainActivity,
    getindex: Int,
    urlwithad: ArrayList<nativead_model>,
    Imagedownlodaded: MutableState<Boolean>,
    bitmapconvert: MutableState<Boolean>,
    circlealert: MutableState<Boolean>,
    hider: MutableState<Boolean>,
    bitmapshare: MutableState<Bitmap?>,
    toast:MutableState<Boolean>
) {
    lateinit var bitmap: Bitmap
    var task: AsyncTaskCoroutine<Int, Boolean> = object : AsyncTaskCoroutine<Int, Boolean>() {

        override fun onPreExecute() {
            super.onPreExecute()
            hider.value = true
            bitmapconvert.value = true
            circlealert.value = true
        }

        override fun doInBackground(vararg params: Int?): Boolean {
            try {
                val url = URL(urlwithad[getindex].image_url)
                val connection: HttpURLConnection = url.openConnection()
                        as HttpURLConnection
                connection.setDoInput(true)
                connection.connect()
                val input: InputStream = connection.getInputStream()
                try {
                    // decodeStream returns null for data it cannot decode; the early return still
                    // runs the finally block, so the stream and the connection are closed.
                    bitmap = BitmapFactory.decodeStream(input) ?: return true
                    // The watermark is applied before the bitmap is published, so every image that
                    // reaches bitmapshare from this path carries the icon.
                    bitmapshare.value = addWaterMark(bitmap,mainActivity)
                } finally {
                    input.close()
                    connection.disconnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return true
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // Saving is skipped when bitmapshare is still null, for example when no image has been
            // decoded yet.
            bitmapshare.value?.let {
                saveMediaToStorage1(
                    it, mainActivity,getindexForQuotes, Imagedownlodaded,
                    urlwithad, toast
                )
            }
            circlealert.value = false
        }
    }
    task.execute()
}


/**
 * Sharing variant: it returns false on a failed decode or an IOException, and onPostExecute uses
 * that result to decide whether to share.
 */
public fun Imagedownbitmapshare(
    mainActivity: MainActivity,
    getindex: Int,
    urlwithad: ArrayList<nativead_model>,
    wallpaperdownload: MutableState<Boolean>,
    bitmapconvert: MutableState<Boolean>,
    circlealert: MutableState<Boolean>,
    hider: MutableState<Boolean>,
    bitmapshare: MutableState<Bitmap?>
) {
    lateinit var bitmap: Bitmap
    var task: AsyncTaskCoroutine<Int, Boolean> = object : AsyncTaskCoroutine<Int, Boolean>() {

        override fun onPreExecute() {
            super.onPreExecute()
            hider.value = true
            circlealert.value = true
        }

        override fun doInBackground(vararg params: Int?): Boolean {
            try {
                val url = URL(urlwithad[getindex].image_url)
                val connection: HttpURLConnection = url.openConnection()
                        as HttpURLConnection
                connection.setDoInput(true)
                connection.connect()
                val input: InputStream = connection.getInputStream()
                try {
                    bitmap = BitmapFactory.decodeStream(input) ?: return false
                    bitmapshare.value = addWaterMark(bitmap,mainActivity)
                } finally {
                    input.close()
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
            circlealert.value = false
            // On failure only the spinner is cleared; the share fields are left as they were.
            if (result != true) return
            // The text is cleared and the bitmap stored before targetState is flipped, so anything
            // observing customShare finds the image already in place.
            contenttest = ""
            bitmaptest = bitmapshare.value
            customShare.targetState = true
        }
    }
    task.execute()
}
fun reportApi(mainActivity: MainActivity) {
    val udid= utils.GetDevice_UDID(mainActivity)

val report_led =  ViewModelProvider(mainActivity)[api_festival_viewmodel::class.java]
         report_led.reportApi(getImageid(),udid,"copyright claim","").enqueue(object : Callback<report_Api> {
        override fun onResponse(call: Call<report_Api>, response: Response<report_Api>) {
            val body = response.body()
            // A missing body is reported to the user exactly as a network failure is.
            if (body == null) {
                Toast.makeText(mainActivity, "Report failed", Toast.LENGTH_SHORT).show()
                return
            }
            // A result of "0" means the image was already reported; any other value is shown as
            // success.
            Toast.makeText(mainActivity,if(body.result=="0"){"Already Reported"}else{"successfully reported"}, Toast.LENGTH_SHORT).show()
        }

        override fun onFailure(call: Call<report_Api>, t: Throwable) {
            Toast.makeText(mainActivity, "Report failed", Toast.LENGTH_SHORT).show()
        }
    })
}

/**
 * Draws src onto a new bitmap of the same size, using ARGB_8888 when src.config is null, then
 * places the icon flush with the bottom-right corner. For a 1080x1920 image and a 102x102 icon,
 * the icon is drawn at left 978, top 1818.
 */
fun addWaterMark(src: Bitmap, mainActivity: MainActivity): Bitmap {
    val Imagewidth = src.width
    val Imageheight = src.height
    val result = Bitmap.createBitmap(Imagewidth, Imageheight, src.config ?: Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawBitmap(src, 0F, 0F, null)


    // App icon drawn semi-transparent in the bottom-right corner
    val icon: Bitmap = BitmapFactory.decodeResource(mainActivity.resources, R.drawable.playstoreicon)
    val resizeicon = getResizedBitmap(icon, 102)

    resizeicon?.let {
        val left = Imagewidth - it.width
        val top = Imageheight - it.height
        val paint = Paint()
        // 100 out of 255 gives roughly 39% opacity.
        paint.alpha = 100
        canvas.drawBitmap(it, left.toFloat(), top.toFloat(), paint)
    }

    return result
}

/**
 * Scales the image so its longer side equals maxSize while keeping the aspect ratio. For 512x256
 * the ratio is 2, giving 102x51; for 256x512 the ratio is 0.5, giving 51x102; a square image takes
 * the else branch and becomes 102x102. Smaller images are scaled up too.
 */
fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap? {
    var width: Int = image.width
    var height: Int = image.height
    val bitmapRatio = width.toFloat() / height.toFloat()
    if (bitmapRatio > 1) {
        width = maxSize
        height = (width / bitmapRatio).toInt()
    } else {
        height = maxSize
        width = (height * bitmapRatio).toInt()
    }
    return Bitmap.createScaledBitmap(image, width, height, true)
}
