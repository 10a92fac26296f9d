/*
 * Reads stored preference strings through utils.sharedHelper on each call and picks one of three
 * outcomes: set audiovisibale, do nothing, or set chooseaudiotexttospeechsheet. The audio keys
 * count as usable when audiobibleisenable, audio_bible_baseurl and audio_bible_basepath_type are
 * all non-empty and audiobibleisenable is not "0"; the texttospeech keys count when
 * texttospeechisenable and texttospeechlanguagecode are non-empty and texttospeechisenable is not
 * "0". Each read uses utils.activity with !!, so it must be set first.
 */
package com.velrovan.tsongabiblegoodnews.view

private  object BottomBarHideVisibility1: Function0<Unit> {
    override fun invoke() {
        // Only audio usable: for example, audiobibleisenable "1" with both audio paths set and
        // texttospeechisenable "0" sets audiovisibale and stops here.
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


        // Only texttospeech usable returns with no flag set, relying on the first block having
        // already returned for audio alone.
        if (utils.sharedHelper.getString(utils.activity!!, utils.audiobibleisenable).isNullOrEmpty() || utils.sharedHelper.getString(utils.activity!!, utils.audio_bible_baseurl).isNullOrEmpty() || utils.sharedHelper.getString(utils.activity!!, utils.audio_bible_basepath_type).isNullOrEmpty() || (utils.sharedHelper.getString(utils.activity!!, utils.audiobibleisenable) == "0")) {
            if (utils.sharedHelper.getString(utils.activity!!, utils.audiobibleisenable).isNullOrEmpty() || utils.sharedHelper.getString(utils.activity!!, utils.audio_bible_baseurl).isNullOrEmpty() || utils.sharedHelper.getString(utils.activity!!, utils.audio_bible_basepath_type).isNullOrEmpty() || (utils.sharedHelper.getString(utils.activity!!, utils.audiobibleisenable) == "0")) {
                if ((utils.sharedHelper.getString(utils.activity!!, utils.texttospeechisenable).isNullOrEmpty() == false) && (utils.sharedHelper.getString(utils.activity!!, utils.texttospeechlanguagecode).isNullOrEmpty() == false)) {
                    if ((utils.sharedHelper.getString(utils.activity!!, utils.texttospeechisenable) != "0")) {
                        return
                    }
                }
            }
        }
        // Reached when both are usable or neither is, so an empty preference store also sets
        // chooseaudiotexttospeechsheet.
        chooseaudiotexttospeechsheet.value = true
    }
}
