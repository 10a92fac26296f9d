/*
 * Renders the server login popup as a Compose screen that is rebuilt from caller-owned state
 * holders on every recomposition. A global ApiLoaderLogin and the integer mode read through
 * readPassOrOtp(passOrOtpField) decide which cards, links, buttons and countdown appear. Each
 * click handler is handed the same MutableState objects that the layout reads, so whatever they
 * write shows up on the next recomposition. The class keeps no state of its own apart from the
 * countdown value that is remembered inside composition.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlin.jvm.internal.Ref

/**
 * Every constructor argument is owned by the caller: the five MutableState holders are shared with
 * the handlers below, and closeAppLast and closePopup are passed straight through as click
 * callbacks.
 */
class LoginScreenServerContent(
    private val closeAppLast: () -> Unit,
    private val otpField: MutableState<String>,
    private val passOrOtpField: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val closePopup: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val loginUsername: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>,
) {
    /**
     * As an operator, an instance is called like a composable function, for example content(),
     * inside the caller's composition.
     */
    @Composable
    operator fun invoke() {
        // When ApiLoaderLogin is 2, only a green badge and a Close link that calls closeAppLast
        // are shown. Every other value shows the login form.
        if(ApiLoaderLogin == 2) {
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally)  {
                // weight(1f) gives this inner column all height left over after the 70dp Close
                // link, so the badge is centred in the space above it.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally)  {
                    // RoundedCornerShape(50) rounds each corner by 50 percent, which turns the
                    // 70dp square card into a circle.
                    Card(modifier = Modifier.size(70.dp), shape = RoundedCornerShape(50), backgroundColor = Color.Green) {
                    }
                }
                Text(
                    text = "Close",
                    modifier = Modifier
                        .height(70.dp)
                        .padding(top = 10.dp, bottom = 10.dp)
                        .clickable(onClick = closeAppLast),
                    color = Color.Red,
                    textDecoration = TextDecoration.Underline,
                )
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Box stacks its children on one row, each placed with its own align: the
                // mode-1 button at the start, the title in the centre and the close button at the
                // top end.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart)
                {
                    if (readPassOrOtp(passOrOtpField) == 1)
                        // Keying remember on the holder means the same callback object is reused
                        // across recompositions and is rebuilt only if a different passOrOtpField
                        // instance is passed in, not when its value changes.
                        IconButton(
                            onClick = remember(passOrOtpField) { LoginScreenServerResetAction(passOrOtpField) },
                            modifier = Modifier.align(Alignment.CenterStart),
                        ) {
                        }
                    // The title is looked up through the activity's resources on each composition.
                    val loginText = mainActivity.resources.getString(R.string.login_in)
                    Text(
                        text = loginText,
                        modifier = Modifier.align(Alignment.Center),
                        fontSize = getNonScaledSp(18),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(
                            Font(
                                R.font.regular,
                            )
                        ),
                    )
                    // The close button appears in every form mode, and closePopup is called
                    // directly with no state change here.
                    IconButton(
                        onClick = closePopup,
                        modifier = Modifier.align(Alignment.TopEnd),
                    ) {
                    }
                }
                // A Spacer with padding(10.dp) has no content size, so the padding on both sides
                // makes a 20dp gap.
                Spacer(modifier = Modifier.padding(10.dp))
                Card(
                    shape = RoundedCornerShape(10.dp),
                    elevation = 10.dp
                ) {
                    // The username card is shown in every form mode and gets the username holder
                    // and the mode holder.
                    SignInCardContent(mainActivity, keyboardController, loginUsername, passOrOtpField)
                }
                Spacer(modifier = Modifier.padding(10.dp))
                // Mode 0 shows the password card with the OTP and forgot-password links, mode 4 the
                // password card for the new password. Every other mode shows the OTP entry field.
                if (readPassOrOtp(passOrOtpField) == 0 || readPassOrOtp(passOrOtpField) == 4) {
                    Card(
                        shape = RoundedCornerShape(10.dp),
                        elevation = 10.dp
                    ) {
                        // This card gets confirmPassword and passwordVisible along with the mode
                        // holder, so both mode 0 and mode 4 use the same password holder.
                        OtpCardContent(
                            mainActivity,
                            keyboardController,
                            confirmPassword,
                            passwordVisible,
                            passOrOtpField
                        )
                    }
                    Spacer(modifier = Modifier.padding(5.dp))
                    // The link hands the username and mode holders to loginScreenServerRequestOtp
                    // and does not read the typed username itself.
                    Text(text = "Sign in via OTP", modifier = Modifier.clickable(
                        onClick = {
                            loginScreenServerRequestOtp(
                                mainActivity,
                                loginUsername,
                                passOrOtpField
                            )
                        }
                    ))
                } else {
                    val otp = readOtp(otpField)
                    // The otp value read above is passed down with the count 6, and edits go to a
                    // callback built from otpField and remembered per holder instance.
                    OtpTextField(Modifier, otp, 6, remember(otpField) { loginScreenServerOtpChange(otpField) })
                    Spacer(modifier = Modifier.padding(5.dp))
                }
                Spacer(modifier = Modifier.padding(5.dp))
                // The forgot-password link appears only in mode 0, not in mode 4, even though both
                // modes show the password card.
                if(readPassOrOtp(passOrOtpField) == 0)
                    Text(
                        text = "Forgot password?", modifier = Modifier.clickable(
                            onClick = { loginScreenServerForgotPassword(mainActivity, loginUsername, passOrOtpField) },
                        ),
                        color = Color.Blue
                    )
                Spacer(modifier = Modifier.padding(5.dp))
                // Mode 4 shows Sign in, mode 3 shows Verify OTP, and every other mode, including
                // 0, shows Login (a spinner while the login call runs).
                if( readPassOrOtp(passOrOtpField) == 4 ) {
                    // Setting the password sends the confirmPassword and loginUsername holders
                    // together with the mode holder.
                    Button(
                        onClick = {
                            loginScreenServerSetPassword(
                                mainActivity,
                                confirmPassword,
                                loginUsername,
                                passOrOtpField
                            )
                        },
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor("#00D100")))
                    ) {
                        Text(text = "Sign in")
                    }
                } else if ( !(readPassOrOtp(passOrOtpField) == 3) ) {
                    Button(
                        onClick = { loginScreenServerSubmit(mainActivity, passOrOtpField, otpField, loginUsername, confirmPassword) },
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor("#00D100")))
                    ) {
                        LoginButtonContent()
                    }
                } else {
                    // Only mode 3 reaches this button, and its handler gets the OTP and mode
                    // holders.
                    Button(
                        onClick = { loginScreenServerVerifyOtp(mainActivity, otpField, passOrOtpField) },
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor("#00D100")))
                    ) {
                        Text(text = "Verify OTP")
                    }
                }
                // For example, mode 1 shows the OTP field, Login and this timer, while mode 3
                // shows the OTP field, Verify OTP and this timer.
                if(readPassOrOtp(passOrOtpField) == 1 || readPassOrOtp(passOrOtpField) == 3)
                {
                    // remember without a key keeps the count across recompositions while this
                    // branch stays composed. Leaving modes 1 and 3 drops it, so coming back starts
                    // again at 30.
                    val timeLeft = remember {
                        mutableStateOf(30)
                    }
                    // The reset callback is remembered, but the Ref.ObjectRef wrapper, whose
                    // element is the same timeLeft state, and the SendOtpOrResetLambda around it
                    // are built anew on each recomposition.
                    Timing (remember(passOrOtpField) { ResetOtpLambda(passOrOtpField) }, SendOtpOrResetLambda(mainActivity, Ref.ObjectRef<MutableState<Int>>().apply { element = timeLeft }, passOrOtpField, loginUsername), timeLeft)
                    Spacer(modifier = Modifier.padding(5.dp))
                }
            }
        }
    }
}
