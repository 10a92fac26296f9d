package com.velrovan.tsongabiblegoodnews.view

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
import androidx.annotation.RequiresApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.ui.theme.shadow
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.checAndcancel_Or_rescheduleAlarms
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.disableAllActiveAlarmsWhenClickCancel
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.MUSIC_APP_ID
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.MUSIC_BUTTON_ID
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.MUSIC_ICON
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.MUSIC_IS_ENABLE
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This must be assigned before this composable shows its grid. AfterSbuscrption receives it on
 * every composition of the visible sheet, and the purchase branches call show() on it, so reading
 * it unassigned throws UninitializedPropertyAccessException.
 */
lateinit var modalBottomSheetStates: ModalBottomSheetState
/**
 * This holds the menu entries in display order. It survives recomposition and repeated opens of
 * the sheet because it lives at file level, not in remember.
 */
var iconsSettingmenusScreen = arrayListOf<SettingEntitys>()
/**
 * The API level requirement applies to callers. The whole sheet, including the alarm entry,
 * assumes TIRAMISU or later.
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

    // The prompt flag is remembered and not saved, so it resets to false if this composable leaves
    // composition or the activity is recreated.
    var reuestAlarmPermission= remember{ mutableStateOf(false)}
    val oldtestmentbooklazycolumn = rememberLazyListState()
    val newtestmentbooklazycolumn = rememberLazyListState()
    // scope belongs to this composable's composition. coroutineScope comes from the caller. Both
    // keep running after the sheet flag is cleared, because only the content under that flag
    // leaves composition.
    var scope= rememberCoroutineScope()
    // The view model is scoped to the activity, so this is the same alarm view model instance that
    // other screens get from that activity.
    val model =  ViewModelProvider(activity)[alarmclock_viewModel::class.java]

    // Nothing is built or drawn unless the sheet flag is set. The menu list is also only filled
    // from here.
    if (modelbottomsheetsingleswipe.value) {


        // The list is shared at file level and built only while it is empty. Preference flags, app
        // type and label strings are therefore read once, on the first open, and later changes to
        // them appear only after the list is cleared. This check must stay ahead of the additions
        // below.
        if(iconsSettingmenusScreen.isEmpty()) {
            // These three entries, library (8), calendar (9) and alarm clock (10), are appended in
            // both app types after the search and daily verse entries.
            val entityss = arrayOf(
                SettingEntitys(8, R.drawable.ic_my_library, stringResource(id = R.string.label_mylibrary)),
                SettingEntitys(9, R.drawable.ic_calender, stringResource(id = R.string.festival_cal)),
                SettingEntitys(10, R.drawable.alarmmenulogo, stringResource(R.string.alarmclock))
            ).toList()
            // With APPTYPE 1 and every optional flag on, the order is old testament (1), new
            // testament (2), quotes (3), videos (4), wallpapers (5), search (6), daily verse (7),
            // library (8), calendar (9), alarm (10), miracle prayers (12), reading plan (13),
            // music (11), then subscription last. That is 14 entries, or 13 shown when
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
                val entity9 = SettingEntitys(10, R.drawable.dollar, stringResource(id = R.string.subscription))

                // The old testament entry is left out when APPTHEME is 6 or
                // DesignSixOldTestamentIsEnable is 1.
                if(utils.APPTHEME != 6 && utils.designSixOldTestamentIsEnable != 1) {
                    if (!iconsSettingmenusScreen.contains(entity3)) {
                        iconsSettingmenusScreen.add(entity3)
                    }
                }
                if (!iconsSettingmenusScreen.contains(entity4)) {
                    iconsSettingmenusScreen.add(entity4)
                }

                // Quotes are shown when either the image or the text category id is stored. Only
                // one quotes entry is added even when both are set.
                if (utils.sharedHelper.getString(activity, "imagecatid").isNullOrEmpty()) {
                    if (!utils.sharedHelper.getString(activity, "textcatid").isNullOrEmpty()) {
                        iconsSettingmenusScreen.add(entity5)
                    }
                } else {
                    iconsSettingmenusScreen.add(entity5)
                }
                // Videos and wallpapers each need their own stored category id. With an empty or
                // missing id the entry is left out, and taps on it are ignored anyway.
                if (!utils.sharedHelper.getString(activity, "videocatid").isNullOrEmpty()) {
                    iconsSettingmenusScreen.add(entity6)
                }

                if (!utils.sharedHelper.getString(activity, "wallcatid").isNullOrEmpty()) {
                    iconsSettingmenusScreen.add(entity7)
                }
                if (!iconsSettingmenusScreen.contains(entity1)) {
                    iconsSettingmenusScreen.add(entity1)
                }
                // The daily verse entry is hidden under the same design flag that hides the old
                // testament.
                if (!iconsSettingmenusScreen.contains(entity2) && utils.designSixOldTestamentIsEnable != 1) {
                    iconsSettingmenusScreen.add(entity2)
                }
                iconsSettingmenusScreen.addAll(entityss)
                if (!iconsSettingmenusScreen.contains(entity8)) {
                    iconsSettingmenusScreen.add(entity8)
                }
                // The reading plan needs the stored flag to be exactly 1. Any other value,
                // including a missing one, leaves it out.
                if (utils.sharedHelper.getInt(activity, "readingplanisenable") == 1) {
                    if (!iconsSettingmenusScreen.contains(entity88)) {
                        iconsSettingmenusScreen.add(entity88)
                    }
                }
                // The music entry needs both the enable flag set to 1 and a non-empty music app
                // id. The flag alone is not enough.
                if (utils.sharedHelper.getInt(activity, MUSIC_IS_ENABLE) == 1) {
                    if (!utils.sharedHelper.getString(activity, MUSIC_APP_ID)
                            .isNullOrEmpty()
                    ) {
                        if (!iconsSettingmenusScreen.contains(entitys)) {
                            iconsSettingmenusScreen.add(entitys)
                        }
                    }
                }
                // This must stay the final addition so that the size adjustment below hides
                // exactly this entry.
                if (!iconsSettingmenusScreen.contains(entity9)) {
                    iconsSettingmenusScreen.add(entity9)
                }
            }else{
                val entity1 = SettingEntitys(6, R.drawable.ic_search_1, stringResource(id = R.string.label_search))
                val entity2 = SettingEntitys(7, R.drawable.ic_verse_of_the_day, stringResource(id = R.string.label_dailyverse))
                // This label is a literal string, so unlike the other labels it is not taken from
                // resources.
                val entitys = SettingEntitys(11, R.drawable.continue_read, "Quran Books")
                val entitys1 = SettingEntitys(3, R.drawable.ic_quotes, activity.getString(R.string.label_Quotes))
                val entitys2 = SettingEntitys(4, R.drawable.ic_videos, activity.getString(R.string.label_Videos))
                val entitys3 = SettingEntitys(5, R.drawable.ic_wallpapers, stringResource(id = R.string.label_wallpapers))
                val entity9 = SettingEntitys(10, R.drawable.dollar, stringResource(id = R.string.subscription))
                // The list is empty at this point, so index 0 puts the Quran entry first in the
                // grid.
                if (!iconsSettingmenusScreen.contains(entitys)) {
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
                // This count assumes the subscription entry is the last item added, which both
                // build branches keep by adding entity9 last. Dropping one from the size hides
                // that entry without removing it from the list, so the ids of the other cells are
                // unchanged. The count is never negative, because every build adds the three
                // shared entries and the subscription entry.
                iconsSettingmenusScreen.size.minus(1)
            } else {
                iconsSettingmenusScreen.size
            }

        val configuration = LocalContext.current
        val source = MutableInteractionSource()

        AfterSbuscrption(
            navController,
            activity,
            modalBottomSheetStates, coroutineScope
        )
        // A tap anywhere outside the card closes the sheet. If audio is enabled, paused and has a
        // non-zero playback state, the same tap also brings the music player back.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(shadow)
                .clickable(
                    enabled = !reuestAlarmPermission.value,
                    onClick = {
                        if (AudioplayerEnable.value == 1) {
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
            // While the prompt is up it replaces the grid, so no menu entry can be tapped until it
            // is accepted or cancelled.
            if (reuestAlarmPermission.value) {
                // theme.value is parsed with android.graphics.Color.parseColor below, which throws
                // IllegalArgumentException if the string is not a colour it accepts.
                alarmPermission(
                    onCancel = {
                        disableAllActiveAlarmsWhenClickCancel(model,activity)
                        reuestAlarmPermission.value = false
                    },
                    requestPermission = {
                        activity.startActivity(
                            Intent(
                                ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                                Uri.parse("package:" + activity.packageName)
                            )
                        )
                        modelbottomsheetsingleswipe.value = false
                        reuestAlarmPermission.value = false
                    },
                    color = Color(android.graphics.Color.parseColor(theme.value)),
                    mContext = activity,
                    modifier = Modifier.align(Alignment.Center)

                )
            }else{

                // The empty no-ripple click handler makes the card take taps on its own area.
                // Without it, a tap between grid cells would reach the backdrop's clickable and
                // close the sheet.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable(onClick = {})
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter),
                    shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
                    backgroundColor = if (darkmode.value) {
                        Color.Black
                    } else {
                        Color.White
                    }
                ) {
                    // Tablets get 4 columns and other devices 3. The same TabDevice check picks
                    // the label size further down.
                    LazyVerticalGrid(columns = GridCells.Fixed(if (TabDevice(configuration)) 4 else 3),
                        content = {
                            items(modelbottomsheetmenusize_size) { data ->
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .indication(
                                            interactionSource = source,
                                            indication = rememberRipple(bounded = false)
                                        )
                                        .padding(bottom = 8.dp)
                                        .noRippleClickable {
                                            // Taps are dispatched by the entry's id, not by its
                                            // grid position. The visible order changes with
                                            // preferences, but each id keeps its own handling. Any
                                            // id added to the list needs a matching branch here,
                                            // and an id with no branch does nothing on tap.
                                            when (iconsSettingmenusScreen[data].id) {
                                                1 -> {
                                                    // Owners of the text purchase go straight to the old
                                                    // testament. Everyone else gets the purchase sheet,
                                                    // keyed by KEY and oldorNew, so the purchase screen
                                                    // knows what was asked for.
                                                    if (utils.sharedHelper.getInt(activity,
                                                            "isenable_by_purchase_Textcat"
                                                        ) == 1
                                                    ) {
                                                        modelbottomsheetsingleswipe.value = false
                                                        modelbottomsheetsingleswipe_state.value =
                                                            activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                        atclickingOntestments(activity)
                                                        // These three values tell the reading screen to open
                                                        // the old testament as text, not video, with
                                                        // fakeTestment at 0. The new testament branch
                                                        // differs only in oldBooktext being false.
                                                        utils.oldBooktext.value = true
                                                        utils.oldBooktextvideo.value = false
                                                        utils.fakeTestment.intValue = 0
                                                    } else {
                                                        utils.KEY.value = "textOldtestment"
                                                        oldorNew = "old"
                                                        coroutineScope.launch {
                                                            modalBottomSheetStates.show()
                                                        }
                                                    }
                                                }

                                                2 -> {


                                                    // The book list popup takes priority only for users
                                                    // without the text purchase. With the purchase, the
                                                    // popup is skipped and the new testament opens
                                                    // directly.
                                                    if (utils.showPopupwhenNewTestmentTap.value && (utils.sharedHelper.getInt(
                                                            activity,
                                                            "isenable_by_purchase_Textcat"
                                                        ) != 1)
                                                    ) {
                                                        bookListPopup.targetState = true
                                                    } else {
                                                        if (utils.sharedHelper.getInt(
                                                                activity,
                                                                "isenable_by_purchase_Textcat"
                                                            ) == 1
                                                        ) {
                                                            modelbottomsheetsingleswipe.value =
                                                                false
                                                            modelbottomsheetsingleswipe_state.value =
                                                                activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                            atclickingOntestments(activity)
                                                            utils.oldBooktext.value = false
                                                            utils.oldBooktextvideo.value = false
                                                            utils.fakeTestment.intValue = 0
                                                        } else {
                                                            utils.KEY.value = "textNewtestment"
                                                            oldorNew = "new"
                                                            coroutineScope.launch {
                                                                // These flags are set inside the coroutine just
                                                                // before show(), so they are already in place when
                                                                // the sheet's content reads them.
                                                                modal_openbuy =
                                                                    true
                                                                modal_openbuy_rest =
                                                                    false
                                                                modalBottomSheetStates.show()
                                                            }
                                                        }
                                                    }
                                                }

                                                3 -> {
                                                    if (!utils.sharedHelper.getString(
                                                            activity,
                                                            "textcatid"
                                                        ).isNullOrEmpty()
                                                    ) {
                                                        // A value of 0 routes the open through
                                                        // GlideToVectorYou's trigger with the stored
                                                        // category icon. Any other value runs the same steps
                                                        // directly. Both paths must stay in step.
                                                        var fakeverse = FakeverseEnable(activity)
                                                        if (fakeverse == 0) {
                                                            GlideToVectorYou.justTriggerRequestListener(
                                                                requestListener = object :
                                                                    GlideToVectorYou.onJustTriggerListener {
                                                                    override fun onTriggerNow() {
                                                                        scope.launch {
                                                                            modelbottomsheetsingleswipe.value =
                                                                                false
                                                                            modelbottomsheetsingleswipe_state.value =
                                                                                activity.getString(
                                                                                    R.string.singleverseBottomSheetStatetOpen
                                                                                )
                                                                            // Each category opens its own pager page: quotes 2,
                                                                            // wallpapers 3, videos 4. Search, library and
                                                                            // miracle prayers use page 1.
                                                                            coroutineScope.launch {
                                                                                pagerState.scrollToPage(
                                                                                    2
                                                                                )
                                                                            }
                                                                            Navigation = true
                                                                            oldbooktextvideomedia =
                                                                                "textcat"
                                                                            // text_categoryId is set before media() is called,
                                                                            // so it must stay ahead of that call. The quote,
                                                                            // video and wallpaper paths each read it from a
                                                                            // different string resource.
                                                                            text_categoryId =
                                                                                activity.getString(
                                                                                    R.string.text_categoryId
                                                                                )
                                                                            media(
                                                                                activity,
                                                                                oldbooktextvideomedia!!
                                                                            )
                                                                        }
                                                                    }

                                                                },
                                                                url = utils.sharedHelper.getString(
                                                                    activity,
                                                                    "texticon"
                                                                ).toString(),
                                                                mContext = activity,
                                                                modifier = Modifier.size(35.dp),
                                                                tint1 = ColorFilter.tint(
                                                                    theme.value.toComposeColor()
                                                                ),
                                                            )
                                                        } else {
                                                            modelbottomsheetsingleswipe.value =
                                                                false
                                                            modelbottomsheetsingleswipe_state.value =
                                                                activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                            coroutineScope.launch {
                                                                pagerState.scrollToPage(
                                                                    2
                                                                )
                                                            }
                                                            Navigation = true
                                                            oldbooktextvideomedia = "textcat"
                                                            text_categoryId = activity.getString(
                                                                R.string.text_categoryId
                                                            )
                                                            media(
                                                                activity,
                                                                oldbooktextvideomedia!!
                                                            )
                                                        }
                                                    }
                                                }

                                                4 -> {
                                                    if (!utils.sharedHelper.getString(
                                                            activity,
                                                            "videocatid"
                                                        ).isNullOrEmpty()
                                                    ) {
                                                        // This follows the same pattern as quotes. A value
                                                        // of 0 defers through the icon trigger, anything
                                                        // else opens at once, and both paths set the same
                                                        // state.
                                                        val fakeVideoEnable =
                                                            utils.fakevid(activity)
                                                        if (fakeVideoEnable == 0) {
                                                            GlideToVectorYou.justTriggerRequestListener(
                                                                requestListener = object :
                                                                    GlideToVectorYou.onJustTriggerListener {
                                                                    override fun onTriggerNow() {
                                                                        scope.launch {
                                                                            modelbottomsheetsingleswipe.value =
                                                                                false
                                                                            modelbottomsheetsingleswipe_state.value =
                                                                                activity.getString(
                                                                                    R.string.singleverseBottomSheetStatetOpen
                                                                                )
                                                                            coroutineScope.launch {
                                                                                pagerState.scrollToPage(
                                                                                    4
                                                                                )
                                                                            }
                                                                            Navigation = true
                                                                            oldbooktextvideomedia =
                                                                                "videocat"
                                                                            text_categoryId =
                                                                                activity.getString(
                                                                                    R.string.vid_categoryId
                                                                                )
                                                                            media(
                                                                                activity = activity,
                                                                                type = oldbooktextvideomedia!!
                                                                            )
                                                                        }
                                                                    }

                                                                },
                                                                url = utils.sharedHelper.getString(
                                                                    activity,
                                                                    "videoicon"
                                                                ).toString(),
                                                                mContext = activity,
                                                                modifier = Modifier.size(35.dp),
                                                                tint1 = ColorFilter.tint(
                                                                    theme.value.toComposeColor()
                                                                ),
                                                            )
                                                        } else {
                                                            modelbottomsheetsingleswipe.value =
                                                                false
                                                            modelbottomsheetsingleswipe_state.value =
                                                                activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                            coroutineScope.launch {
                                                                pagerState.scrollToPage(4)
                                                            }
                                                            Navigation = true
                                                            oldbooktextvideomedia = "videocat"
                                                            text_categoryId = activity.getString(
                                                                R.string.vid_categoryId
                                                            )
                                                            media(
                                                                activity,
                                                                oldbooktextvideomedia!!
                                                            )
                                                        }
                                                    }
                                                }

                                                5 -> {
                                                    if (!utils.sharedHelper.getString(
                                                            activity,
                                                            "wallcatid"
                                                        ).isNullOrEmpty()
                                                    ) {
                                                        // A value of 0 defers through the wallpaper icon
                                                        // trigger. Any other value opens page 3 at once.
                                                        val fakeWallEnable =
                                                            utils.fakewall(activity)
                                                        if (fakeWallEnable == 0) {
                                                            GlideToVectorYou.justTriggerRequestListener(
                                                                requestListener = object :
                                                                    GlideToVectorYou.onJustTriggerListener {
                                                                    override fun onTriggerNow() {
                                                                        modelbottomsheetsingleswipe.value =
                                                                            false
                                                                        modelbottomsheetsingleswipe_state.value =
                                                                            activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                                        coroutineScope.launch {
                                                                            pagerState.scrollToPage(
                                                                                3
                                                                            )
                                                                        }
                                                                        oldbooktextvideomedia =
                                                                            "wallCat"
                                                                        text_categoryId =
                                                                            activity.getString(
                                                                                R.string.wall_categoryId
                                                                            )
                                                                        media(
                                                                            activity,
                                                                            oldbooktextvideomedia!!
                                                                        )
                                                                    }

                                                                },
                                                                url = utils.sharedHelper.getString(
                                                                    activity,
                                                                    "wallicon"
                                                                ).toString(),
                                                                mContext = activity,
                                                                modifier = Modifier.size(35.dp),
                                                                tint1 = ColorFilter.tint(
                                                                    theme.value.toComposeColor()
                                                                ),
                                                            )
                                                        } else {
                                                            modelbottomsheetsingleswipe.value =
                                                                false
                                                            modelbottomsheetsingleswipe_state.value =
                                                                activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                            coroutineScope.launch {
                                                                pagerState.scrollToPage(3)
                                                            }
                                                            oldbooktextvideomedia = "wallCat"
                                                            text_categoryId = activity.getString(
                                                                R.string.wall_categoryId
                                                            )
                                                            media(
                                                                activity,
                                                                oldbooktextvideomedia!!
                                                            )
                                                        }
                                                    }
                                                }

                                                6 -> {
                                                    modelbottomsheetsingleswipe.value = false
                                                    modelbottomsheetsingleswipe_state.value =
                                                        activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                    coroutineScope.launch {
                                                        pagerState.scrollToPage(1)
                                                    }
                                                }

                                                7 -> {
                                                    val interstitialNo =
                                                        utils.sharedHelper.getInt(
                                                            activity,
                                                            interstitialNos
                                                        )
                                                    val thisIntertial =
                                                        utils.sharedHelper.getInt(
                                                            activity,
                                                            interstitialCounter
                                                        )
                                                    val dailyverseInterstitial =
                                                        dailyverseInterstitials.value
                                                    // The interstitial counter is only used when
                                                    // KEY_Interstitial is positive. Otherwise the daily
                                                    // verse opens directly and the counter is left
                                                    // alone.
                                                    if (utils.KEY_Interstitial > 0) {
                                                        // The ad is due once the stored counter reaches the
                                                        // stored threshold. For example, with a threshold of
                                                        // 3 and a counter starting at 0, taps seeing 0, 1
                                                        // and 2 open the daily verse and raise the counter
                                                        // to 3. The fourth tap sees 3, shows the ad, and the
                                                        // dismiss callback resets the counter to 0.
                                                        if (dailyverseInterstitial == true && (thisIntertial >= interstitialNo)) {
                                                            if (manageractivity.value) {
                                                                showInterstitialWithDismiss(
                                                                    interstitialNo,
                                                                    thisIntertial,
                                                                    dailyverseInterstitial,
                                                                    activity,
                                                                    {
                                                                        AnalyticsClass(activity).LogEvent(
                                                                            "event",
                                                                            "app_open",
                                                                            "App Open Ad",
                                                                            "Interstitial",
                                                                            ""
                                                                        )
                                                                        // The counter is reset only after the ad is
                                                                        // dismissed, and the daily verse opens from the same
                                                                        // callback, so it appears after the ad rather than
                                                                        // under it.
                                                                        utils.sharedHelper.putInt(
                                                                            activity,
                                                                            interstitialCounter,
                                                                            0
                                                                        )
                                                                        new_home_Dailyverse(
                                                                            activity,
                                                                            coroutineScope,
                                                                            clipboardManager
                                                                        )
                                                                    })
                                                            }
                                                        } else {
                                                            new_home_Dailyverse(
                                                                activity,
                                                                coroutineScope,
                                                                clipboardManager
                                                            )
                                                            // The counter is read again here instead of reusing
                                                            // thisIntertial, and it goes up by one only on taps
                                                            // that skipped the ad.
                                                            utils.sharedHelper.putInt(
                                                                activity,
                                                                interstitialCounter,
                                                                (utils.sharedHelper.getInt(
                                                                    activity,
                                                                    interstitialCounter
                                                                ) + 1)
                                                            )
                                                        }
                                                    } else {
                                                        new_home_Dailyverse(
                                                            activity,
                                                            coroutineScope,
                                                            clipboardManager
                                                        )
                                                    }
                                                }

                                                8 -> {
                                                    modelbottomsheetsingleswipe.value = false
                                                    modelbottomsheetsingleswipe_state.value =
                                                        activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                    scope.launch {
                                                        pagerState.scrollToPage(1)
                                                    }
                                                    // Preferences are saved and the library flag set
                                                    // before the library screen opens.
                                                    savePrefrence(activity)
                                                    library = true
                                                    goToMylibraryToScreenToScreen(activity)
                                                }

                                                9 -> {
                                                    // Calendar, alarm clock and reading plan are all
                                                    // gated on alarmbuy. Without it they show the
                                                    // purchase sheet, and the KEY value tells that sheet
                                                    // which entry was tapped.
                                                    if (utils.alarmbuy.value == true) {
                                                        modelbottomsheetsingleswipe.value = false
                                                        modelbottomsheetsingleswipe_state.value =
                                                            activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                        // The stored region icon goes to the calendar
                                                        // activity as an extra under the same key it is
                                                        // stored with.
                                                        Intent(
                                                            activity,
                                                            Festival_calandar::class.java
                                                        ).also { it1 ->
                                                            it1.putExtra(
                                                                "regioicon",
                                                                utils.sharedHelper.getString(
                                                                    activity,
                                                                    "regioicon"
                                                                )
                                                            )
                                                            activity.startActivity(it1)
                                                        }
                                                    } else {
                                                        // This key is also used by the reading plan entry,
                                                        // so both lead to the same purchase offer.
                                                        utils.KEY.value = "calendar"
                                                        coroutineScope.launch {
                                                            modal_openbuy =
                                                                true
                                                            modal_openbuy_rest =
                                                                false
                                                            modalBottomSheetStates.show()
                                                        }
                                                    }
                                                }

                                                10 -> {
                                                    if (utils.alarmbuy.value == true) {
                                                        // This is a strict comparison, so only releases
                                                        // above TIRAMISU take this path. On TIRAMISU itself
                                                        // the else branch below runs and checks only the
                                                        // exact-alarm permission.
                                                        if (Build.VERSION.SDK_INT >
                                                            Build.VERSION_CODES.TIRAMISU
                                                        ) {
                                                            // Without notification permission, the sheet stays
                                                            // open and only the system request is raised.
                                                            // pushAlarmPermission is set before the request so
                                                            // it is already true when the result comes back.
                                                            if (ActivityCompat.checkSelfPermission(
                                                                    activity,
                                                                    POST_NOTIFICATIONS
                                                                ) != PackageManager.PERMISSION_GRANTED
                                                            ) {
                                                                pushAlarmPermission = true
                                                                ActivityCompat.requestPermissions(
                                                                    activity,
                                                                    arrayOf(
                                                                        POST_NOTIFICATIONS
                                                                    ),
                                                                    POST_NOTIFICATIONS_CODE
                                                                )
                                                            } else {
                                                                modelbottomsheetsingleswipe.value =
                                                                    false
                                                                modelbottomsheetsingleswipe_state.value =
                                                                    activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                                // The sheet is closed before this call. Any
                                                                // exception it throws is swallowed, which leaves the
                                                                // sheet closed with neither the prompt nor
                                                                // rescheduling.
                                                                try {
                                                                    // The first callback shows the in-sheet exact-alarm
                                                                    // prompt. The second runs when scheduling can go
                                                                    // ahead and checks, cancels or reschedules the
                                                                    // stored alarms.
                                                                    model.requestAlarmpermissionTiramisu(
                                                                        activity,
                                                                        {
                                                                            reuestAlarmPermission.value =
                                                                                true
                                                                        },
                                                                        {
                                                                            checAndcancel_Or_rescheduleAlarms(
                                                                                model,
                                                                                activity
                                                                            )
                                                                        })
                                                                } catch (e: java.lang.Exception) {
                                                                }
                                                            }
                                                        } else {
                                                            modelbottomsheetsingleswipe.value =
                                                                false
                                                            modelbottomsheetsingleswipe_state.value =
                                                                activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                            // hasAlarmPermission decides between showing the
                                                            // prompt and going straight to rescheduling. The
                                                            // sheet flag is cleared first in both cases.
                                                            if (!activity.hasAlarmPermission(activity)) {
                                                                reuestAlarmPermission.value =
                                                                    true
                                                            } else {
                                                                checAndcancel_Or_rescheduleAlarms(
                                                                    model,
                                                                    activity
                                                                )
                                                            }
                                                        }
                                                    } else {
                                                        utils.KEY.value = "AlarmClock"
                                                        coroutineScope.launch {
                                                            modal_openbuy =
                                                                true
                                                            modal_openbuy_rest =
                                                                false
                                                            modalBottomSheetStates.show()
                                                        }
                                                    }
                                                }

                                                11 -> {
                                                    // Any exception thrown while setting up music or the
                                                    // Quran books is swallowed, and the tap then has no
                                                    // visible effect.
                                                    try {
                                                        if (utils.APPTYPE == 1){
                                                            // The shared music state is filled in before the
                                                            // icon trigger fires, because the deferred callback
                                                            // and the player read it from utils.
                                                            val bibleModels = BibleModels(utils.MUSIC_BUTTON_ID, "", 0)
                                                            utils.bibleModelMusic.value = bibleModels
                                                            utils.glideToVectoricon.value =  sharedHelper.getString(activity, MUSIC_ICON)
                                                            utils.homeicon.value = utils.MUSIC_ICON
                                                            utils.videocatid.value =sharedHelper.getString(activity, MUSIC_APP_ID)
                                                            utils.wallpaperId.value =activity.getString(R.string.musicId)

                                                            utils.bible_name.value = sharedHelper.getString(activity, MUSIC_BAR_NAME).toString()
                                                            utils.books_name.value = bible_heading_name_text.value
                                                                GlideToVectorYou.justTriggerRequestListener(
                                                                    requestListener = object :
                                                                        GlideToVectorYou.onJustTriggerListener {
                                                                        override fun onTriggerNow() {
                                                                            modelbottomsheetsingleswipe.value = false
                                                                            modelbottomsheetsingleswipe_state.value =
                                                                                activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                                            if (utils.APPTYPE == 1) {
                                                                                // The verse lists are reset before the link for the
                                                                                // stored music button id is requested, so the player
                                                                                // does not start with another book's verses.
                                                                                utils.fullBibleVerseList.value.clear()
                                                                                utils.newbooksVerseList = arrayListOf()
                                                                                utils.oldbooksVerseList = arrayListOf()
                                                                                musicUtils.initialiArrayList()
                                                                                val st10 = utils.sharedHelper.getString(activity, MUSIC_BUTTON_ID)
                                                                                GlideToVectorYou.justTriggerRequestListener(
                                                                                    requestListener = object :
                                                                                        OnJustTriggerListener {
                                                                                        override fun onTriggerNow() {
                                                                                            utils.bibleViewModel!!.getSqlDatalinkBible(st10.toString())
                                                                                            // Each time the link arrives, the player starts with
                                                                                            // the base URL plus that link, and translationType
                                                                                            // is stored as 0.
                                                                                            utils.lnkdata.observe(
                                                                                                activity
                                                                                            ) { linkurl: String ->
                                                                                                utils.datalinkurl.value = linkurl
                                                                                                musicUtils.startReadingBible(BaseLiveLinks + linkurl  , activity)
                                                                                                sharedHelper.putInt(activity, "translationType", 0)
                                                                                            }
                                                                                        }
                                                                                    }, activity,st10.toString(),
                                                                                    sharedHelper.getString(activity, MUSIC_ICON),
                                                                                    utils.rrIvQue!!, Modifier.size(35.dp))
                                                                            }
                                                                        }

                                                                    }, url = utils.sharedHelper.getString(activity, MUSIC_ICON).toString(),
                                                                    mContext = activity,
                                                                    modifier = Modifier.size(35.dp),
                                                                    tint1 = ColorFilter.tint(
                                                                        theme.value.toComposeColor()),
                                                                )
                                                        }else{
                                                            modelbottomsheetsingleswipe.value = false
                                                            modelbottomsheetsingleswipe_state.value =
                                                                activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                            // In the other app type this entry opens the Quran
                                                            // books view instead of music.
                                                            modelQuranBooks.value = true
                                                            LoadHtmlQuranBookDetails(activity)
                                                        }
                                                    } catch (e: java.lang.Exception) {
                                                    }
                                                }

                                                12 -> {
                                                    // Miracle prayers set both ids to 6 before taking
                                                    // the same library path as entry 8.
                                                    utils.APcurrentID.intValue = 6
                                                    utils.tempAp.intValue = 6
                                                    modelbottomsheetsingleswipe.value = false
                                                    modelbottomsheetsingleswipe_state.value =
                                                        activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                    coroutineScope.launch {
                                                        pagerState.scrollToPage(1)
                                                    }
                                                    savePrefrence(activity)
                                                    library = true
                                                    goToMylibraryToScreenToScreen(activity)
                                                }
                                                13 -> {
                                                    if (utils.alarmbuy.value == true) {
                                                        // The reading plan is checked for updates before
                                                        // navigation, and the sheet is closed after
                                                        // navigate() is called.
                                                        checkingReadingPlanUpdate(activity)
                                                        navController.navigate("readingplanMainAndDeveoionals_Screen")
                                                        modelbottomsheetsingleswipe.value = false
                                                        modelbottomsheetsingleswipe_state.value =
                                                            activity.getString(R.string.singleverseBottomSheetStatetOpen)
                                                    } else {
                                                        utils.KEY.value = "calendar"
                                                        coroutineScope.launch {
                                                            modal_openbuy =
                                                                true
                                                            modal_openbuy_rest =
                                                                false
                                                            modalBottomSheetStates.show()
                                                        }
                                                    }
                                                }
                                            }

                                        },
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // height(55) is applied before size(35), so the icon slot is
                                    // 55 tall and 35 wide. Swapping the two modifiers changes the
                                    // cell height.
                                    Image(
                                        painter = painterResource(id = iconsSettingmenusScreen[data].drawableid),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .height(55.dp)
                                            .size(35.dp),
                                        colorFilter = ColorFilter.tint(theme.value.toComposeColor())
                                    )
                                    // basicMarquee scrolls labels that are too long for the cell
                                    // instead of wrapping them. With fillMaxWidth, that is decided
                                    // by the column width.
                                    Text(
                                        text = iconsSettingmenusScreen[data].heading,
                                        textAlign = TextAlign.Center,
                                        color = if (darkmode.value) {
                                            white
                                        } else {
                                            black
                                        },
                                        fontFamily = fonterFamily
                                            .value,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .basicMarquee()
                                            .padding(5.dp, 5.dp, 5.dp, 0.dp),
                                        style = TextStyle(
                                            fontSize = if (TabDevice(configuration)){
                                                // Labels use 15sp on tablets and 11sp on phones,
                                                // chosen by the same TabDevice check as the column
                                                // count.
                                                15.sp
                                            }else{
                                                11.sp
                                            }
                                        )
                                    )
                                }
                            }
                        })
                }


            }
        }
    }
}
