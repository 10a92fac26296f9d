/*
 * Builds the two items of the quote editor's share dropdown as a composable taking a ColumnScope.
 * Each item's enabled state is read from a flag shared through a Ref, so the menu recomposes when
 * an action changes that flag. Each click goes to its own action object, which receives the same
 * Refs.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.view.ScreenshotState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class TextquoteseditorAlertDropdownContent(
    private val textsharehandle: Ref.ObjectRef<MutableState<Boolean>>,
    private val buttonclick: Ref.ObjectRef<MutableState<Boolean>>,
    private val expand: Ref.ObjectRef<MutableState<Boolean>>,
    private val buttonHider: Ref.ObjectRef<MutableState<Boolean>>,
    private val hider: Ref.ObjectRef<MutableState<Boolean>>,
    private val coroutineScope: Ref.ObjectRef<CoroutineScope>,
    private val screenshotState: ScreenshotState
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Share option
        val shouldExecuteShare = textsharehandle.element.value
        DropdownMenuItem(
            onClick = ShareTextSetup(textsharehandle, expand),
            enabled = shouldExecuteShare
        ) {
            Text(text = "Text share")
        }

        // Image share option
        val shouldExecuteSave = buttonclick.element.value
        DropdownMenuItem(
            onClick = TextquoteseditorAlertDelayedAction(
                buttonclick,
                buttonHider,
                hider,
                coroutineScope,
                screenshotState,
                expand
            ),
            enabled = shouldExecuteSave
        ) {
            Text(text = "Image share")
        }
    }
}
