/*
 * Suspends until modalBottomSheetStates finishes hiding, so it needs a coroutine.
 */
package com.velrovan.tsongabiblegoodnews.view

    suspend fun hideBottomSheet( ) {

        modalBottomSheetStates.hide()
    }
