/*
 * Shows the active reading plans and, drawn over them, a popup for setting a daily reading
 * reminder for a plan. Both view models come from the activity's ViewModelProvider, so every
 * recomposition gets the same instances, and so does any other screen that asks with that
 * activity. Each list row receives the shared hour, minute and popup-visibility states. Setting
 * alarmpopups to true shows the overlay, whose switch and time button drive a TimePickerDialog;
 * its callback saves one reminder entity per plan day through the reminder view model and
 * schedules an alarm for each. A bottom bar switches between the active, new and completed plan
 * screens, and the system back key picks its target from the stored app theme.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import android.app.TimePickerDialog
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_reminder_Entity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.ui.theme.shadow
import com.velrovan.tsongabiblegoodnews.view.VersContentsBackNavigation
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_reminder_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun activePlanScreen(mainActivity: MainActivity,navController: NavHostController){
      // Controls the reminder overlay. Rows in the list set it to true; the popup's close button
      // and a finished time pick set it back to false.
      var alarmpopups = remember { mutableStateOf(false) }
    // Because the provider is scoped to mainActivity, each recomposition gets the same view model
    // instance rather than a new one.
    var readingplans_daysdetails_and_status_viewmodel_obj = ViewModelProvider(mainActivity).get(
        readingplans_daysdetails_and_status_viewmodel::class.java)
    var readingplanreminderviewmodel_obj =  ViewModelProvider(mainActivity).get(
        readingplan_reminder_viewmodel::class.java)

    // Read on each composition. A null or empty value shows the "no active plan" message instead
    // of the list.
    var getAllplan = readingplans_daysdetails_and_status_viewmodel_obj.activiePlanDetails
    // This 24-hour pattern is passed to every row, while the popup formats its button with a
    // separate 12-hour pattern.
    var timeformet_save = SimpleDateFormat("HH:mm")
    // Starting hour for the time picker. It is passed to the rows so a row can change it before
    // opening the popup, and the picker reads it when it is rebuilt on recomposition.
    var hourvalue =  remember { mutableStateOf(0) }
    var minitesvalue = remember { mutableStateOf(0) }
    var context = mainActivity
    var dark = utils.sharedHelper.getBoolean(context, utils.dark)
    // In light mode this uses the saved theme colour string, or a fixed fallback when that string
    // is null or empty. Dark mode always gives black. The int is reused for the top bar, the
    // highlighted bottom tab and the time button.
    var colorvalue =  if(!dark) utils.sharedHelper.getString(context,utils.theme).let { if (!it.isNullOrEmpty()) android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.theme)) else android.graphics.Color.parseColor("#3e54af") } else android.graphics.Color.parseColor("#000000")


    // The dialog is rebuilt on every recomposition from the current hourvalue and minitesvalue,
    // with is24HourView false, so it shows a 12-hour clock. Its callback schedules the whole plan
    // at once: one reminder per plan day starting today, each at the picked hour and minute.
    var timepicker : TimePickerDialog = TimePickerDialog(context, { _, hour, min ->

        var calender = Calendar.getInstance()
        calender.set(Calendar.HOUR_OF_DAY,hour)
        calender.set(Calendar.MINUTE,min)

        // This branch handles a plan with no stored reminders and makes a new id for each day. The
        // else branch reuses the ids already stored for the plan.
        if (!readingplanreminderviewmodel_obj.checkiftheplanidisThere(planId)){


            // Runs plandayCount times. For a 30-day plan, i goes from 0 to 29, and day 0 is today
            // at the picked time even if that time has already passed.
            for (i in  0..plandayCount.toInt()-1){
              // A new Calendar for each day keeps the day offsets from adding up. Only hour and
              // minute are set, so seconds and milliseconds stay at the current instant.
              var calender = Calendar.getInstance()
                if (i>0){
                    calender.add(Calendar.DAY_OF_MONTH ,i)
                }

              calender.set(Calendar.HOUR_OF_DAY,hour)
            calender.set(Calendar.MINUTE,min)
            reminderTimeStamp = calender.timeInMillis
            // Reminder id: current time in seconds minus the reminder time in millis, truncated to Int
            var timeStampLong = Date().time / 1000
            // Example: with now near 1,700,000,000 seconds and a reminder near 1,700,000,000,000
            // ms, newday is about -1,698,300,000,000, and toInt keeps only its low 32 bits. Each
            // later day adds 86,400,000 ms to the reminder, so newday drops by that amount before
            // it is truncated.
            var newday = timeStampLong - reminderTimeStamp
            var userId = newday.toInt()


            // The day index is stored as text, such as "0" for today. The same entity is saved and
            // passed to setAlarm, so the stored row and the alarm share one id and one timestamp.
            var reminderdata =
                readingplan_reminder_Entity(
                    userId,
                    planId,
                    planName,
                    planPublisherDetails,
                    "${i}",
                    plandayCount,
                    calender.timeInMillis,
                    false,
                    categoryId,
                    category_name,
                    plandayCount,
                    planImage,
                    planPublisherDetails,
                    planPublisherName,planSiteLink
                )
            // The row is inserted before setAlarm runs. The popup's switch later reads these
            // stored ids back to cancel the alarms and delete the rows.
            readingplanreminderviewmodel_obj.insertreadingplanreminderEntity(reminderdata)
                setAlarm(reminderdata,mainActivity, reminderTimeStamp)
            }


        }else{


            // Each day reads getidsfortheplan[i], so this list needs at least plandayCount
            // entries, in the same order as the days.
            var getidsfortheplan =
                readingplanreminderviewmodel_obj.getidsfortheplans(planId)

            for (i in  0..plandayCount.toInt()-1){
                var calender = Calendar.getInstance()
                if (i>0){
                    calender.add(Calendar.DAY_OF_MONTH ,i)
                }
                calender.set(Calendar.HOUR_OF_DAY,hour)
                calender.set(Calendar.MINUTE,min)
                reminderTimeStamp = calender.timeInMillis

                var day = i

                // Holds the same fields as in the first branch but keeps the day's existing id, so
                // the alarm set below uses that id. The new time is counted from today, not from
                // the plan's original first day.
                var reminderdata =
                    readingplan_reminder_Entity(
                        getidsfortheplan[i],
                        planId,
                        planName,
                        planPublisherDetails,
                        "${day}",
                        plandayCount,
                        calender.timeInMillis,
                        false,
                        categoryId,
                        category_name,
                        plandayCount,
                        planImage,
                        planPublisherDetails,
                        planPublisherName,planSiteLink
                    )
                readingplanreminderviewmodel_obj.insertreadingplanreminderEntity(reminderdata)
                setAlarm(reminderdata,mainActivity, reminderTimeStamp)
            }

        }



        // Closing the popup also drops its remembered switch state, so the next time it opens it
        // checks the reminder table again.
        alarmpopups.value = false
    }, hourvalue.value,minitesvalue.value,false )




    // A Box lets the bottom navigation card and the reminder popup draw on top of the column that
    // holds the list.
    Box() {
        Column(modifier = Modifier.background(if (dark) Color(
            android.graphics.Color.parseColor("#454545")
        ) else Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TopAppBar(

                modifier = Modifier
                    .height(60.dp)
                    .fillMaxWidth(), backgroundColor = Color(colorvalue
                )) {

                // A Box is used instead of the app bar's own row, so back, title and settings can
                // be pinned to start, centre and end separately.
                Box(modifier = Modifier.fillMaxSize()){

                    // Back is handled by the shared helper that VersContentsBackNavigation
                    // returns, invoked right away on click.
                    IconButton(onClick = { VersContentsBackNavigation(navController).invoke() }, modifier = Modifier.align(
                        Alignment.CenterStart)) {
                        ic_arrow_back()
                    }


                    Text(text = mainActivity.resources.getString(R.string.activeplans), modifier = Modifier.align(
                        Alignment.Center), color = Color.White, fontSize = getNonScaledSp(utils.fontsizefortoppar), fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))

                    // Opens the settings destination through iconEndClick with the same
                    // navController.
                    IconButton(onClick = { iconEndClick(navController) }, modifier = Modifier.align(
                        Alignment.CenterEnd)) {
                        Setting_icon()
                    }

                }

            }
            if (!getAllplan.isNullOrEmpty()){
                LazyColumn(modifier = Modifier
                    .fillMaxSize()
                    .padding(7.dp)){
                    // Each row gets the whole list and its own index, both view models, the time
                    // format and the shared states. This lets it find its plan and open the
                    // reminder popup with preset times.
                    items(getAllplan.size){
                        activePlanItem(mainActivity=mainActivity, its = it, getAllplan =getAllplan,navController,readingplanreminderviewmodel_obj, readingplans_daysdetails_and_status_viewmodel_obj ,timeformet_save,hourvalue,minitesvalue,alarmpopups)
                    }
                    // An empty 70 dp footer lets the last row scroll clear of the bottom bar. On
                    // phones that bar is 70 dp tall and covers the bottom of the list.
                    item {

                        Column(modifier = Modifier.fillMaxSize().height(70.dp)) {
                            
                        }
                    }


                }
            }else{
                // Fills the area under the top bar and centres the message, using the same
                // background colour as the list for the current mode.
                Column(modifier = Modifier
                    .fillMaxSize()
                    .background(if (dark) Color(
                        android.graphics.Color.parseColor(
                            "#454545"
                        )
                    ) else Color.White), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text =mainActivity.getString(R.string.No_active_Plan_is_here) , color = if (dark)  Color.White else Color.Black, fontSize = getNonScaledSp(20), fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
                    
                }

            }
        }

            // The bottom bar depends on allplan, not on getAllplan, so it can appear even when no
            // plan is active.
            var allplan = readingplans_daysdetails_and_status_viewmodel_obj.allplan

            if (!allplan.isNullOrEmpty()){
                // On tablets the bar is 100 dp tall instead of 70 dp, and its row gets a little
                // more bottom padding.
                Card(modifier = Modifier
                    .fillMaxWidth()
                    .height(height = if (utils.isTabDevice(context)) 100.dp else 70.dp)
                    .align(Alignment.BottomCenter),

                    backgroundColor = Color(if (!dark)android.graphics.Color.parseColor("#cce9ff") else android.graphics.Color.parseColor("#454545"))) {


                    // Route of the reading-plan screen now shown. The matching tab is tinted with
                    // the theme colour and cannot be clicked; the other tabs are white in dark
                    // mode and black in light mode.
                    var screenHandling =  utils.screenHandling_variableForReadingPlans
                    Row(modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = if (utils.isTabDevice(mainActivity)) 9.dp else 3.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {

                        Column(modifier =   Modifier.clickable(enabled = if (screenHandling != Screen.activePlanScreen.route)  true else   false, onClick={NavigateToActivePlan(navController).invoke()}) ,verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                            // In dark mode the highlighted tint parses the stored theme string
                            // directly, because colorvalue is black in dark mode.
                            Icon(painter = painterResource(id = R.drawable.active_plans), contentDescription ="" , modifier = Modifier.size(25.dp),tint = if (screenHandling == Screen.activePlanScreen.route && dark ) Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.theme))) else   if (screenHandling == Screen.activePlanScreen.route && !dark) Color(colorvalue ) else if (dark)Color.White  else Color.Black)
                            Text(mainActivity.getString(R.string.activeplans), modifier = Modifier.padding(1.dp)  ,color = if (screenHandling == Screen.activePlanScreen.route && dark ) Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.theme))) else   if (screenHandling == Screen.activePlanScreen.route && !dark) Color(colorvalue ) else if (dark)Color.White  else Color.Black , fontSize = if (utils.isTabDevice(context)) getNonScaledSp(15) else getNonScaledSp(12), fontWeight = FontWeight.ExtraBold, fontFamily = FontFamily(Font(R.font.regular)))

                        }

                        Column(modifier =   Modifier.clickable(enabled =   if (screenHandling != Screen.readingplanshome.route)  true else   false, onClick = {NavigateToReadingPlansHome(navController).invoke()}) ,verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(painter = painterResource(id = R.drawable.new_plans), contentDescription ="" , modifier = Modifier.size(25.dp),tint = if (screenHandling == Screen.readingplanshome.route && dark ) Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.theme))) else   if (screenHandling == Screen.readingplanshome.route && !dark) Color(colorvalue ) else if (dark)Color.White  else Color.Black)
                            Text(text = mainActivity.getString(R.string.newplans), modifier = Modifier.padding(1.dp) , color = if (screenHandling == Screen.readingplanshome.route && dark ) Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.theme))) else   if (screenHandling == Screen.readingplanshome.route && !dark) Color(colorvalue ) else if (dark)Color.White  else Color.Black, fontSize = if (utils.isTabDevice(context)) getNonScaledSp(15) else getNonScaledSp(12), fontWeight = FontWeight.ExtraBold, fontFamily = FontFamily(
                                Font(R.font.regular)
                            ))

                        }
                        Column(modifier =   Modifier.clickable(enabled =  if(screenHandling != Screen.completedPlans.route) true else false, onClick = {NavigateToCompletedPlans(navController).invoke()}) ,verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {

                            Icon(painter = painterResource(id = R.drawable.completed_plan), contentDescription ="" , modifier = Modifier.size(25.dp),tint = if (screenHandling == Screen.completedPlans.route && dark ) Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.theme))) else   if (screenHandling == Screen.completedPlans.route && !dark) Color(colorvalue ) else if (dark)Color.White  else Color.Black)
                            Text(mainActivity.getString(R.string.completedplans), modifier = Modifier.padding(1.dp)  , color = if (screenHandling == Screen.completedPlans.route && dark ) Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.theme))) else   if (screenHandling == Screen.completedPlans.route && !dark) Color(colorvalue ) else if (dark)Color.White  else Color.Black, fontSize = if (utils.isTabDevice(context)) getNonScaledSp(15) else getNonScaledSp(12), fontWeight = FontWeight.ExtraBold, fontFamily = FontFamily(Font(R.font.regular)), letterSpacing = if (!utils.isTabDevice(context)  ?: false ) getNonScaledSp(1) else  getNonScaledSp(2))

                        }



                    }



                }
            }







            }





        // The overlay is drawn last inside the outer Box, so its shadow background covers the
        // list, the top bar and the bottom card.
        if (alarmpopups.value){

            // Reminder ids for the current planId, read when the popup composes. The switch uses
            // this list to cancel each alarm and delete each row.
            var getplanid = readingplanreminderviewmodel_obj.getidsfortheplans(planId)

            var timeformet =  SimpleDateFormat("hh:mm a")
            // The stored reminder record for the plan. Its remindertimestamp is shown on the time
            // button once reminders exist.
            var planvalue = readingplanreminderviewmodel_obj.getplantime(planId)
            // Starts on when reminders already exist for planId. It is remembered inside this if
            // block, so it is discarded when the popup closes and rebuilt when it opens again.
            var dogglebutton = remember { mutableStateOf<Boolean> (readingplanreminderviewmodel_obj.checkiftheplanidisThere(planId)) }
            Box(modifier = Modifier
                .fillMaxSize()
                .background(
                    shadow
                )) {
                    Column(modifier = Modifier
                        .clip(RoundedCornerShape(7.dp))
                        .height(if (dogglebutton.value) 440.dp else 400.dp)
                        .width(330.dp)
                        .align(Alignment.Center)
                        .background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(220.dp)) {
                            Card(modifier = Modifier
                                .fillMaxWidth()
                                .height(220.dp), shape = RoundedCornerShape(7.dp)) {
                                // Loads the plan image through Glide, cropped to fill the 220 dp
                                // header card.
                                GlideImage(
                                    model = planImage
                                    ,
                                    contentDescription = "Api Image",
                                    contentScale = ContentScale.Crop
                                )


                            }
                            Card(modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(5.dp)
                                .size(25.dp), shape = RoundedCornerShape(50), backgroundColor = Color.Black) {
                                Box(modifier = Modifier.fillMaxSize()) {
                                    // The add icon rotated 45 degrees serves as a close cross.
                                    // Closing only hides the popup and leaves stored reminders
                                    // unchanged.
                                    IconButton(onClick = { alarmpopups.value = false }, modifier = Modifier
                                        .align(Alignment.Center)
                                        .rotate(45f)) {
                                        ic_baseline_add_24()

                                    }
                                }
                            }
                        }
                    Spacer(modifier = Modifier.padding(6.dp))

                        Text(text = planName, modifier = Modifier.padding(start =10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                            fontWeight = FontWeight.ExtraBold,  textAlign = TextAlign.Justify,overflow = TextOverflow.Ellipsis,
                            maxLines=3 ,)
                        Spacer(modifier = Modifier.padding(6.dp))
                        Row(modifier = Modifier.padding(start =20.dp, top = 0.dp, end =10.dp, bottom = 0.dp).height(60.dp).fillMaxWidth(),horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                            Text(text = mainActivity.resources.getString(R.string.notify_me_everyday_to_read_at), modifier = Modifier.weight(1f), fontSize = getNonScaledSp(14), fontWeight = FontWeight.ExtraBold,overflow = TextOverflow.Ellipsis,
                                maxLines=2,)
                           // The handler flips the state itself and ignores booleandata. Turning
                           // the switch off cancels the alarm and deletes the row for every stored
                           // reminder of the plan. Turning it on only shows the time button;
                           // nothing is saved until a time is picked.
                           Switch(checked = dogglebutton.value, onCheckedChange ={booleandata->

                               if (!dogglebutton.value) dogglebutton.value = true else dogglebutton.value = false
                               if (!dogglebutton.value){
                                   if (readingplanreminderviewmodel_obj.checkiftheplanidisThere(planId)){

                                       for (i in (0..getplanid.size-1)){
                                           removeAlarm(getplanid[i],mainActivity)
                                           readingplanreminderviewmodel_obj.deletereadingplandata(getplanid[i])

                                       }



                                   }


                               }

                           }, modifier = Modifier.weight(1f))


                        }
                    // The time button appears only while the switch is on; otherwise a spacer
                    // keeps the bottom gap.
                    if (dogglebutton.value){
                        Spacer(modifier = Modifier.padding(10.dp))
                        // Tapping opens the TimePickerDialog built above. Its callback then writes
                        // or rewrites every day's reminder and closes the popup.
                        Card(modifier = Modifier
                            .width(100.dp)
                            .clickable(
                                enabled = dogglebutton.value,
                                onClick = {

                                    timepicker.show()
                                })
                            .height(50.dp), shape = RoundedCornerShape(7.dp), backgroundColor = if (!dogglebutton.value) Color.LightGray else
                            Color(colorvalue)) {
                            Box() {

                                // Once reminders exist, shows the stored time in 12-hour form, for
                                // example 07:30 PM; otherwise shows the "set time" label.
                                Text(text = if (readingplanreminderviewmodel_obj.checkiftheplanidisThere(planId)) timeformet.format(planvalue.remindertimestamp) else mainActivity.resources.getString(R.string.set_time), color = Color.White, modifier = Modifier.align(Alignment.Center))
                            }
                        }

                    }else{
                        Spacer(modifier = Modifier.padding(10.dp))
                    }

                    }




            }
        }

    // Back does not pop the stack. It navigates to a screen chosen from utils.APPTHEME and
    // utils.screenBackHandler. Themes 2 and 4 go to their menu screens when screenBackHandler is
    // "Menu", theme 6 goes to its home screen when it is "themeSixHomeScreen", and every other
    // case goes to the home route with four "null" path segments added.
    BackHandler {
        if (utils.APPTHEME == 2) {
            if (utils.screenBackHandler == "Menu"){
                navController.navigate(Screen.menu.route)
            }else{
                navController.navigate(Screen.home.route+ "/null /null /null /null")
            }
        } else
            if (utils.APPTHEME == 6) {
                if (utils.screenBackHandler == "themeSixHomeScreen"){
                    navController.navigate(Screen.themesixhomeScreen.route)
                }else{
                    navController.navigate(Screen.home.route+ "/null /null /null /null")
                }
            }  else
                if (utils.APPTHEME == 4) {
                    if (utils.screenBackHandler == "Menu"){
                        navController.navigate(Screen.hambarMenuScreen.route)
                    }else{
                        navController.navigate(Screen.home.route+ "/null /null /null /null")
                    }
                }  else{
                    navController.navigate(Screen.home.route+ "/null /null /null /null")
                }
    }
    }
