/*
 * Composable wrapper that calls shareAsText with the stored activity, so callers need to pass no
 * arguments.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable

import com.velrovan.tsongabiblegoodnews.MainActivity

internal class VerseOfTheDayShare(
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke() {
        shareAsText(mainActivity)
    }

}
