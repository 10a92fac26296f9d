package com.velrovan.tsongabiblegoodnews.view

// Hides the share bottom sheet images.
internal object ShareBottomSheetDismiss : () -> Unit {
    override fun invoke() {
        // Only this flag is cleared; nothing else is reset on dismiss.
        sharebottomimages.value = false
    }
}
