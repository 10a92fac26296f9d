/*
 * Shows the full-screen view for a firing alarm and handles the user's answer to it. The alarm
 * comes from the app-wide alarmDataEntityValue. The first composition starts vibration and makes
 * the status bar transparent, then lays out a greeting chosen by hour of day, the alarm time on a
 * rippling card, an emoji, the title and Stop and Snooze buttons. Both buttons silence the shared
 * vibrator and mediaPlayer_alarm, then schedule through alarm_AlarmUtils and navigate away: Stop
 * cancels the alarm and re-arms a repeating one, while Snooze pushes it later. Until a button sets
 * restrictcycle, a lifecycle observer runs StopAlarm on ON_PAUSE; StopAlarm and snoozeAlarm are
 * the non-UI forms of the two buttons.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.alarmDataEntityValue
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.dao.alarmclock_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.ui.theme.shadow
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.alarm_AlarmUtils
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.mediaPlayer_alarm
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.vibrator
import com.velrovan.tsongabiblegoodnews.view.utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * These formatters are shared and use the default locale and time zone; only TimeShowView reads
 * them. "a" gives the AM/PM marker, "hh" the 12-hour hour (01 to 12) and "mm" the minute.
 */
var timeFormet = SimpleDateFormat("a")
var hour = SimpleDateFormat("hh")
var minte = SimpleDateFormat("mm")
@Composable
fun alarmTriggerScreen(mainActivity: MainActivity, navController: NavHostController) {
    AlarmAnimation(mainActivity,navController)
    BackHandler {
        AlarmTriggerNoOp()
    }
}
@SuppressLint("SuspiciousIndentation")
@Composable
fun AlarmAnimation(mainActivity: MainActivity, navController: NavHostController) {
    // Guards the one-time side effects (starting vibration and styling the window). Because it is
    // remembered, recompositions of the same screen skip them, while a fresh composition of the
    // screen runs them again.
    var state by remember {
        mutableStateOf(false)
    }

    val coroutineScope= rememberCoroutineScope()
    // Becomes true once Stop or Snooze is tapped. It removes the lifecycle observer below and is
    // checked again inside ON_PAUSE, so leaving the screen after a button does not stop or
    // reschedule the alarm a second time.
    val restrictcycle= remember {
        mutableStateOf(false)
    }
    val context: Context = mainActivity
    val calender= Calendar.getInstance()
    // HOUR_OF_DAY runs from 0 to 23 and picks the text band. For example, 11:59 gives Morning,
    // 12:00 Afternoon, 16:00 Evening, and 21:00 to 23:59 Good Night.
    val TimeOfDays=calender.get(Calendar.HOUR_OF_DAY)
    var headTexrValue=""
    var sysnopsistxt=""
        if (TimeOfDays in 0..11){
            headTexrValue="Morning Alarm"
            sysnopsistxt="What you do today can improve all your tomorrows"
        }else if (TimeOfDays in 12..15){
            headTexrValue="Afternoon Alarm"
            sysnopsistxt="Life is magic. The beauty of life is the next second. I wish every second will be beautiful in your life this afternoon"
        }else if (TimeOfDays in 16..20){
            headTexrValue="Evening Alarm"
            sysnopsistxt="As the sun sets, let go of any worries and embrace the beauty of life"
        }else{
            headTexrValue="Good Night Alarm"
            sysnopsistxt="The darkest nights produce the brightest stars"
        }
        context.run {
            val databaseHelper = bibleDatabase.getInstance(mainActivity).alarmclockDao()
            // The alarm comes from the app-wide variable, not from navigation arguments. When it
            // is null, the screen shows the time for timestamp 0, no emoji and an empty title, and
            // the buttons only silence and navigate.
            val alarmData = com.velrovan.tsongabiblegoodnews.alarmDataEntityValue
            val alarmUtils = alarm_AlarmUtils(mainActivity)
            // Vibration starts only on the first pass (state still false), and only for a non-null
            // alarm that has vibration enabled.
            if(alarmData!=null && !state){
                if (alarmData.isVibrationEnable){
                    if(vibrator!=null){
                        // With Android's vibrate(pattern, repeat), the first entry is a wait, so
                        // this is 1 s off, 1 s on, repeated. A repeat index of 0 loops the whole
                        // pattern until cancel() is called by Stop, Snooze, StopAlarm or
                        // snoozeAlarm.
                        vibrator!!.vibrate(longArrayOf(1000, 1000, 1000, 1000),0)
                    }else{
                        println("Vibration check viration null")
                    }

                }else{
                    println("Vibration check not enable vibration")
                }

            }else{
                println("Vibration check null")
            }
            // Setting state here, after the vibration check in the same pass, makes both effects
            // happen once. The write triggers a recomposition in which both are skipped.
            if (!state){
                // Lets content draw behind the system bars, and the transparent status bar lets
                // the background card show through at the top.
                WindowCompat.setDecorFitsSystemWindows(mainActivity.window, false)
                mainActivity.window.statusBarColor = android.graphics.Color.parseColor("#00000000")
                state=true
            }

        println("Alarmdatavalue ${com.velrovan.tsongabiblegoodnews.alarmDataEntityValue} ${alarmData} ${(alarmData?.isVibrationEnable)}")

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            BackGroundImageView()
            ImageHideShade()
            // Tablets spread the column's items over the full height, while phones group them in
            // the middle.
            val arrangement =if (utils.isTabDevice(context)){
                Arrangement.SpaceEvenly
            }else{
                Arrangement.Center
            }
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = 35.dp), verticalArrangement = arrangement, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = headTexrValue, style = TextStyle(color = Color.White, textAlign = TextAlign.Center, fontWeight = FontWeight(700), fontSize = 30.sp))
                Spacer(modifier = Modifier.padding(10.dp))
                Text(modifier = Modifier.padding(start = 9.dp, end = 9.dp),text = sysnopsistxt, style = TextStyle(color = Color.White, textAlign = TextAlign.Center, fontWeight = FontWeight(300), fontSize = 20.sp))
                Spacer(modifier = Modifier.padding(20.dp))
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    RippleLoadingAnimation(modifier = Modifier.align(Alignment.Center))
                    // With no alarm, timestamp 0 (the epoch) is formatted in the local time zone,
                    // so the card still shows a time.
                    if (alarmData !=null){
                        TimeShowView(Modifier.align(Alignment.Center),alarmData.timestamp,mainActivity)
                    }else{
                        TimeShowView(Modifier.align(Alignment.Center), 0,mainActivity)
                    }
                }
                Spacer(modifier = Modifier.padding(10.dp))
                // With a null alarm, null != -1 is true, but let skips the image. An index of -1
                // means no emoji, and any other value must be a valid index into emojiUi.
                if (alarmData?.empojiIndex != -1) {
                    alarmData?.let { Image(painter = painterResource(id = emojiUi[it.empojiIndex]), contentDescription = "", modifier = Modifier.size(50.dp)) }
                }
                Spacer(modifier = Modifier.padding(7.dp))
                Text(text = alarmData?.alarmTitle?:"", style = TextStyle(color = Color.White, fontSize = 20.sp, fontWeight = FontWeight(500)))
                Spacer(modifier = Modifier.padding(7.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier
                        .padding(9.dp)
                        .clickable {
                            // Set first so the ON_PAUSE handler, which may fire as this screen is
                            // left, does not silence and reschedule the alarm a second time.
                            restrictcycle.value = true
                            if (alarmData != null) {
                                // For a one-shot alarm only, passes false to
                                // whenNotificationTrigger for this id.
                                if (!alarmData.isRepeatEnable) {
                                    databaseHelper.whenNotificationTrigger(alarmData.id, false)
                                }
                            }
                            if (vibrator != null) {
                                vibrator!!.cancel()
                            }
                            // Both branches do the same thing: the player is stopped whenever it
                            // is playing, whatever alarmSound holds.
                            if (!alarmData?.alarmSound.isNullOrEmpty()) {
                                if (mediaPlayer_alarm.isPlaying) {
                                    mediaPlayer_alarm.stop()
                                }
                            } else {
                                if (mediaPlayer_alarm.isPlaying) {
                                    mediaPlayer_alarm.stop()
                                }
                            }
                            // cancelAlarm runs for every non-null alarm. A repeating one is then
                            // also scheduled again for its next time.
                            if (alarmData != null && !alarmData.isRepeatEnable) {
                                cancelAlarm(mainActivity, alarmData.id)
                            } else {
                                if (alarmData != null) {
                                    cancelAlarm(mainActivity, alarmData.id)
                                    println("alarmIdvaluebefore ${alarmData!!}")
                                    //Repeating Alarm
                                    try {
                                        // The row is read again by id, so the reschedule uses the
                                        // stored timestamp and the entity as the database holds
                                        // it.
                                        val alarmclockentity =
                                            databaseHelper.getDetailsById(alarmData.id)
                                        val milliseconds =
                                            alarmclockentity!!.timestamp
                                        // "HH" is 24-hour and uses the default time zone, giving
                                        // the local wall-clock time of the stored timestamp. For
                                        // example, a timestamp at 19:05 gives "19" and "05", then
                                        // 19 and 5.
                                        val timeFormatHour =
                                            SimpleDateFormat("HH")
                                        val timeFormatmint =
                                            SimpleDateFormat("mm")
                                        val Houer =
                                            timeFormatHour.format(milliseconds)
                                        val mint =
                                            timeFormatmint.format(milliseconds)
                                        println(
                                            "before set ${alarmData}"
                                        )
                                        // Builds the next occurrence of the stored hour and
                                        // minute: today if still ahead, else tomorrow. Stored
                                        // 07:30 and Stop pressed on 31 Jan gives 1 Feb 07:30:00,
                                        // because add() rolls the day over into the next month.
                                        val currnetTimeStamp = Calendar.getInstance()
                                        currnetTimeStamp.set(
                                            Calendar.HOUR_OF_DAY,
                                            Houer.toInt()
                                        )
                                        currnetTimeStamp.set(Calendar.MINUTE, mint.toInt())
                                        currnetTimeStamp[Calendar.SECOND] = 0
                                        if (!currnetTimeStamp.after(Calendar.getInstance())) {
                                            currnetTimeStamp.add(Calendar.DAY_OF_MONTH, 1)
                                        }
                                        println(
                                            "Reset time ${currnetTimeStamp.timeInMillis} ${Houer} ${mint}"
                                        )
                                        alarmUtils.initRepeatingAlarm(
                                            currnetTimeStamp,
                                            mainActivity,
                                            alarmclockentity
                                        )
                                    } catch (e: java.lang.Exception) {
                                        // Any failure here, such as a missing row hitting !! or a
                                        // scheduling error, is printed and skipped, and the click
                                        // still goes on to navigation.
                                        e.printStackTrace()
                                    }
                                }
                            }
                            println("ScreenName 1 ${utils.screenBackCondition}")
                            println("ScreenName 2 ${utils.screenBackHandler}")
                            // The coroutine is tied to this composable's scope. Navigation starts
                            // only after all the silencing and scheduling above has run.
                            coroutineScope.launch {
                                navigateAfterAnimation1(mainActivity,navController)
                            }
                        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(modifier = Modifier
                            .clip(CircleShape)
                            .size(50.dp)
                            .background(Color.White), contentAlignment = Alignment.TopStart) {
                            Image(painter = painterResource(id = R.drawable.stopalarm), contentDescription = "", modifier = Modifier
                                .align(Alignment.Center)
                                .size(30.dp))
                        }
                        Text(text = "Stop", style = TextStyle(color = Color(0xFFFAFAFA), fontSize = 15.sp, fontWeight = FontWeight(400)))
                    }
                    Column(modifier = Modifier
                        .clickable {
                            // Same guard as Stop: once set, the lifecycle observer no longer
                            // treats leaving the screen as Stop.
                            restrictcycle.value = true
                            if (vibrator != null) {
                                // Vibration is cancelled only when a vibrator object exists and
                                // the device reports having one.
                                if (vibrator!!.hasVibrator()) {
                                    vibrator!!.cancel()
                                }
                            }
                            if (!alarmData?.alarmSound.isNullOrEmpty()) {
                                if (mediaPlayer_alarm.isPlaying) {
                                    mediaPlayer_alarm.stop()
                                } else {
                                    println("secondelsevalue ${mediaPlayer_alarm.isPlaying}")
                                }
                            } else {
                                if (mediaPlayer_alarm.isPlaying) {
                                    mediaPlayer_alarm.stop()
                                }
                            }
                            if (alarmData != null) {
                                // Calendar is lenient, so an overflowing minute rolls over. For
                                // example, 10:55 with snoozeTime 10 becomes 11:05, and 23:55
                                // becomes 00:05 the next day. Seconds and milliseconds are kept
                                // from now.
                                val calender = Calendar.getInstance()
                                calender.set(Calendar.MINUTE,
                                    calender.get(Calendar.MINUTE) + alarmData.snoozeTime)
                                // The alarm is snoozed with the in-memory alarmData; the row is
                                // not read again as it is for Stop.
                                alarmUtils.snoozeAlarm(calender, mainActivity, alarmData)
                            }
                            coroutineScope.launch {
                                navigateAfterAnimation2(mainActivity,navController)
                            }
                        }
                        .padding(9.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(modifier = Modifier
                            .clip(CircleShape)
                            .size(50.dp)
                            .background(Color.White), contentAlignment = Alignment.TopStart) {
                            Image(painter = painterResource(id = R.drawable.snoozeicon), contentDescription = "", modifier = Modifier
                                .align(Alignment.Center)
                                .size(30.dp))
                        }
                        Text(text = "Snooze", style = TextStyle(color = Color(0xFFFAFAFA), fontSize = 15.sp, fontWeight = FontWeight(400)))
                    }
                }
            }
        }

        // The observer exists only while no button has been tapped. Setting restrictcycle
        // recomposes, this branch drops out, and onDispose unregisters the observer.
        if (!restrictcycle.value){
            val lifecycleOwner =LocalLifecycleOwner.current
            // Keyed on the lifecycle owner, so a new owner disposes the old observer and registers
            // a new one.
            DisposableEffect(lifecycleOwner){
                val observer =object :LifecycleEventObserver{
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event
                    ) {

                        when(event){
                            Lifecycle.Event.ON_CREATE -> {

                            }
                            Lifecycle.Event.ON_START -> {


                            }
                            Lifecycle.Event.ON_RESUME -> {
                                // Writes the alarm captured at composition back into the app-wide
                                // variable on each resume, so the global again holds the alarm
                                // this screen is showing.
                                alarmDataEntityValue=alarmData
                            }
                            // Leaving the screen (Home, screen off) counts as Stop: the alarm is
                            // silenced and a repeating one is re-armed for its next time. After Stop or
                            // Snooze (restrictcycle) it is left as those set it.
                            Lifecycle.Event.ON_PAUSE -> {
                                // restrictcycle is checked again because a pause can arrive after
                                // a tap but before the recomposition that removes this observer.
                                if (alarmData!=null && !restrictcycle.value){
                                    StopAlarm(alarmData,databaseHelper,mainActivity)
                                }
                                // musicplayerCondition is a one-shot flag that is cleared here.
                                // Only when it is not set is a pending screenBackHandler moved
                                // into screenBackCondition and cleared.
                                if (utils.musicplayerCondition){
                                    utils.musicplayerCondition=false
                                }else{
                                    if (!utils.screenBackHandler.isNullOrEmpty()){
                                        utils.screenBackCondition=utils.screenBackHandler
                                        utils.screenBackHandler=null
                                    }
                                }

                            }
                            Lifecycle.Event.ON_STOP -> {

                            }
                            Lifecycle.Event.ON_DESTROY -> {
                            }

                            else -> {}
                        }
                    }

                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    // Removing the observer on dispose stops a dead screen from reacting to later
                    // lifecycle events of the same owner.
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }

            }
        }
    }
}

