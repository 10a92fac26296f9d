/*
 * Lambda that only sets customShare.targetState to false when invoked.
 */
package com.velrovan.tsongabiblegoodnews.view

val DismissCustomShare = { customShare.targetState = false }
