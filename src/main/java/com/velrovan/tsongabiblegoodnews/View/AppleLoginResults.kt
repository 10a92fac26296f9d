/*
 * Reports login state by delegating straight to isLoggedIn for the given activity.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.appleLogin.isLoggedIn

suspend fun appleLoginResults(mainActivity: MainActivity): Boolean {
    return isLoggedIn(mainActivity)
}