@Composable
fun TimeShowView(modifier: Modifier = Modifier, timestamp:Long,mainActivity: MainActivity){
    val context: Context = mainActivity
    // The hour and minute are formatted with the shared 12-hour formatters, and a one-character
    // result gets a leading zero.
    val currentHour = if (hour.format(timestamp).length==1){
        "0"+hour.format(timestamp)
    }else{
        hour.format(timestamp)
    }
    val currentMintes = if (minte.format(timestamp).length==1){
        "0"+minte.format(timestamp)
    }else{
        minte.format(timestamp)
    }
    val minHeight=if (utils.isTabDevice(context)){
        50.sp
    }else{
        40.sp
    }
    // The AM/PM marker comes from the default locale and is then upper-cased with the root
    // locale's rules.
    val currentpm= timeFormet.format(timestamp).uppercase(Locale.ROOT)
    val imageSize=if (utils.isTabDevice(context)){
        60
    }else{
        56
    }

    // At 202 dp, the card sits centered inside the 300 dp ripple box, so the rings grow out past
    // its edge.
    Card(modifier = modifier.size(202.dp), shape = CircleShape) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(id = R.drawable.alarmicon), contentDescription = "", modifier = Modifier.size(imageSize.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                Text(text = "$currentHour : ", style = TextStyle(color = Color(0xFF4A4848), fontSize = minHeight, fontWeight = FontWeight(700)))
                Text(text = currentMintes, style = TextStyle(color = Color(0xFF4A4848), fontSize = minHeight, fontWeight = FontWeight(700)))
            }
            Text(text = currentpm, style = TextStyle(color = Color(0xFF656565), fontSize = 18.sp, fontWeight = FontWeight(700)))
        }
    }
}

