/*
 * Renders one cell of a settings grid as a clickable column holding an icon and a label, both read
 * from iconsSetting at the grid index. The class is itself a composable function of the grid item
 * scope and the index, so it can be passed wherever a lazy grid expects item content. Its
 * constructor holds shared MutableState values and references, and on each tap most of them are
 * handed to a SettingItemClickAction built for that index. Only notificationOffDoggle and
 * timstramp are read here, to decide whether the cell whose item id is 3 shows a time under its
 * icon. Reading darkmode when picking text colours means a change to that state recomposes the
 * cell with the new colour.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

class SettingButtonSheetItemContent(
    private val navController: NavController,
    private val mainActivity: MainActivity,
    private val loginDialog: MutableState<Boolean>,
    private val intent: Intent,
    private val darkmode: MutableState<Boolean>,
    private val themeStatusbar: MutableState<Int>,
    private val theme: MutableState<String>,
    private val sharePrefValueis: MutableState<String>,
    private val fonterFamily: MutableState<FontFamily>,
    private val sliderPosition: MutableState<Float>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,
    private val rateUs: Ref.ObjectRef<MutableState<Boolean>>,
    private val reuestAlarmPermissionDelegate: MutableState<Boolean>,
    private val notificationOffDoggle: MutableState<Boolean>,
    private val timstramp: Ref.ObjectRef<MutableState<Long>>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    /**
     * The index must be a valid position in iconsSetting, because the icon, the id and the label
     * are all read from it by that index.
     */
    @Composable
    override operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // A new SettingItemClickAction is built on every composition and passed as the onClick
        // lambda, so the tap always acts on the current index and on the states as they are at
        // that moment.
        Column(
            modifier = Modifier
                .clickable(
                    onClick = SettingItemClickAction(
                        index,
                        navController,
                        mainActivity,
                        loginDialog,
                        intent,
                        darkmode,
                        themeStatusbar,
                        theme,
                        sharePrefValueis,
                        fonterFamily,
                        sliderPosition,
                        fontSpacing,
                        lineheight,
                        rateUs,
                        reuestAlarmPermissionDelegate
                    )
                )
                .wrapContentSize()
                .padding(top = 10.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The branch goes by the item's id, not by its position in the grid, so reordering
            // iconsSetting moves the time display along with the item. The id 0 branch and the
            // else branch draw the same padded icon.
            when (iconsSetting[index].id) {
                3 -> {
                    // This item also shows the stored time while the toggle is on
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // While the toggle is on, the padding drops from 10dp to 0dp, which leaves
                        // room for the time text inside the same cell.
                        Image(
                            painter = painterResource(id = iconsSetting[index].img),
                            contentDescription = "painters",
                            modifier = Modifier
                                .padding(if (notificationOffDoggle.value) 0.dp else 10.dp)
                                .size(utils.settingIcons.dp)
                        )
                        // The timestamp is read as epoch milliseconds and formatted on a 12-hour
                        // clock with an AM/PM marker, using the default locale and time zone. For
                        // example, a value that falls at 14:05 local time shows as "02:05 PM". The
                        // !! throws if the ref's element is null, so timstramp must be filled
                        // before this toggle turns on.
                        if (notificationOffDoggle.value) Text(
                            text = SimpleDateFormat("hh:mm a").format(Date(timstramp.element!!.value)),
                            modifier = Modifier.padding(bottom = 2.dp),
                            color = if (darkmode.value) Color.White else Color.Black,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular))
                        )
                    }
                }

                0 -> {
                    Image(
                        painter = painterResource(id = iconsSetting[index].img),
                        contentDescription = "painters",
                        modifier = Modifier
                            .padding(10.dp)
                            .size(utils.settingIcons.dp)
                    )
                }

                else -> {
                    Image(
                        painter = painterResource(id = iconsSetting[index].img),
                        contentDescription = "painters",
                        modifier = Modifier
                            .padding(10.dp)
                            .size(utils.settingIcons.dp)
                    )
                }
            }
            // The label sits in its own full-width column so it stays centred under the icon,
            // whichever branch drew the icon above it.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With full width and centred alignment, a long name wraps within the cell instead
                // of widening it. Its colour follows darkmode in the same way as the time text.
                Text(
                    text = iconsSetting[index].name,
                    modifier = Modifier.fillMaxWidth(),
                    color = if (darkmode.value) Color.White else Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
