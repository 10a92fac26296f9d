/*
 * Builds the verse search screen and also runs the search itself. On first composition it fills
 * the shared book and verse lists from view models scoped to mainActivity. It then picks one of
 * three bodies: recent-search chips when the query is empty, a prompt when there is no search
 * history, or a results area. The results area shows a spinner while loader is true and the
 * matches otherwise. Setting loader to true is what starts a search: a delayed main-thread task
 * filters collectionofverse by the query, the selected tab and booknum_for_search into
 * allBooksContent, then stores the count and clears loader. The vars below live at file level, so
 * they outlive any single composition.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.alerttoast
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.ui.theme.five
import com.velrovan.tsongabiblegoodnews.ui.theme.four
import com.velrovan.tsongabiblegoodnews.ui.theme.one
import com.velrovan.tsongabiblegoodnews.ui.theme.six
import com.velrovan.tsongabiblegoodnews.ui.theme.three
import com.velrovan.tsongabiblegoodnews.ui.theme.two
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import com.velrovan.tsongabiblegoodnews.R

/**
 * Full verse list, loaded the first time theme_Five_pager composes while it is empty; every search
 * filters this list, and it is filled earlier in the same composition than the search is queued.
 */
var collectionofverse = ArrayList<verse>()
/**
 * -1 means no single book is chosen; any other value limits matches to verses whose book_num
 * equals it, whatever tab is selected.
 */
var booknum_for_search = -1
/**
 * Handed to alerttoast as its startAnimation state on every composition of the search screen.
 */
val toastSearch = mutableStateOf(false)
/**
 * Selected tab: 0 searches all books, 1 searches books below 39, and any other value searches
 * books from 39 up. When designSixOldTestamentIsEnable is 1 the tabs are hidden and the start
 * value 2 fixes the scope, so with booknum_for_search at -1 a verse with book_num 5 never matches.
 * The start value is read only once, when this state is first initialized.
 */
var tabIndex by mutableStateOf(if (utils.designSixOldTestamentIsEnable == 1) 2 else 0)
/**
 * Current search results, rebuilt in place by the delayed task at the bottom of theme_Five_pager;
 * result rows are addressed by an index into this list.
 */
var allBooksContent= java.util.ArrayList<verse>()

/**
 * sea gates whether results are drawn at all, pause is set to true when the host lifecycle pauses
 * and is also handed to recent-search clicks, and controller is passed on to every result row.
 */
