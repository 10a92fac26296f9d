/*
 * Callable singleton that, when invoked, sets the shared modelbottomsheetsingleswipe state to
 * true.
 */
package com.velrovan.tsongabiblegoodnews.view

object ShowBottomSheetAction:()->Unit {
    override fun invoke() {
        modelbottomsheetsingleswipe.value = true
    }
}
