/*
 * Builds the calendar screen: each composition picks colours from the dark-mode and theme
 * preferences, starts festival loads through roomhandler when its one-shot flags allow, and
 * gathers the notes and festivals of the shown month and year. Festivals come from a shared list
 * that is filled from the festival view model only while empty, then split by type "1" and "2" and
 * by whether they fall before today. The phone layout puts the month header, day grid and a
 * Festivals/Notes switch in one LazyColumn, while the tablet layout puts the grid in a card above
 * a two-page pager. Dialogs are driven by shared flags such as popup2, alert_displayer, delete and
 * popupfestival, and the back handler closes an open festival detail before navigating.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.TextQuotes.toast
import com.velrovan.tsongabiblegoodnews.view.readingplans.gridItems
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.local_festival_srotage_viewmodel
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

// Calendar screen: loads the festivals and notes of the shown month and lays out the
// phone or tablet calendar together with its month, year, note, delete and festival dialogs.
@OptIn(ExperimentalPagerApi::class)
@Composable
fun calendar_UI(
    mainActivity: MainActivity,
    navController: NavHostController
) {


    // The shown year, kept across recompositions and passed by reference to roomhandler, the month
    // and year pickers and the note dialogs, so any of them can move the screen to another year;
    // it starts from the shared calendar's year at the first composition.
    var festival_year = remember {
        mutableStateOf(calendar.get(Calendar.YEAR))
    }


    // True while a roomhandler load is running; while it is true the progress dialog near the end
    // stays open and the type "2" load waits.
    var apiloader = remember {

        mutableStateOf(false)

    }


    // The theme colours are shared variables reassigned on every composition, so switching dark
    // mode takes effect on the next recomposition without restarting the screen.
    val sharedhelper = utils.sharedHelper
    if (sharedhelper.getBoolean(mainActivity, utils.dark))
    {
        whitecolor = Color.Black
        blackcolor = Color.White
        card_color= Color(android.graphics.Color.parseColor("#333333"))
    }
    else
    {
        whitecolor = Color.White
        blackcolor = Color.Black
        card_color= Color.White
    }

    println("Refreshvalue ${Refreshvariable.value.toString()}")
    // Because the key is a constant, this runs once when the screen enters composition and resets
    // the shared calendar to day 1 of the current month. It runs after that first composition, so
    // the first frame is drawn from whatever days, month and daystartwith already held.
    LaunchedEffect(key1 = true)
    {
        calendar = Calendar.getInstance()

        calendar.set(Calendar.DAY_OF_MONTH,1)
        festival_year.value=calendar.get(Calendar.YEAR)
        // days is one less than the month's length, e.g. 30 for a 31-day month, which matches the
        // cell arithmetic used for the grid further down.
        days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)-1
        month = month_date.format(calendar.timeInMillis)
        // DAY_OF_WEEK counts Sunday as 1 through Saturday as 7, so this equals the number of
        // leading cells plus one, since the grid starts on Sunday.
        daystartwith = calendar.get(Calendar.DAY_OF_WEEK)

    }

    // Colour for the selected tab button, the other-festivals label and the dialogs. Dark mode
    // always gives black, a saved theme string wins otherwise, and with no saved theme the default
    // depends on APPTYPE and then on APPTHEME.
    val statuebarColor: Int

    if (utils.sharedHelper.getBoolean(mainActivity, utils.dark))
    {
        statuebarColor = android.graphics.Color.parseColor("#000000")
    }
    else
    {
        var getpref_images = utils.sharedHelper.getString(mainActivity, utils.theme)
        if (getpref_images.isNullOrEmpty()) {

            if(utils.APPTYPE==1) {
                if (utils.APPTHEME == 5) {
                    statuebarColor = android.graphics.Color.parseColor("#043153")
                } else {
                    statuebarColor = android.graphics.Color.parseColor("#3e54af")
                }
            }
            else
            {
                statuebarColor = android.graphics.Color.parseColor("#009000")
            }
        } else {

            // The saved string is passed to parseColor as it stands, so it must be a colour string
            // that parseColor accepts.
            statuebarColor = android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
        }

    }

   // ViewModelProvider scoped to the activity returns the same view model instance on every
   // recomposition, so allfestivaldatas is not rebuilt here.
   var festivalroomviewmodel = ViewModelProvider(mainActivity).get(local_festival_srotage_viewmodel::class.java)

    // The shared festival list is filled only while empty, so later compositions reuse it instead
    // of copying the view model's data again.
    if(allfestivaldetails_arraylist.isNullOrEmpty()) {
        allfestivaldetails_arraylist.addAll(festivalroomviewmodel.allfestivaldatas)
    }
    // If the shared list was filled before any type "2" festivals existed, those are added here on
    // a later composition once the view model holds some, without duplicating the type "1"
    // entries.
    var festivalonly1 = allfestivaldetails_arraylist.filter {it.festivel_type == "2" }
    if(festivalonly1.isEmpty())
    {
        var festivalonly2 = festivalroomviewmodel.allfestivaldatas.filter {it.festivel_type == "2" }
        if(festivalonly2.isNotEmpty())
        {
            allfestivaldetails_arraylist.addAll(festivalroomviewmodel.allfestivaldatas.filter {it.festivel_type == "2" })
        }
    }
    // Today's day, month and year are formatted, turned into numbers to drop leading zeros (a day
    // of 05 becomes 5) and joined as day-month-year, then parsed back with formatter12. The
    // resulting Date's millisecond value is the cut-off between past and upcoming festivals and is
    // handed to the grid and note dialogs.
    var dateformatter = current_date_format.format(System.currentTimeMillis()).toInt()
    var monthformatter = month_number.format(System.currentTimeMillis()).toInt()
    var yearformatter =  current_year_format.format(System.currentTimeMillis())
    var date = "$dateformatter-$monthformatter-${yearformatter.toInt()}"
    var currentdtae = formatter12.parse(date) as Date


    // The shared calendar is pinned to the shown year and to day 1 on every composition, so a year
    // picked in the year dialog moves the calendar without touching the month, and adding or
    // subtracting a month never overflows from a 31st.
    calendar.set(Calendar.YEAR,festival_year.value)
    calendar.set(Calendar.DAY_OF_MONTH,1)

    // A shared one-shot flag: the type "1" load runs the first time this is reached and then not
    // again while the flag stays 1, with the loader shown until roomhandler clears it.
    if(calendarapicallonetime==0)
    {
        apiloader.value=true
        roomhandler(mainActivity, festival_year, calendar, apiloader, "1")
        calendarapicallonetime = 1
    }

    // A type "2" load is requested by setting otherFestivalApiCall to 1; it only starts once no
    // other load is showing the loader, and the flag is reset straight away so the request runs
    // once.
    if(otherFestivalApiCall == 1)
    {
        if(!apiloader.value)
        {

            roomhandler(mainActivity, festival_year, calendar, apiloader, "2")

        println("comming inside Api 2")
            otherFestivalApiCall = 0
        }
    }

    var calendar_note = ViewModelProvider(mainActivity).get(calendar_note_viewModel::class.java)

    // Get Month Values
    var cal_value = calendar_note.getdate(month,festival_year.value)
    var allvaluegetter = ArrayList<calendar_notes>()
    var allvaluegetter_festival = ArrayList<newFestivalStorageClass>()
    var allvaluegetter_festival_others = ArrayList<newFestivalStorageClass>()
    // Step sizes for the month arrows; each is 1, so one tap moves exactly one month.
    var decrement = 1
    var increment = 1
    // The same values in the shared holders that the calendar pieces take.
    val festival_yearRef = Ref.ObjectRef<MutableState<Int>>().apply { element = festival_year }
    val apiloaderRef = Ref.ObjectRef<MutableState<Boolean>>().apply { element = apiloader }
    val calendar_noteRef = Ref.ObjectRef<calendar_note_viewModel>().apply { element = calendar_note }
    val currentdtaeRef = Ref.ObjectRef<Date>().apply { element = currentdtae }
    val allvaluegetterRef = Ref.ObjectRef<ArrayList<calendar_notes>>().apply { element = allvaluegetter }
    val allvaluegetter_festivalRef = Ref.ObjectRef<ArrayList<newFestivalStorageClass>>().apply { element = allvaluegetter_festival }
    val allvaluegetter_festival_othersRef = Ref.ObjectRef<ArrayList<newFestivalStorageClass>>().apply { element = allvaluegetter_festival_others }

    // Number of the previous month (January gives December)
    var monthnumber = 0
    // An index of 0 maps to 12; any other index is used unchanged, so a month found at index 2
    // yields 2. That number goes to monthlaststartdayscount_mob on the phone layout.
    if(monthlist.indexOf(month.substring(0,3)) ==0){
        monthnumber = 12
    }
    else
    {
        monthnumber = monthlist.indexOf(month.substring(0,3))

    }

    // Two note queries for the shown month and year are merged into one list, with the rows from
    // displaydatabymonthandyear_ex placed first.
    val valueygetter45 =  calendar_note.getdatabyyearandmonthfororder(currentdtae.time,month,festival_year.value)

    var allvaluegetter3 = calendar_note.displaydatabymonthandyear_ex(currentdtae.time,month,festival_year.value)



    if(!allvaluegetter3.isNullOrEmpty()) {
        allvaluegetter.addAll(allvaluegetter3)
    }
    if(!valueygetter45.isNullOrEmpty()) {
        allvaluegetter.addAll(valueygetter45)
    }


    // Type "1" festivals dated before today's cut-off in the shown month and year, newest first.
    // Month is matched as the text of index plus one, so "Mar" at index 2 only matches a stored
    // month of "3", and the year is matched as text too.
    var allvalue_getter_festivalbeforetoday = allfestivaldetails_arraylist.filter { it.festivel_type == "1" && it.festivel_date < currentdtae.time && it.month == "${monthlist.indexOf(month.substring(0,3))+1}" && it.year == "${festival_year.value}"}.sortedWith{o1,o2 -> compareValues(o2.festivel_date,o1.festivel_date)
    }



    // Type "1" festivals from today on, oldest first, so the nearest upcoming festival leads the
    // list.
    var allvalue_getter_festivalaftertoday = allfestivaldetails_arraylist.filter { it.festivel_type == "1" && it.festivel_date >= currentdtae.time && it.month == "${monthlist.indexOf(month.substring(0,3))+1}" && it.year == "${festival_year.value}"}.sortedWith{o1,o2 -> compareValues(o1.festivel_date,o2.festivel_date)

    }
    // The same before-today split for type "2" festivals, newest first.
    var allvalue_getter_festivalbeforetoday1 = allfestivaldetails_arraylist.filter { it.festivel_type == "2" && it.festivel_date < currentdtae.time && it.month == "${monthlist.indexOf(month.substring(0,3))+1}" && it.year == "${festival_year.value}"}.sortedWith{o1,o2 -> compareValues(o2.festivel_date,o1.festivel_date)
    }
    // Type "2" festivals from today on, oldest first.
    var allvalue_getter_festivalaftertoday1 = allfestivaldetails_arraylist.filter { it.festivel_type == "2" && it.festivel_date >= currentdtae.time && it.month == "${monthlist.indexOf(month.substring(0,3))+1}" && it.year == "${festival_year.value}"}.sortedWith { o1, o2 -> compareValues(o1.festivel_date, o2.festivel_date)

    }

    // Upcoming festivals are added before past ones, so the main list reads: next festival, later
    // ones, then the most recent past one going backwards.
    if(!allvalue_getter_festivalaftertoday.isNullOrEmpty()) {
        allvaluegetter_festival.addAll(allvalue_getter_festivalaftertoday)
    }

    if(!allvalue_getter_festivalbeforetoday.isNullOrEmpty()) {
        allvaluegetter_festival.addAll(allvalue_getter_festivalbeforetoday)
    }

    // The other-festivals list is ordered the same way: upcoming ascending, then past descending.
    if(!allvalue_getter_festivalaftertoday1.isNullOrEmpty()) {
        allvaluegetter_festival_others.addAll(allvalue_getter_festivalaftertoday1)
    }

    if(!allvalue_getter_festivalbeforetoday1.isNullOrEmpty()) {
        allvaluegetter_festival_others.addAll(allvalue_getter_festivalbeforetoday1)
    }


    // Find the number of days to fill out the last row with empty days
    var txt1 = days + daystartwith
    // Rounds the cell count up to whole weeks. For a 31-day month starting on Wednesday, days is
    // 30 and daystartwith is 4, so txt1 is 34; 34 % 7 is 6, giving 34 + 1 = 35 cells, five rows.
    // The first 3 cells fall before day 1 and one cell remains after day 31.
    var no_of_days = if ((txt1) % 7 == 0) (txt1) else ((days + daystartwith) + (7 - ((txt1) % 7)))

    // 0 shows festivals and 1 shows notes on the phone layout; it is remembered so the choice
    // survives the recompositions that month changes cause.
    var selectedTab by remember{ mutableStateOf(0) }

    // Non-tablet layout: everything below the app bar scrolls together in one LazyColumn.
    if(!TabDevice(mainActivity))
    {
        Column(modifier = Modifier
            .background(whitecolor)) {

            // Outside dark mode the bar colour is parsed straight from the saved theme string,
            // unlike statuebarColor, which has fallbacks when no theme is saved.
            TopAppBar(
                backgroundColor = if (!utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))) else Color.Black,
                modifier = Modifier.clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp))
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(if (!utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))) else Color.Black)
                ) {
                    // popBackStack leaves the screen directly, skipping the checks in the
                    // BackHandler below.
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowLeft,
                        contentDescription = null,
                        modifier = Modifier
                            .size(utils.iconfortopbar.dp)
                            .clickable { navController.popBackStack() }
                            .align(Alignment.CenterStart),
                        tint = Color.White
                    )
                    Text(
                        text = stringResource(id = R.string.label_calendar),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = getNonScaledSp(utils.fontsizefortoppar),
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }

            // First day of the previous month shown in the leading empty cells
            var daycount = monthlaststartdayscount_mob(festival_year.value, monthnumber) - daystartwith + 2
            // Month number of the shared calendar, passed to every day cell along with the year
            // and today's date.
            var monthcount = month_number.format(calendar.timeInMillis).toString()

            LazyColumn(modifier = Modifier
                .fillMaxSize()) {

                item {
                    // The month header; it receives the year and loader holders so it can change
                    // the shown year and start a reload.
                    with(CalendarItemContent(festival_yearRef, Ref.IntRef().apply { element = decrement }, apiloaderRef, mainActivity, Ref.IntRef().apply { element = increment })) { invoke() }
                }

                // Each cell maps its index to a day number as index - daystartwith + 2; cells before
                // day 1 and after days + 1 show the neighbouring months.
                gridItems(no_of_days, 7, { CalendarGridItemContent(festival_year, daycount, currentdtae, monthcount, cal_value.toMutableList(), festivalroomviewmodel, calendar_note)(this, it) })

                // The two buttons only switch selectedTab; the lists below are already built for
                // both tabs.
                item {
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)) {
                        // The selected button takes statuebarColor and the other turns light grey,
                        // so the active tab follows the theme.
                        Button(
                            modifier = Modifier
                                .weight(1f)
                                .padding(5.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = if (selectedTab == 0) Color(statuebarColor) else Color.LightGray),
                            onClick = { selectedTab = 0 }) {
                            Text(
                                text = stringResource(id = R.string.label_Festivals),
                                color = Color.White,
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }
                        Button(
                            modifier = Modifier
                                .weight(1f)
                                .padding(5.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = if (selectedTab == 1) Color(statuebarColor) else Color.LightGray),
                            onClick = { selectedTab = 1 }) {
                            Text(
                                text = stringResource(id = R.string.label_Notes),
                                color = Color.White,
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }
                    }
                }

                // Each branch adds its own lazy items, so switching tabs rebuilds only the part of
                // the column below the buttons.
                when (selectedTab) {
                    0 -> {
                        // An empty main festival list shows a no-data message, but the
                        // other-festivals section below can still appear.
                        if (!allvaluegetter_festival.isNullOrEmpty()) {
                            items(allvaluegetter_festival.size) { index ->
                                CalendarFestivalItems(index, allvaluegetter_festival, currentdtae, mainActivity)
                            }
                        } else {
                            item {
                                Text(
                                    text = stringResource(id = R.string.label_No_data_found),
                                    modifier = Modifier.padding(20.dp),
                                    color = blackcolor,
                                    fontSize = getNonScaledSp(utils.default_fontSize),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.regular))
                                )
                            }
                        }
                        // Only the second group gets a heading, and only when it has entries.
                        if (!allvaluegetter_festival_others.isNullOrEmpty()) {
                            item { OtherFestivalsLabel(statuebarColor) }
                            items(allvaluegetter_festival_others.size) { index ->
                                FestivalItemCard(index, allvaluegetter_festival_others, currentdtae, mainActivity)
                            }
                        }
                    }
                    1 -> {
                        if (!allvaluegetter.isNullOrEmpty()) {
                            // Each note title opens its note through calendarNoteOpener, which
                            // gets the whole list, the index, the year holder and the note view
                            // model.
                            items(allvaluegetter.size) { index ->
                                Text(
                                    text = allvaluegetter[index].title,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(10.dp)
                                        .clickable(onClick = calendarNoteOpener(allvaluegetter, index, festival_year, calendar_note)),
                                    color = blackcolor,
                                    fontSize = getNonScaledSp(utils.default_fontSize),
                                    fontFamily = FontFamily(Font(R.font.regular))
                                )
                            }
                        } else {
                            item {
                                Text(
                                    text = stringResource(id = R.string.label_No_data_found),
                                    modifier = Modifier.padding(20.dp),
                                    color = blackcolor,
                                    fontSize = getNonScaledSp(utils.default_fontSize),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.regular))
                                )
                            }
                        }
                    }
                }
            }

        }

    }
    else
    {
         // Tablet layout: a fixed card with the header, weekday row, day grid and legend, followed
         // by a two-page pager for festivals and notes.
         Column(
             modifier = Modifier
                 .background(whitecolor)
         )
         {

             TopAppBar(
                 backgroundColor = if (!utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))) else Color.Black,
                 modifier = Modifier.clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp))
             ) {
                 Box(
                     modifier = Modifier
                         .fillMaxSize()
                         .background(if (!utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))) else Color.Black)
                 ) {
                     // Same back arrow as the phone layout.
                     Icon(
                         imageVector = Icons.Default.KeyboardArrowLeft,
                         contentDescription = "",
                         modifier = Modifier
                             .size(utils.iconfortopbar.dp)
                             .clickable { navController.popBackStack() }
                             .align(Alignment.CenterStart),
                         tint = Color.White
                     )
                     Text(
                         text = stringResource(id = R.string.label_calendar),
                         modifier = Modifier.align(Alignment.Center),
                         color = Color.White,
                         fontSize = getNonScaledSp(utils.fontsizefortoppar),
                         fontWeight = FontWeight.ExtraBold,
                         fontFamily = FontFamily(Font(R.font.regular))
                     )
                 }
             }

             // Card holding the whole month view on tablets.
             Card(modifier = Modifier
                 .padding(20.dp)
                 .wrapContentHeight(),
                 shape = RoundedCornerShape(15.dp), // Apply rounded corners
                 backgroundColor = card_color,
                 elevation = 20.dp) {
                 Column {
                     Row(
                         modifier = Modifier
                             .fillMaxWidth()
                             .height(60.dp)
                             .background(Color(android.graphics.Color.parseColor("#E3E3E3"))),
                         horizontalArrangement = Arrangement.SpaceEvenly,
                         verticalAlignment = Alignment.CenterVertically
                     ) {
                         Row {
                             Card(modifier = Modifier
                                 .height(50.dp)
                                 .width(220.dp) ,
                                 shape = RoundedCornerShape(5.dp), // Apply rounded corners
                                 backgroundColor = Color(android.graphics.Color.parseColor("#FFFFFF"))){

                                 Row(
                                     horizontalArrangement = Arrangement.Center,
                                     verticalAlignment = Alignment.CenterVertically
                                 ) {
                                     // Tapping the month name opens the month picker through the
                                     // shared popup2 value.
                                     Text(
                                         text = month,
                                         modifier = Modifier
                                             .padding(5.dp)
                                             .clickable { popup2.value = "MonthOn" },
                                         color = Color.Black,
                                         fontSize = getNonScaledSp(utils.default_fontSize),
                                         fontWeight = FontWeight.Bold,
                                         fontFamily = FontFamily(Font(R.font.regular))
                                     )
                                     // Tapping the year opens the year picker the same way.
                                     Text(
                                         text = "${festival_year.value}",
                                         modifier = Modifier
                                             .padding(5.dp)
                                             .clickable { popup2.value = "YearOn" },
                                         color = Color.Black,
                                         fontSize = getNonScaledSp(utils.default_fontSize),
                                         fontWeight = FontWeight.Bold,
                                         fontFamily = FontFamily(Font(R.font.regular))
                                     )
                                 }
                             }

                             // Going back stops at January 2017, going forward at December 2028
                             Icon(
                                 painter = painterResource(id = R.drawable.up),
                                 contentDescription = "",
                                 modifier = Modifier
                                     .padding(5.dp)
                                     .size(30.dp)
                                     .clickable(enabled = !popup.value && !(festival_year.value == 2017 && month.substring(0, 3) == "Jan")) {
                                         // Steps the shared calendar back one month; because the
                                         // calendar sits on day 1, this always lands on day 1 of
                                         // the previous month. days, month and daystartwith are
                                         // recomputed from it in the same order as the launch
                                         // effect uses.
                                         calendar.add(Calendar.MONTH, -decrement)
                                         days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1
                                         month = month_date.format(calendar.timeInMillis)
                                         daystartwith = calendar.get(Calendar.DAY_OF_WEEK)
                                         // Crossing from January into December of the prior year
                                         // changes festival_year and reloads that year's festivals
                                         // with the loader shown; moving within a year loads
                                         // nothing.
                                         if (calendar.get(Calendar.YEAR) != festival_year.value) {
                                             festival_year.value = calendar.get(Calendar.YEAR)
                                             apiloader.value = true
                                             roomhandler(mainActivity, festival_year, calendar, apiloader, "1")
                                         }
                                         // Writes the new calendar time into Refreshvariable after
                                         // the shared month values have changed.
                                         Refreshvariable.value = calendar.timeInMillis
                                     },
                                 tint = if (!popup.value && !(festival_year.value == 2017 && month.substring(0, 3) == "Jan")) Color.Black else Color.LightGray
                             )
                             // The forward arrow is disabled in December 2028 and while popup is
                             // true, and its tint turns light grey under the same condition.
                             Icon(
                                 painter = painterResource(id = R.drawable.down),
                                 contentDescription = "",
                                 modifier = Modifier
                                     .padding(5.dp)
                                     .size(30.dp)
                                     .clickable(enabled = !popup.value && !(festival_year.value == 2028 && month.substring(0, 3) == "Dec")) {
                                         // Same steps as the back arrow in the other direction;
                                         // going from December into January raises festival_year
                                         // and reloads.
                                         calendar.add(Calendar.MONTH, increment)
                                         days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1
                                         month = month_date.format(calendar.timeInMillis)
                                         daystartwith = calendar.get(Calendar.DAY_OF_WEEK)
                                         if (calendar.get(Calendar.YEAR) != festival_year.value) {
                                             festival_year.value = calendar.get(Calendar.YEAR)
                                             apiloader.value = true
                                             roomhandler(mainActivity, festival_year, calendar, apiloader, "1")
                                         }
                                         Refreshvariable.value = calendar.timeInMillis
                                     },
                                 tint = if (!popup.value && !(festival_year.value == 2028 && month.substring(0, 3) == "Dec")) Color.Black else Color.LightGray
                             )
                         }
                         Row {
                             // Shows the current time through formatter123, not the shown month,
                             // so it does not change with the arrows.
                             Text(
                                 text = formatter123.format(System.currentTimeMillis()).toString(), fontWeight = FontWeight.Bold,
                                 fontSize = getNonScaledSp(20),
                                 fontFamily = FontFamily(Font(R.font.regular))
                             )
                         }

                     }

                     Spacer(modifier = Modifier.padding(7.dp))

                     // Weekday header from Sunday to Saturday, matching the grid's start on
                     // Sunday; Sunday is red and the other days share one colour.
                     Row(modifier = Modifier
                         .padding(start = 40.dp)
                         .background(card_color)) {
                         Text(
                             text = "    " + stringResource(id = R.string.label_Sun),
                             modifier = Modifier.weight(1f),
                             color = Color.Red,
                             fontSize = getNonScaledSp(utils.default_fontSize),
                             fontWeight = FontWeight.Bold,
                             fontFamily = FontFamily(Font(R.font.regular))
                         )
                         Text(
                             text = "    " + stringResource(id = R.string.label_Mon),
                             modifier = Modifier.weight(1f),
                             color = Color(android.graphics.Color.parseColor("#4285F4")),
                             fontSize = getNonScaledSp(utils.default_fontSize),
                             fontWeight = FontWeight.Bold,
                             fontFamily = FontFamily(Font(R.font.regular))
                         )
                         Text(
                             text = "    " + stringResource(id = R.string.label_Tue),
                             modifier = Modifier.weight(1f),
                             color = Color(android.graphics.Color.parseColor("#4285F4")),
                             fontSize = getNonScaledSp(utils.default_fontSize),
                             fontWeight = FontWeight.Bold,
                             fontFamily = FontFamily(Font(R.font.regular))
                         )
                         Text(
                             text = "    " + stringResource(id = R.string.label_Wed),
                             modifier = Modifier.weight(1f),
                             color = Color(android.graphics.Color.parseColor("#4285F4")),
                             fontSize = getNonScaledSp(utils.default_fontSize),
                             fontWeight = FontWeight.Bold,
                             fontFamily = FontFamily(Font(R.font.regular))
                         )
                         Text(
                             text = "    " + stringResource(id = R.string.label_Thu),
                             modifier = Modifier.weight(1f),
                             color = Color(android.graphics.Color.parseColor("#4285F4")),
                             fontSize = getNonScaledSp(utils.default_fontSize),
                             fontWeight = FontWeight.Bold,
                             fontFamily = FontFamily(Font(R.font.regular))
                         )
                         Text(
                             text = "    " + stringResource(id = R.string.label_Fri),
                             modifier = Modifier.weight(1f),
                             color = Color(android.graphics.Color.parseColor("#4285F4")),
                             fontSize = getNonScaledSp(utils.default_fontSize),
                             fontWeight = FontWeight.Bold,
                             fontFamily = FontFamily(Font(R.font.regular))
                         )
                         Text(
                             text = "    " + stringResource(id = R.string.label_Sat),
                             modifier = Modifier.weight(1f),
                             color = Color(android.graphics.Color.parseColor("#4285F4")),
                             fontSize = getNonScaledSp(utils.default_fontSize),
                             fontWeight = FontWeight.Bold,
                             fontFamily = FontFamily(Font(R.font.regular))
                         )
                     }

                     Spacer(modifier = Modifier.padding(15.dp))

                     // Seven fixed columns, so each grid row is one week in the same order as the
                     // header row.
                     LazyVerticalGrid(
                         columns = GridCells.Fixed(7),
                         modifier = Modifier.padding(start = 25.dp, end = 25.dp),
                         content = calendarLazyGridContent(festival_year, festivalroomviewmodel, currentdtae, cal_value, calendar_note)
                     )

                     Spacer(modifier = Modifier.padding(7.dp))

                     // Legend for the marks used in the day cells; the festival icon depends on
                     // APPTYPE.
                     Row(
                         modifier = Modifier
                             .fillMaxWidth()
                             .padding(start = 10.dp, end = 10.dp)
                             .clip(RoundedCornerShape(4.dp))
                             .background(card_color),
                         horizontalArrangement = Arrangement.SpaceEvenly,
                         verticalAlignment = Alignment.CenterVertically
                     ) {
                         Row {
                             Icon(
                                 painter = painterResource(id = if (utils.APPTYPE == 2) R.drawable.quran_festival else R.drawable.festival),
                                 contentDescription = null,
                                 modifier = Modifier.padding(7.dp),
                                 tint = blackcolor
                             )
                             Text(
                                 text = stringResource(id = R.string.label_Festivals),
                                 color = blackcolor,
                                 fontSize = getNonScaledSp(utils.default_fontSize),
                                 fontFamily = FontFamily(Font(R.font.regular))
                             )
                         }
                         Row {
                             Image(
                                 painter = painterResource(id = R.drawable.notes),
                                 contentDescription = null,
                                 modifier = Modifier.padding(7.dp)
                             )
                             Text(
                                 text = stringResource(id = R.string.label_Notes),
                                 color = blackcolor,
                                 fontSize = getNonScaledSp(utils.default_fontSize),
                                 fontFamily = FontFamily(Font(R.font.regular))
                             )
                         }
                         Row {
                             Image(
                                 painter = painterResource(id = R.drawable.currentday),
                                 contentDescription = null,
                                 modifier = Modifier.padding(7.dp)
                             )
                             Text(
                                 text = stringResource(id = R.string.Current_day),
                                 color = blackcolor,
                                 fontSize = getNonScaledSp(utils.default_fontSize),
                                 fontFamily = FontFamily(Font(R.font.regular))
                             )
                         }
                     }

                     Spacer(modifier = Modifier.padding(7.dp))

                 }
             }

             // The pager state is shared with tapRow, so tapping a tab and swiping the pager stay
             // in step.
             var pagerstate = rememberPagerState()
             tapRow(listOf("Festivals of the month", "Notes"), "#FFFFFF", "#6495ED", 60, 8, "#284394", pagerstate)

             // Two pages: page 0 lists the month's festivals and page 1 shows the notes in a
             // two-column grid or a centred no-data message.
             HorizontalPager(count = 2, state = pagerstate) { page ->
                 when (page) {
                     0 -> {
                         // The festival page gets both festival lists and today's date through the
                         // shared holders, plus statuebarColor.
                         LazyColumn(content = CalendarLazyContent(allvaluegetter_festivalRef, allvaluegetter_festival_othersRef, mainActivity, currentdtaeRef, statuebarColor))
                     }
                     1 -> {
                         if (!allvaluegetter.isNullOrEmpty()) {
                             LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize(),
                                 content = CalendarNotesGridBuilder(allvaluegetterRef, festival_yearRef, calendar_noteRef, currentdtaeRef))
                         } else {
                             Column(
                                 modifier = Modifier.fillMaxSize(),
                                 verticalArrangement = Arrangement.Center,
                                 horizontalAlignment = Alignment.CenterHorizontally
                             ) {
                                 Text(
                                     text = stringResource(id = R.string.label_No_data_found),
                                     modifier = Modifier.padding(20.dp),
                                     color = blackcolor,
                                     fontSize = getNonScaledSp(utils.default_fontSize),
                                     fontWeight = FontWeight.Bold,
                                     fontFamily = FontFamily(Font(R.font.regular))
                                 )
                             }
                         }
                     }
                     else -> {
                     }
                 }
             }

         }
    }

    // popup2 holds "MonthOn" or "YearOn" while a picker is open, so at most one shows at a time;
    // each dismiss sets it to "MonthOff" or "YearOff".
    if (popup2.value == "MonthOn") {
        // popup2 is compared as a string, so any value other than "MonthOn" or "YearOn" closes
        // both pickers. MonthOff is passed in as the dismiss action, and the year and loader
        // states let the picker reload when it changes the year.
        monthpopups(MonthOff, festival_year.value, current_year_format, month_number, mainActivity, festival_year, apiloader)
    }

    if (popup2.value == "YearOn") {
        // The year picker shows a three-column grid of years from CalendarYearItems, which gets
        // the year and loader holders so a pick can start a reload.
        AlertDialog(
            onDismissRequest = CalendarYearOff,
            buttons = {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    LazyVerticalGrid(columns = GridCells.Fixed(3), content = { CalendarYearItems(festival_yearRef, apiloaderRef, mainActivity)(this) })
                    Spacer(modifier = Modifier.padding(5.dp))
                    // The close button runs the same action as dismissing outside the dialog, and
                    // its colour follows dark mode or the saved theme.
                    Button(
                        onClick = CalendarYearOff,
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor(if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme))))
                    ) {
                        Text(text = "Close", color = Color.White)
                    }
                    Spacer(modifier = Modifier.padding(5.dp))
                }
            },
            shape = RoundedCornerShape(15.dp)
        )
    }

    // Note editor dialog, shown while alert_displayer is true; the fixed sizes are passed as refs
    // together with the note view model and year holders.
    if (alert_displayer.value) {
        AlertDialog(
            onDismissRequest = CalendarAlertDismiss,
            buttons = {
                CalendarNoteDialogContent(
                    statuebarColor, calendar_noteRef, festival_yearRef, mainActivity,
                    Ref.IntRef().apply { element = 25 }, Ref.IntRef().apply { element = 18 },
                    Ref.FloatRef().apply { element = 370f }, Ref.FloatRef().apply { element = 270f },
                    Ref.FloatRef().apply { element = 230f }, Ref.FloatRef().apply { element = 140f }
                )()
            },
            shape = RoundedCornerShape(20.dp)
        )
    }

    // Delete confirmation for a note, shown while delete is true; tapping outside only clears the
    // flag.
    if (delete.value) {
        AlertDialog(
            onDismissRequest = { delete.value = false },
            buttons = {
                Card(modifier = Modifier
                    .height(150.dp)
                    .width(320.dp)) {
                    CalendarDeleteNoteDialogContent(statuebarColor, calendar_noteRef, festival_yearRef)()
                }
            },
            shape = RoundedCornerShape(20.dp)
        )
    }

    // Detail popup for the other-festivals list: confirming copies the title, image and
    // description of the entry at festivalindexgetter into utils, closes the popup and sets
    // nextscreen to open the detail view.
    festivalPopupScreen(popupfestival1.value, mainActivity, { popupfestival1.value = false }, {
        utils.festivalname = allvaluegetter_festival_others[festivalindexgetter].festivel_title
        utils.festivalimage = allvaluegetter_festival_others[festivalindexgetter].festivel_image
        utils.festivalcontent = allvaluegetter_festival_others[festivalindexgetter].festivel_description
        popupfestival1.value = false
        nextscreen.value = true
    }, statuebarColor, { popupfestival1.value = false }, description)

    // Same popup for the main festival list. festivalindexgetter is a single shared index, so it
    // has to refer to the list whose popup is open.
    festivalPopupScreen(popupfestival.value, mainActivity, { popupfestival.value = false }, {
        utils.festivalname = allvaluegetter_festival[festivalindexgetter].festivel_title
        utils.festivalimage = allvaluegetter_festival[festivalindexgetter].festivel_image
        utils.festivalcontent = allvaluegetter_festival[festivalindexgetter].festivel_description
        popupfestival.value = false
        nextscreen.value = true
    }, statuebarColor, { popupfestival.value = false }, description)

    // While nextscreen is true the detail view is shown; its callback runs intersitialAfterSave
    // and then clears nextscreen.
    if (nextscreen.value) {
        next(mainActivity) {
            intersitialAfterSave(mainActivity, loadinDialogAdsaved, toast)
            nextscreen.value = false
        }
    }

    // The loader dialog ignores outside taps, so it stays until the code running the load sets
    // apiloader back to false.
    if (apiloader.value) {
        AlertDialog(
            onDismissRequest = { },
            buttons = {
                Box(modifier = Modifier.padding(20.dp)) {
                    CircularProgressIndicator()
                }
            }
        )
    }

    // Back first closes customShare if its target state is true, then the festival detail view.
    // Otherwise it navigates by APPTHEME: theme 2 goes to the menu or resets to home depending on
    // screenBackHandler, theme 4 opens the hamburger menu screen, and any other theme goes to home
    // with four "null" route arguments.
    BackHandler {
        if (nextscreen.value) {
            if (customShare.targetState) {
                customShare.targetState = false
            } else {
                nextscreen.value = false
            }
        } else if (utils.APPTHEME == 2) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(Screen.menu.route)
            } else {
                // popUpTo the graph id with inclusive set to true clears the whole back stack, so
                // home becomes the only entry.
                navController.navigate(Screen.home.route + "/null /null /null /null") {
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            }
        } else if (utils.APPTHEME == 4) {
            navController.navigate(Screen.hambarMenuScreen.route)
        } else {
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }
    }

}
