/*
 * Loads the native library "development" and exposes external functions that return strings from
 * it. Every one returns String?, so callers must handle null. If loading fails, the error is only
 * printed, and calling any external function afterwards throws UnsatisfiedLinkError.
 */
package com.velrovan.tsongabiblegoodnews.Utils

class Development {

    companion object {
        /**
         * A companion init block runs when the Development class is first initialized, so the
         * library is loaded before any instance can call the external functions.
         */
        init {
            try {
                System.loadLibrary("development")
            } catch (e: UnsatisfiedLinkError) {
                e.printStackTrace()
            }
        }
    }

    external fun getPasswordDB(): String?
    external fun getZIPPasswordl(): String?
    external fun getcommentrybibleUrl(): String?

    external fun getGuranPrivacyPolicy(): String?
    external fun getBiblePrivacyPolicy(): String?
    external fun getGuranTermsCondition(): String?
    external fun getBibleTermsCondition(): String?
    external fun getSoicalLoginURL(): String?
    external fun getFeedbackUrl(): String?
    external fun getDevloperUrl(): String?

    external fun getShareUrl(): String?
    external fun getFontUrl(): String?
    external fun getLiveUrl(): String?
    external fun getfeedbackLink(): String?

    external fun getDPPaaword(): String?


    external fun getReadingPlanUrl(): String?
    external fun getTalktoSupport(): String?
    external fun getFAQUrl(): String?

    external fun getOlyBible(): String?

    external fun getDevelopmentOlyBible(): String?

    external fun getAdsManager(): String?

    external fun getMusicUrl(): String?

}
