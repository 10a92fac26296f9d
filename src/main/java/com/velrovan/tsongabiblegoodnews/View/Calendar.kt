/*
 * Holds top-level state shared by the calendar screens. Plain vars keep the selected festival's
 * details and call counters, and the mutableStateOf values drive popups, navigation and refresh,
 * so composables that read them recompose when they change. Formatters and values taken from one
 * Calendar supply month names and layout numbers. sample_calendar passes both arguments straight
 * to calendar_UI.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar

var buttoncolor =""
var calendarapicallonetime = 0
var calenderAppinfocall = false
var date = ""
var dater = 0
var description = ""
var festival_name = ""
var festivalindexgetter = 0
var filterEnable = false
var image = ""

var random_color = arrayListOf("#4083F2", "#3B7A57", "#90265E", "#505050", "#3C99BA", "#8B777A", "#6A33A4", "#1B635F", "#1B3C63", "#CC006E")

/**
 * Index 0 is "Jan", so a 1-based month number maps to monthlist[month - 1].
 */
var monthlist = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

var allfestivaldetails_arraylist: ArrayList<newFestivalStorageClass> =
    ArrayList()

var calendar_noter = mutableStateOf("")
var calendar_title = mutableStateOf("")
var nextscreen = mutableStateOf(false)
var alert_displayer = mutableStateOf(false)
var delete = mutableStateOf(false)
var popup = mutableStateOf(false)
var popupfestival = mutableStateOf(false)
var popupfestival1 = mutableStateOf(false)
var popup2 = mutableStateOf("MonthOff")

var calendar = Calendar.getInstance()
val month_date = SimpleDateFormat("MMMM")

@SuppressLint("SimpleDateFormat")
val formatter12: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
//create formatter to converting mills seconds into specific format.
@SuppressLint("SimpleDateFormat")
val timeformer: SimpleDateFormat = SimpleDateFormat("hh:mm a")
@SuppressLint("SimpleDateFormat")
val month_number: SimpleDateFormat = SimpleDateFormat("M")
@SuppressLint("SimpleDateFormat")
val current_date_format: SimpleDateFormat = SimpleDateFormat("d")
@SuppressLint("SimpleDateFormat")
val current_year_format: SimpleDateFormat = SimpleDateFormat("yyyy")

/**
 * Computed once when these properties initialize; a 31-day month gives 30, one less than its day
 * count.
 */
var days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) -1
var month = month_date.format(calendar.timeInMillis)
/**
 * 1 means Sunday and 7 means Saturday; the value comes from the current instant, because calendar
 * is not moved to the month's first day here.
 */
var daystartwith = calendar.get(Calendar.DAY_OF_WEEK)

var whitecolor = Color.White
var blackcolor = Color.Black
var card_color = Color.White
var screenvalue = mutableStateOf(0)
var Refreshvariable = mutableStateOf(0.toLong())

@SuppressLint("SimpleDateFormat")
val formatter123: SimpleDateFormat = SimpleDateFormat("dd-MMM-yyyy")
/**
 * The getter and setter of loaderLazyColumn go through .value, so reads subscribe to changes and
 * writes trigger recomposition.
 */
private  var loaderLazyColumnDelegate = mutableStateOf(false)
var loaderLazyColumn: Boolean
    get() = loaderLazyColumnDelegate.value
    set(value) { loaderLazyColumnDelegate.value = value}
var otherFestivalList = arrayListOf<newFestivalStorageClass>()
var otherFestivalApiCall = 1
var updateApiCheckAndHit = 0
@SuppressLint("SuspiciousIndentation")
@Composable
fun sample_calendar(mainActivity: MainActivity, navController: NavHostController) {
    calendar_UI(mainActivity, navController)
}
