package com.velrovan.tsongabiblegoodnews.view

// Tabs of the search: where the next search looks, all books (0), the Old (1) or the New
// Testament (2). A book picked under another tab no longer applies.
fun firstTabClick() {
    tabIndex = 0
    booknum_for_search = -1
}

fun secondTabClick() {
    tabIndex = 1
    booknum_for_search = -1
}

fun thirdTabClick() {
    tabIndex = 2
    booknum_for_search = -1
}
