/*
 * Jetpack Compose bottom share sheet that lays itself over any screen content. CustomShare draws
 * the caller's content, blurs it while the shared customShare state targets visible, and slides a
 * scrollable row of share targets up from the bottom. Each target either starts an Android intent
 * (Facebook, Facebook Lite, WhatsApp with an image, SMS, mail, the system chooser) or copies text
 * to the clipboard, and then sets customShare.targetState to false so the sheet animates out.
 * Image shares write the bitmap as a JPEG into the app's external cache and pass it to the target
 * app as a FileProvider content URI with a read grant. The sheet appears once targetState is set
 * to true, and every action here sets it back to false.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Utils.Development
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.noRippleClickable
import java.io.File
import java.io.FileOutputStream

/**
 * Top-level visibility state that every CustomShare call shares, so one flag opens or closes the
 * sheet on all of them. AnimatedVisibility reads targetState to choose the direction, and
 * currentState only catches up when the animation ends. Setting targetState to false here matches
 * the initial value, so the sheet starts hidden and does not animate.
 */
@OptIn(ExperimentalAnimationApi::class)
var customShare = MutableTransitionState(false).apply {
    // Any later write of true starts the enter animation. Writes of false start the exit
    // animation.
    targetState = false
}
/**
 * Compose snapshot state that starts as null. Any composable that reads it is recomposed when it
 * is reassigned.
 */
var bitmaptest by mutableStateOf<Bitmap?>(null)
/**
 * Snapshot-backed text that starts empty. Like bitmaptest, reading it inside a composable
 * subscribes that composable to changes.
 */
var contenttest by mutableStateOf("")