@Composable
fun ImageHideShade(){
    Box(modifier = Modifier
        .fillMaxSize()
        .background(shadow), contentAlignment = Alignment.TopStart) {

    }
}

@Composable
fun RippleLoadingAnimation(
    circleColor: Color = Color.White,
    animationDelay: Int = 1500,
    modifier: Modifier = Modifier
){
    // Each Animatable is remembered by position. The list is rebuilt on each recomposition but
    // holds the same three instances, so the animations keep running.
    val rippleValues = listOf(
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) }
    )

    // Each ripple starts a third of the animation period after the previous one
    rippleValues.forEachIndexed { index, animatable ->
        LaunchedEffect(Unit) {
            // Int divided by Long gives a Long delay. With the default of 1500, the start times
            // are 500, 1000 and 1500 ms.
            delay(animationDelay / 3L * (index + 1))
            // With an infinite repeatable spec, animateTo never returns. Each ring animates until
            // its LaunchedEffect is cancelled when this composable leaves the screen.
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = animationDelay, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }

    // Each ring is scaled by its value and faded by 1 minus it. At 0.5, a ring is 150 dp wide and
    // half opaque. At 1, it is 300 dp and fully transparent, then it restarts from size 0.
    Box(modifier = modifier
        .size(300.dp)
        .background(Color.Transparent), contentAlignment = Alignment.TopStart) {
        rippleValues.forEach { rippleAnimation ->
            Box(
                modifier = Modifier
                    .scale(rippleAnimation.value)
                    .size(300.dp)
                    .clip(shape = CircleShape)
                    .background(circleColor.copy(alpha = 1 - rippleAnimation.value)), contentAlignment = Alignment.TopStart) {

            }
        }
    }
}

