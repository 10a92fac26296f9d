/*
 * Returns the epoch milliseconds for this moment one day earlier.
 */
package com.velrovan.tsongabiblegoodnews.view.receivers

import java.util.Calendar

fun previousdaytimestamp_remove(): Long {
    val cal = Calendar.getInstance()
    cal.add(Calendar.DAY_OF_MONTH, -1)
    return cal.getTimeInMillis()
}
