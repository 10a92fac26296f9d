/*
 * Audio settings: a base path and its type, display flags, and a text-to-speech language code, all
 * kept as strings.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible

data class BibleAudioInfo(
    val audio_basepath: String,
    val audio_basepath_type: String,
    val is_show_mp3_audio: String,
    val is_text_to_speech_available_android: String,
    val text_to_speech_language_code_android: String
)
