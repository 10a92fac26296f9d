/*
 * Flips the dark-mode flag each time an instance is invoked, so it can be passed anywhere a
 * no-argument callback is expected.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.MainActivity

class DarkModeToggle(private val mainActivity: MainActivity) : () -> Unit {
    override fun invoke() {
        toggleDarkMode()
    }

    private fun toggleDarkMode() {
        // The opposite value is stored under utils.dark and then read back, so darkmode.value
        // follows the stored flag: true stores false, and darkmode becomes false.
        if (darkmode.value) {
            utils.sharedHelper.putBoolean(
                mainActivity,
                utils.dark,
                false
            )
            darkmode.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
        } else {
            utils.sharedHelper.putBoolean(
                mainActivity,
                utils.dark,
                true
            )
            darkmode.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
        }
    }
}
