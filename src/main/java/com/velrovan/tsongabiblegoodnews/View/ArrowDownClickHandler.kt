package com.velrovan.tsongabiblegoodnews.view

// Close icon of the chapter list: hides the list.
object ArrowDownClickHandler : () -> Unit {
    override fun invoke() {
        counter.value = false
    }
}
