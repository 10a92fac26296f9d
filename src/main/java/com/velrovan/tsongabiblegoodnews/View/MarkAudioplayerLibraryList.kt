/*
 * Sets audioplayerLibraryList's target state to true; it suspends on nothing.
 */
package com.velrovan.tsongabiblegoodnews.view

suspend fun markAudioplayerLibraryList() {
    audioplayerLibraryList.targetState = true
}
