/*
 * Closes at most one layer per back press, checking verseofthedaybottomsheet, then counter, then
 * bookshowingSheet; if all are false it sets commonpopupvariable to utils.closeAppPopup.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object ThemesixhomeBackHandler : () -> Unit {
    override operator fun invoke() {
        if (verseofthedaybottomsheet.value){
            verseofthedaybottomsheet.value = false
        }else if (counter.value){
            counter.value = false
        } else if (bookshowingSheet.value){
            bookshowingSheet.value = false
        }else{
            commonpopupvariable.value = utils.closeAppPopup
        }
    }
}
