/*
 * Holds an hour and a minute together as one value.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

data class timevalue(
    val hour: Int,
    val minite: Int
)
