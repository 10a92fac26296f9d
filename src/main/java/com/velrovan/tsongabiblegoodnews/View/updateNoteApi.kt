package com.velrovan.tsongabiblegoodnews.view

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.noteUpdateApi.noteUpdateEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.SocialService_viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Sends the edited note of one verse to the user's server copy.
fun updateNoteApi(
    mainActivity: MainActivity,
    version_id: String,
    book_num: String,
    chapter_num: String,
    verse_num: String,
    notes: String,
    user_id: String
) {
    ViewModelProvider(mainActivity).get(SocialService_viewModel::class.java)
        .UpdateNotes(version_id, book_num, chapter_num, verse_num, notes, user_id)
        .enqueue(object : Callback<noteUpdateEntity> {
            override fun onResponse(call: Call<noteUpdateEntity>, response: Response<noteUpdateEntity>) {
                Log.d("updateNoteApi", "note updated: ${response.isSuccessful}")
            }

            override fun onFailure(call: Call<noteUpdateEntity>, t: Throwable) {
                Log.d("updateNoteApi", "note not updated: ${t.message}")
            }
        })
}
