/*
 * Draws a search screen in Compose: a coloured top bar, a search field with a side button card,
 * the theme_Five_pager area below them, and a book-picker overlay drawn by clickView, all held
 * together by top-level mutable state that other composables can also read and write. Colours are
 * read from utils.sharedHelper on every composition and switch to dark values when the dark flag
 * is set. The typed text lives in the top-level word, and the keyboard's search action and the
 * side card's click come from helpers that receive the keyboard controller. clickView reacts to
 * the shared expanded flag, builds templist from the view model's books according to tabIndex, and
 * rebuilds it only when that index changes.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel

/**
 * Shown as the search field's label, so the field displays this number rather than fixed text; a
 * change only shows once the screen recomposes.
 */
var totalbookcount:Int = 0
var recendSearchview = ArrayList<String>()

/**
 * Top-level state delegated through by, so the typed text outlives any one composition and a write
 * from the TextField triggers recomposition wherever word is read.
 */
var word by mutableStateOf(TextFieldValue(""))
var loader = mutableStateOf(false)

val source = MutableInteractionSource()
/**
 * Passed as-is into theme_Five_pager together with sea, so both the pager and this file observe
 * the same instances.
 */
var Seachpause = mutableStateOf(false)
/**
 * While true, the popup at the top of the screen is shown; it is reset to false 1200 ms later.
 */
val stateAll = mutableStateOf(false)
/**
 * While true, the keyboard is hidden on each recomposition; a press reported by source sets it
 * back to false.
 */
var sea = mutableStateOf(false)
/**
 * Filled once from the view model the first time the overlay opens while it is empty, and then
 * reused for every tab split.
 */
var listofBookSearch = ArrayList<Book>()

