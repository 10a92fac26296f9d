/*
 * Each invoke sets modelbottomsheetsingleswipe to true; it takes no input.
 */
package com.velrovan.tsongabiblegoodnews.view

private  object BottomBarHideSheet9: Function0<Unit> {
    override fun invoke() {
        modelbottomsheetsingleswipe.value = true            }
}
