/*
 * A () -> Unit callback that resets commonpopupvariable, then finishes the given activity and its
 * task.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.MainActivity

class ExitApp
    (
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // The popup variable is reset before the activity starts finishing.
        commonpopupvariable.value = utils.closeCommonPopup
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity.
        mainActivity.finishAffinity()
        mainActivity.finish()
    }
}