@Composable
fun theme_Five_search(mainActivity: MainActivity, navController: NavHostController) {
    val fonterFamily = FontFamily(
        Font(R.font.regular)
    )
    val current = LocalSoftwareKeyboardController.current
    // Everything on the screen is passed to CustomShare as its content lambda, together with
    // contenttest as the description.
    CustomShare(
        description = contenttest,
        content = {
            Box(contentAlignment = Alignment.TopStart) {
                // The page background is #454545 when the dark preference is on and #f6f6f6
                // otherwise.
                Column(
                    modifier = Modifier.background(
                        color = ComposeColor(
                            if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.parseColor(
                                "#454545"
                            )
                            else
                                Color.parseColor("#f6f6f6")
                        )
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(contentAlignment = Alignment.TopStart) {
                        // The bar is black in dark mode and otherwise uses the saved theme string
                        // passed directly to Color.parseColor.
                        TopAppBar(
                            modifier = Modifier
                                // adjust the top bar height here
                                .height(60.dp)
                                .fillMaxWidth(),
                            backgroundColor = ComposeColor(
                                // inside TopAppBar, set the background color accordingly
                                color = Color.parseColor(
                                    if (utils.sharedHelper.getBoolean(mainActivity, utils.dark))"#000000"
                                    else (
                                            utils.sharedHelper.getString(mainActivity,utils.theme)
                                            )
                                ),
                            ),
                        ){
                            Box(){

                            }
                        }

                    }

                    // Posting from a Handler on the main looper clears stateAll after 1200 ms,
                    // which removes the popup on the next recomposition, so the popup works as a
                    // short timed notice.
                    if(stateAll.value){
                        popuperthemefive(state = stateAll, fonterFamily, mainActivity)
                        Handler(Looper.getMainLooper()).postDelayed(
                            { stateAll.value = false },
                            1200
                        )
                    }
                    // fallback theme colour when no theme has been saved yet
                    val parseColor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
                        Color.parseColor("#000000")
                    } else if (utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty()) {
                        Color.parseColor(
                            if (utils.APPTYPE == 1) {
                                if (utils.APPTHEME == 5) "#043153" else "#3e54af"
                            } else "#009000"
                        )
                    } else {
                        Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
                    }
                    Box(contentAlignment = Alignment.TopStart,
                        modifier = Modifier.fillMaxSize()) {
                        // Side padding is 10 dp on tablets and 5 dp on phones.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.fillMaxSize()
                                .padding(
                                    start = if(utils.isTabDevice(mainActivity))10.dp else 5.dp,
                                    end = if(utils.isTabDevice(mainActivity))10.dp else 5.dp
                                )
                        ) {
                            // IntrinsicSize.Min sizes the row to its children's minimum intrinsic
                            // height, so the TextField's fillMaxHeight stretches it to match the
                            // row.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(IntrinsicSize.Min)
                                    .padding(start = 10.dp, top = 15.dp, bottom = 10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // weight(1f) gives the search card all the width left over after
                                // the 35 dp button card and its padding.
                                Card(
                                    modifier = Modifier
                                        .weight(1f),
                                    shape = RoundedCornerShape(10.dp),
                                    elevation = 10.dp,
                                ) {
                                    // Remembered so the same interaction source survives
                                    // recomposition; it is separate from the top-level source, so
                                    // presses on this field do not feed the check on source
                                    // further down.
                                    val shape = remember {
                                        MutableInteractionSource()
                                    }
                                    Row(verticalAlignment = Alignment.CenterVertically){
                                        // Typing writes straight into the top-level word, which is
                                        // also the field's value, so the text is kept when this
                                        // composable leaves and later re-enters the composition.
                                        TextField(
                                            value = word,
                                            onValueChange = {
                                                word = it
                                            },
                                            singleLine = true,
                                            enabled = true,
                                            interactionSource = shape,
                                            modifier = Modifier.padding(start = 5.dp, bottom = 1.dp)
                                                .fillMaxHeight()
                                                .fillMaxWidth(),
                                            colors = TextFieldDefaults.textFieldColors(
                                                textColor = ComposeColor(
                                                    Color.parseColor(
                                                        utils.savecolorsTheme(
                                                            mainActivity,
                                                            "contentColor"
                                                        )
                                                    )
                                                ),
                                                backgroundColor = ComposeColor.Unspecified,
                                                cursorColor = ComposeColor(parseColor),
                                                disabledIndicatorColor = ComposeColor.Transparent,
                                                // line color
                                                focusedIndicatorColor = ComposeColor.Transparent,
                                                unfocusedIndicatorColor = ComposeColor.Transparent
                                            ),
                                            shape = RoundedCornerShape(8.dp),
                                            label = {
                                                val count: Int = totalbookcount
                                                Text(
                                                    text = count.toString(),
                                                    fontSize = if (utils.isTabDevice(mainActivity)) 24.sp else 16.sp,
                                                    fontFamily = fonterFamily,
                                                    fontWeight = FontWeight.Normal,
                                                    overflow = TextOverflow.Ellipsis,
                                                    color = ComposeColor(
                                                        Color.parseColor(
                                                            utils.savecolorsTheme(
                                                                mainActivity,
                                                                "contentColor"
                                                            )
                                                        )
                                                    )
                                                )
                                            },
                                            textStyle = TextStyle(textAlign = TextAlign.Center, lineHeight = 2.em),
                                            leadingIcon = {
                                                theme_Five_Imag(
                                                    painter = painterResource(id = R.drawable.search_icon),
                                                    description = "",
                                                    modifierImageview = Modifier.size(24.dp),
                                                    colorImag = ComposeColor(Color.WHITE)
                                                )
                                            },
                                            keyboardActions = KeyboardActions(onSearch = ThemeFiveSearchKeyboardAction(current, mainActivity)),
                                            keyboardOptions = KeyboardOptions(
                                                keyboardType = KeyboardType.Text,
                                                imeAction = ImeAction.Search
                                            )
                                        )
                                    }
                                }
                                // A fixed 35 dp wide card, 70 dp tall on tablets and 60 dp on
                                // phones; its click handler is built by
                                // ThemeFiveSearchExpandAction from the keyboard controller.
                                Card(
                                    modifier = Modifier
                                        .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp )
                                        .padding(start = 6.dp, end = 4.dp, top = 0.dp, bottom = 0.dp).width(35.dp)
                                        .clickable(onClick = ThemeFiveSearchExpandAction(current)),
                                    border = BorderStroke(1.dp, ComposeColor(Color.parseColor("#2362A9"))),
                                ){
                                    // ThemeFiveSearchColumnContent returns a composable lambda,
                                    // and the trailing () invokes it here so its UI becomes the
                                    // card's content.
                                    ThemeFiveSearchColumnContent(mainActivity)()
                                }
                            }

                            // collectIsPressedAsState recomposes this block whenever source's
                            // press state changes, and a press clears sea before the keyboard
                            // check below runs.
                            if(source.collectIsPressedAsState().value){
                                sea.value = false
                            }
                            // hide() runs on every recomposition while sea is true, so the
                            // keyboard stays closed until sea is cleared.
                            if(sea.value){
                                if(current != null) current!!.hide()
                            }

                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.TopStart,
                            ){
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ){
                                    // The pager gets the shared sea and Seachpause states plus the
                                    // keyboard controller, so it can change the same flags this
                                    // screen reacts to.
                                    theme_Five_pager(
                                        mainActivity,
                                        navController,
                                        sea,
                                        Seachpause,
                                        fonterFamily,
                                        current
                                    )
                                }
                            }

                        }
                        // Placed after the search column inside the same full-size Box, so when
                        // expanded is true the overlay is drawn on top of the field and pager.
                        clickView(mainActivity,expanded)
                    }
                }
            }
        }, mainActivity = mainActivity,
        )

    // The first argument is BackHandler's enabled flag, so this callback is registered in a
    // disabled state. Its routing goes to the menu or hambarMenuScreen only for APPTHEME 2 or 4
    // with screenBackHandler equal to "Menu"; every other case goes to home with four "/null "
    // segments appended to the route.
    BackHandler(false){
        if (utils.APPTHEME == 2) {
            if (utils.screenBackHandler == "Menu")
                navController.navigate(Screen.menu.route)
            else
                navController.navigate(Screen.home.route + "/null /null /null /null")
        }else if (utils.APPTHEME == 4) {
            if (utils.screenBackHandler == "Menu")
                navController.navigate(Screen.hambarMenuScreen.route)
            else
                navController.navigate(Screen.home.route + "/null /null /null /null")
        }
        else {
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }
    }
}


