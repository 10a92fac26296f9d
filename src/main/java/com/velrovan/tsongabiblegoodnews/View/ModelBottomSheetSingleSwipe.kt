/*
 * Shows a full-screen menu overlay, driven by the shared modelbottomsheetsingleswipe flag, with a
 * bottom card that holds a grid of feature shortcuts. The shortcuts live in a top-level list. That
 * list is filled once, on the first visible composition, from the app type, theme flags and stored
 * preference values, and is reused on later openings while it stays non-empty. The trimmed entry
 * count, two list states, two coroutine scopes and an alarm-permission flag go to
 * ModalBottomSheetMenuItems, whose result becomes the grid's content. When the permission flag is
 * on, a dialog replaces the card; it either opens the system exact-alarm settings or disables
 * active alarms. Tapping the dimmed area outside the card closes the overlay and can bring the
 * music player back.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
import androidx.annotation.RequiresApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.ui.theme.shadow
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.disableAllActiveAlarmsWhenClickCancel
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.MUSIC_APP_ID
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.MUSIC_IS_ENABLE
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * This must be assigned before this composable shows its grid. AfterSbuscrption receives it on
 * every composition of the visible sheet, so reading it unassigned throws
 * UninitializedPropertyAccessException.
 */
lateinit var modalBottomSheetStates: ModalBottomSheetState
/**
 * Shared by every call of the composable below and filled only while empty, so the entries chosen
 * at the first opening stay in place on every later opening.
 */
var iconsSettingmenusScreen = arrayListOf<SettingEntitys>()
/**
 * Composes nothing unless modelbottomsheetsingleswipe is true. When it is true, it builds the
 * entries and draws the scrim, then either the menu card or the alarm-permission dialog. It
 * requires API 33, which covers the API 31 that the exact-alarm settings action in the dialog
 * needs.
 */
