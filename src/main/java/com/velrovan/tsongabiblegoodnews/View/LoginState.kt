package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState

// How the user logs in, as sent to the server: "1" e-mail, "3" Facebook, "4" Apple, "6" guest.
var loginType = ""

// The login panel that the settings sheet slides in over itself
val loginpageBottom = MutableTransitionState(false)
