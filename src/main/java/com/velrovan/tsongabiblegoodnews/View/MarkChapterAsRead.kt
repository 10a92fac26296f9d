/*
 * Records the current book and chapter as read through the mark view model. It also switches the
 * shared popup state to the mark-as-read popup and refreshes markbutton from the store.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.MarkAsReadEntity
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel

fun markChapterAsRead(marker: mark_viewModel) {
    markusReadRefreshStop = 0
    adchanger.value = false

    commonpopupvariable.value = utils.markUsReadPopupn

    val entity = MarkAsReadEntity(
        0,
        utils.booknum.value,
        chapernum.value,
    )
    marker.insertnewmark(entity)
    markbutton = marker.finder(utils.booknum.value, chapernum.value)
}