@RequiresApi(Build.VERSION_CODES.O)
@OptIn(ExperimentalLayoutApi::class)
@SuppressLint("UnrememberedMutableState", "UnusedMaterialScaffoldPaddingParameter")
@Composable
fun theme_Five_pager(mainActivity: MainActivity, navController: NavHostController, sea: MutableState<Boolean>, pause: MutableState<Boolean>, fonterFamily: FontFamily, controller: SoftwareKeyboardController?) {
    // Loads only when the list is empty, so recompositions do not add the same books again; a
    // ViewModelProvider scoped to mainActivity hands back the same view model instance each time.
    if(biblebooks.isEmpty()){
        val biblebookModel: BibleViewModel = ViewModelProvider(mainActivity).get(
            BibleViewModel::class.java)
        biblebooks.addAll(biblebookModel.readAllbylist)
    }
    // The same once-only load for verses; displayAllverseList is called synchronously, during
    // composition.
    if(collectionofverse.isEmpty()){
        val verseViewModel: verse_viewModel = ViewModelProvider(mainActivity).get(
            verse_viewModel::class.java)
        collectionofverse.addAll(verseViewModel.displayAllverseList())
    }

    // The six theme colours are handed unchanged to every result row.
    val colosList: List<Color> = listOf(one, two, three, four, five, six)
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val manager =  LocalClipboardManager.current
    alerttoast(startAnimation = toastSearch, mainActivity = mainActivity)
    // The background follows the flag stored under utils.dark: #454545 when it is true and #f6f6f6
    // otherwise. The same test repeats for each panel below, and text colours use the opposite
    // pair so they stay readable.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(
                color = Color(if (utils.sharedHelper!!.getBoolean(
                        mainActivity,
                        utils.dark
                    )
                )
                    android.graphics.Color.parseColor("#454545") else android.graphics.Color.parseColor("#f6f6f6")
                )
            ), Arrangement.Top, Alignment.CenterHorizontally
    ) {
        // The strip appears only for APPTYPE 1, and its three tabs only when
        // designSixOldTestamentIsEnable is 0; otherwise APPTYPE 1 still gets an empty 60 dp strip.
        if(utils.APPTYPE == 1) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(
                        color = Color(if (utils.sharedHelper!!.getBoolean(
                                mainActivity,
                                utils.dark
                            )
                        )
                            android.graphics.Color.parseColor("#454545") else android.graphics.Color.parseColor("#f6f6f6")
                        )
                    ), Arrangement.SpaceEvenly, Alignment.Top
            ) {
                if (utils.designSixOldTestamentIsEnable == 0) {
                    // The selected tab (tabIndex 0 here, 1 and 2 for the next two) is filled with
                    // the colour string stored under utils.theme and gets white text; the other
                    // tabs are white with black text.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp)
                            .clickable(enabled = !stateAll.value) {
                                firstTabClick()
                            }, verticalArrangement = Arrangement.Center, Alignment.CenterHorizontally
                    ) {
                        // Use Card with border for item
                        Card(
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.CenterHorizontally),
                            backgroundColor = if (tabIndex == 0) Color(
                                android.graphics.Color.parseColor(
                                    utils.sharedHelper.getString(
                                        mainActivity,
                                        utils.theme
                                    )
                                )
                            ) else Color(0xFFFFFFFF),
                            border = BorderStroke(1.dp, color = Color.Black)
                        ) {
                            Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
                                // Tab labels use the top-bar font size minus 6, passed through
                                // getNonScaledSp.
                                Text(
                                    text = mainActivity.resources.getString(R.string.searchbible),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = if (tabIndex == 0) Color.White else Color.Black,
                                    fontSize = (utils.fontsizefortoppar - 6).getNonScaledSp(),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp)
                            .clickable(enabled = !stateAll.value) {
                                secondTabClick()
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Use Card with border for item
                        Card(
                            modifier = Modifier.fillMaxSize(),
                            backgroundColor = if (tabIndex == 1) Color(
                                android.graphics.Color.parseColor(
                                    utils.sharedHelper.getString(
                                        mainActivity,
                                        utils.theme
                                    )
                                )
                            ) else Color(0xFFFFFFFF),
                            border = BorderStroke(1.dp, color = Color.Black)
                        ) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = mainActivity.resources.getString(R.string.tabrow_oldtestament),
                                    modifier = Modifier
                                        .padding(horizontal = 7.dp)
                                        .align(Alignment.Center),
                                    color = if (tabIndex == 1) Color.White else Color.Black,
                                    fontSize = (utils.fontsizefortoppar - 6).getNonScaledSp(),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp)
                            .clickable(enabled = !stateAll.value) {
                                thirdTabClick()
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Use Card with border for item
                        Card(
                            modifier = Modifier.fillMaxSize(),
                            backgroundColor = if (tabIndex == 2) Color(
                                android.graphics.Color.parseColor(
                                    utils.sharedHelper.getString(
                                        mainActivity,
                                        utils.theme
                                    )
                                )
                            ) else Color(0xFFFFFFFF),
                            border = BorderStroke(1.dp, color = Color.Black)
                        ) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = mainActivity.resources.getString(R.string.tabrow_newtestament),
                                    modifier = Modifier
                                        .padding(horizontal = 7.dp)
                                        .align(Alignment.Center),
                                    color = if (tabIndex == 2) Color.White else Color.Black,
                                    fontSize = (utils.fontsizefortoppar - 6).getNonScaledSp(),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }

                }
            }
        }

        // Recent searches show only while the query is empty. An empty history always shows the
        // prompt instead, even with a query typed, so results render only when there is both a
        // query and at least one recent search.
        if (word.text.isNullOrEmpty() && recendSearchview.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 5.dp), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = mainActivity.getString(R.string.Recend_Search),
                    modifier = Modifier.padding(start = 5.dp),
                    color = Color(0xFF3d7832),
                    fontSize = if (utils.isTabDevice(context = mainActivity)) 24.getNonScaledSp() else 18.getNonScaledSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textDecoration = TextDecoration.Underline,
                    )
                // reversed() returns a new list with the last entry of recendSearchview first,
                // leaving the stored order unchanged.
                val Recendlist = recendSearchview.reversed()
                // At most ten chips share a row, and fewer when the width runs out first; twelve
                // entries therefore need at least two rows.
                FlowRow(maxItemsInEachRow = 10) {
                    for (searchText in Recendlist) {
                        Card(
                            modifier = Modifier
                                .padding(10.dp)
                                .clickable {
                                    // RecentSearchClick returns a handler built from the scope,
                                    // this chip's text and the two states; the trailing () runs
                                    // that handler on each tap.
                                    RecentSearchClick(
                                        coroutineScope,
                                        searchText,
                                        mainActivity,
                                        pause,
                                        sea
                                    )()
                                },
                            shape = RoundedCornerShape(10.dp),
                            elevation = 10.dp
                        ) {
                            RecentSearchLabel(
                                mainActivity = mainActivity,
                                text = searchText
                            )
                        }
                    }
                }
            }

        } else if (recendSearchview.isEmpty()) {

            // Shown whenever the search history is empty, whatever the query holds.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = mainActivity.resources.getString(R.string.label_Search_to_get_result),
                    color = Color(
                        if (utils.sharedHelper!!.getBoolean(
                                mainActivity,
                                utils.dark
                            )
                        )
                            android.graphics.Color.parseColor("#f6f6f6")
                        else android.graphics.Color.parseColor("#454545")

                    ),
                    fontSize = (utils.fontsizefortoppar).getNonScaledSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = fonterFamily
                )
            }

        } else {
            Box(
                modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {
                // While loader is true only the spinner is drawn; the same flag also queues the
                // search task at the bottom of this function.
                if (loader.value) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = Color(
                                    if (utils.sharedHelper!!.getBoolean(
                                            mainActivity,
                                            utils.dark
                                        )
                                    )
                                        android.graphics.Color.parseColor("#454545") else android.graphics.Color.parseColor("#f6f6f6")
                                )
                            ),
                        verticalArrangement = Arrangement.Center, // Set vertical alignment to center
                        horizontalAlignment = Alignment.CenterHorizontally // Set horizontal alignment to center
                    ) {
                        // Use CircularProgressIndicator() as the child of the Column
                        CircularProgressIndicator()
                    }
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Color(
                                    if (utils.sharedHelper!!.getBoolean(mainActivity, utils.dark)) {
                                        android.graphics.Color.parseColor("#454545")
                                    } else {
                                        android.graphics.Color.parseColor("#f6f6f6")
                                    }
                                )
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // With sea false this panel stays empty. With sea true, totalbookcount
                        // decides between the list and the no-data message, so it has to match
                        // allBooksContent, which the search task keeps in step.
                        if (sea.value) {
                            if (totalbookcount != 0) {
                                // rememberLazyListState(0, 0) starts at the first row with no
                                // scroll offset, and because it is remembered, the scroll position
                                // holds across recompositions while this branch stays shown.
                                LazyColumn(state = rememberLazyListState(0,0)) {
                                    // The size check only skips declaring items; an empty list
                                    // would already produce no rows.
                                    if(allBooksContent.size>0) {
                                        // One row is emitted for each matching verse in
                                        // allBooksContent.
                                        items(allBooksContent.size) { index: Int ->
                                            ThemeFivePagerCardItem(
                                                mainActivity = mainActivity,
                                                colorsList = colosList,
                                                fontFamily = fonterFamily,
                                                keyboardController = controller,
                                                navController = navController
                                            )(this, index)
                                        }
                                    }


                                }
                            } else {
                                // Reached when a search has run with sea true but found no verse,
                                // that is, totalbookcount is 0.
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = mainActivity.resources.getString(R.string.label_No_data_found),
                                        color = Color(
                                            if (utils.sharedHelper!!.getBoolean(
                                                    mainActivity,
                                                    utils.dark
                                                )
                                            )
                                                android.graphics.Color.parseColor("#f6f6f6")
                                            else android.graphics.Color.parseColor("#454545")

                                        ),
                                        fontSize = (utils.fontsizefortoppar).getNonScaledSp(),
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = fonterFamily
                                    )
                                }

                            }
                        }

                    }
                }
            }
        }

    }
    // The task runs on the main thread after 800 ms, so it reads and writes the file-level lists
    // and the state values on the same thread as composition.
    if(loader.value){
        // While loader is true, every recomposition posts another delayed search. Each run
        // rebuilds allBooksContent from scratch, and the first one to finish clears loader, so
        // later posts stop.
        Handler(Looper.getMainLooper()).postDelayed({

            // Clearing first keeps results from an earlier query or tab out of the new list.
            allBooksContent.clear()
            // A verse matches when its content contains word.text, ignoring case, and its book
            // passes the tab rule. With booknum_for_search at -1 and tabIndex 1, book_num 38
            // passes and 39 fails; with booknum_for_search at 42, only book 42 passes on every
            // tab. An empty word.text is contained in every string, so it matches every verse in
            // scope.
            allBooksContent.addAll(collectionofverse.filter {verse->
                verse.content.contains(word.text,ignoreCase = true) &&
                        when{
                            tabIndex == 0 -> booknum_for_search == -1 || verse.book_num == booknum_for_search
                            tabIndex == 1 -> if(booknum_for_search == -1) verse.book_num<39 else verse.book_num == booknum_for_search
                            else -> if(booknum_for_search == -1) verse.book_num>= 39 else verse.book_num == booknum_for_search
                        }})


            // Set before stateAll and loader change, so the recomposition those writes cause reads
            // the new count.
            totalbookcount = allBooksContent.size

            // Marks the search as finished, which also turns off the tab clicks in the strip
            // above.
            stateAll.value = true
            loader.value = false

        },800L)

    }


    // Only ON_PAUSE is handled, and it sets pause to true; no event here sets it back to false.
    ComposableLifecycle { source, event ->

        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                pause.value = true
            }

            else -> {}
        }
    }
}



