/*
 * When invoked, calls the activity's initShareIntent extension with the fixed string "Report".
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.initShareIntent

class ReportEmailAction(private val mainActivity: MainActivity) : () -> Unit {

    override fun invoke() {
        mainActivity.initShareIntent("Report")
    }
}
