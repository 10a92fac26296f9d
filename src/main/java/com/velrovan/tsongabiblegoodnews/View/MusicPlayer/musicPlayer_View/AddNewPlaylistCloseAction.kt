/*
 * Closing handler that hides the save-to-playlist pop-up by clearing its shared flag.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

val AddNewPlaylistCloseAction = {
    openplaylistsavepop.value = false

}