/**
 * The bitmap may be null. In that case the Facebook and WhatsApp tiles only close the sheet and
 * share nothing. Facebook, WhatsApp, SMS and More send title and description joined by a newline,
 * while Copy Link and Mail use description alone. mainActivity starts every intent and hosts the
 * banner ad.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun CustomShare(bitmap: Bitmap? = null, title: String= "",description:String,content: @Composable BoxScope.() -> Unit,
                mainActivity: MainActivity, ) {
  // Full-size container that stacks its children, so the sheet declared after the content is drawn
  // on top of it.
  Box(modifier = Modifier
    .fillMaxSize()
    ){
    // The radius follows targetState rather than currentState, so the blur jumps to 16dp as soon
    // as opening starts and drops to 0 as soon as closing starts, with no animation. On Android
    // versions before 12 the blur modifier has no visible effect.
    Box(modifier = Modifier.blur(
            if (customShare.targetState) 16.dp else 0.dp)) {
    // The caller's content runs in BoxScope, so it can use align and the other box modifiers.
    content()
  }

    // On entry the sheet fades in and starts one full height of its own below its final place, so
    // it rises from the bottom edge. Exit runs the reverse. Its content stays composed until the
    // exit animation finishes.
    AnimatedVisibility(
      visibleState = customShare,
      enter = fadeIn() + slideInVertically(initialOffsetY = { fullHeight -> fullHeight }),
      exit = fadeOut() + slideOutVertically(targetOffsetY = { fullHeight -> fullHeight }),
    ) {
                    // Used for the tablet checks, the app-installed checks and the clipboard
                    // service.
                    val context = LocalContext.current

                    // On tablets icons are 55dp, the header and Cancel text 23, and tile labels
                    // 17. Otherwise the values are 45, 18 and 12. Both text sizes go through
                    // getNonScaledSp.
                    val icon_width = if(utils.isTabDevice(context = context))
                        55
                    else  45

                    val font_size_main_title = if(utils.isTabDevice(context = context))
                        23
                    else  18

                    val font_size_title = if(utils.isTabDevice(context = context))
                        17
                    else  12

                    utils.isTabDevice(context = context)


        // Tapping outside the sheet closes it
        Box(modifier = noRippleClickable (Modifier
          .fillMaxSize()) {
            // Only the target state changes here, so the exit animation plays before the sheet
            // leaves the composition.
            customShare.targetState = false
        }
        ) {


                // The sheet gets its own tap handler, which is empty, so a tap on the sheet runs
                // nothing. Only taps on the surrounding area reach the backdrop's close handler.
                // BottomCenter alignment pins the sheet to the bottom of that backdrop.
                Column(
                    modifier = noRippleClickable(Modifier){
                    }
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment =Alignment.CenterHorizontally,
                )

                {
                    //BannerAd Element
                    ads_Controller().NormalBannerAdView_CustomShare(mainActivity = mainActivity, "BannerSingleAds")

                    // Light grey header strip that spans the full sheet width and holds the
                    // centred title.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(android.graphics.Color.parseColor("#e8e8e8")))

                    ) {
                    // The title is fixed, is not passed through string resources, and uses the
                    // larger main-title size.
                    Text(text ="Share" ,
                        modifier = Modifier

                            .padding(7.dp)
                            .align(Alignment.Center)
                        ,

                        color = Color.Black,

                        fontSize = font_size_main_title.getNonScaledSp(),
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Center
                    )}
                    // The row scrolls sideways so tiles beyond the screen width can still be
                    // reached. SpaceEvenly only spreads the tiles out when they all fit.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .horizontalScroll(rememberScrollState()),
                        horizontalArrangement =Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top)
                    {
                        // The Facebook Lite tile is composed only when this package reports as
                        // installed. The same package name is passed on, so the intent goes to
                        // that app.
                        if (utils.appInstalledOrNot("com.facebook.lite", mContext = context))
                            Column(
                                modifier = Modifier.padding(6.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {

                                // An image share needs a bitmap. The sheet closes whether or not a
                                // share was attempted.
                                Box(modifier = noRippleClickable(Modifier
                                    .size(icon_width.dp)
                                    .clip(CircleShape)
                                    ,
                                    {
                                        if (bitmap != null) {
                                            // Joining with a newline puts the title on its own
                                            // first line above the description.
                                            facebookShareShare(mainActivity, bitmap, title + "\n" + description, "com.facebook.lite")
                                        }
                                        customShare.targetState = false
                                    }
                                )
                                    .background(

                                        Color(0xFF3C5A9A)
                                    )
                                ) {


                                    // The icon is padded 7dp inside the circle and stretched with
                                    // FillBounds to fill the remaining space.
                                    Image(
                                        painter = painterResource(id = R.drawable.fb),
                                        contentDescription = "whats app",
                                        modifier = Modifier
                                            .padding(7.dp)
                                            .align(Alignment.Center)
                                        ,

                                        contentScale = ContentScale.FillBounds,

                                    )

                                }


                                Text("Facebook lite",

                                    fontSize = font_size_title.getNonScaledSp())
                            }

                        // Same tile as the Lite one, but gated on the full Facebook package and
                        // sending the intent there.
                        if (utils.appInstalledOrNot("com.facebook.katana", mContext = context))
                            Column(
                                modifier = Modifier.padding(6.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {

                                Box(modifier = noRippleClickable(Modifier
                                    .size(icon_width.dp)
                                    .clip(CircleShape)
                                ,   {
                                        if (bitmap != null) {
                                            facebookShareShare(mainActivity, bitmap, title + "\n" + description, "com.facebook.katana")
                                        }
                                        customShare.targetState = false
                                    })
                                    .background(

                                        Color(0xFF3C5A9A)
                                    )
                                ) {


                                    Image(
                                        painter = painterResource(id = R.drawable.fb),
                                        contentDescription = "whats app",
                                        modifier = Modifier
                                            .padding(7.dp)
                                            .align(Alignment.Center)
                                        ,
                                        contentScale = ContentScale.FillBounds

                                    )

                                }


                                Text("Facebook",

                                    fontSize = font_size_title.getNonScaledSp())
                            }
                        // The WhatsApp tile appears only when that package is installed. The
                        // package name checked here matches the one that whatsappShare targets.
                        if (utils.appInstalledOrNot("com.whatsapp", mContext = context))
                            Column(
                                modifier = Modifier.padding(6.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {

                                Box(modifier = noRippleClickable(Modifier
                                    .size(icon_width.dp)

                                    ,   {
                                        if (bitmap != null) {
                                            // whatsappShare adds the app link text to this string
                                            // before sending.
                                            whatsappShare(mainActivity, bitmap, title + "\n" + description)
                                        }
                                        customShare.targetState = false
                                    }
                                )
                                    .clip(CircleShape)
                                    .background(Color(0xFF00E676))

                                ) {

                                    Image(
                                        painter = painterResource(id = R.drawable.whatapp),
                                        contentDescription = "whats app",
                                        modifier = Modifier
                                            .padding(7.dp)

                                            .align(Alignment.Center)
                                        ,
                                        contentScale = ContentScale.FillBounds

                                    )

                                }



                                Text("Whats app",
                                    fontSize = font_size_title.getNonScaledSp())
                            }

                        //Copy Link



                        Column(
                            modifier = Modifier.padding(6.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {

                            // Copy Link places only the description on the clipboard, under the
                            // label "share". The title is left out, unlike most other targets.
                            Box(modifier = noRippleClickable(Modifier
                                .size(icon_width.dp)
                                .clip(CircleShape)
                                , {
                                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    // setPrimaryClip replaces whatever the clipboard held before.
                                    clipboard.setPrimaryClip(ClipData.newPlainText("share", description))
                                    customShare.targetState = false
                                }
                            )
                                .background(Color(0xFFE94D40))
                            ) {


                                Image(
                                    painter = painterResource(id = R.drawable.baseline_content_copy_24),
                                    contentDescription = "whats app",
                                    modifier = Modifier
                                        .padding(7.dp)

                                        .align(Alignment.Center)
                                    ,
                                    colorFilter = ColorFilter.tint(Color.White)

                                )

                            }



                            Text("Copy Link",
                                fontSize = font_size_title.getNonScaledSp())
                        }

                        //SMS


                        Column(
                            modifier = Modifier.padding(6.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {

                            Box(modifier = noRippleClickable(Modifier
                                .size(icon_width.dp)
                                .clip(CircleShape)
                                , {
                                    // The smsto: URI has no number, so the messaging app opens
                                    // with the recipient empty. The "sms_body" extra carries the
                                    // prefilled message text.
                                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                                    intent.putExtra("sms_body", title + "\n" + description)
                                    try {
                                        // If no app can handle the intent, a short message is shown
                                        // and the sheet closes.
                                        mainActivity.startActivity(intent)
                                    } catch (ex: ActivityNotFoundException) {
                                        utils.ToastMessage(mainActivity, "No messaging app found")
                                    }
                                    customShare.targetState = false
                                }
                            )
                                .background(Color(0xFF2BD563))
                            ) {


                                Image(
                                    painter = painterResource(id = R.drawable.baseline_sms_24),
                                    contentDescription = "whats app",
                                    modifier = Modifier
                                        .padding(7.dp)

                                        .align(Alignment.Center)
                                    ,

                                    contentScale = ContentScale.FillBounds,
                                    colorFilter = ColorFilter.tint(Color.White)

                                )

                            }



                            Text("SMS",
                                fontSize = font_size_title.getNonScaledSp())
                        }

                        //Mail



                        Column(
                            modifier = Modifier.padding(6.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {

                            Box(modifier = noRippleClickable(Modifier
                                .size(icon_width.dp)
                                .clip(CircleShape)
                                , {
                                    // SENDTO with a bare mailto: URI matches only email apps. The
                                    // description becomes the body, with no subject or recipient
                                    // set.
                                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                                    intent.putExtra(Intent.EXTRA_TEXT, description)
                                    try {
                                        // A missing email app is caught here, and the sheet still
                                        // closes below.
                                        mainActivity.startActivity(intent)
                                    } catch (ex: ActivityNotFoundException) {
                                    }
                                    customShare.targetState = false
                                }
                            )
                                .background(Color(0xFF017DFE))
                            ) {


                                Image(
                                    painter = painterResource(id = R.drawable.baseline_mail_24),
                                    contentDescription = "whats app",
                                    modifier = Modifier
                                        .padding(7.dp)

                                        .align(Alignment.Center)

                                    ,

                                    contentScale = ContentScale.FillBounds,
                                    colorFilter = ColorFilter.tint(Color.White)

                                )

                            }



                            Text("Mail",
                                fontSize = font_size_title.getNonScaledSp())
                        }


                        //More


                        Column(
                            modifier = Modifier.padding(6.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {

                            Box(modifier = noRippleClickable(Modifier
                                .size(icon_width.dp)
                                , {
                                    // A plain-text SEND is wrapped in a chooser with no title, so
                                    // the system picker is shown every time instead of going
                                    // straight to a default app.
                                    val intent = Intent(Intent.ACTION_SEND)
                                    intent.type = "text/plain"
                                    intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description)
                                    // The text sent here is title and description joined by a
                                    // newline. No image is attached on this path.
                                    mainActivity.startActivity(Intent.createChooser(intent, null))
                                    customShare.targetState = false
                                }
                            )
                                .clip(CircleShape)
                                .background(Color(0xFFF90000))

                            ) {


                                Image(
                                    painter = painterResource(id = R.drawable.baseline_add_circle_outline_24),
                                    contentDescription = "whats app",
                                    modifier = Modifier
                                        .padding(7.dp)

                                        .align(Alignment.Center)
                                    ,

                                    contentScale = ContentScale.FillBounds,

                                    colorFilter = ColorFilter.tint(Color.White)

                                )

                            }



                            Text("More",
                                fontSize = font_size_title.getNonScaledSp())
                        }

                    }

                    // The full-width Cancel strip closes the sheet and starts no intent. It
                    // mirrors the header's colour and text size.
                    Box(modifier = noRippleClickable(Modifier
                        .fillMaxWidth()
                        , { customShare.targetState = false })
                        .background(Color(android.graphics.Color.parseColor("#e8e8e8")))
                    ) {

                        Text(text ="Cancel" ,
                            modifier = Modifier

                                .padding(7.dp)
                                .align(Alignment.Center)
                            ,

                            color = Color.Black,

                            fontSize = font_size_main_title.getNonScaledSp(),
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Center
                        )}
                }
            }





        }
  }
          }

/**
 * Writes the bitmap as a JPEG at quality 100 into file, replacing any earlier contents because
 * FileOutputStream truncates. The write runs in doInBackground of a
 * utils.Companion.AsyncTaskCoroutine started with execute(), so when it runs depends on that
 * class. Errors from the write are logged under the tag "error" and swallowed. The outer catch
 * only covers building or starting the task.
 */
