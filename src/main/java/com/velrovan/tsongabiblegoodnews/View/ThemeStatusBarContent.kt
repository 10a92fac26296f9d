/*
 * Renders a popup body as a callable composable: a centered bold title from string resources, a
 * three-column lazy grid filled by HomeLazyGridContent, then a centered outlined close button and
 * a spacer. The activity and the shared integer state are handed to the grid content. This class
 * itself never reads or writes that state. Because the class implements @Composable () -> Unit, an
 * instance can be passed anywhere a composable content lambda is expected.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.OutlinedButton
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
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

class ThemeStatusBarContent(private val activity:MainActivity,private val state:MutableState<Int>): @Composable ()-> Unit{
    @Composable
    override fun invoke() {
        Column(modifier=Modifier, verticalArrangement= Arrangement.Top, horizontalAlignment= Alignment.Start){
                   Box(modifier= Modifier
                       .fillMaxWidth()
                       .height(40.dp),contentAlignment= Alignment.TopStart){
                       // The title is looked up again from the activity's resources on every
                       // recomposition.
                       val theme_color = activity.resources.getString(R.string.theme_color)
                       // The size is utils.default_fontSize plus two, so a default of 16 gives 18,
                       // converted by getNonScaledSp.
                       Text(color= Color.Black, text = theme_color, modifier= Modifier.align(Alignment.Center), fontSize = getNonScaledSp((utils.default_fontSize+2)), fontFamily = FontFamily(
                           Font(R.font.regular)
                       ), fontWeight = FontWeight.ExtraBold)
                   }
                   // Fixed(3) always gives three equal-width columns, whatever the screen width.
                   LazyVerticalGrid(columns = GridCells.Fixed(3), content = HomeLazyGridContent(activity ,state))
                   Box(modifier= Modifier
                       .fillMaxWidth()
                       .height(50.dp),contentAlignment= Alignment.TopStart){
                       // CloseCommonPopup is passed as a value, not called here.
                       OutlinedButton(onClick = CloseCommonPopup, modifier= Modifier.align(Alignment.Center), content = { HomeCloseLabel(activity) })

                   }

                   // The 8 dp padding on each side leaves 16 dp of space below the close button.
                   Spacer(modifier= Modifier
                       .padding(8.dp)
                       .background(Color.White))
                      }
}
}
