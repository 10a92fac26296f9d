/*
 * Draws one row of the daily verse list. A colored square card with the verse's day number sits
 * next to a label saying when the verse is dated. The verse body from dailyversecontent follows
 * below. The card color is read from colosList at indexofcolorlist. Both are Ref wrappers, so the
 * row uses whatever they hold when it composes. The label depends on the position: 0 and 1 use the
 * today and yesterday strings, 2 to 6 use convertToReadableDate, and later positions show month,
 * day and year.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

class VerseItemContent(
    private val index: Int,
    private val mainActivity: MainActivity,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: Ref.ObjectRef<MutableState<Boolean>>,
    private val navController: NavHostController,
    private val colosList: Ref.ObjectRef<List<Color>>,
    private val indexofcolorlist: Ref.IntRef
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier.wrapContentHeight()
        Column(
            modifier, horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val modifier2 = Modifier.fillMaxWidth()
            Box(
                modifier2,
                contentAlignment = Alignment.TopStart) {

                val dp = 10.dp
                val shape = RoundedCornerShape(dp)
                // This is a 60dp square with 10dp start padding and a 5dp black border, placed at
                // the Box's start edge. The label is centered in the same Box. indexofcolorlist
                // must be a valid position in colosList.
                val modifier3 = Modifier.size(60.dp).padding(start = dp).border(5.dp, Color.Black).align(Alignment.CenterStart)
                Card(
                    modifier3,
                    shape,
                    backgroundColor = colosList.element[indexofcolorlist.element],
                    content = { VerseDayNumberText(index)() }
                )

                val weekDateOfTheMonth: String
                // The labels for positions 0 and 1 come from string resources, so they follow the
                // app's localization rather than the timestamp.
                if (index == 0) {
                    weekDateOfTheMonth = mainActivity.resources.getString(R.string.daily_verse_today)
                } else if (index == 1) {
                    weekDateOfTheMonth =mainActivity.resources.getString(R.string.daily_verse_yesterday)
                } else if (index < 7) {
                    // For positions 2 through 6, the template only turns the result of
                    // convertToReadableDate into a String.
                    weekDateOfTheMonth = "${convertToReadableDate(dailyversedatas[index].timestamp)}"
                } else {
                    // From position 7 on, three default-locale formatters build the label. It is
                    // the short month name, the two-digit day and the four-digit year, separated
                    // by spaces.
                    val monthDateOfTheMonth = SimpleDateFormat("MMM").format(dailyversedatas[index].timestamp)
                    val dateOfTheMonth = SimpleDateFormat("dd").format(dailyversedatas[index].timestamp)
                    val yearOfTheMonth = SimpleDateFormat("yyyy").format(dailyversedatas[index].timestamp)
                    weekDateOfTheMonth = "$monthDateOfTheMonth $dateOfTheMonth $yearOfTheMonth"
                }
                // The size comes from utils.textcontent, not the default_fontSize used for the day
                // number.
                val fontSize = getNonScaledSp(utils.textcontent)
                val modifier4 = Modifier.padding(20.dp).align(Alignment.Center)
                Text(
                    text = weekDateOfTheMonth,
                    modifier = modifier4,
                    color = Color.Black,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)))
            }
            // The verse body goes below the header Box. The current state held by loadIssueHandler
            // is unwrapped here and passed along with the other arguments.
            dailyversecontent(index, mainActivity, toast ,loadIssueHandler.element, navController)
        }
    }
}
