/*
 * Closes the activity and those below it sharing its affinity, then calls finish.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.MainActivity

class MenuScreenExitAction(private val mainActivity: MainActivity) : () -> Unit {
    override fun invoke() {
        mainActivity.finishAffinity()
        mainActivity.finish()
    }
}