@Composable
fun BackGroundImageView(){
    Card(modifier = Modifier.fillMaxSize()) {
        backgroundCardContent()
    }
}

@SuppressLint("SuspiciousIndentation")
fun GetCurrentHours(): String {
    val calendar = Calendar.getInstance()
    val formattedTime =java.text.SimpleDateFormat("hh",Locale.ENGLISH).format(calendar.timeInMillis)
    println("Simple Date Format $formattedTime")
    return formattedTime
}

@SuppressLint("SuspiciousIndentation")
fun GetCurrentAM(): String {
    val calendar = Calendar.getInstance()
    val formattedTime =java.text.SimpleDateFormat("a",Locale.ENGLISH).format(calendar.timeInMillis)
    println("Simple Date Format $formattedTime")
    return formattedTime
}

/**
 * The non-UI form of the Stop button, called from ON_PAUSE. Unlike the button, it has no
 * try/catch, and it reschedules with the passed alarmData rather than the row it reads.
 */
fun StopAlarm(alarmData: alarmclockentity, databaseHelper: alarmclock_dao, context: Context){
    // This local named utils hides the app's utils object inside this function.
    val utils = alarm_AlarmUtils(context)
    if (!alarmData.isRepeatEnable) {
        databaseHelper.whenNotificationTrigger(alarmData.id, false)
    }
    if (vibrator!=null){
        // The vibrator is only cancelled when it exists and the device has one, as in the Snooze
        // button.
        if (vibrator!!.hasVibrator()) {
            vibrator!!.cancel()
        }
    }
    if (mediaPlayer_alarm.isPlaying) {
        mediaPlayer_alarm.stop()
    }
    if (!alarmData.isRepeatEnable) {
        cancelAlarm(context, alarmData.id)
    } else {
        cancelAlarm(context, alarmData.id)
        // A row must exist for this id; otherwise !! throws.
        val calender = databaseHelper.getDetailsById(alarmData.id)!!
        val milliseconds = calender.timestamp
        val timeFormatHour = SimpleDateFormat("HH")
        val timeFormatmint = SimpleDateFormat("mm")
        val Houer = timeFormatHour.format(milliseconds)
        val mint = timeFormatmint.format(milliseconds)
        println("before set $alarmData")
        // Same next-occurrence rule as the Stop button. For example, a stored time of 06:00
        // stopped at 06:00:30 is not after now, so the alarm is set for tomorrow at 06:00:00.
        val currnetTimeStamp = Calendar.getInstance()
        currnetTimeStamp.set(Calendar.HOUR_OF_DAY, Houer.toInt())
        currnetTimeStamp.set(Calendar.MINUTE, mint.toInt())
        currnetTimeStamp[Calendar.SECOND] = 0
        if (!currnetTimeStamp.after(Calendar.getInstance())) {
            currnetTimeStamp.add(Calendar.DAY_OF_MONTH, 1)
        }
        println("Reset time ${currnetTimeStamp.timeInMillis} ${Houer} ${mint}")
        utils.initRepeatingAlarm(currnetTimeStamp,context, alarmData)
    }
}

/**
 * The non-UI form of the Snooze button. It silences the alarm and schedules it snoozeTime minutes
 * from now, but it neither sets restrictcycle nor navigates.
 */
fun snoozeAlarm(alarmData: alarmclockentity, alarmUtils: alarm_AlarmUtils, context: Context){
    if (vibrator!=null){
        if (vibrator!!.hasVibrator()) {
            vibrator!!.cancel()
        }
    }

    if (!alarmData?.alarmSound.isNullOrEmpty()) {

        if (mediaPlayer_alarm.isPlaying) {
            mediaPlayer_alarm.stop()
        }
    } else {

        if (mediaPlayer_alarm.isPlaying) {
            mediaPlayer_alarm.stop()
        }
    }
    // Uses the same lenient minute arithmetic as the Snooze button. For example, 08:58 with
    // snoozeTime 5 gives 09:03, with the current seconds kept.
    val calender = Calendar.getInstance()
    calender.set(Calendar.MINUTE,
        calender.get(Calendar.MINUTE) + alarmData.snoozeTime)
    alarmUtils.snoozeAlarm(calender, context, alarmData)

}
