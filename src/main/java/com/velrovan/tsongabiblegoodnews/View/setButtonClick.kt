package com.velrovan.tsongabiblegoodnews.view

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

// Logs a tap on the named button to Firebase Analytics.
fun setButtonClick(buttonName: String) {
    val activity = utils.activity ?: return
    FirebaseAnalytics.getInstance(activity).logEvent("button_click", Bundle().apply {
        putString("button_name", buttonName)
    })
}
