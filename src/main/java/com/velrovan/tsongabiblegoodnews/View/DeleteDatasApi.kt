/*
 * Sends an asynchronous delete request through SocialService_viewModel for one verse's stored
 * item, keyed by type, version, book, chapter, verse and user. The outcome is only logged: nothing
 * is returned and no app state changes on success or failure, so callers must update their local
 * data themselves.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.delete_dataFromApi.deleteStoredatas
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.SocialService_viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Removes the user's server copy of a bookmark ("2"), note ("3") or highlight ("4") of one verse.
fun DeleteDatasApi(
    mainActivity: MainActivity,
    typeid: String,
    version_id: String,
    book_num: String,
    chapter_num: String,
    verse_num: String,
    user_id: String
) {
    // The activity-scoped ViewModelProvider hands back the same SocialService_viewModel the
    // activity's other screens get; enqueue returns at once and the reply arrives later in one of
    // the callbacks.
    ViewModelProvider(mainActivity).get(SocialService_viewModel::class.java)
        .DeleteDatas(typeid, version_id, book_num, chapter_num, verse_num, user_id)
        .enqueue(object : Callback<deleteStoredatas> {
            // Retrofit calls onResponse for any HTTP reply, including error status codes, so only
            // isSuccessful tells them apart; the body is never read.
            override fun onResponse(call: Call<deleteStoredatas>, response: Response<deleteStoredatas>) {
                Log.d("DeleteDatasApi", "type $typeid deleted: ${response.isSuccessful}")
            }

            // Network errors land here; the request is not retried.
            override fun onFailure(call: Call<deleteStoredatas>, t: Throwable) {
                Log.d("DeleteDatasApi", "type $typeid not deleted: ${t.message}")
            }
        })
}
