/*
 * Sends the two registration requests through the activity-scoped SocialService_viewModel, each
 * with a Retrofit callback. Both requests clear registerOtpVertificationLoader on any outcome and
 * toast the server message or a fallback text. Result "1" marks success: the e-mail request then
 * stores the code in otpvalue and turns the pager, and the account request sets
 * accountCreatedSuccess.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.Register.registerEnitity
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.RegisterEmailVerfication.registerEmailVerfication
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.SocialService_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Asks the server to send a registration code to the e-mail; when it is sent, otpvalue holds it
// and the register pager moves to page.
@OptIn(ExperimentalPagerApi::class)
fun registerEmailVerification(
    activity: MainActivity,
    email: String,
    pagerState: PagerState,
    scope: CoroutineScope,
    page: Int
) {
    ViewModelProvider(activity).get(SocialService_viewModel::class.java)
        .registerEmailVerfication(email)
        .enqueue(object : Callback<registerEmailVerfication> {
            override fun onResponse(call: Call<registerEmailVerfication>, response: Response<registerEmailVerfication>) {
                // Cleared first, so the loader stops on any answer, success or not.
                registerOtpVertificationLoader = false
                val body = response.body()
                if (body?.result == "1") {
                    // Stored before the page turns, so the code is already set when the next page
                    // shows.
                    otpvalue = body.otp
                    // animateScrollToPage suspends, so it runs in the caller's scope rather than
                    // in the callback.
                    scope.launch { pagerState.animateScrollToPage(page) }
                }
                // Shown on success too. A null body, such as after an HTTP error, falls back to
                // the generic message.
                utils.ToastMessage(activity, body?.message ?: activity.getString(R.string.something_went_wrong))
            }

            // A request that gets no answer at all shows the no-internet message.
            override fun onFailure(call: Call<registerEmailVerfication>, t: Throwable) {
                registerOtpVertificationLoader = false
                utils.ToastMessage(activity, activity.getString(R.string.no_internet_desc))
            }
        })
}

// Creates the account; accountCreatedSuccess turns true when the server registered it.
fun RegisterApi(
    activity: MainActivity,
    name: String,
    email: String,
    password: String,
    mobileNumber: String,
    accountCreatedSuccess: MutableState<Boolean>
) {
    ViewModelProvider(activity).get(SocialService_viewModel::class.java)
        .UserRegister(name, email, password, mobileNumber)
        .enqueue(object : Callback<registerEnitity> {
            override fun onResponse(call: Call<registerEnitity>, response: Response<registerEnitity>) {
                registerOtpVertificationLoader = false
                val body = response.body()
                // Any other result leaves accountCreatedSuccess as it was rather than setting it
                // to false.
                if (body?.result == "1") accountCreatedSuccess.value = true
                utils.ToastMessage(activity, body?.message ?: activity.getString(R.string.something_went_wrong))
            }

            override fun onFailure(call: Call<registerEnitity>, t: Throwable) {
                registerOtpVertificationLoader = false
                utils.ToastMessage(activity, activity.getString(R.string.no_internet_desc))
            }
        })
}
