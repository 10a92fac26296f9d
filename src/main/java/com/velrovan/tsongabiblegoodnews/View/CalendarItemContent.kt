/*
 * Renders the top of a month calendar inside a lazy list item: a card with the month and year,
 * previous and next arrow icons, and a row of weekday labels. The class holds shared mutable boxes
 * (the year state, a loader flag and two step counters) and hands them to the arrow click
 * handlers, so a click changes the same state this header reads. Whether each arrow is enabled is
 * worked out again on every composition from popup, festival_year and month.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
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
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlin.jvm.internal.Ref

/**
 * The Ref boxes are passed by reference, so PreviousMonthClick and NextMonthClick get the same
 * IntRef and ObjectRef instances held here, and any change they make through element is visible to
 * whoever created them.
 */
class CalendarItemContent(
    private val festival_year: Ref.ObjectRef<MutableState<Int>>,
    private val decrement: Ref.IntRef,
    private val apiloader: Ref.ObjectRef<MutableState<Boolean>>,
    private val mainActivity: MainActivity,
    private val increment: Ref.IntRef,
) {

    /**
     * Declared as an operator extension on LazyItemScope, so it can only be called inside a lazy
     * item block, written as CalendarItemContent(...)() in the same way the card calls
     * CalendarMonthYearContent(festival_year)().
     */
    @Composable
    operator fun LazyItemScope.invoke() {

        // An empty Spacer takes its size from padding alone: 7dp on each side makes a 14dp square,
        // and the next one makes a 10dp square.
        Spacer(modifier = Modifier.padding(7.dp))

        Spacer(modifier = Modifier.padding(5.dp))


        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The fixed-size card shows the month and festival_year through CalendarMonthYearContent.
            Card(
                modifier = Modifier
                    .height(40.dp)
                    .width(170.dp),
                shape = RoundedCornerShape(5.dp),
                backgroundColor =  Color(android.graphics.Color.parseColor("#F3F3F3")),
                content = { CalendarMonthYearContent(festival_year)() },
            )
            // The previous arrow is disabled while the popup is shown or at January 2017
            val image_clickable = if(!popup.value) {
                // Reading festival_year.element.value during composition subscribes this item to
                // that state, so the arrows are worked out again when the year changes. Both
                // checks must match to disable the arrow: year 2017 with month "January" gives
                // "Jan" and false, while 2018 with any month gives true.
                if (festival_year.element.value == 2017) {
                    // substring(0, 3) needs month to hold at least three characters, and a shorter
                    // string throws StringIndexOutOfBoundsException during composition. The
                    // comparison is case-sensitive.
                    if (month.substring(0, 3) == "Jan") false else true
                } else true
            }else{
                false
            }

            // One flag drives both clickable's enabled and the tint, so a disabled arrow ignores
            // taps and is drawn LightGray. A new PreviousMonthClick is built on each recomposition
            // with the current refs.
            Icon(painterResource(id = R.drawable.up),"", modifier = Modifier.padding(5.dp)
                .size(30.dp)
                .clickable( enabled = image_clickable,
                onClick = PreviousMonthClick(
                    decrement,
                    festival_year,
                    apiloader,
                    mainActivity))
                ,
                tint = if (image_clickable) blackcolor else Color.LightGray)
            // The next arrow is disabled while the popup is shown or at December 2028
            val image_clickABLE = if(!popup.value) {
                // This mirrors the lower-bound check: year 2028 with "December" gives "Dec" and
                // disables the arrow, while 2028 with "November" leaves it enabled.
                if (festival_year.element.value == 2028) {
                    if (month.substring(0, 3) == "Dec") false else true
                } else true
            }else{
                false
            }
            // The down icon is wired to NextMonthClick with increment in place of decrement, and
            // otherwise matches the previous arrow.
            Icon(painterResource(id = R.drawable.down),"", modifier = Modifier.padding(5.dp)
                .size(30.dp)
                .clickable( enabled = image_clickABLE,
                    onClick = NextMonthClick(
                        increment,
                        festival_year,
                        apiloader,
                        mainActivity))
                ,
                tint = if (image_clickABLE) blackcolor else Color.LightGray)

        }
        Spacer(modifier = Modifier.padding(5.dp))

        // The weekday header runs Sunday to Saturday with SpaceEvenly across the full width. Its
        // labels come from string resources through mainActivity.
        Row(
            modifier = Modifier.fillMaxWidth().background(card_color),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Only Sunday is red. For the other six days, parseColor turns "#4285F4" into an ARGB
            // int, which Color wraps.
            Text( mainActivity.resources.getString(R.string.label_Sun), color = Color.Red, fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight =  FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
            Text( mainActivity.resources.getString(R.string.label_Mon), color = Color(android.graphics.Color.parseColor("#4285F4")), fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight =  FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
            Text( mainActivity.resources.getString(R.string.label_Tue), color = Color(android.graphics.Color.parseColor("#4285F4")), fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight =  FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
            Text( mainActivity.resources.getString(R.string.label_Wed), color = Color(android.graphics.Color.parseColor("#4285F4")), fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight =  FontWeight.Bold)
            Text( mainActivity.resources.getString(R.string.label_Thu), color = Color(android.graphics.Color.parseColor("#4285F4")), fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight =  FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
            Text( mainActivity.resources.getString(R.string.label_Fri), color = Color(android.graphics.Color.parseColor("#4285F4")), fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight =  FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
            Text( mainActivity.resources.getString(R.string.label_Sat), color = Color(android.graphics.Color.parseColor("#4285F4")), fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight =  FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
        }

    }

}
