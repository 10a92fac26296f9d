/*
 * Click handler that sets settingMenu and sk to true, then launches topAppBarHideSearchLaunch
 * without waiting.
 */
package com.velrovan.tsongabiblegoodnews.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TopAppBarHideSearchOpen(
    private val coroutineScope: CoroutineScope,
): Function0<Unit> {
        override fun invoke() {
            settingMenu.value = true
            sk.value = true
            coroutineScope.launch { topAppBarHideSearchLaunch() }
    }
}
