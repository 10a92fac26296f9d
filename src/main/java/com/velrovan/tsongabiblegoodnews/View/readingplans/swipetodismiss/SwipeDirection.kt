/*
 * Lists the directions a swipe-to-dismiss gesture may take, including both ways.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans.swipetodismiss

enum class SwipeDirection {
    StartToEnd,
    EndToStart,
    Both,
}