fun bitmapGap(needtochangeBitmap: Bitmap, file: File) {

    try {
        object : utils.Companion.AsyncTaskCoroutine<Int, Boolean?>() {
            override fun onPreExecute() {
            }
            override fun doInBackground(vararg params: Int?): Boolean? {
                try {
                    // use closes the stream even when compress throws.
                    FileOutputStream(file).use { needtochangeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                } catch (e: Exception) {
                    Log.d("error", e.toString());
                }
                // The result is always null, and onPostExecute ignores it.
                return null;
            }
            override fun onPostExecute(result: Boolean?) {
            }
        }.execute()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Shares the bitmap plus a text message to WhatsApp. The image is saved to
 * externalCacheDir/Image.jpg through bitmapGap and exposed through a FileProvider URI. The message
 * is text, then a link string resource, a blank line, Development().getShareUrl() and the package
 * name. A missing WhatsApp shows a toast, and any other exception is printed and dropped.
 */
fun whatsappShare(
    activity: MainActivity,
    bitmap: Bitmap,
    text: String,
) {
    try {

        // The fixed file name means every share overwrites the same cache file.
        val file = File(activity.externalCacheDir, "/Image.jpg")
        bitmapGap(bitmap, file)


        val  context = activity

        // The text/plain type set first is later replaced by image/jpeg, which is the only type
        // the intent carries.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // Locate Application by name using its package name
        intent.setPackage("com.whatsapp")
        // The string resource is videoshareapplink_quran when utils.APPTYPE equals 2 and
        // videoshareapplink_bible for any other value. The package name is appended straight after
        // the share URL with no separator.
        intent.putExtra(
            Intent.EXTRA_TEXT, text
                    + activity.resources.getString(if ((utils.APPTYPE == 2)) R.string.videoshareapplink_quran else R.string.videoshareapplink_bible)
                    +"\n\n"+ Development().getShareUrl()
                    + "com.velrovan.tsongabiblegoodnews")
        // The authority must match a FileProvider declared for this app whose paths include the
        // external cache. If it does not, getUriForFile throws IllegalArgumentException, and the
        // outer catch swallows it.
        val bmpUri = FileProvider.getUriForFile(context, "com.velrovan.tsongabiblegoodnews", file)

            // EXTRA_STREAM carries the image. The flag added below lets the receiving app read
            // this content URI for the duration of the intent.
            intent.putExtra(Intent.EXTRA_STREAM, bmpUri)

        //for image//
            intent.type = "image/jpeg"


            // Add the following flag to the intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // ActivityNotFoundException is thrown when no installed app handles an intent bound to the
        // com.whatsapp package.
        try {
            activity.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            utils.ToastMessage(
                activity,
                "Whatsapp have not been installed."
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }




}

/**
 * Sends the bitmap and text to the Facebook app named by package_name, either the full app or the
 * Lite app. Unlike whatsappShare, the JPEG is written on the calling thread before the URI is
 * built, and there is no outer try. An I/O failure or a FileProvider error therefore propagates to
 * the caller's click handler.
 */
fun facebookShareShare(activity: MainActivity, bitmap: Bitmap, text: String, package_name: String) {




        val file = File(activity.externalCacheDir,"/Image.jpg")
        // The file is fully written and closed before getUriForFile runs and before the intent
        // starts.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val context = activity

        val bmpUri = FileProvider.getUriForFile(context, "com.velrovan.tsongabiblegoodnews", file)


        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // Locate Application by name using its package name
        intent.setPackage(package_name)
        // Here the resource is Image_Share_Content with a single newline before the URL. The
        // package name is again appended directly after the URL.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            text + activity.resources.getString(R.string.Image_Share_Content)+ "\n" + Development().getShareUrl() +"com.velrovan.tsongabiblegoodnews"
        )

        intent.putExtra(Intent.EXTRA_STREAM, bmpUri)

        //for image//
        intent.type = "image/jpeg"
        // Add the following flag to the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Only a missing or unresolvable target app is caught here, and it is reported with a
        // toast.
        try {
            activity.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            utils.ToastMessage(
                context,
                "Whatsapp have not been installed."
            )
        }


    }
