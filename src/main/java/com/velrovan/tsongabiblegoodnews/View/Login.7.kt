/*
 * Shows a two-page registration flow in which the user first enters a username and mobile number
 * and then confirms the account with an OTP code. Page 0 posts the credentials for a validity
 * check and, on a zero status, asks for an OTP and moves the pager to page 1 when that request
 * reports 1. Page 1 sends the code for verification either automatically at four characters or
 * from its button. On success it stores the returned user locally and restarts MainActivity. The
 * caller owns all MutableState inputs, and both pages read and write the TimingFinish and
 * registerOtpVertificationLoader flags, which drive the button state, the spinner and the OTP
 * timer handling.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.RC_SIGN_IN
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.mGoogleSignInClient
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair
import org.json.JSONObject

    /**
     * Builds the register pager from state hoisted by the caller, so typed values and the
     * otpverifie switch outlive recomposition and can be reset from outside. The scope is used for
     * every suspend call here (pager scrolling, delays), because click and value-change callbacks
     * are not coroutines.
     */
    @OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
@Composable
    private fun registerScreenContent( pagerState: com.google.accompanist.pager.PagerState,
                                       mainActivity: MainActivity,
                                       closepopup: () -> Unit,
                                       keyboardController: SoftwareKeyboardController?,
                                       usernamedata: MutableState<String>,
                                       passworddata: MutableState<String>,
                                       mobile: MutableState<String>,
                                       scope: CoroutineScope,
                                       otpdata: MutableState<String>,
                                       otpverifie: MutableState<Int>,
                                       pattern: Pattern,
                                       emaildata: MutableState<String>,
                                       confirmpassworddata: MutableState<String>,
                                       closeappLast: () -> Unit) {

    // Two pages with user swiping disabled, so within this function the page only changes through
    // pagerState.scrollToPage, which is called after the OTP request reports 1 and when the OTP
    // timer expires.
    HorizontalPager(
        count = 2, state = pagerState, userScrollEnabled = false) { onPage ->

        if(onPage == 0)
        {
            // otpverifie selects between the form and Loading(). The status-0 path sets it to 0
            // while an OTP is being requested, and a taken username sets it to 1, which brings the
            // form back.
            if(otpverifie.value != 0)
            {
                Column(
                    modifier = Modifier
                        .padding(20.dp),

                    verticalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // Holds the back button, title, both input fields and the submit button in
                    // order from top to bottom.
                    Column {
                        // Closes the popup without changing TimingFinish, whereas the page-1 back
                        // button sets it to false first.
                        IconButton(onClick = { closepopup()})
                        {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = null,
                                modifier = Modifier.padding(5.dp).size(30.dp)
                            )
                        }
                        // Title text is read from the register string resource through getString
                        // with mainActivity as the context.
                        Text(
                            text = getString(context = mainActivity,R.string.register),
                            modifier = Modifier.padding(10.dp).
                            fillMaxWidth().align(Alignment.CenterHorizontally),
                            color = Color.Black
                            , style = TextStyle(
                                fontFamily = FontFamily.Serif,
                                fontSize = 20.sp,
                                textDecoration = TextDecoration.Underline,
                                textAlign = TextAlign.Center)
                        )

                        // Writes each keystroke straight into the hoisted usernamedata state,
                        // which the submit handler reads later.
                        OutlinedTextField(
                            modifier = Modifier.padding(10.dp).
                            fillMaxWidth(),
                            value = usernamedata.value,
                            onValueChange = { usernamedata.value = it },
                            label = { Text(text = getString(context = mainActivity,R.string.username)) },
                            placeholder = { Text(text = "Type your username!") })


                        // Mobile input backed by the hoisted mobile state; the same value is sent
                        // for the credential check, the OTP request, verification and the timeout
                        // cleanup.
                        OutlinedTextField(
                             modifier = Modifier.padding(10.dp)
                                 .fillMaxWidth(),
                            value = mobile.value,
                            onValueChange = { mobile.value = it },
                            label = { Text(text = getString(context = mainActivity,R.string.mobilem)) },
                            placeholder = { Text(text = "Type your valid mobila no!") },
                           visualTransformation = PasswordVisualTransformation(),
                        )
                        // Submits the credential check; it is disabled while
                        // registerOtpVertificationLoader is true, so a second tap cannot start a
                        // parallel request.
                        OutlinedButton(
                            onClick = {
                                scope.launch {
                                    // Validation stops at the first failure: an empty username
                                    // shows its toast and the mobile number is not checked. Only
                                    // emptiness is tested, so a value of spaces passes.
                                    if (usernamedata.value.isEmpty() ) {
                                        // Shows a short toast and leaves the coroutine before any
                                        // flag is changed.
                                        Toast.makeText(mainActivity, "Please enter username", Toast.LENGTH_SHORT).show()
                                        return@launch
                                    }else if (mobile.value.isEmpty() ) {
                                        // Reached only when a username is present, and it also
                                        // returns before any network call.
                                        Toast.makeText(mainActivity, "Please enter mobile number", Toast.LENGTH_SHORT).show()
                                        return@launch
                                    }

                                    // Hides the soft keyboard before the request starts and the
                                    // form is replaced.
                                    keyboardController!!.hide()
                                    // Both flags are raised before the request, which disables the
                                    // button and shows the spinner at 215 until a response clears
                                    // the loader.
                                    TimingFinish = true
                                    registerOtpVertificationLoader = true
                                    // Form fields for the check: type=registerpage, mobile,
                                    // username and aptype=get_valid_credentials, in that order.
                                    val list = ArrayList<NameValuePair>()
                                    list.add(BasicNameValuePair("type", "registerpage"))
                                    list.add(BasicNameValuePair("mobile", mobile.value))
                                    list.add(BasicNameValuePair("username", usernamedata.value))
                                    list.add(BasicNameValuePair("aptype", "get_valid_credentials"))
                                    // The callback gets the response text, parses it with
                                    // JSONObject (which throws on text that is not JSON) and takes
                                    // a status from returnIntegerValue. The mobilenumberotp
                                    // argument is an empty string for this call.
                                    PostRegister(mainActivity, databaseHandlerRegister = {
                                        val onstatus = returnIntegerValue(jsonObject = JSONObject(it), context = mainActivity)
                                        scope.launch {
                                            // Status 0 continues to the OTP request, and any other
                                            // value is treated as an existing username.
                                            if (onstatus == 0) {
                                                // Runs as a separate coroutine, so the outer one
                                                // goes on to 185 at once instead of waiting here.
                                                scope.launch {
                                                    // Setting 0 makes page 0 show Loading() instead of
                                                    // the form until the value changes again.
                                                    otpverifie.value = 0
                                                    // Waits one second, and by then 185 has already
                                                    // cleared the loader, so 162 raises it again for the
                                                    // OTP request.
                                                    delay(1000)
                                                    TimingFinish = true
                                                    registerOtpVertificationLoader = true
                                                    // Requests an OTP for the mobile number with the
                                                    // sendotpviaurl api type. setpagerstate moves to
                                                    // page 1 only when it receives 1, and the trailing
                                                    // callback clears the loader and sets TimingFinish
                                                    // to the opposite of onDismiss, for example false
                                                    // when onDismiss is true.
                                                    CallGetGeneratedOtp(mobile.value,
                                                        setpagerstate = {
                                                            if (it ==1) {
                                                                // scrollToPage is a suspend function, so it needs a
                                                                // coroutine even inside this callback.
                                                                scope.launch {
                                                                    // Moves to the OTP page; the timer and code field
                                                                    // there are laid out only when page 1 is shown.
                                                                    pagerState.scrollToPage(1)
                                                                    // Hides the keyboard again after the page change.
                                                                    keyboardController!!.hide()
                                                                }
                                                            }
                                                        },
                                                    activity = mainActivity,
                                                    callphpapitype ="sendotpviaurl",
                                                    context = mainActivity)
                                                    { onDismiss ->
                                                        registerOtpVertificationLoader = false
                                                        TimingFinish = !onDismiss
                                                    }
                                                }
                                            } else {
                                                // Restores the form so the user can change the
                                                // username and try again.
                                                otpverifie.value =1

                                                // Any non-zero status gives this same message.
                                                Toast.makeText(mainActivity, "Username already exist", Toast.LENGTH_SHORT).show()
                                            }
                                            // Runs for both statuses. In the zero branch it runs
                                            // before the inner coroutine's delay ends, so the
                                            // button is briefly enabled until 162 sets the loader
                                            // again.
                                            registerOtpVertificationLoader = false
                                        }
                                    },
                                        mobilenumberotp = "",
                                        phpallparams = list,
                                        activity = mainActivity)
                                }
                            },
                            shape = RoundedCornerShape(20.dp),
                           enabled = !registerOtpVertificationLoader,
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)
                                .align(Alignment.CenterHorizontally)
                                .height(40.dp),
                            border = BorderStroke(
                                width = 2.dp, Brush.verticalGradient(
                                    listOf(Color(0xFFFFC107), Color(0xFFFFA000)
                                    )
                                )
                            ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.LightGray, contentColor = Color.Black
                            )) {

                            // Static icon on the submit button; the progress indicator below is
                            // added next to it.
                            Icon(
                                painter = painterResource(id = R.drawable.otpblack),
                                contentDescription = "next button",
                                modifier = Modifier
                                    .padding(3.dp)
                                    .size(20.dp)
                            )
                            // The 15dp spinner appears inside the button only while the loader
                            // flag is true, the same time the button is disabled.
                            if(registerOtpVertificationLoader)
                                CircularProgressIndicator(modifier = Modifier.size(15.dp))
                        }

                    }

                }

            }
            else {
                    // Shown while otpverifie is 0, that is, between a zero status and the next
                    // change of that state.
                    Loading()
            }

        } else {

            // Page 1 holds the OTP entry: header row, hint text, code field, submit button and
            // countdown row.
            Column(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxSize(),

                verticalArrangement = Arrangement.SpaceEvenly,
            ) {
                // Stacks the page-1 content so the timer row stays under the submit button.
                Column {
                    // Places the back arrow and the centred heading on one line.
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Sets TimingFinish to false before closing the popup.
                        IconButton(
                            onClick = {
                                TimingFinish = false
                                closepopup()
                            }) {
                            // Same back icon and size as on page 0.
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = null,
                                modifier = Modifier.padding(5.dp)
                                    .size(30.dp)
                            )
                        }
                        // Heading text comes from the otpverification string resource.
                        Text(
                            text = getString(context = mainActivity,R.string.otpverification),
                            modifier = Modifier.padding(10.dp)
                                .fillMaxWidth()
                                .align(Alignment.CenterVertically),
                            color = Color.Black,
                            style = TextStyle(fontFamily = FontFamily.Serif, fontSize = 20.sp, textDecoration = TextDecoration.Underline, textAlign = TextAlign.Center)
                        )
                    }

                    // Fixed hint line above the code field.
                    Text(
                        text = "Otp code will be send to your email:-",
                        modifier = Modifier.padding(10.dp).align(Alignment.CenterHorizontally),
                        color = Color.Black, style = TextStyle(fontFamily = FontFamily.Serif, fontSize = 15.sp, textAlign = TextAlign.Center)
                    )


                    // The field keeps every keystroke in otpdata and starts verification as soon
                    // as the text is exactly 4 characters long. For example, "123" sends nothing
                    // and "1234" sends once. Typing a fifth character does not send again, but
                    // deleting back to four characters sends again.
                    OutlinedTextField(
                        modifier = Modifier.padding(10.dp).fillMaxWidth(),
                        value = otpdata.value,
                        onValueChange = {
                            otpdata.value = it
                            if(it.length == 4) {
                                // Sets TimingFinish to false before each verification attempt; the
                                // failure callback sets it back to true.
                                TimingFinish =false
                                // Sends the 4-character code with the mobile number and
                                // utils.verifyotpcode. Inside the verified callback, `it` is that
                                // callback's result object (read through verifieddata), not the
                                // typed code.
                                CheckOtpVertification(it,
                                    verified = { //verification Success
                                        TimingFinish = false
                                        scope.launch {
                                            // Hides the keyboard and closes the popup before the
                                            // stored user data is processed.
                                            keyboardController!!.hide()
                                            closepopup()
                                            keyboardController.hide()
                                            // Any exception from parsing, from missing keys read
                                            // with getInt or getString, or from the database calls
                                            // is caught and logged under the tag
                                            // exceptionemessage, and the user sees no message.
                                            try {
                                                // Parses the verified payload; it must contain a
                                                // users array whose first element describes the
                                                // registered user.
                                                val jsonbject = JSONObject(it.verifieddata)
                                                val jsonarray = jsonbject.getJSONArray("users")
                                                // An empty users array leads to the "User not found"
                                                // toast, and nothing is stored.
                                                if(jsonarray.length() > 0) {
                                                    val object1 =jsonarray.getJSONObject(0)
                                                    closepopup()
                                                    // alldatatokens must hold the listone and listteo
                                                    // arrays. Each is passed through
                                                    // utils.returnCommaString with a comma separator
                                                    // before it is saved.
                                                    val jsonallobject = object1.getJSONObject("alldatatokens")
                                                    val configUtils = SQLitedbHelper(mainActivity)
                                                    // deleleallusers is called before inserrtallusers at
                                                    // 318, so the insert always comes after it.
                                                    configUtils.deleleallusers()

                                                    // Arguments here are ordered designationid, "none",
                                                    // clientid, timelog, scheduledate, while the insert
                                                    // below expects timelog, scheduledate,
                                                    // designationid, "none", clientid. Keep each call's
                                                    // own order when editing. The getInt reads here
                                                    // throw if a key is missing, and 284 catches that.
                                                    utils.setapptokenstoshareprperencesinstance(
                                                        returnStringValue(
                                                            object1, "username"
                                                        ),
                                                        returnIntegerValue(object1, "userid"),
                                                        utils.returnCommaString(",",
                                                            jsonallobject.getJSONArray("listone")),
                                                        utils.returnCommaString(",",
                                                            jsonallobject.getJSONArray("listteo")),
                                                        getString(context = mainActivity,R.string.type),
                                                        "loginuser",
                                                        returnStringValue(object1, "gender"),
                                                        returnStringValue(object1, "emailaddress"),
                                                        object1.getInt("designationid"),
                                                        "none",
                                                        object1.getInt("clientid"),
                                                        object1.getInt("timelog"),

                                                        object1.getInt("scheduledate"),
                                                        mainActivity
                                                    )

                                                    // Reads play_audio at insert time and stores it with
                                                    // the user row.
                                                    val play_mp3=play_audio
                                                    // A new key is generated for each successful
                                                    // verification. It encrypts userpassword through
                                                    // encryptToBase64 and is then passed to the insert
                                                    // as a separate argument.
                                                    val key = AESUtils().onGenerateRandomKey()
                                                    // Writes the registered user with the encrypted
                                                    // password, the password length, the comma-joined
                                                    // lists and the same type, "loginuser" and "none"
                                                    // values used for the preferences.
                                                    configUtils.inserrtallusers(
                                                        returnStringValue(object1, "username"),
                                                        AESUtils().encryptToBase64(
                                                            object1.getString("userpassword"),
                                                            key
                                                        ),
                                                        returnStringValue(object1, "passwordlength"),
                                                        returnIntegerValue(object1, "userid"),
                                                        utils.returnCommaString(",", jsonallobject.getJSONArray("listone")),
                                                        utils.returnCommaString(",", jsonallobject.getJSONArray("listteo")),
                                                        key,
                                                        getString(context = mainActivity,R.string.type),
                                                        "loginuser",
                                                        returnStringValue(object1, "gender"),
                                                        returnStringValue(object1, "emailaddress"),

                                                        returnIntegerValue(object1, "timelog"),
                                                        returnIntegerValue(object1, "scheduledate"),
                                                        returnIntegerValue(object1, "designationid"),
                                                        "none",
                                                        object1.getInt("clientid"),
                                                        play_mp3
                                                    )
                                                    // Starts a new MainActivity only after both writes
                                                    // have finished inside the try, so a failure in
                                                    // either write skips the restart.
                                                    val intent = Intent(mainActivity, MainActivity::class.java)

                                                    mainActivity.startActivity(intent)

                                                    // Runs after startActivity so the new activity has
                                                    // been requested before the caller's closing
                                                    // callback runs.
                                                    closeappLast()

                                                }else{
                                                    // Shown when verification succeeds but returns no
                                                    // user record.
                                                    Toast.makeText(mainActivity,"User not found",Toast.LENGTH_SHORT).show()
                                                }
                                            }catch (e: Exception) {
                                                // Only the exception message is logged; no stack
                                                // trace is kept.
                                                Log.i("exceptionemessage", "${e.message}")
                                            }
                                        }
                                    },
                                    naverified =  {
                                        TimingFinish =true
                                        Toast.makeText(mainActivity,"Please enter valid otp code",Toast.LENGTH_SHORT).show()
                                    },
                                    activity = mainActivity,
                                    mobilenumberotp =  mobile.value,
                                    typeapi = utils.verifyotpcode)
                            }

                        },
                        label = { Text(text = getString(context = mainActivity,R.string.otp)) },
                        placeholder = { Text(text = "Type 4 digit otp code sent on your phone!") },
                        visualTransformation = PasswordVisualTransformation(),)


                    // Manual submit, for codes of any non-empty length, including ones the
                    // 4-character auto-send has already sent. Its success handler matches the
                    // field's above, so any change to the stored fields must be made in both
                    // places.
                    OutlinedButton(
                        onClick = {
                            if (!otpdata.value.isEmpty() ) {
                                // Same flag handling as the auto-send: false before the call, true
                                // again in naverified.
                                TimingFinish =false
                                // Sends the whole current otpdata value; unlike the field, it does
                                // not check the length.
                                CheckOtpVertification(otpdata.value,
                                    verified = { //verification Success
                                        TimingFinish = false
                                        scope.launch {
                                            // Same order as the auto path: hide the keyboard,
                                            // close the popup, then parse and store.
                                            keyboardController!!.hide()
                                            closepopup()
                                            keyboardController.hide()
                                            // Parsing and database failures are caught here and
                                            // logged under exceptionemessage, as in the auto path.
                                            try {
                                                // `it` is again the verified callback's result
                                                // object whose verifieddata holds the JSON text.
                                                val jsonbject = JSONObject(it.verifieddata)
                                                val jsonarray = jsonbject.getJSONArray("users")
                                                // An empty users array shows "User not found" and
                                                // skips every write.
                                                if(jsonarray.length() > 0) {
                                                    val object1 =jsonarray.getJSONObject(0)
                                                    closepopup()
                                                    val jsonallobject = object1.getJSONObject("alldatatokens")
                                                    val configUtils = SQLitedbHelper(mainActivity)
                                                    // Deletion comes first so that the insert at 415
                                                    // follows it, in the same order as the auto path.
                                                    configUtils.deleleallusers()

                                                    // Argument order must match the preferences call at
                                                    // 294, which differs from the insert call's order.
                                                    utils.setapptokenstoshareprperencesinstance(
                                                        returnStringValue(
                                                            object1, "username"
                                                        ),
                                                        returnIntegerValue(object1, "userid"),
                                                        utils.returnCommaString(",",
                                                            jsonallobject.getJSONArray("listone")),
                                                        utils.returnCommaString(",",
                                                            jsonallobject.getJSONArray("listteo")),
                                                        getString(context = mainActivity,R.string.type),
                                                        "loginuser",
                                                        returnStringValue(object1, "gender"),
                                                        returnStringValue(object1, "emailaddress"),
                                                        object1.getInt("designationid"),
                                                        "none",
                                                        object1.getInt("clientid"),
                                                        object1.getInt("timelog"),

                                                        object1.getInt("scheduledate"),
                                                        mainActivity
                                                    )

                                                    val play_mp3=play_audio
                                                    // A new random key for this submission encrypts the
                                                    // password and is also passed to the insert.
                                                    val key = AESUtils().onGenerateRandomKey()
                                                    // Mirrors 318. A missing clientid makes getInt
                                                    // throw, and the catch below handles it.
                                                    configUtils.inserrtallusers(
                                                        returnStringValue(object1, "username"),
                                                        AESUtils().encryptToBase64(
                                                            object1.getString("userpassword"),
                                                            key
                                                        ),
                                                        returnStringValue(object1, "passwordlength"),
                                                        returnIntegerValue(object1, "userid"),
                                                        utils.returnCommaString(",", jsonallobject.getJSONArray("listone")),
                                                        utils.returnCommaString(",", jsonallobject.getJSONArray("listteo")),
                                                        key,
                                                        getString(context = mainActivity,R.string.type),
                                                        "loginuser",
                                                        returnStringValue(object1, "gender"),
                                                        returnStringValue(object1, "emailaddress"),

                                                        returnIntegerValue(object1, "timelog"),
                                                        returnIntegerValue(object1, "scheduledate"),
                                                        returnIntegerValue(object1, "designationid"),
                                                        "none",
                                                        object1.getInt("clientid"),
                                                        play_mp3
                                                    )
                                                    val intent = Intent(mainActivity, MainActivity::class.java)

                                                    // Launches MainActivity only after both local writes
                                                    // have completed.
                                                    mainActivity.startActivity(intent)

                                                    // Runs the caller's closing callback after the new
                                                    // activity has been requested.
                                                    closeappLast()

                                                }else{
                                                    // Shown when the verified payload has no user
                                                    // entries.
                                                    Toast.makeText(mainActivity,"User not found",Toast.LENGTH_SHORT).show()
                                                }
                                            }catch (e: Exception) {
                                                // Logs only the exception message.
                                                Log.i("exceptionemessage", "${e.message}")
                                            }
                                        }
                                    },
                                    naverified =  {
                                        TimingFinish =true
                                        Toast.makeText(mainActivity,"Please enter valid otp code",Toast.LENGTH_SHORT).show()
                                    },
                                    activity = mainActivity,
                                    mobilenumberotp =  mobile.value,
                                    typeapi = utils.verifyotpcode)
                            }

                        },
                        shape = RoundedCornerShape(20.dp),
                        enabled = !registerOtpVertificationLoader,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)
                            .align(Alignment.CenterHorizontally)
                            .height(40.dp),
                        border = BorderStroke(width = 2.dp, Brush.verticalGradient(listOf(Color(0xFFFFC107), Color(0xFFFFA000)))),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.LightGray, contentColor = Color.Black
                        )
                    ) {
                        // Icon before the "next" label; this button has no spinner, unlike the
                        // page-0 button.
                        Icon(
                            painter = painterResource(id = R.drawable.otpblack),
                            contentDescription = "next button",
                            modifier = Modifier.padding(3.dp)
                                .size(20.dp))
                        // Button label comes from the next string resource.
                        Text(
                            text = getString(context = mainActivity, R.string.next),
                            style = TextStyle(fontFamily = FontFamily.Serif, fontSize = 15.sp, textAlign = TextAlign.Center)
                        )
                    }
                    // Puts the countdown label and the OtpTimer on one line under the submit
                    // button.
                    Row(
                        modifier = Modifier.padding(15.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Static label before the countdown.
                        Text(
                            text = "Time left to complete :",
                            color = Color.Black,
                            style = TextStyle(fontFamily = FontFamily.Serif, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                        )
                       // Counts from 120 seconds. When registercall runs, it sets TimingFinish to
                       // false, scrolls back to page 0, waits 100 ms and then calls
                       // DeleteRegisterDetails with the current mobile number, so the page change
                       // happens before the deletion.
                       OtpTimer(seconds = 120,mainActivity,registercall =  {
                           scope.launch {
                               // Cleared before the scroll, as the page-1 back button does.
                               TimingFinish =false
                               // Returns to the register form; the OTP page and this timer are
                               // then no longer shown.
                               pagerState.scrollToPage(0)
                               delay(100)
                               // Uses mobile.value as it is when the timer fires, so a number
                               // edited after the OTP request would be the one sent.
                               DeleteRegisterDetails(mobilenumber =  mobile.value)
                           }
                       })

                    }
                }
            }
        }
    }

}
