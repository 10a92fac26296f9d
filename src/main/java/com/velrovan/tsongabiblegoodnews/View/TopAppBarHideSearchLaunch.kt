/*
 * A suspending scope extension with an empty body, which returns immediately.
 */
package com.velrovan.tsongabiblegoodnews.view

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.topAppBarHideSearchLaunch()  {
    }
