/*
 * After the pager animates to movingpage, logs the page, shows a fixed toast and clears
 * registerOtpVertificationLoader; these steps run only once the suspending scroll returns.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity

@ExperimentalPagerApi
suspend fun scrollToMovingPage(
    pagerstate: PagerState,
    movingpage: Int,
    mainActivity: MainActivity
) {
    pagerstate.animateScrollToPage(movingpage)
    println("moviepagecountvalue " + movingpage)
    utils.ToastMessage(
        mainActivity,
        "Otp Send Successfully"
    )
    registerOtpVertificationLoader = false
}
