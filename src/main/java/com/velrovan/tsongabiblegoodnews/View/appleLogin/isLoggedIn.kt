package com.velrovan.tsongabiblegoodnews.view.appleLogin

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils

// Whether a user is signed in through the Apple login (login type "4").
suspend fun isLoggedIn(mainActivity: MainActivity): Boolean =
    !utils.sharedHelper.getString(mainActivity, utils.USER_ID).isNullOrEmpty() &&
        utils.sharedHelper.getString(mainActivity, utils.KEY_ACCOUNT_LOGIN) == "4"
