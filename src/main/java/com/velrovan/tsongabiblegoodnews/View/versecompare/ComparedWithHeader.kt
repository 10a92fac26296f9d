/*
 * Draws one lazy list item: a centered header reading "Compared with" between two gray rules, with
 * a spacer above and below it. Only the label color depends on isDark, and both rules stay the
 * same gray.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ComparedWithHeader(
    private val isDark: Boolean
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Modifier.padding on an empty Spacer adds 5.dp on every side, so the Spacer takes about
        // 10.dp of height above the row.
        Spacer(modifier = Modifier.padding(5.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two fixed 100.dp rules plus the label need over 200.dp of width, and
            // Arrangement.Center keeps the group centered when the row is wider.
            Divider(
                modifier = Modifier.width(100.dp),
                color = Color(android.graphics.Color.parseColor("#848484"))
            )

            Text(
                text = "Compared with",
                modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                color = if (isDark) Color(android.graphics.Color.parseColor("#d9d7d7")) else Color(
                    android.graphics.Color.parseColor("#848484")
                ),
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold
            )
            Divider(
                modifier = Modifier.width(100.dp),
                color = Color(android.graphics.Color.parseColor("#848484"))
            )
        }
        Spacer(modifier = Modifier.padding(5.dp))
    }
}
