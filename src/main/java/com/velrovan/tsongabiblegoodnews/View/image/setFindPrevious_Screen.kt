package com.velrovan.tsongabiblegoodnews.view.image

// The route the image viewer was reached from (findPrevious_Screen); only the image list hands it
// a starting image.
fun setFindPrevious_Screen(route: String) {
    findPrevious_Screen = route
}
