/*
 * Sends the account-delete request asynchronously. On reply it either signs the user out locally
 * through LogouScreenChanges or shows an error toast. Both callbacks clear the OTP loader flag and
 * close the dialog whatever the outcome.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.deleteAccountApi.deleteUserAccount
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.SocialService_viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Deletes the account on the server; once deleted the user is signed out here too.
fun deleteUserAccount(
    mainActivity: MainActivity,
    user_id: String,
    reason_to_delete: String,
    loginDialog: MutableState<Boolean>
) {
    // The view model is the activity-scoped instance; enqueue returns at once, and one of the
    // callbacks below runs later.
    ViewModelProvider(mainActivity).get(SocialService_viewModel::class.java)
        .deletuseraccount(user_id, reason_to_delete)
        .enqueue(object : Callback<deleteUserAccount> {
            override fun onResponse(call: Call<deleteUserAccount>, response: Response<deleteUserAccount>) {
                registerOtpVertificationLoader = false
                val body = response.body()
                // Only result "1" counts as deleted; a null body, as on an HTTP error, falls to
                // the generic message.
                if (body?.result == "1") {
                    LogouScreenChanges(mainActivity)
                } else {
                    utils.ToastMessage(mainActivity, body?.message ?: mainActivity.getString(R.string.something_went_wrong))
                }
                loginDialog.value = false
            }

            override fun onFailure(call: Call<deleteUserAccount>, t: Throwable) {
                registerOtpVertificationLoader = false
                loginDialog.value = false
                // Any transport failure shows the no-internet message, whatever its cause.
                utils.ToastMessage(mainActivity, mainActivity.getString(R.string.no_internet_desc))
            }
        })
}

// Signs the user out on this device: the stored user id and login type are cleared.
fun LogouScreenChanges(mainActivity: MainActivity) {
    // Empty strings make isLoggedIn read false, so the user counts as signed out.
    utils.sharedHelper.putString(mainActivity, utils.USER_ID, "")
    utils.sharedHelper.putString(mainActivity, utils.KEY_ACCOUNT_LOGIN, "")
    // The login loader counter goes back to 0 before the confirmation toast.
    ApiLoaderLogin = 0
    utils.ToastMessage(mainActivity, mainActivity.getString(R.string.logout_successfully))
}