var expanded = mutableStateOf(false)
/**
 * -1 matches no tab, so the first open with any tab 0 to 2 always builds templist; afterwards it
 * holds the tab the list was last built for.
 */
var temptabIndex :Int = -1
/**
 * Rebuilt by clickView as the sentinel allBook entry followed by the slice of books for the
 * current tab.
 */
var templist = ArrayList<Book>()

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun clickView(mainActivity: MainActivity, expanded: MutableState<Boolean>) {
        // Nothing is composed while expanded is false, so the view model is not queried and
        // templist is left unchanged until the overlay first opens.
        if (expanded.value) {
            // The isEmpty guard makes this a one-time load; after the first fill the view model is
            // not asked again, so later changes to its data do not reach this list.
            if (listofBookSearch.isEmpty()) {
                listofBookSearch.addAll(
                    ViewModelProvider(mainActivity).get(BibleViewModel::class.java).readAllbylist
                )
            }

            // A synthetic entry labelled with R.string.allbook that is put first in templist for
            // every tab.
            val allBook = Book(
                -1, mainActivity.resources.getString(R.string.allbook), 0, 1
            )


            println("listofbookssize ${listofBookSearch.size}")

            // Comparing against temptabIndex skips the rebuild on ordinary recompositions. A
            // tabIndex outside 0 to 2 matches no branch, so templist and temptabIndex stay as they
            // were.
            if(tabIndex != temptabIndex){
                when (tabIndex) {
                    0 -> {
                        if (templist.isNotEmpty())
                            templist.clear()
                        templist.add(allBook)
                        templist.addAll(listofBookSearch)
                        temptabIndex = 0
                    }
                    // slice(0..38) is inclusive and takes the first 39 books, so the list must
                    // hold more than 39 entries. With 66 books, templist becomes allBook plus
                    // indices 0 to 38, 40 items in all. With 39 or fewer books, only allBook is
                    // kept and a toast is shown.
                    1 -> {
                        if (listofBookSearch.isNotEmpty() and (38 < listofBookSearch.size)) {
                            if (templist.isNotEmpty())
                                templist.clear()
                            templist.add(allBook)
                            templist.addAll(listofBookSearch.slice(0..38))

                        } else {
                            if (templist.isNotEmpty())
                                templist.clear()
                            templist.add(allBook)
                            listofBookSearch.slice(0..listofBookSearch.size - 1)
                            utils.ToastMessage(
                                mainActivity,
                                mainActivity.resources.getString(R.string.something_went_wrong)
                            )
                        }
                        temptabIndex = 1
                    }
                    // Takes every book from index 39 to the end. With 66 books that is indices 39
                    // to 65, 27 books after allBook. With 39 or fewer books the range 39..size-1
                    // is empty, so slice returns an empty list and only allBook remains.
                    2 -> {
                        if (templist.isNotEmpty())
                            templist.clear()
                        templist.add(allBook)
                        templist.addAll(listofBookSearch.slice(39..listofBookSearch.size - 1))
                        temptabIndex = 2
                    }
                }
            }

            // The scrim covers the whole screen, and tapping anywhere on it clears expanded, which
            // removes the overlay on the next recomposition.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        expanded.value = false
                    }
                    .background(ModalBottomSheetDefaults.scrimColor),
                contentAlignment = Alignment.TopStart
            ) {
                // The panel is anchored to the right edge. It is 280 dp wide on tablets when
                // APPTYPE is 2, 230 dp on tablets otherwise, and 200 dp on phones. Its background
                // is gray in dark mode and #D5E9F4 otherwise.
                Card(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .width(
                            if (utils.APPTYPE == 2) {
                                if (utils.isTabDevice(mainActivity)) 280.dp else 200.dp
                            } else {
                                if (utils.isTabDevice(mainActivity)) 230.dp else 200.dp
                            }
                        ),
                    backgroundColor = if (utils.sharedHelper.getBoolean(
                            mainActivity,
                            utils.dark
                        )
                    ) ComposeColor.Gray else ComposeColor(Color.parseColor("#D5E9F4"))
                ) {

                    Column(
                        modifier = Modifier,
                    ) {

                        Box(
                            modifier = Modifier.width(330.dp).height(70.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Spacer(modifier = Modifier.padding(3.dp))
                            // The heading follows tabIndex: 0 gives "Bible", 1 gives "Old
                            // Testament", and any other value gives "New Testament", which matches
                            // the 0 to 38 and 39-onward splits above.
                            Text(
                                modifier = Modifier.align(Alignment.Center),
                                text = when (tabIndex) {
                                    0 -> "Bible"
                                    1 -> "Old Testament"
                                    else -> "New Testament"
                                },
                                color = if (utils.sharedHelper.getBoolean(
                                        mainActivity,
                                        utils.dark
                                    )
                                ) ComposeColor.White else ComposeColor.Black,
                                fontSize = if (utils.isTabDevice(mainActivity)) 24.nonScaledSp else 20.nonScaledSp,
                                fontWeight = FontWeight.ExtraBold,
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                            Spacer(modifier = Modifier.padding(4.dp))
                        }

                        // The arguments come in the reverse order, (expanded, mainActivity), so
                        // Kotlin resolves this call to a different clickView overload rather than
                        // recursing into this function; that overload draws the rest of the panel
                        // below the heading.
                        clickView(expanded, mainActivity)
                    }

                }
            }
        }
    }
