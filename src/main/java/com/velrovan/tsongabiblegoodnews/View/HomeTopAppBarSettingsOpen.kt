/*
 * When invoked, sets both settingMenu and sk to true.
 */
package com.velrovan.tsongabiblegoodnews.view

private object HomeTopAppBarSettingsOpen : () -> Unit {
    override fun invoke() {
        settingMenu.value = true
        sk.value = true
    }
}
