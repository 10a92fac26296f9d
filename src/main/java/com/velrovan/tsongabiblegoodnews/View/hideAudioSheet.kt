/*
 * Sets the shared chooseaudiotexttospeechsheet value to false when called.
 */
package com.velrovan.tsongabiblegoodnews.view

    fun hideAudioSheet( ) {
        chooseaudiotexttospeechsheet.value = false
    }
