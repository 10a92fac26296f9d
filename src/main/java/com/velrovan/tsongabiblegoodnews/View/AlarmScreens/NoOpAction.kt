/*
 * An empty action for places that need a callback that does nothing.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

fun NoOpAction() {}
