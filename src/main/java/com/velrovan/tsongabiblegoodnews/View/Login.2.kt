/*
 * Builds the login screen's Apple, guest and create-account buttons in Jetpack Compose and sets up
 * the Google sign-in client. The Apple button builds an authorization URL, stores it in the shared
 * appleAuthURLFull and shows AppleLoginPopUp while a remembered flag is true. A LaunchedEffect
 * runs appleLoginResults off the main thread and logs the outcome. The guest button writes the
 * shared loginType and calls UserLoginApi at once, and the create-account button hands its click
 * to the caller.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.appleLogin.AppleConstants
import com.velrovan.tsongabiblegoodnews.view.appleLogin.appleAuthURLFull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Composable
fun AppleLogin(mainActivity:MainActivity) {
    // remember keeps the flag across recompositions; a plain mutableStateOf here would reset to
    // false on each recomposition and close the popup.
    var openAppleLogin = remember {
        mutableStateOf(false)
    }
    // The URL is rebuilt on every recomposition, giving
    // AUTHURL?client_id=…&redirect_uri=…&response_type=code&scope=…&response_mode=form_post&state=<device
    // UDID>, so the state value ties the request to this device.
    val sb = StringBuilder()

    sb.append(AppleConstants.AUTHURL)
    sb.append("?client_id=")
    sb.append(AppleConstants.CLIENT_ID)
    sb.append("&redirect_uri=")
    sb.append(AppleConstants.REDIRECT_URI)
    sb.append("&response_type=code&scope=")
    sb.append(AppleConstants.SCOPE)
    sb.append("&response_mode=form_post&state=")
    sb.append(utils.GetDevice_UDID(mainActivity))
    // Written to a top-level property so code outside this composable reads the same URL that the
    // popup is given.
    appleAuthURLFull = sb.toString()

    // The click sets loginType to "4" before raising the flag, so the login type is already set
    // when the popup opens.
    OutlinedButton(
        onClick = {
            loginType = "4"
            openAppleLogin.value = true
        }, modifier = Modifier.padding(start = 20.dp, top = utils.size12.dp, end = 20.dp, bottom = 0.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(2.dp, Color.Black),

        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
    ) {
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            AppleLoginButtonContent()

        }
    }

    // Both onDismiss and CloseButtonOnClick clear the flag, so the popup closes whether it is cancelled or
    // completes.
    if (openAppleLogin.value) {
        AppleLoginPopUp(appleAuthURLFull, mainActivity, onDismiss = {
            openAppleLogin.value = false
        }, CloseButtonOnClick = {
            openAppleLogin.value = false
        })
    }

    // Checks in the background whether the Apple login has succeeded
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once when AppleLogin enters composition and is
        // cancelled when it leaves; the check runs on the IO dispatcher while await suspends this
        // coroutine.
        val deferredIsLoggedin =
            async(Dispatchers.IO) {
                appleLoginResults(mainActivity)
            }
        val isSignedIn = deferredIsLoggedin.await()
        if (isSignedIn) {
            Log.d("LoggedIn?: ", "YES")

        } else {
            Log.d("LoggedIn?: ", "NO")
        }
    }
}

@Composable
fun LoginAsGuestButton(mainActivity: MainActivity) {
    // The guest login sends loginType "6" and the device UDID as the fourth argument, with empty
    // strings in every other text slot.
    OutlinedButton(
        onClick = {
            loginType = "6"

            UserLoginApi(
                mainActivity,
                loginType,
                "",
                utils.GetDevice_UDID(mainActivity),
                "", "", "", "", ""
            )

        }, modifier = Modifier.padding(start = 20.dp, top = utils.size12.dp, end = 20.dp, bottom = 0.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(2.dp, Color.Black),

        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
    ) {
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            GuestLoginButtonContent()

        }
    }
}

@Composable
fun CreateAccount(mainActivity: MainActivity, onClick: () -> Unit) {
    // The click is passed straight to the caller's onClick; this button sets no login type itself.
    OutlinedButton(
        onClick = onClick, modifier = Modifier.padding(start = 20.dp, top = utils.size12.dp, end = 20.dp, bottom = 0.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(2.dp, Color.Black),

        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
    ) {
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            CreateAccountButtonContent()
        }
    }

}


/**
 * Requests an ID token for the client ID in the google_client_id string resource, plus the user's
 * email, and stores the resulting client in utils.mGoogleSignInClient.
 */
fun GoogleInitizal(activity:MainActivity):Unit  {
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(activity.resources.getString(R.string.google_client_id))
        .requestEmail()
        .build()

    utils.mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)

}
