/*
 * Same three-way decision over stored preference strings read via utils.sharedHelper:
 * audiovisibale, nothing, or chooseaudiotexttospeechsheet. Audio counts as usable when
 * audiobibleisenable, audio_bible_baseurl and audio_bible_basepath_type are all non-empty and
 * audiobibleisenable differs from "0". Texttospeech counts when texttospeechisenable and
 * texttospeechlanguagecode are non-empty and texttospeechisenable differs from "0". utils.activity
 * is force-unwrapped on every read, so a null activity throws a NullPointerException.
 */
package com.velrovan.tsongabiblegoodnews.view

private  object BottomBarHideVisibility7: Function0<Unit> {
    override fun invoke() {
        // Audio usable while texttospeech is not, e.g. an empty texttospeechlanguagecode, leads to
        // audiovisibale being set and an early return.
        if ((utils.sharedHelper.getString(utils.activity!!, utils.audiobibleisenable).isNullOrEmpty() == false) && (utils.sharedHelper.getString(utils.activity!!, utils.audio_bible_baseurl).isNullOrEmpty() == false) && (utils.sharedHelper.getString(utils.activity!!, utils.audio_bible_basepath_type).isNullOrEmpty() == false)) {
            if ((utils.sharedHelper.getString(utils.activity!!, utils.audiobibleisenable) != "0")) {
                if (utils.sharedHelper.getString(utils.activity!!, utils.texttospeechisenable).isNullOrEmpty() || utils.sharedHelper.getString(utils.activity!!, utils.texttospeechlanguagecode).isNullOrEmpty() || (utils.sharedHelper.getString(utils.activity!!, utils.texttospeechisenable) == "0")) {
                    if (utils.sharedHelper.getString(utils.activity!!, utils.texttospeechisenable).isNullOrEmpty() || utils.sharedHelper.getString(utils.activity!!, utils.texttospeechlanguagecode).isNullOrEmpty() || (utils.sharedHelper.getString(utils.activity!!, utils.texttospeechisenable) == "0")) {
                        audiovisibale.value = true
                        return
                    }

                }
            }

        }


        // Audio unusable and texttospeech usable ends the call with no state changed; the earlier
        // return keeps audio-only cases out.
        if (utils.sharedHelper.getString(utils.activity!!, utils.audiobibleisenable).isNullOrEmpty() || utils.sharedHelper.getString(utils.activity!!, utils.audio_bible_baseurl).isNullOrEmpty() || utils.sharedHelper.getString(utils.activity!!, utils.audio_bible_basepath_type).isNullOrEmpty() || (utils.sharedHelper.getString(utils.activity!!, utils.audiobibleisenable) == "0")) {
            if (utils.sharedHelper.getString(utils.activity!!, utils.audiobibleisenable).isNullOrEmpty() || utils.sharedHelper.getString(utils.activity!!, utils.audio_bible_baseurl).isNullOrEmpty() || utils.sharedHelper.getString(utils.activity!!, utils.audio_bible_basepath_type).isNullOrEmpty() || (utils.sharedHelper.getString(utils.activity!!, utils.audiobibleisenable) == "0")) {
                if ((utils.sharedHelper.getString(utils.activity!!, utils.texttospeechisenable).isNullOrEmpty() == false) && (utils.sharedHelper.getString(utils.activity!!, utils.texttospeechlanguagecode).isNullOrEmpty() == false)) {
                    if ((utils.sharedHelper.getString(utils.activity!!, utils.texttospeechisenable) != "0")) {
                        return
                    }
                }
            }
        }
        // Falls through here when both sources are usable or both are unusable, including when
        // nothing is stored.
        chooseaudiotexttospeechsheet.value = true
    }
}
