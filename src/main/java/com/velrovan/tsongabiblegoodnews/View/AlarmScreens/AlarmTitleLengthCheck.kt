/*
 * Stores the text as the alarm title only if it has at most 25 characters.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

fun AlarmTitleLengthCheck(it: String) {
            if (it.length<=25){
            alarmTitle= it}
    }
