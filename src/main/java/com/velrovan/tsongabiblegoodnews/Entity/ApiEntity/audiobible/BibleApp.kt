package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible

/**
 * Every property is a non-null val with no default, so each one must be supplied when it is built.
 * Yes/no flags are Strings except is_music_enabled, an Int, so callers must compare each flag by
 * its own type.
 */
data class BibleApp(
    val app_Audio_Basepath: String,
    val app_Audio_Basepath_Type: String,
    val bibleCategoryId: String,
    val bibleContentURL: String,
    val bibleContentURL_android: String,
    val bibleImage: String,
    val bibleShortDescription: String,
    val bibleVersion: String,
    val bible_audio_info: BibleAudioInfo,
    val biblename: String,
    val copyright_info: CopyrightInfo,
    val copyrights: String,
    val country_code: String,
    val country_name: String,
    val global_app_version_id: Int,
    val image_app_id :String,
    val ios_bible_active_status: String,
    val isPasswordProtected: String,
    val isPasswordProtected_android: String,
    val is_left_to_right: String,
    val is_music_enabled: Int,
    val is_reading_plan_enabled: String,
    val is_show_MP3_Audio: String,
    val language_code: String,
    val language_name: String,
    val miraculous_story_id: String,
    val music_app_id: String,
    val popup_image_app_id: String,
    val questionbank_story_id: String,
    val quiz_cat_id: String,
    val quiz_story_id: String,
    val quote_app_id: String,
    val short_lang_code: String,
    val sound_app_id: String,
    val verse_editor_app_id: String,
    val video_app_id: String,
    val wallpaper_cat_id: String,
    val db_password_android: String
)
