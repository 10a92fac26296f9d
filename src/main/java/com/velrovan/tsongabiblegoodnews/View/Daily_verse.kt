/*
 * Builds the daily verse screen in Jetpack Compose as a list of dated verse entries, each drawn as
 * a colored card with the verse text, its reference and Copy, Read and Share buttons. The
 * top-level lists act as caches shared across compositions: VersContentsScreen fills them from
 * view models when they are empty, and dailyversecontent looks up each entry's text and book title
 * in them by index. Sharing runs through shared state: the Share button writes contenttest and
 * sets customShare.targetState, the CustomShare wrapper in daily_verse shows that text, and both
 * the back arrow and system back close it before navigating anywhere. The Read button saves the
 * position to preferences, raises the loading flag, then navigates to the home route after a
 * delay. The helpers at the end read a bundled JSON asset and turn timestamps into English weekday
 * names.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VerseDisplay
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.alerttoast
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.ui.theme.five
import com.velrovan.tsongabiblegoodnews.ui.theme.four
import com.velrovan.tsongabiblegoodnews.ui.theme.one
import com.velrovan.tsongabiblegoodnews.ui.theme.six
import com.velrovan.tsongabiblegoodnews.ui.theme.three
import com.velrovan.tsongabiblegoodnews.ui.theme.two
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_of_the_day_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

var onetimeload=0
/**
 * Process-wide caches for the daily entries, every verse and every book, read by all the
 * composables below; VersContentsScreen fills each one only while it is empty.
 */
var dailyversedatas = ArrayList<VerseDisplay>()
var overallversees = ArrayList<verse>()
var overallbooks = ArrayList<Book>()

@Composable
fun daily_verse(mainActivity: MainActivity,navController: NavHostController) {

    // The whole screen sits inside CustomShare, which gets the global contenttest as its text; the
    // Share button sets that text before it opens the sheet.
    CustomShare(description = contenttest, content = {

                Column(modifier = Modifier.fillMaxSize()){
                    // weight(1f) gives the verse list all the height left over after the banner,
                    // so the ad stays at the bottom however long the list is.
                    Column (modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                        VersContentsScreen(mainActivity, navController)
                    }
                    Box(modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart) {
                        ads_Controller().CollapsibleBannerAdView_DailyVerse( mainActivity, "SingleBanner")
                    }
                }

    }, mainActivity = mainActivity)

}