/**
 * Registers onEvent as a lifecycle observer for as long as this call stays in composition.
 * DisposableEffect is keyed on owner, so a new owner removes the observer from the old lifecycle
 * before one is added to the new one, and leaving composition removes it too. onEvent is captured
 * when the effect starts, so a different lambda passed later with the same owner is not picked up.
 */
@Composable
fun ComposableLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver(onEvent)
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Shows popupContent in a popup anchored at the top left, sliding it in when state turns true and
 * out when it turns false; the Popup itself stays present the whole time, and only its content
 * animates.
 */
@Composable
fun popuperthemefive(state: MutableState<Boolean>,fonterFamily: FontFamily,mainActivity: MainActivity) {
    Popup(
        alignment = Alignment.TopStart,


        ) {
        // Slides in and out over 1000 ms with no start delay, by the full height of the popup.
        AnimatedVisibility(
            state.value,
            enter = slideInVertically(tween(1000,0), initialOffsetY = HomeIntIdentity1),
            exit = slideOutVertically(tween(1000,0), targetOffsetY = HomeIntIdentity2)
        ) {
            popupContent(mainActivity,fonterFamily)
        }
    }
}

/**
 * Returns the file-level flowLayoutPolicy object, so every FlowLayout call gets the same measure
 * policy instance.
 */
fun flowLayoutMeasurePolicy(): MeasurePolicy = flowLayoutPolicy

/**
 * Lays out content with that shared policy; the modifier applies to the layout as a whole, not to
 * each child.
 */
@Composable
fun FlowLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = flowLayoutMeasurePolicy())
}