@OptIn( ExperimentalAnimationApi::class, ExperimentalPagerApi::class, ExperimentalFoundationApi::class)
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun ModalBottomSheetSingleSwipe(
    navController: NavController,
    fonterFamily: MutableState<FontFamily>,
    darkmode: MutableState<Boolean>,
    theme: MutableState<String>,
    activity: MainActivity,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    bookListPopup: MutableTransitionState<Boolean>

){

    // Remembered across recompositions. While it is true, the scrim ignores taps and the dialog
    // takes the card's place. It is passed to the menu items as a MutableState, and both dialog
    // buttons set it back to false.
    var reuestAlarmPermission= remember{ mutableStateOf(false)}
    // Both list states are remembered here, so they keep their scroll positions across
    // recompositions of this composable. They reach the menu items wrapped in Ref.ObjectRef
    // holders.
    val oldtestmentbooklazycolumn = rememberLazyListState()
    val newtestmentbooklazycolumn = rememberLazyListState()
    // Bound to this composition and cancelled when it leaves, separate from the coroutineScope
    // parameter; the menu items receive both.
    var scope= rememberCoroutineScope()
    // ViewModelProvider keyed on the activity returns the same alarm view model on every
    // recomposition; here it is used only when the permission dialog is dismissed.
    val model =  ViewModelProvider(activity)[alarmclock_viewModel::class.java]

    // While the flag is false nothing below runs, and the shared list is left as it is.
    if (modelbottomsheetsingleswipe.value) {


        // Because this block runs only on an empty list, category ids or feature flags stored
        // after the first fill are not picked up here.
        if(iconsSettingmenusScreen.isEmpty()) {
            // Library, calendar and alarm (ids 8 to 10) are added in both branches, right after
            // daily verse.
            val entityss = arrayOf(
                SettingEntitys(8, R.drawable.ic_my_library, stringResource(id = R.string.label_mylibrary)),
                SettingEntitys(9, R.drawable.ic_calender, stringResource(id = R.string.festival_cal)),
                SettingEntitys(10, R.drawable.alarmmenulogo, stringResource(R.string.alarmclock))
            ).toList()
            // With APPTYPE 1 and every optional flag on, the order is old testament (1), new
            // testament (2), quotes (3), videos (4), wallpapers (5), search (6), daily verse (7),
            // library (8), calendar (9), alarm (10), miracle prayers (12), reading plan (13),
            // music (11), then subscription (14) last. That is 14 entries, or 13 shown when
            // subscriptions are off: 5 rows on a 3-column phone grid and 4 rows on a 4-column
            // tablet grid.
            if (utils.APPTYPE == 1){
                val entitys = SettingEntitys(11, R.drawable.musicplayericon, stringResource(id = R.string.music))

                val entity1 = SettingEntitys(6, R.drawable.ic_search_1, stringResource(id = R.string.label_search))
                val entity2 = SettingEntitys(7, R.drawable.ic_verse_of_the_day, stringResource(id = R.string.label_dailyverse))
                val entity3 = SettingEntitys(1, R.drawable.oldtestaments, activity.getString(R.string.label_oldtestment))
                val entity4 = SettingEntitys(2, R.drawable.newtestament, activity.getString(R.string.label_newtestment))
                val entity5 = SettingEntitys(3, R.drawable.ic_quotes, activity.getString(R.string.label_Quotes))
                val entity6 = SettingEntitys(4, R.drawable.ic_videos, activity.getString(R.string.label_Videos))
                val entity7 = SettingEntitys(5, R.drawable.ic_wallpapers, stringResource(id = R.string.label_wallpapers))
                val entity8 = SettingEntitys(12, R.drawable.ic_miracle_prayers, stringResource(id = R.string.label_miracle_prayers))
                val entity88 = SettingEntitys(13, R.drawable.reading_plan, stringResource(id = R.string.reading_plan_menu))
                val entity9 = SettingEntitys(14, R.drawable.dollar, stringResource(id = R.string.subscription))

                // Old testament is left out when APPTHEME is 6 or designSixOldTestamentIsEnable is
                // 1. For example, APPTHEME 6 with the flag at 0 still drops it, leaving 13 entries
                // when everything else is on.
                if(utils.APPTHEME != 6 && utils.designSixOldTestamentIsEnable != 1) {
                    if (!iconsSettingmenusScreen.contains(entity3)) {
                        iconsSettingmenusScreen.add(entity3)
                    }
                }
                if (!iconsSettingmenusScreen.contains(entity4)) {
                    iconsSettingmenusScreen.add(entity4)
                }

                // Quotes are added when either category id is stored. If imagecatid is empty but
                // textcatid is set, the entry is added; if imagecatid is set, it is added whatever
                // textcatid holds; if both are empty, it is skipped. Videos and wallpapers below
                // each depend on one key.
                if (utils.sharedHelper.getString(activity, "imagecatid").isNullOrEmpty()) {
                    if (!utils.sharedHelper.getString(activity, "textcatid").isNullOrEmpty()) {
                        iconsSettingmenusScreen.add(entity5)
                    }
                } else {
                    iconsSettingmenusScreen.add(entity5)
                }
                if (!utils.sharedHelper.getString(activity, "videocatid").isNullOrEmpty()) {
                    iconsSettingmenusScreen.add(entity6)
                }

                if (!utils.sharedHelper.getString(activity, "wallcatid").isNullOrEmpty()) {
                    iconsSettingmenusScreen.add(entity7)
                }
                if (!iconsSettingmenusScreen.contains(entity1)) {
                    iconsSettingmenusScreen.add(entity1)
                }
                // Daily verse is dropped by the same flag that drops old testament, but APPTHEME
                // does not affect it.
                if (!iconsSettingmenusScreen.contains(entity2) && utils.designSixOldTestamentIsEnable != 1) {
                    iconsSettingmenusScreen.add(entity2)
                }
                iconsSettingmenusScreen.addAll(entityss)
                if (!iconsSettingmenusScreen.contains(entity8)) {
                    iconsSettingmenusScreen.add(entity8)
                }
                // The reading plan entry needs the stored int to be exactly 1; any other value,
                // including a missing key, leaves it out.
                if (utils.sharedHelper.getInt(activity, "readingplanisenable") == 1) {
                    if (!iconsSettingmenusScreen.contains(entity88)) {
                        iconsSettingmenusScreen.add(entity88)
                    }
                }
                // Music needs the enable flag at 1 and a non-empty app id; if either is missing,
                // the entry is skipped.
                if (utils.sharedHelper.getInt(activity, MUSIC_IS_ENABLE) == 1) {
                    if (!utils.sharedHelper.getString(activity, MUSIC_APP_ID)
                            .isNullOrEmpty()
                    ) {
                        if (!iconsSettingmenusScreen.contains(entitys)) {
                            iconsSettingmenusScreen.add(entitys)
                        }
                    }
                }
                // Subscription is added last here and in the other branch, and the size trimming
                // below depends on that position.
                if (!iconsSettingmenusScreen.contains(entity9)) {
                    iconsSettingmenusScreen.add(entity9)
                }
            }else{
                val entity1 = SettingEntitys(6, R.drawable.ic_search_1, stringResource(id = R.string.label_search))
                val entity2 = SettingEntitys(7, R.drawable.ic_verse_of_the_day, stringResource(id = R.string.label_dailyverse))
                // This branch adds no testament, miracle prayer, reading plan or music entries.
                // Its first entry uses id 11, which the other branch gives to music, and its label
                // is a fixed string rather than a resource.
                val entitys = SettingEntitys(11, R.drawable.continue_read, "Quran Books")
                val entitys1 = SettingEntitys(3, R.drawable.ic_quotes, activity.getString(R.string.label_Quotes))
                val entitys2 = SettingEntitys(4, R.drawable.ic_videos, activity.getString(R.string.label_Videos))
                val entitys3 = SettingEntitys(5, R.drawable.ic_wallpapers, stringResource(id = R.string.label_wallpapers))
                val entity9 = SettingEntitys(14, R.drawable.dollar, stringResource(id = R.string.subscription))
                if (!iconsSettingmenusScreen.contains(entitys)) {
                    // Inserting at index 0 of an empty list is the same as appending, so this
                    // entry leads the list.
                    iconsSettingmenusScreen.add(0,entitys)
                }
                if (utils.sharedHelper.getString(activity, "imagecatid").isNullOrEmpty()) {
                    if (!utils.sharedHelper.getString(activity, "textcatid").isNullOrEmpty()) {
                        iconsSettingmenusScreen.add(entitys1)
                    }
                } else {
                    iconsSettingmenusScreen.add(entitys1)
                }
                if (!utils.sharedHelper.getString(activity, "videocatid").isNullOrEmpty()) {
                    iconsSettingmenusScreen.add(entitys2)
                }
                if (!utils.sharedHelper.getString(activity, "wallcatid").isNullOrEmpty()) {
                    iconsSettingmenusScreen.add(entitys3)
                }
                if (!iconsSettingmenusScreen.contains(entity1)) {
                    iconsSettingmenusScreen.add(entity1)
                }
                if (!iconsSettingmenusScreen.contains(entity2) && utils.designSixOldTestamentIsEnable != 1) {
                    iconsSettingmenusScreen.add(entity2)
                }
                iconsSettingmenusScreen.addAll(entityss)
                if (!iconsSettingmenusScreen.contains(entity9)) {
                    iconsSettingmenusScreen.add(entity9)
                }
            }
        }

        // When subscriptions are disabled the trailing subscription entry is not shown
        val modelbottomsheetmenusize_size =
            if (stringResource(id = R.string.label_Subscription_enable) == "false") {
                // Only the count is trimmed, not the list. With 12 entries and subscriptions off,
                // 11 is passed on, which cuts the last entry, and that entry must be the
                // subscription one. The resource is compared with the literal "false", so any
                // other text keeps the full size.
                iconsSettingmenusScreen.size.minus(1)
            } else {
                iconsSettingmenusScreen.size
            }

        // Despite its name this holds a Context, and it is used only by TabDevice to choose the
        // column count.
        val configuration = LocalContext.current
        // A new interaction source is created on each recomposition and shared by every grid cell.
        val source = MutableInteractionSource()

        // Called on every composition while the overlay is visible, before the scrim and card are
        // drawn, with the caller's coroutine scope rather than the local one.
        AfterSbuscrption(
            navController,
            activity,
            modalBottomSheetStates, coroutineScope
        )
        // The full-screen Box with the shadow color acts as the scrim, and tapping it closes the
        // overlay. Its click is disabled while the permission dialog is up, so a tap outside the
        // dialog cannot close the menu behind it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(shadow)
                .clickable(
                    enabled = !reuestAlarmPermission.value,
                    onClick = {
                        if (AudioplayerEnable.value == 1) {
                            // If the audio player is enabled, not playing, and its playback state
                            // is not 0, closing the menu shows the music player again; with state
                            // 0 the player stays hidden.
                            if (!musicplayerIsplaying.value && musicplayerPlaybackSate.intValue != 0) {
                                musicplayer.value = true
                            }
                        }
                        modelbottomsheetsingleswipe.value = false
                        settiing_disableSubscription = false
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The dialog replaces the card entirely, so the grid is not composed while permission
            // is asked for.
            if (reuestAlarmPermission.value) {
                // Dismiss disables all active alarms through the view model and closes only the
                // dialog, leaving the menu open. Confirm opens the system exact-alarm settings
                // screen for this package and closes both the dialog and the menu. The theme
                // string is parsed with parseColor, which throws IllegalArgumentException on a
                // value it cannot read.
                alarmPermission(
                    onDismissRequest = {
                        disableAllActiveAlarmsWhenClickCancel(model,activity)
                        reuestAlarmPermission.value = false
                    },
                    confirmButton = {
                        activity.startActivity(
                            Intent(
                                ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                                Uri.parse("package:" + activity.packageName)
                            )
                        )
                        modelbottomsheetsingleswipe.value = false
                        reuestAlarmPermission.value = false
                    },
                    themColor = Color(android.graphics.Color.parseColor(theme.value)),
                    mainActivity = activity,
                    modifier = Modifier.align(Alignment.Center)

                )
            }else{

                // The empty noRippleClickable consumes taps on the card, so they do not reach the
                // scrim's clickable and close the menu. The grid content gets the trimmed count
                // and the list states in new Ref holders made on each recomposition.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable(onClick = {})
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter),
                    shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
                    backgroundColor = if (darkmode.value) {
                        // The card background follows darkmode: black when it is on, white when it
                        // is off.
                        Color.Black
                    } else {
                        Color.White
                    }
                ) {
                    // Tablets get 4 columns and other devices 3.
                    LazyVerticalGrid(columns = GridCells.Fixed(if (TabDevice(configuration)) 4 else 3),
                        // Each cell's tap is SettingMenuItemClick, dispatched by the entry's id.
                        content = ModalBottomSheetMenuItems(
                            Ref.IntRef().apply { element = modelbottomsheetmenusize_size }, source, activity,
                            navController, bookListPopup, coroutineScope, scope, reuestAlarmPermission, pagerState,
                            Ref.ObjectRef<LazyListState>().apply { element = oldtestmentbooklazycolumn },
                            Ref.ObjectRef<LazyListState>().apply { element = newtestmentbooklazycolumn }, darkmode
                        ))
                }


            }
        }
    }
}
