/*
 * Makes two asynchronous Retrofit calls through the activity-scoped SocialService_viewModel, and
 * each reports its outcome as a toast on the activity. forgettenPasswordApi stores the returned
 * code in the shared Otpvalue. The form compares the typed code against Otpvalue before
 * SetNewPasswordApi is called, so the calls happen in that order.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.passwordSet.passwordset
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.forgetten_password.forgettenPassword
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.SocialService_viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Asks the server for a password reset code; the form checks the typed code against Otpvalue.
fun forgettenPasswordApi(activity: MainActivity, email: String) {
    ViewModelProvider(activity).get(SocialService_viewModel::class.java)
        .ForgettenPassword(email)
        .enqueue(object : Callback<forgettenPassword> {
            override fun onResponse(call: Call<forgettenPassword>, response: Response<forgettenPassword>) {
                val body = response.body()
                // Otpvalue is replaced only when result is "1". A null body, as on an error
                // status, or any other result leaves the previous code in place.
                if (body?.result == "1") Otpvalue = body.otp
                // The toast appears for both outcomes, showing the server's message when there is
                // one and the generic text otherwise.
                utils.ToastMessage(activity, body?.message ?: activity.getString(R.string.something_went_wrong))
            }

            override fun onFailure(call: Call<forgettenPassword>, t: Throwable) {
                // Any failure to get a response at all is shown to the user as the no-internet
                // message.
                utils.ToastMessage(activity, activity.getString(R.string.no_internet_desc))
            }
        })
}

// Sets the new password after the reset code was verified.
fun SetNewPasswordApi(activity: MainActivity, email: String, password: String) {
    ViewModelProvider(activity).get(SocialService_viewModel::class.java)
        .passwordset_api(email, password)
        .enqueue(object : Callback<passwordset> {
            override fun onResponse(call: Call<passwordset>, response: Response<passwordset>) {
                // The result field is not checked here, so the server's message is shown as it
                // comes, whether the change worked or not.
                utils.ToastMessage(activity, response.body()?.message ?: activity.getString(R.string.something_went_wrong))
            }

            override fun onFailure(call: Call<passwordset>, t: Throwable) {
                utils.ToastMessage(activity, activity.getString(R.string.no_internet_desc))
            }
        })
}
