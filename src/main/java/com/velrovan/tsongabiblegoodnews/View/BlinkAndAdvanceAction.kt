package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.MainActivity

// Counts blinks (stopping the blink hint after the third) and advances to the next verse background.
internal class BlinkAndAdvanceAction(
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        blink++
        if (blink > 2) {
            // Stored from the third call onward, when blink reaches 3.
            utils.sharedHelper.putBoolean(mainActivity, "onetimeblink", true)
        }
        istouchenable = 1
        // Wraps to the first background after the last one.
        if (index1 == utils.verseBackground.size - 1) {
            index1 = 0
        } else index1++
    }
}