@Composable
fun VersContentsScreen(mainActivity: MainActivity,navController: NavHostController) {

    // Each cache is filled only when empty, so the full lists are fetched from the view models on
    // the first composition and reused on every recomposition after that.
    if (overallversees.isEmpty())
        overallversees.addAll(ViewModelProvider(mainActivity).get(verse_viewModel::class.java).displayAllverseList()
        )
    if (overallbooks.isEmpty())
        overallbooks.addAll(ViewModelProvider(mainActivity).get(BibleViewModel::class.java).readAllbylist
        )

    var dateFormatter=SimpleDateFormat("dd/MM/yyyy")

    val viewModel =ViewModelProvider(mainActivity).get(verse_of_the_day_viewModel::class.java)

    // Today's date with the hour, minute and second set to 02:00:00 local time; its millisecond
    // value is the cut-off passed to getLastNewDatas.
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = 2
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    val currentDate: Long = calendar.timeInMillis

    // Newest entries first
    if (dailyversedatas.isEmpty()) {
        // Loaded only while the list is empty. Comparing o2 against o1 reverses the natural order,
        // so an entry with timestamp 200 sorts before one with 100.
        dailyversedatas.addAll(
            viewModel.getLastNewDatas(currentDate).sortedWith { o1, o2 ->
                compareValuesBy(
                    o2, o1
                ) { it.timestamp }
            })
    }

    // List of colors
    val colosList = listOf(one, two, three, four, five, six)

    // To show Loading Onetime before Load Homescreen.
    val loadIssueHandler = remember { mutableStateOf(false) }

    // The top bar color is black in dark mode and otherwise the theme color string from shared
    // preferences; parseColor throws IllegalArgumentException for a string it cannot parse.
    val parseColor = Color(
        android.graphics.Color.parseColor(
            if (utils.sharedHelper.getBoolean(
                    mainActivity,
                    utils.dark
                )
            ) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme)))

    // The page background follows the same dark flag as the bar: black when it is set, white
    // otherwise.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.Black else Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        TopAppBar(
            content = {  Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Color(
                            android.graphics.Color.parseColor(
                                if (utils.sharedHelper.getBoolean(
                                        mainActivity,
                                        utils.dark
                                    )
                                ) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme)
                            )
                        )
                    ),

                contentAlignment = Alignment.TopStart
            ) {

                // On the first press the back arrow closes an open share sheet. Otherwise the
                // target depends on APPTHEME and screenBackHandler: theme 2 goes to menu and theme
                // 4 goes to hambarMenuScreen when the value is "Menu", and theme 6 goes to its own
                // home screen. Every other case goes to the home route with four "null" arguments.
                // This branch matches the BackHandler below, so a change to one needs the same
                // change in the other.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(interactionSource = utils.interactionSource, indication = null, onClick = {
                            if (customShare.targetState) {
                                customShare.targetState=false
                            }else {
                                if (utils.APPTHEME == 2) {
                                    if (utils.screenBackHandler == "Menu") {
                                        navController.navigate(Screen.menu.route)
                                    } else
                                        navController.navigate(Screen.home.route + "/null /null /null /null")
                                } else if (utils.APPTHEME == 6) {
                                    if (utils.screenBackHandler == "themeSixHomeScreen") {
                                        navController.navigate(Screen.themesixhomeScreen.route)
                                    } else
                                        navController.navigate(Screen.home.route + "/null /null /null /null")
                                } else if (utils.APPTHEME == 4) {
                                    if (utils.screenBackHandler == "Menu") {
                                        navController.navigate(Screen.hambarMenuScreen.route)
                                    } else
                                        navController.navigate(Screen.home.route + "/null /null /null /null")
                                } else {
                                    navController.navigate(Screen.home.route + "/null /null /null /null")
                                }
                        }
                        }),
                    tint = Color.White
                )

                Text(
                    text = mainActivity.resources.getString(R.string.daily_verse),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clickable(onClick = {
                        }),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )

            }

                 },
            backgroundColor = parseColor
            )


        val date = Calendar.getInstance()

        // To show Alert Toast.
        val toast = remember {
            mutableStateOf(false)
        }
        // alerttoast watches this flag; the Copy button sets it to true after writing the message
        // into utils.ALERTCONTENT.
        alerttoast(toast,mainActivity)

            var totalsize = dailyversedatas.size

            LazyColumn(
            ) {
                    items(totalsize) { i ->

                        Card {
                            // Card colors cycle through the six theme colors by index: entry 7
                            // gets 7 % 6 = 1, the color two.
                            Column(modifier = Modifier
                                .fillMaxWidth()
                                .background(colosList[i % 6])

                            ) {
                                // dailyversebuttons emits no UI, so everything visible in a card
                                // comes from dailyversecontent.
                                dailyversebuttons(i, mainActivity = mainActivity, toast, loadIssueHandler,navController)
                                dailyversecontent(i, mainActivity = mainActivity, toast, loadIssueHandler,navController)
                            }
                        }

                    }
          }

    }

    // System back follows the same rules as the arrow: an open share sheet is closed first, and
    // only otherwise does the screen navigate.
    BackHandler {
        if (customShare.targetState) {
            customShare.targetState = false
        } else if (utils.APPTHEME == 2 ) {
            if (utils.screenBackHandler=="Menu"){
                navController.navigate(Screen.menu.route)
            }else
                navController.navigate(Screen.home.route + "/null /null /null /null")
        } else if (utils.APPTHEME == 6 ) {
            if(utils.screenBackHandler=="themeSixHomeScreen"){
                navController.navigate(Screen.themesixhomeScreen.route)
            }else{
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        } else if (utils.APPTHEME ==4 ) {
            if(utils.screenBackHandler=="Menu"){
                navController.navigate(Screen.hambarMenuScreen.route)
            }else{
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        } else {
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }
    }

    // onboardingLoader is given the same flag that the Read button sets to true just before its
    // delayed navigation.
    onboardingLoader(loadIssueHandler,mainActivity)


}


/**
 * Renders the body of the card for entry i. Daily entries store book, chapter and verse counting
 * from 1, while the caches count from 0, so each is reduced by one before the lookup. For example,
 * book_Id 43, chapter 3 and verse "16" match book_num 42, chapter_num 2 and verse_num 15. The
 * verse field is a string, and toInt throws NumberFormatException if it is not a whole number.
 */
@Composable
fun dailyversecontent(
    i: Int,
    mainActivity: MainActivity,
    toast: MutableState<Boolean>,
    LoadIssueHandler: MutableState<Boolean>,
    navController: NavHostController
) {

    val verse2 = overallversees.firstOrNull {
        it.book_num == dailyversedatas[i].book_Id-1 && it.chapter_num  == dailyversedatas[i].chapter-1 && it.verse_num  == dailyversedatas[i].verse.toInt() -1 }
    val book2 = overallbooks.firstOrNull { it.book_num == dailyversedatas[i].book_Id-1}

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When no cached verse matches, verse2 is null and the text shown is "null", because
        // toString on a null receiver returns that string.
        Text(
            text = verse2?.content.toString(),
            modifier = Modifier.padding(10.dp),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.textcontent),
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center,
            style = TextStyle(
                textDirection = when {
                    // The text runs right to left only when the isarabic string resource equals
                    // "true".
                    mainActivity.getString(R.string.isarabic) == "true" -> TextDirection.Rtl
                    else -> TextDirection.Ltr
                }
            )
        )



        // When APPTYPE is 2 the chapter is left out of the reference, so book X verse 5 reads "- X
        // :5"; for any other APPTYPE it reads "- X 3:5".
        Text(
            text = "- " + "${book2?.title.toString()} ${if (utils.APPTYPE == 2) "" else dailyversedatas[i].chapter}:${dailyversedatas[i].verse}",
            modifier = Modifier.padding(20.dp),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.textcontent),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular))
        )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Copy puts "title chapter : verse", a blank line and the verse text on the
                // clipboard, then raises the toast and sets adchanger to false. Here the chapter
                // is included only when APPTYPE is 1, while the label and the share text include
                // it for any APPTYPE other than 2.
                Button(
                    onClick = {
                        var contentcopy =
                            "${book2?.title.toString()} ${if (utils.APPTYPE == 1) dailyversedatas[i].chapter else ""} : ${dailyversedatas[i].verse.toInt() }" + "\n\n" + verse2?.content.toString()

                        utils.CopyText(mainActivity, contentcopy)


                        //Show the Toast
                        utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_copied_successfully)
                        toast.value = true

                        adchanger.value=false
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(10.dp),
                    colors = ButtonDefaults.buttonColors(Color.White)
                ) {
                    Text(
                        text = mainActivity.resources.getString(R.string.daily_verse_copy),
                        color = Color.Black,
                        fontSize = if (!utils.isTabDevice(mainActivity)) {
                            getNonScaledSp(15)
                        } else {
                            getNonScaledSp(utils.fontsizefortoppar)
                        },
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }

                // Read stores the book and chapter, counted from 0, in libearyChapterNo and in
                // preferences, sets onetimeshowhomescreen, and turns on the loader before it
                // navigates.
                Button(
                    onClick = {
                                    utils.libearyChapterNo = dailyversedatas[i].chapter-1
                                    utils.sharedHelper.putInt(mainActivity, utils.booknum_key, dailyversedatas[i].book_Id-1)
                                    utils.sharedHelper.putInt(mainActivity, utils.chapternum, dailyversedatas[i].chapter-1)
                                    utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)

                            //To show Loading Onetime before Load Homescreen.
                            LoadIssueHandler.value = true
                            val handler = Handler(Looper.getMainLooper())
                            // Open the verse on the home screen after a short delay
                            handler?.postDelayed({

                                // Navigation is posted to the main looper and runs 500 ms after
                                // the click. The route carries the book, chapter and verse counted
                                // from 0, plus the book title, with a space before each slash, the
                                // same layout as the "/null /null /null /null" form. For example,
                                // book_Id 43, chapter 3, verse "16" and title T give the home
                                // route plus "/42 /2 /T /15".
                                navController.navigate(Screen.home.route + "/${dailyversedatas[i].book_Id - 1} " +
                                        "/${dailyversedatas[i].chapter - 1} " +
                                        "/${book2?.title.toString()} " +
                                        "/${ dailyversedatas[i].verse.toInt() - 1}")

                        },500)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(10.dp),
                    colors = ButtonDefaults.buttonColors(Color.White)
                ) {
                    Text(
                        text = mainActivity.resources.getString(R.string.daily_verse_read),
                        color = Color.Black,
                        fontSize = if (!utils.isTabDevice(mainActivity)) {
                            getNonScaledSp(15)
                        } else {
                            getNonScaledSp(utils.fontsizefortoppar)
                        },
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }

                // Share writes the reference and the verse text into contenttest, with the chapter
                // rule of the label rather than that of Copy, then opens the share sheet that the
                // back handlers close.
                Button(
                    onClick = {

                        contenttest =
                            "${book2?.title.toString()} ${if (utils.APPTYPE == 2) "" else dailyversedatas[i].chapter} : ${dailyversedatas[i].verse.toInt()}" + "\n\n" + verse2?.content.toString()

                        customShare.targetState = true

                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(10.dp),
                    colors = ButtonDefaults.buttonColors(Color.White)
                ) {
                    Text(
                        text = mainActivity.resources.getString(R.string.daily_verse_share),
                        color = Color.Black,
                        fontSize = if (!utils.isTabDevice(mainActivity)) {
                            getNonScaledSp(15)
                        } else {
                            getNonScaledSp(utils.fontsizefortoppar)
                        },
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
    }
}


/**
 * Compares the entry's ids with the caches as stored, without subtracting the one that
 * dailyversecontent removes, so book_Id 43 matches book_num 43 here but book_num 42 there.
 */
@Composable
fun dailyversebuttons(
    i: Int,
    mainActivity: MainActivity,
    toast: MutableState<Boolean>,
    LoadIssueHandler: MutableState<Boolean>,
    navController: NavHostController
) {

    // Looks up the verse and book of this entry; nothing is drawn from them.
    val verse1 = overallversees.firstOrNull {
        it.book_num == dailyversedatas[i].book_Id && it.chapter_num  == dailyversedatas[i].chapter && it.verse_num  == dailyversedatas[i].verse.toInt() }


    val book1 = overallbooks.firstOrNull { it.book_num == dailyversedatas[i].book_Id}

}


/**
 * Reads the asset JSON/dailyVerse.json into a UTF-8 string, using a buffer sized from available()
 * and filled by a single read call. Any IOException is printed and the function returns an empty
 * string, so callers get "" rather than an exception.
 */
fun readJsonFromAssets(mContext: Context): String {
    var json: String
    try {
        val `is` = mContext.assets.open("JSON/dailyVerse.json")
        val size = `is`.available()

        val buffer = ByteArray(size)

        `is`.read(buffer)

        `is`.close()

        json = String(buffer, Charsets.UTF_8)
    } catch (ex: IOException) {
        ex.printStackTrace()
        json = ""
    }

    return json

}

/**
 * Takes the timestamp in seconds and multiplies it by 1000 before formatting, giving the full
 * English weekday name in the device's default time zone; 86400 becomes 86,400,000 ms.
 */
fun getDayOfWeek(timestamp: Long): String {
    val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
    return sdf.format(timestamp * 1000)
}

/**
 * Unlike getDayOfWeek, this passes the value straight through as milliseconds, so 1000 here means
 * one second after the epoch, while getDayOfWeek reads 1000 as 1000 seconds.
 */
fun convertToReadableDate(timestamp: Long): String {
    val simpleDateFormat = SimpleDateFormat("EEEE", Locale.ENGLISH) // Convert to "Monday", "Tuesday", etc.
    return simpleDateFormat.format(timestamp)

}
