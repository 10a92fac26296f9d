package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.text.KeyboardActionScope

// Keyboard action that does nothing.
val AddNewPlaylistKeyboardAction: KeyboardActionScope.() -> Unit = {
}
