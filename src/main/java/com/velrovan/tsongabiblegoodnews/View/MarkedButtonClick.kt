package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel

// The green "marked as read" button: a tap takes the mark off the chapter on screen.
fun markedButtonClick(marker: mark_viewModel): () -> Unit = {
    marker.deleter(utils.booknum.value, chapernum.value)
    markbutton = marker.finder(utils.booknum.value, chapernum.value)
}
