/*
 * Closes the settings menu by clearing the shared settingMenu flag.
 */
package com.velrovan.tsongabiblegoodnews.view

object SettingMenuClose :()->Unit{
    override fun invoke() {
        settingMenu.value=false
    }

}
