package com.velrovan.tsongabiblegoodnews.view

import android.content.Intent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlin.jvm.internal.Ref

// Grid content of the settings sheet (SettingButtonSheetGridContent) over the sheet's states.
internal fun settingButtonSheetGrid(
    navController: NavController,
    mainActivity: MainActivity,
    loginDialog: MutableState<Boolean>,
    intent: Intent,
    darkmode: MutableState<Boolean>,
    theme_statusbar: MutableState<Int>,
    theme: MutableState<String>,
    share_pref_valueis: MutableState<String>,
    fonterFamily: MutableState<FontFamily>,
    sliderPosition: MutableState<Float>,
    fontSpacing: MutableState<Float>,
    lineheight: MutableState<Float>,
    rate_us: MutableState<Boolean>,
    reuestAlarmPermission: MutableState<Boolean>,
    notificationOffDoggle: MutableState<Boolean>,
    timstramp: MutableState<Long>
): LazyGridScope.() -> Unit = SettingButtonSheetGridContent(
    navController, mainActivity, loginDialog, intent, darkmode, theme_statusbar, theme, share_pref_valueis,
    fonterFamily, sliderPosition, fontSpacing, lineheight,
    Ref.ObjectRef<MutableState<Boolean>>().apply { element = rate_us },
    reuestAlarmPermission, notificationOffDoggle,
    Ref.ObjectRef<MutableState<Long>>().apply { element = timstramp }
)
