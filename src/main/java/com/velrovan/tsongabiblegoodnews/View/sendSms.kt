package com.velrovan.tsongabiblegoodnews.view

import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.LoginMailVerification.loginEmailVerification
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.SocialService_viewModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The code the server sent for the OTP login ("email", "otp"); null when none is waiting.
var verifyOTPJson: JSONObject? = null

// Asks the server to send a login code to the user name (an e-mail address).
fun sendSms(username: String, activity: MainActivity) {
    ViewModelProvider(activity).get(SocialService_viewModel::class.java)
        .Loginotp(username)
        .enqueue(object : Callback<loginEmailVerification> {
            override fun onResponse(call: Call<loginEmailVerification>, response: Response<loginEmailVerification>) {
                val body = response.body()
                if (body?.result == "1") {
                    verifyOTPJson = JSONObject().put("email", username).put("otp", body.otp)
                }
                utils.ToastMessage(activity, body?.message ?: activity.getString(R.string.something_went_wrong))
            }

            override fun onFailure(call: Call<loginEmailVerification>, t: Throwable) {
                utils.ToastMessage(activity, activity.getString(R.string.no_internet_desc))
            }
        })
}

// Checks the typed code against the one sent and, when it matches, logs in with it. The waiting
// code is used up, so a second call for the same answer does nothing.
fun handleAPIResponse(json: JSONObject?, activity: MainActivity, otp: Int) {
    if (json == null) return
    val sent = json.optString("otp")
    if (sent.toIntOrNull() == otp) {
        verifyOTPJson = null
        UserLoginApi(activity, "1", "", utils.GetDevice_UDID(activity), json.optString("email"), "", sent, "", "")
    } else {
        utils.ToastMessage(activity, "Please Enter Valid OTP")
    }
}

fun handleAPIResponseHome(json: JSONObject?, activity: MainActivity, otp: Int) {
    handleAPIResponse(json, activity, otp)
}
