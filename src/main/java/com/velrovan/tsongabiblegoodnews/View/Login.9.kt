/*
 * Handles social sign-in and field checks for the login screen. Facebook sign-in goes through
 * LoginManager and hands the token to getUserProfile. Twitter sign-in goes through Firebase's
 * OAuthProvider and ends in loginApiCall. Both paths write shared fields on utils, which later
 * calls read. A countdown label, email and phone validators, and small MutableState setters
 * complete the file.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

@Composable
fun ReminigTimeview(TimeInSecond: String) {
    // The label prefixes "00:", so TimeInSecond should already be two digits: "07" shows "Time
    // Remaining 00:07", while "7" shows "00:7".
    Text(text = "Time Remaining 00:" + TimeInSecond, fontSize = utils.size12.sp)
}

fun FacebookClicked(activity: MainActivity){
    // typeid is set before the connectivity check, so it changes even when the device is offline
    // and no login starts.
    utils.typeid = 3
    if (!checkForInternet(activity)) {
        utils.ToastMessage(activity,activity.resources.getString(R.string.no_internet_desc));
    } else {
        utils.account_oauth_id = activity.resources.getString(R.string.facebook_app_id)
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
        // The result reaches this callback only through utils.callbackManager, so that manager
        // must be given the activity result.
        LoginManager.getInstance().registerCallback(utils.callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                Log.d("TAG", "Success Login")
                var token = loginResult?.accessToken
                // Both token and userId stay null if loginResult is null, and are passed on
                // unchanged.
                getUserProfile(token, loginResult?.accessToken?.userId,activity)
            }

            override fun onCancel() {
                Toast.makeText(activity, "Login Cancelled", Toast.LENGTH_LONG).show()
            }

            override fun onError(exception: FacebookException) {
                Log.d("TAG", "Login Falied " + exception.message)
                Toast.makeText(activity, exception.message, Toast.LENGTH_LONG).show()
            }
        })
    }
}

fun getRequestToken(activity: MainActivity) {
    /*
     * Creates and initializes OAuthProvider
     */
    var provider = OAuthProvider.newBuilder("twitter.com");
    // Asks the Twitter sign-in page to show in English.
    provider.addCustomParameter("lang", "en");

    var mAuth = FirebaseAuth.getInstance();
    // A pending result exists when an earlier provider sign-in is still in progress. Finishing it
    // avoids opening a second sign-in flow.
    val pendingResultTask = mAuth.pendingAuthResult
    if (pendingResultTask != null) {
        // There's something already here! Finish the sign-in for your user.
        pendingResultTask
            .addOnSuccessListener {
                // A success with no user is ignored, and the empty failure listeners show nothing,
                // so a failed sign-in gives no feedback.
                if (it.user != null) {
                    getTwitterUserProfile(it,activity)
                }
            }
            .addOnFailureListener {
            }
    } else {
        // There's no pending result so you need to start the sign-in flow.
        var response = mAuth.startActivityForSignInWithProvider(activity, provider.build())
        response.addOnSuccessListener {
            if (it.user != null) {
                getTwitterUserProfile(it,activity)
            }
        }
            .addOnFailureListener {
            }

    }

}

fun getTwitterUserProfile(authResult: AuthResult, activity: MainActivity) {
    var mAuth = FirebaseAuth.getInstance();
    authResult.apply {
        // The !! throws on a null user. Both callers check it.user != null first.
        this.user!!.let {
            Log.d("Twitter Id: ", it.uid.toString())
            utils.firstName = it.displayName.toString()
            Log.d("Twitter Name: ", utils.firstName)
            // A missing email stores this sentence instead, which isValidEmail would reject.
            utils.email = it.email ?: "'Request email address from users' on the Twitter dashboard is disabled"
            Log.d("Twitter Email: ", utils.email ?: "'Request email address from users' on the Twitter dashboard is disabled")
            // The photo comes from mAuth.currentUser, not authResult.user. A null or empty URL
            // becomes "".
            profileImage = if (!mAuth.currentUser!!.photoUrl?.toString().isNullOrEmpty()) mAuth.currentUser!!.photoUrl.toString() else ""
            loginApiCall(activity)
        }
    }
}

fun isValidEmail(email: String): Boolean {
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

private fun isValidPhoneNumber(phone: String): Boolean {
    // The length test uses the untrimmed string. "12345" fails at length, while "0123456789" goes
    // on to the PHONE pattern.
    return phone.trim { it <= ' ' } != "" && phone.length >= 10 && Patterns.PHONE.matcher(phone).matches()
}

/**
 * Replaces the state's value with s, so composables reading it recompose. Each helper below does
 * the same.
 */
private fun loginScreenServerLambda34(state: MutableState<String>, s: String) {
    state.value = s
}

private fun loginScreenServerLambda37(state: MutableState<String>, s: String) {
    state.value = s
}

private fun loginScreenServerLambda40(state: MutableState<String>, s: String) {
    state.value = s
}

private fun registerScreenLambda56(state: MutableState<String>, s: String) {
    state.value = s
}

private fun registerScreenLambda59(state: MutableState<String>, s: String) {
    state.value = s
}

private fun registerScreenLambda62(state: MutableState<String>, s: String) {
    state.value = s
}

private fun registerScreenLambda65(state: MutableState<String>, s: String) {
    state.value = s
}

private fun registerScreenLambda68(state: MutableState<String>, s: String) {
    state.value = s
}

private fun registerScreenLambda71(state: MutableState<String>, s: String) {
    state.value = s
}
