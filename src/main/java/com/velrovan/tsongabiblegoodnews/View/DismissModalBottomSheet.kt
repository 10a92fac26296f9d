/*
 * Callback taking no arguments that sets the shared modelbottomsheetsingleswipe value to false
 * each time it is invoked.
 */
package com.velrovan.tsongabiblegoodnews.view

private object DismissModalBottomSheet : () -> Unit {
    override fun invoke() {
        modelbottomsheetsingleswipe.value = false
    }
}
