package com.velrovan.tsongabiblegoodnews.view.video

// Grid (true) or list (false) of the video list, kept for the next visit.
@JvmField var selecte = true

fun setSelecte(value: Boolean) {
    selecte = value
}
