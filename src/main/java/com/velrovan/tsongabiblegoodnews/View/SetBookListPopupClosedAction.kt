package com.velrovan.tsongabiblegoodnews.view

/**
 * Action that updates the popup list state to set it closed.
 */
class SetBookListPopupClosedAction {
    suspend operator fun invoke() {
        // Changes only the target; callers check currentState before launching this.
        bookListPopup.targetState = false
    }
}
