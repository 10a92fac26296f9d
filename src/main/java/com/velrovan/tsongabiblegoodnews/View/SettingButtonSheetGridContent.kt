/*
 * Supplies the settings sheet's lazy grid content as a function over LazyGridScope. It holds
 * navigation, the activity, an intent and a set of Compose states covering the dialog, dark mode,
 * theme, font, spacing, rating, alarm permission, notification and timestamp. It passes all of
 * them unchanged to SettingButtonSheetItemContent for every cell, so a state written by one item
 * is seen by the caller and by every other cell.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Intent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlin.jvm.internal.Ref

// Grid content of the settings sheet: one item per entry of iconsSetting
internal class SettingButtonSheetGridContent(

    private val navController: NavController,

    private val mainActivity: MainActivity,

    private val loginDialog: MutableState<Boolean>,
    private val intent: Intent,

    private val darkmode: MutableState<Boolean>,

    private val theme_statusbar: MutableState<Int>,

    private val theme: MutableState<String>,

    private val share_pref_valueis: MutableState<String>,
    private val fonterFamily: MutableState<FontFamily>,

    private val sliderPosition: MutableState<Float>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,

    private val rate_us: Ref.ObjectRef<MutableState<Boolean>>,

    private val reuestAlarmPermissionDelegate: MutableState<Boolean>,

    private val notificationOffDoggle: MutableState<Boolean>,

    private val timstramp: Ref.ObjectRef<MutableState<Long>>,
) : Function1<LazyGridScope, Unit> {
    /**
     * Serves as the content lambda of a lazy grid, so each call sizes the grid from the current
     * iconsSetting.
     */
    override fun invoke(gridScope: LazyGridScope) {
        // The cell count is read from iconsSetting.size on each call. Each cell builds its own
        // SettingButtonSheetItemContent and calls it with the item scope and the cell index, so
        // the third cell gets index 2.
        gridScope.items(
            count = iconsSetting.size,
            itemContent =  { SettingButtonSheetItemContent(
                navController,
                mainActivity,loginDialog,intent,darkmode,theme_statusbar,
                theme,share_pref_valueis,fonterFamily,sliderPosition,
                fontSpacing,lineheight,rate_us, reuestAlarmPermissionDelegate,
                notificationOffDoggle,timstramp
            )(this, it) }
            )
    }

}
