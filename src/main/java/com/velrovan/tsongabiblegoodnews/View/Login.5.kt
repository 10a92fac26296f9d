/*
 * Builds the sign-in screen as one composable: a full-size white column with a Facebook button, a
 * guest button, an "or" divider, an account-creation entry, a terms and privacy line, and a line
 * that opens a login dialog. Tapping a terms or privacy link writes its URL into the shared
 * baseUrl state and sets the caller's bottom-page transition target to true. The login line flips
 * a local openLogin flag, and while that flag is true LoginScreenServer is composed after the
 * column. Each of that dialog's three callbacks clears the flag, which removes the dialog on the
 * next recomposition.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LoginViewButton(
    activity: MainActivity,
    wevViewScope: CoroutineScope,
    wevViewpageBottom: MutableTransitionState<Boolean>,
    baseUrl: MutableState<String>,
    createaccountButtonClick:()->Unit
){
    // Held with remember, so the flag lasts across recompositions but not across a configuration
    // change, which resets the dialog to closed.
    var openLogin by remember {
        mutableStateOf(false)
    }

    GifImageSub(loadinDialog)
    // Only the Facebook button uses this modifier: when TabDevice is true it is a fixed 460.dp,
    // otherwise it fills the screen width.
    val width = if (utils.TabDevice(activity)) Modifier.width(460.dp) else Modifier.fillMaxWidth()
    // SpaceEvenly spreads the free height equally before, between and after the children, so the
    // gaps shrink as more rows are added.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceEvenly
    ){
        val colorsBtn = ButtonDefaults.buttonColors(Color.White)
        val border = BorderStroke(2.dp, Color.Black)
        // setLoginType("3") runs before FacebookClicked, so the login type is already stored by
        // the time that call starts.
        OutlinedButton(onClick = {
            setLoginType("3")
            FacebookClicked(activity)
        }, modifier = width
            .padding(start = 20.dp, end = 20.dp, top = utils.size12.dp),
            shape = RoundedCornerShape(8.dp),
            border = border,
            colors = colorsBtn
        ) {
            Row (modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Image(bitmap = ImageBitmap.imageResource(id = R.drawable.ic_baseline_facebook_24), contentDescription = "", modifier = Modifier
                    .width(30.dp)
                    .height(30.dp))
                Text(text = stringResource(id = R.string.continue_with_facebook), color = Color.Black)
                // With Arrangement.Start the icon and label sit against the left edge, and this
                // spacer only adds room after the label.
                Spacer(modifier = Modifier.width(30.dp))
            }
        }
        LoginAsGuestButton(activity)
        Row (modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            // Both dividers carry weight(1f), so they split the width left over after the "or"
            // label equally and keep it centred.
            Divider(color = Color.Gray,
                modifier = Modifier.weight(1f))
            Text(text = "or", modifier = Modifier.padding(5.dp))
            Divider(color = Color.Gray,modifier = Modifier.weight(1f))
        }
        CreateAccount(activity,createaccountButtonClick )

        // Four styled runs are joined into one string: black plain text, a bold blue terms link, a
        // black " and " joiner, and a bold blue privacy link.
        val annotatedLinkString: AnnotatedString = buildAnnotatedString {
            // Text added inside "withStyle" gets the given style
            withStyle(style = SpanStyle(color = Color.Black, fontSize = utils.size12.sp)) {
                append(stringResource(id = R.string.we_value_you_privacy))
            }
            withStyle(style = SpanStyle(color = Color.Blue, fontSize = utils.size12.sp, fontWeight = FontWeight.Bold)) {
                appendLink(stringResource(id = R.string.Terms),
                    "https://publisher.example/Terms_Conditions.html")
            }
            withStyle(style = SpanStyle(color = Color.Black, fontSize = utils.size12.sp)) {
                append (" " +  stringResource(id = R.string.and) + " ")
            }
            withStyle(style = SpanStyle(color = Color.Blue, fontSize = utils.size12.sp, fontWeight = FontWeight.Bold)) {
                appendLink(stringResource(id = R.string.label_privacy_policy),
                    "https://publisher.example/Privacy_Policy.html")
            }
        }

        Box (modifier = Modifier
            .padding(top = 15.dp)
            .align(Alignment.CenterHorizontally), contentAlignment = Alignment.TopStart){
            // ClickableText passes the tapped character offset, and onLinkClick turns it into a
            // URL only when a link is found at that offset.
            ClickableText(
                text = annotatedLinkString,
                modifier = Modifier.align(alignment = Alignment.TopCenter),
                style = TextStyle(textAlign = TextAlign.Center),
                onClick = { offset ->
                    annotatedLinkString.onLinkClick(offset) { url ->
                        // Show the tapped link in the bottom web view page
                        baseUrl.value = url
                        // targetState is set inside a coroutine on the caller's scope, and any
                        // transition observing this state animates toward the visible state.
                        wevViewScope.launch {
                            wevViewpageBottom.targetState = true
                        }
                    }
                }
            )
        }

        Spacer(modifier = Modifier.padding(5.dp) )
        // The second appendLink argument is the login label itself; the click handler ignores the
        // value it gets, so any tap that reaches the callback opens the dialog.
        val accountString: AnnotatedString = buildAnnotatedString {
            withStyle(style = SpanStyle(color = Color.Black, fontSize = utils.size12.sp)) {
                append(stringResource(id = R.string.have_an_account_already))
            }
            withStyle(style = SpanStyle(color = Color.Blue, fontSize = utils.size12.sp, fontWeight = FontWeight.Bold)) {
                appendLink(stringResource(id = R.string.login_in), stringResource(id = R.string.login_in))
            }
            }
        // This text sits straight in the column with no Box, so it takes the column's
        // CenterHorizontally alignment.
        ClickableText(
                text = accountString,
                modifier = Modifier,
                style = TextStyle(textAlign = TextAlign.Center),
                onClick = { offset ->
                    accountString.onLinkClick(offset) {
                        // Open the login dialog
                        openLogin = true
                    }
                }

            )

    }

    // The dialog is composed outside the column, so it is not part of the SpaceEvenly layout and
    // leaves the buttons where they are.
    if(openLogin){

        // onDismiss and closepopup only close the dialog, while closeappLast also resets
        // ApiLoaderLogin to 0 before closing it.
        LoginScreenServer(activity,
            onDismiss = {
                            openLogin = false
        }, closepopup = {
                openLogin = false
        }, closeappLast = {
                ApiLoaderLogin = 0
                openLogin = false
            }
        )

    }



}
