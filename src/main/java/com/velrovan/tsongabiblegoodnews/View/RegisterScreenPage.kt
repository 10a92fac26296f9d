/*
 * Draws the pages of a signup pager: RegisterScreenPage is itself a composable function of
 * (PagerScope, page index), so it can be handed to a pager as its page content. Page 0 collects
 * name, email and mobile number. Page 1 shows one of three steps chosen by otpVerified: 0 for OTP
 * entry, 1 for password setup, 2 for a finished screen. All form values, the pager state and the
 * coroutine scope come from the caller as shared holders, and the click handlers built here
 * receive those same holders, so a value they write is what this page reads on its next
 * recomposition. The only step change made in this file is the loginVisible check in the password
 * step; any other change must come from the handlers or the caller.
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlinx.coroutines.CoroutineScope
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Keeps no state of its own. Every MutableState and Ref here belongs to the caller and is read,
 * passed on or, for otpVerified, written once, so the caller must keep passing the same objects
 * for the pages to stay in step with the handlers. pagerState and coroutineScope arrive wrapped in
 * Ref.ObjectRef, so the holder can be shared even if its element is set or replaced after
 * construction.
 */
internal class RegisterScreenPage (
    private val mainActivity: MainActivity,
    private val closePopup: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val username: MutableState<String>,
    private val email: MutableState<String>,
    private val mobileNumber: MutableState<String>,
    private val pagerState: Ref.ObjectRef<PagerState>,
    private val coroutineScope: Ref.ObjectRef<CoroutineScope>,
    private val otpField: MutableState<String>,
    private val otpVerified: MutableState<Int>,
    private val regex: Pattern,
    private val password: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val closeAppLast: () -> Unit,

): @Composable (PagerScope, Int) -> Unit {

    /**
     * Called by the pager once per page with its index. Only indexes 0 and 1 draw anything, so any
     * other index yields an empty page. Because this is composable, every read of a MutableState
     * value below subscribes the page to it, and that is how writes made by the click handlers
     * redraw it.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {

            // Page 0 is the details form: a header row, three input cards and the Signup button,
            // stacked from the top.
            if (page ==0){

                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {

                    // Title and close button share one Box, so the button sits over the full-width
                    // row at its top-right corner instead of pushing the centered title aside.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // The header text size goes through getNonScaledSp instead of a plain sp
                        // literal like the 13.sp hints further down.
                        val loginFontSize = getNonScaledSp(18)
                        Text(
                            mainActivity.resources.getString(R.string.signup),
                            modifier = Modifier.align(Alignment.Center),
                            fontSize = loginFontSize,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular)),
                        )

                        // The close button calls closePopup directly; with a null
                        // contentDescription it carries no spoken label.
                        IconButton(
                            modifier = Modifier
                                .align(Alignment.TopEnd),
                            onClick = closePopup) {
                            Icon(
                                Icons.Default.Close,
                                modifier = Modifier.size(25.dp),
                                contentDescription = null,
                            )
                        }
                    }
                    // A Spacer with padding but no size measures 10dp on each side, so each of
                    // these gaps is 20dp tall in the column.
                    Spacer(modifier = Modifier.padding(10.dp))
                    Card(
                        shape = RoundedCornerShape(10.dp),
                        elevation = 10.dp,
                    ) {

                        // mainActivity fills two arguments here and in the next two fields.
                        // username is the same holder later given to RegisterVerifyClick and
                        // RegisterSubmitAction, so what this field stores is what those handlers
                        // get.
                        SignupNameFieldContent(
                            mainActivity, mainActivity, keyboardController, username
                        )

                    }
                    Spacer(modifier = Modifier.padding(10.dp))
                    Card(
                        shape = RoundedCornerShape(10.dp),
                        elevation = 10.dp,
                    ) {

                        // email is also handed to RegisterClickAction on the OTP step, so the
                        // address entered here is the one that handler receives.
                        SignupEmailFieldContent(
                            mainActivity, mainActivity, keyboardController, email
                        )

                    }
                    Spacer(modifier = Modifier.padding(10.dp))
                    Card(
                        shape = RoundedCornerShape(10.dp),
                        elevation = 10.dp,
                    ) {

                        // mobileNumber is read again only by RegisterSubmitAction in the password
                        // step.
                        SignupMobileFieldContent(
                            mainActivity, mainActivity, keyboardController, mobileNumber,
                        )

                    }
                    Spacer(modifier = Modifier.padding(10.dp))
                    // A new RegisterVerifyClick is built on each recomposition of this page.
                    // Unlike the Timing handlers on the OTP step, it gets the Ref holders for
                    // pager and scope rather than their element. It also gets otpField and
                    // otpVerified, which page 1 reads to choose what it shows.
                    Button(
                        onClick = RegisterVerifyClick(
                            mainActivity,
                            pagerState, coroutineScope, username, email, otpField, otpVerified
                        ),
                        shape = RoundedCornerShape(10.dp),
                        colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = Color(android.graphics.Color.parseColor("#00D100")),
                        )
                    ) {
                        Text(
                            text = stringResource(id = R.string.signup),
                            modifier = Modifier.padding(start = 7.dp, end = 7.dp),
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.padding(10.dp))
                }

            //Verification Details
            }else if (page ==1){
                // The step shown on page 1 depends only on otpVerified.value; any value other than
                // 0, 1 or 2 leaves the page blank.
                when (otpVerified.value)
                {
                    0 -> {

                        // OTP step: a fixed header, then a body that fills the rest.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {

                            // This header has a fixed 60dp height and, unlike the other two
                            // headers, no close button.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp)
                            ) {
                                val loginFontSize = getNonScaledSp(18)
                                Text(
                                    "Email Verification",
                                    modifier = Modifier.align(Alignment.Center),
                                    fontSize = loginFontSize,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                )
                            }

                            // weight(1f) gives this body all the height left under the 60dp
                            // header.
                            Column(
                                modifier = Modifier
                                    .weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Spacer(modifier = Modifier.padding(10.dp))
                                Text(
                                    text = "OTP",
                                    fontSize = getNonScaledSp(20),
                                    fontWeight = FontWeight.Bold,
                                )

                                Spacer(modifier = Modifier.padding(10.dp))
                                // otpCount sets six boxes. The change callback is remembered with
                                // otpField as key, so the same RegisterOtpChange instance is
                                // reused across recompositions and rebuilt only if a different
                                // holder is passed in.
                                OtpTextField(otpText = otpField.value, otpCount = 6, onOtpTextChange = remember(otpField) { RegisterOtpChange(otpField) })
                                Spacer(modifier = Modifier.padding(10.dp))
                                // RegisterOtpCheck receives otpVerified, the value this when
                                // switches on, so any change it makes to that value swaps this
                                // step for another on the next recomposition.
                                Button(
                                    onClick = RegisterOtpCheck(
                                        mainActivity,
                                        otpField,
                                        otpVerified
                                    ),
                                    shape = RoundedCornerShape(10.dp),
                                    colors =
                                    ButtonDefaults.buttonColors(
                                        backgroundColor = Color(android.graphics.Color.parseColor("#00D100")),
                                    )
                                ) {
                                    Text(
                                        text = "Verify",
                                        modifier = Modifier.padding(start = 7.dp, end = 7.dp),
                                        fontWeight = FontWeight.Bold
                                    )
                                }

                                // One counter object goes to both Timing and RegisterClickAction, so both
                                // see the same count. It is remembered inside branch 0, so it
                                // restarts at 30 each time this branch enters composition.
                                val counter = remember { mutableStateOf(30) }
                                // The Timing handlers below receive pagerState.element and
                                // coroutineScope.element as read now, during composition. If a
                                // holder's element is replaced later, handlers from this pass keep
                                // the old object until the page recomposes.
                                Spacer(modifier = Modifier.padding(10.dp))
                                // OtpVerifiedScrollAction and RegisterClickAction share pagerState, coroutineScope and
                                // otpVerified with the rest of the flow, so their effects reach
                                // the same pager and the same branch switch used above.
                                Timing(
                                    onBackPress = OtpVerifiedScrollAction(
                                        coroutineScope.element,
                                        pagerState.element,
                                        otpVerified
                                    ),
                                    ClickResendOtp = RegisterClickAction(
                                        mainActivity,
                                        pagerState.element,
                                        coroutineScope.element,
                                        counter,
                                        otpField,
                                        otpVerified,
                                        email
                                    ),
                                    ticks = counter
                                )
                                Spacer(modifier = Modifier.padding(10.dp))
                            }
                        }

                    } ////Verification End
                    // Password step. Its three remembered flags belong to this branch, so they
                    // start false again whenever the branch re-enters composition, for example
                    // after otpVerified goes back to 0 and then to 1.
                    1 -> {
                        //Password Start

                        val loginVisible = remember { mutableStateOf(false) }
                        // loginPasswordVisible and confirmVisible are handed to the two password
                        // fields; loginVisible goes only to RegisterSubmitAction.
                        val loginPasswordVisible = remember { mutableStateOf(false) }
                        val confirmVisible = remember { mutableStateOf(false) }
                        // This is where the flow leaves the password step. If loginVisible becomes
                        // true (it is shared only with RegisterSubmitAction), the next
                        // recomposition writes 2 into otpVerified, and the recomposition after
                        // that draws the finished screen instead.
                        if (loginVisible.value){
                            otpVerified.value = 2
                        }

                        Column(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {

                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                            ) {
                                // Same header layout as page 0, with its own close button calling
                                // closePopup.
                                val resendFontSize = getNonScaledSp(18)
                                Text(
                                    "Password",
                                    modifier = Modifier.align(Alignment.Center),
                                    fontSize = resendFontSize,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                )
                                IconButton(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                    ,
                                    onClick = closePopup) {
                                    Icon(
                                        Icons.Default.Close,
                                        modifier = Modifier.size(25.dp),
                                        contentDescription = null,
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.padding(10.dp))
                            Card(
                                shape = RoundedCornerShape(10.dp),
                                elevation = 10.dp,
                            ) {

                                // password is the holder the hint lines below read, so each value
                                // stored there recolors them.
                                PasswordFieldContent(
                                    context = mainActivity, keyboardController = keyboardController,
                                    mainActivity = mainActivity, password = password, passwordVisible = loginPasswordVisible
                                )

                            }
                            Spacer(modifier = Modifier.padding(10.dp))
                            Card(
                                shape = RoundedCornerShape(10.dp),
                                elevation = 10.dp,
                            ) {

                                // confirmPassword drives no hint; besides this field it only
                                // reaches RegisterSubmitAction.
                                ConfirmPasswordFieldContent(
                                    context = mainActivity, keyboardController = keyboardController,
                                    mainActivity = mainActivity, confirmPassword = confirmPassword, confirmVisible = confirmVisible
                                )

                            }
                            Spacer(modifier = Modifier.padding(5.dp))
                            // The five hints only change color, gray when a rule fails and green
                            // when it holds; none of them disables the Register button. For
                            // example "abc" is 3 characters, under 8, so this line stays gray.
                            Text(
                                text = "Must be atleast 8 characters!",
                                color = if(password.value.length < 8) Color.LightGray else Color.Green,
                                modifier = Modifier.padding(start = 7.dp, end = 7.dp),
                                fontSize = 13.sp
                            )
                            // Filtering and taking firstOrNull checks for at least one digit:
                            // "pass1word" yields "1", so the line turns green; "password" yields
                            // an empty string and null, so it stays gray.
                            Text(
                                text = "Must contain atleast 1 number!",
                                color = if(password.value.filter{it.isDigit()}.firstOrNull()==null) Color.LightGray else Color.Green,
                                modifier = Modifier.padding(start = 7.dp, end = 7.dp),
                                fontSize = 13.sp
                            )
                            // Letters are filtered first, then upper case, so only cased letters
                            // count: "Abc1" gives "A" and turns green, while "abc1!" gives nothing
                            // and stays gray.
                            Text(
                                text = "Must contain atleast 1 in Captial Case!",
                                color = if(password.value.filter{it.isLetter()}.filter{it.isUpperCase()}.firstOrNull()==null) Color.LightGray else Color.Green,
                                modifier = Modifier.padding(start = 7.dp, end = 7.dp),
                                fontSize = 13.sp
                            )
                            // The same check for a lower-case letter: "ABC1" has none, so gray;
                            // "ABc1" has "c", so green.
                            Text(
                                text = "Must contain atleast 1 Letter in Small Case!",
                                color = if(password.value.filter{it.isLetter()}.filter{it.isLowerCase()}.firstOrNull()==null) Color.LightGray else Color.Green,
                                modifier = Modifier.padding(start = 7.dp, end = 7.dp),
                                fontSize = 13.sp
                            )
                            // find() only needs regex to match somewhere in the password, not the
                            // whole of it. What counts as special is decided entirely by the
                            // Pattern the caller passes in.
                            Text(
                                text = "Must contain atleast 1 Special Characters!",
                                color = if(!regex.matcher(password.value).find()) Color.LightGray else Color.Green,
                                modifier = Modifier.padding(start = 7.dp, end = 7.dp),
                                fontSize = 13.sp
                            )
                            Spacer(modifier = Modifier.padding(5.dp))
                            // RegisterSubmitAction gets every collected value plus loginVisible.
                            // The hint checks above are not repeated here, so any rule enforced on
                            // submit is left to that handler.
                            Button(
                                onClick = RegisterSubmitAction(
                                    mainActivity,
                                    loginVisible,
                                    password,
                                    confirmPassword,
                                    username,
                                    email,
                                    mobileNumber
                                ),
                                shape = RoundedCornerShape(10.dp),
                                colors =
                                ButtonDefaults.buttonColors(
                                    backgroundColor = Color(android.graphics.Color.parseColor("#00D100")),
                                )
                            ) {
                                Text(
                                    text = "Register",
                                    modifier = Modifier.padding(start = 7.dp, end = 7.dp),
                                    fontWeight = FontWeight.Bold
                                )
                            }

                        } ///Password END

                    }
                    // Finished step: a check mark centered in the space above a Close link.
                    2 ->{
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {

                            // weight(1f) with centered arrangement places the badge midway in all
                            // the height above the Close link.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                ,
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ){

                                // RoundedCornerShape(50) is a percent of the size, so the 70dp
                                // card becomes a circle.
                                Card(modifier = Modifier.size(70.dp),
                                    shape = RoundedCornerShape(50),
                                    backgroundColor = Color.Green
                                ) {
                                    // The check mark is drawn white at 75sp inside the 70dp
                                    // circle.
                                    Text(
                                        text = "\u2713" ,
                                        fontSize = 75.sp,
                                        textAlign = TextAlign.Center,
                                        color = Color.White
                                    )
                                }

                            }

                            // Closing here calls closeAppLast rather than closePopup. Because
                            // clickable comes after a 70dp height and 10dp padding above and
                            // below, the tappable text area is 50dp tall.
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

                    }
                }
            }

    }
}
