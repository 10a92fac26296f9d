package com.velrovan.tsongabiblegoodnews.view

import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.LoginEntity.loginApi
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.SocialService_viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Signs the user in on the server (typeid: "1" e-mail, "6" guest, else the social provider).
// A signed-in user's id and login type are kept; ApiLoaderLogin goes to 2 (done) or back to 0.
fun UserLoginApi(
    activity: MainActivity,
    typeid: String,
    name: String,
    device_id: String,
    email: String,
    password: String,
    otp: String,
    oauth_id: String,
    profile_image_url: String
) {
    ViewModelProvider(activity).get(SocialService_viewModel::class.java)
        .UserLogin(typeid, name, device_id, email, password, otp, oauth_id, profile_image_url)
        .enqueue(object : Callback<loginApi> {
            override fun onResponse(call: Call<loginApi>, response: Response<loginApi>) {
                val body = response.body()
                val account = body?.data
                if (body?.result == "1" && account != null) {
                    utils.sharedHelper.putString(activity, utils.USER_ID, account.user_id)
                    utils.sharedHelper.putString(activity, utils.KEY_ACCOUNT_LOGIN, typeid)
                    ApiLoaderLogin = 2
                } else {
                    ApiLoaderLogin = 0
                }
                utils.ToastMessage(activity, body?.message ?: activity.getString(R.string.something_went_wrong))
            }

            override fun onFailure(call: Call<loginApi>, t: Throwable) {
                ApiLoaderLogin = 0
                utils.ToastMessage(activity, activity.getString(R.string.no_internet_desc))
            }
        })
}

// Login with the account a social sign-in handed over (utils.typeid is the provider's code).
fun loginApiCall(activity: MainActivity) {
    UserLoginApi(
        activity,
        utils.typeid.toString(),
        utils.firstName,
        utils.GetDevice_UDID(activity),
        utils.email,
        "",
        "",
        utils.apiauthId,
        profileImage
    )
}
