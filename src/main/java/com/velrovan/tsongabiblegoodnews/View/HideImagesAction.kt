package com.velrovan.tsongabiblegoodnews.view

// Hides the share bottom sheet images.
internal object HideImagesAction : () -> Unit {
    override fun invoke() {
        // Same effect as ShareBottomSheetDismiss; only this flag changes.
        sharebottomimages.value = false
    }
}
