/*
 * Holds reusable Compose content lambdas for a song search screen: white back-arrow, library and
 * music-player icons, a black search icon, spacers, and a per-index selectable chip for a lazy
 * list. The two icon-button lambdas wrap other lambdas from this object and read them each time
 * they compose, so reassigning an inner lambda changes the outer button too. The chip lambda
 * shares the selection through clickmode.value and takes its labels from searchcontent.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Every member is a mutable var, so callers can swap any piece of content at runtime.
 */
internal object SongsearchScreenParts {

    /**
     * Sized by utils.iconfortopbar, unlike lambda_3, which uses the default Icon size.
     */
    internal var lambda_1: (@Composable () -> Unit) = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null,
            modifier = Modifier.size(utils.iconfortopbar.dp),
            tint = Color.White
        )
    }

    internal var lambda_2: (@Composable () -> Unit) = {
        Spacer(modifier = Modifier.padding(8.dp))
    }

    internal var lambda_3: (@Composable () -> Unit) = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null,
            tint = Color.White,
        )
    }

    internal var lambda_4: (@Composable () -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_my_library),
            contentDescription = null,
            tint = Color.White
        )
    }

    internal var lambda_5: (@Composable () -> Unit) = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "",
            tint = Color.Black
        )
    }

    /**
     * The click handler is empty, so this button only shows lambda_5.
     */
    internal var lambda_6: (@Composable () -> Unit) = {
        IconButton(
            onClick = {},

            content = lambda_5
        )

    }

    internal var lambda_7: (@Composable () -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.musicplayericon),
            contentDescription = "",
            tint = Color.White
        )
    }

    /**
     * Like lambda_6, this has an empty click handler and shows lambda_7.
     */
    internal var lambda_8: (@Composable () -> Unit) = {
        IconButton(
            onClick = {},

            content = lambda_7
        )
    }

    /**
     * Tapping a chip stores its index in clickmode.value, so only the chip whose index equals that
     * value is styled as selected. For example, with clickmode.value = 2, chip 2 is white with
     * #15226D text, and chip 0 is #15226D with white text.
     */
    internal var lambda_9: (@Composable LazyItemScope.(index: Int) -> Unit) = { index ->
        // Selected chip gets a white card with dark text, the others the inverse
        var color: Int
        if (clickmode.value == index) {
            color = android.graphics.Color.parseColor("#FFFFFF")
        } else {
            color = android.graphics.Color.parseColor("#15226D")
        }
        val stroke = BorderStroke(1.dp, Color.White)
        Card(modifier=Modifier.clickable { clickmode.value =index },shape=RoundedCornerShape(10.dp),backgroundColor=Color(color),border=stroke){
            val text=searchcontent[index]
            // color is reused for the text here, after the Card has already taken its background,
            // so the two colours end up swapped.
            if (clickmode.value==index) {color=android.graphics.Color.parseColor("#15226D")}else{
                color= android.graphics.Color.parseColor("#FFFFFF")
            }

            // The Spacer that follows adds 5dp of padding around each chip, which separates
            // neighbouring chips.
            Text(text = text, modifier = Modifier.padding(start = 13.dp,top= 2.dp,end= 13.dp,bottom= 2.dp),Color(color),fontSize=16.sp,fontFamily = FontFamily(Font(
                R.font.regular)))
        }
        Spacer( modifier= Modifier.padding(5.dp))

    }

    /**
     * Empty content, so it draws nothing when used.
     */
    internal var lambda_10: (@Composable () -> Unit) = {

    }

}
