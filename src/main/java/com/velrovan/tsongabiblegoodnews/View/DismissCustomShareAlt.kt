/*
 * Same effect as DismissCustomShare: invoking it sets customShare.targetState to false.
 */
package com.velrovan.tsongabiblegoodnews.view

val DismissCustomShareAlt = { customShare.targetState = false }
