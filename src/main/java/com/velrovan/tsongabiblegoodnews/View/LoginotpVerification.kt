package com.velrovan.tsongabiblegoodnews.view

import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.LoginMailVerification.loginEmailVerification
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.SocialService_viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The code the server sent for the login form (login code or password reset code).
var Otpvalue = ""

// Asks the server to send a login code to the e-mail.
fun LoginotpVerification(activity: MainActivity, email: String) {
    ViewModelProvider(activity).get(SocialService_viewModel::class.java)
        .Loginotp(email)
        .enqueue(object : Callback<loginEmailVerification> {
            override fun onResponse(call: Call<loginEmailVerification>, response: Response<loginEmailVerification>) {
                val body = response.body()
                if (body?.result == "1") Otpvalue = body.otp
                utils.ToastMessage(activity, body?.message ?: activity.getString(R.string.something_went_wrong))
            }

            override fun onFailure(call: Call<loginEmailVerification>, t: Throwable) {
                utils.ToastMessage(activity, activity.getString(R.string.no_internet_desc))
            }
        })
}
