/*
 * Hands out Retrofit Call objects from newrepository for video, text-quote and image lookups.
 * Nothing is sent until a caller executes or enqueues a Call, and each Call can run only once, so
 * every request needs a fresh method call.
 */
package com.velrovan.tsongabiblegoodnews.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.model.imagecatapp
import com.velrovan.tsongabiblegoodnews.model.imagecatergories
import com.velrovan.tsongabiblegoodnews.model.textquotesApi
import com.velrovan.tsongabiblegoodnews.modell.video.videolist
import com.velrovan.tsongabiblegoodnews.repository.newrepository
import retrofit2.Call

// Videos, text quotes and quote images from the server.
class newviewmodel(application: Application) : AndroidViewModel(application) {

    /**
     * Created with no arguments along with each view model instance.
     */
    val repository: newrepository = newrepository()

    fun videocate(app_id: String, page: String): Call<imagecatapp> = repository.videocate(app_id, page)

    fun videoshow(video_category_id: String, page: String): Call<videolist> = repository.videoshow(video_category_id, page)

    fun textcateg(app_id: String, page: String): Call<imagecatapp> = repository.textcateg(app_id, page)

    fun Textquotes1(appId: String, page: String): Call<imagecatapp> = repository.Textquotes1(appId, page)

    fun textedit(quotes_category_id: String): Call<textquotesApi> = repository.textedit(quotes_category_id)

    fun Imagecat(appId: String): Call<imagecatapp> = repository.Imagecat(appId)

    /**
     * Calls repository.Imageview, whose name differs from this method's.
     */
    fun Imageshow(category_id: String): Call<imagecatergories> = repository.Imageview(category_id)
}
