/*
 * Sends one asynchronous request that stores a bookmark, note or highlight for a user, then only
 * logs the outcome. No result is returned and no UI state changes on either success or failure.
 * The request is made through the activity-scoped SocialService_viewModel, so a live MainActivity
 * must be passed in.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.StoreUserDatas.storedatatoApi
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.SocialService_viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Sends a bookmark (typeid "2"), note ("3") or highlight ("4") of the signed-in user to the server.
fun SocialService_ApiStore(
    mainActivity: MainActivity,
    typeid: String,
    device_id: String,
    device_type: String,
    app_name: String,
    notes: String,
    colorcode: String,
    version_id: String,
    book_num: String,
    chapter_num: String,
    verse_num: String,
    user_id: String
) {
    // ViewModelProvider(mainActivity) returns the same SocialService_viewModel instance for this
    // activity on every call, so repeated stores do not create new view models.
    ViewModelProvider(mainActivity).get(SocialService_viewModel::class.java)
        .socialServiceAddDatatoApi(typeid, device_id, device_type, app_name, notes, colorcode,
            version_id, book_num, chapter_num, verse_num, user_id)
        .enqueue(object : Callback<storedatatoApi> {
            override fun onResponse(call: Call<storedatatoApi>, response: Response<storedatatoApi>) {
                // onResponse also runs for HTTP error codes; isSuccessful in the log separates 2xx
                // replies from the rest.
                Log.d("SocialService_ApiStore", "type $typeid stored: ${response.isSuccessful}")
            }

            override fun onFailure(call: Call<storedatatoApi>, t: Throwable) {
                // Network and conversion errors end here. They are only logged, with no retry, so
                // the item is not stored on the server.
                Log.d("SocialService_ApiStore", "type $typeid not stored: ${t.message}")
            }
        })
}
