/*
 * Decides, during composition, whether to show a Facebook banner ad and which stored ad ID it
 * should use, then passes that choice to FacebookAds.FacebookBanner. Each screen method runs the
 * same gate in a fixed order: checkForInternet, then the stored adsType must equal "2", then the
 * subscriptionEnable flag must be false, then the selected ID must be non-empty. The status
 * argument picks the ID: "BannerMutipleAds" reads mutipleBannerId and any other value reads
 * bannerAdid, and status is also forwarded to the banner call. Every input comes from the shared
 * preference helper imported from utils, so the class keeps no state of its own. All screen
 * methods render the standard banner size except BannerAdView_popup, which renders a medium
 * rectangle.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.Utils.FacebookAds
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.adsType
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.bannerAdid
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.mutipleBannerId
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.subscriptionEnable

/**
 * Holds no fields, so any instance behaves the same. Each method's result depends only on
 * mainActivity, the status string and the preference values read through it.
 */
class ads_Controller {
    /**
     * Emits at most one banner. For example, with a connection, adsType "2", subscriptionEnable
     * false and status "BannerMutipleAds", the value stored under mutipleBannerId becomes the ad
     * ID. With the same settings and any other status, bannerAdid is used instead. If any check
     * fails, such as subscriptionEnable being true, nothing is emitted.
     */
    @Composable
    fun CollapsibleBannerAdView_MiraclePrayer_Main(mainActivity: MainActivity, status: String) {
        // The connection check runs before any preference is read, so with no connection the
        // method returns without touching the stored settings.
        if (checkForInternet(mainActivity)) {
            // adsType is compared as a string. A null, empty or "1" value is not equal to "2" and
            // goes to the else branch.
            if (sharedHelper.getString(mainActivity, adsType) == "2") {
                // This is an exact, case-sensitive match. A status such as "bannerMutipleAds"
                // takes the bannerAdid path instead.
                if (status == "BannerMutipleAds") {
                    // A true subscriptionEnable suppresses the ad on this path and on the
                    // bannerAdid path alike.
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // An empty string counts as missing here, just as null does, so storing an
                        // empty ID is enough to hide this banner.
                        if (!sharedHelper.getString(mainActivity, mutipleBannerId).isNullOrEmpty()) {
                            // The ID is read a second time for this call, and the !! relies on it
                            // still being non-null. banners receives the stored ID in its second
                            // parameter (named status) and the caller's status in its third (named
                            // adsid), and it forwards them in that order.
                            banners(
                                mainActivity, sharedHelper.getString(mainActivity, mutipleBannerId)!!,
                                status
                            )
                        }
                    }
                } else {
                    // This is reached for every status other than "BannerMutipleAds", including an
                    // empty one, so bannerAdid is the default key.
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                            // The log line prints to standard output only on the bannerAdid path
                            // and only after every check has passed, just before the banner is
                            // composed.
                            println("Banner Small Banner Ads Call")
                            banners(
                                mainActivity,
                                sharedHelper.getString(mainActivity, bannerAdid)!!,
                                status
                            )
                        }
                    }
                }
            } else {
                // Reached whenever adsType is not "2". adsType is read again and tested for "1",
                // and a null or other value skips the nested block. Neither status path here calls
                // banners or bannersReactangle, so this branch emits no composable.
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, mutipleBannerId).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }


                }

            }

        }
    }

    /**
     * Renders the standard "BANNER" size. The Boolean false and the size string are fixed, so only
     * the two strings vary between calls. The second string carries whatever the caller passes
     * first, which here is the stored ad ID.
     */
    @Composable
    fun banners(mainActivity: MainActivity, status: String, adsid: String) {
        // Arguments go to FacebookBanner positionally: activity, false, size, then the ID, then
        // the status.
        FacebookAds.FacebookBanner(mainActivity, false, "BANNER", status, adsid)
    }

    /**
     * Forwards in the same way as banners but with "MEDIUM_RECTANGLE". In this class it is called
     * only from BannerAdView_popup.
     */
    @Composable
    fun bannersReactangle(mainActivity: MainActivity, status: String, adsid: String) {
        FacebookAds.FacebookBanner(mainActivity, false, "MEDIUM_RECTANGLE", status, adsid)
    }
    /**
     * Repeats the gate of CollapsibleBannerAdView_MiraclePrayer_Main line for line. Any change to
     * the gating order or to the keys must be made in each copy, or screens will disagree about
     * when an ad appears.
     */
    @Composable
    fun CollapsibleBannerAdView_MiraclePrayer_SubClass(
        mainActivity: MainActivity, status: String
    ) {
        if (checkForInternet(mainActivity)) {
            if (sharedHelper.getString(mainActivity, adsType) == "2") {
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // isNullOrEmpty does not trim, so an ID made only of spaces passes this
                        // check and is used as the ad ID.
                        if (!sharedHelper.getString(mainActivity, mutipleBannerId)
                                .isNullOrEmpty()
                        ) {
                            banners(
                                mainActivity, sharedHelper.getString(mainActivity, mutipleBannerId)!!,
                                status
                            )
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // When status is not "BannerMutipleAds", bannerAdid is used even if
                        // mutipleBannerId is set; the two IDs are never combined or used as
                        // fallbacks for each other.
                        if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                            println("Banner Small Banner Ads Call")
                            banners(
                                mainActivity,
                                sharedHelper.getString(mainActivity, bannerAdid)!!,
                                status
                            )
                        }
                    }
                }
            } else {
                // Preferences are still read on this branch, but nothing is rendered whatever
                // values they hold.
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, mutipleBannerId).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }


                }

            }

        }
    }

    /**
     * Traced example: with adsType "1", subscriptionEnable false and bannerAdid set, the outer
     * test fails and the else branch matches "1", but its innermost block is empty, so nothing
     * renders. With adsType "2" and the same settings, banners is called with the bannerAdid value
     * and the caller's status.
     */
    @Composable
    fun CollapsibleBannerAdView_MiraclePrayer_HomeScreen_BookList(
        mainActivity: MainActivity, status: String
    ) {
        if (checkForInternet(mainActivity)) {
            if (sharedHelper.getString(mainActivity, adsType) == "2") {
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // The subscription flag is checked before this lookup, so for subscribers
                        // mutipleBannerId is never read on this path.
                        if (!sharedHelper.getString(mainActivity, mutipleBannerId)
                                .isNullOrEmpty()
                        ) {
                            banners(
                                mainActivity, sharedHelper.getString(mainActivity, mutipleBannerId)!!,
                                status
                            )
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // A missing bannerAdid leaves the slot empty; no other ID is tried.
                        if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                            println("Banner Small Banner Ads Call")
                            banners(
                                mainActivity,
                                sharedHelper.getString(mainActivity, bannerAdid)!!,
                                status
                            )
                        }
                    }
                }
            } else {
                // The status test here mirrors the one on the "2" branch, but neither of its paths
                // renders a banner.
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, mutipleBannerId).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }


                }

            }

        }
    }

    /**
     * Behaves like the Main variant for every combination of connection, adsType, subscription
     * flag, status and stored IDs; only the wrapping of the call differs.
     */
    @Composable
    fun CollapsibleBannerAdView_DailyVerse(
        mainActivity: MainActivity, status: String
    ) {
        if (checkForInternet(mainActivity)) {
            if (sharedHelper.getString(mainActivity, adsType) == "2") {
                if (status == "BannerMutipleAds") {
                    // Because the checks are nested rather than combined, a failure at any level
                    // skips every later preference read for that call.
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (!sharedHelper.getString(mainActivity, mutipleBannerId)
                                .isNullOrEmpty()
                        ) {
                            // The stored ID is fetched fresh at call time rather than captured
                            // once, so the value passed is whatever the preference holds during
                            // this composition.
                            banners(
                                mainActivity,
                                sharedHelper.getString(mainActivity, mutipleBannerId)!!,
                                status
                            )
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // Only bannerAdid is consulted for statuses other than "BannerMutipleAds".
                        if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                            println("Banner Small Banner Ads Call")
                            banners(
                                mainActivity,
                                sharedHelper.getString(mainActivity, bannerAdid)!!,
                                status
                            )
                        }
                    }
                }
            } else {
                // On this branch the flag and the "1" test only decide whether an empty block
                // runs, so the result is the same whatever they hold.
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, mutipleBannerId)
                                    .isNullOrEmpty()
                            ) {
                                // no banner is shown for this ad type
                            }
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }


                }

            }

        }
    }

    /**
     * All checks run directly in the function body with no remembered values. A settings change
     * therefore shows up only when this function is composed again.
     */
    @Composable
    fun CollapsibleBannerAdView_Calendar_nextscreen(
        mainActivity: MainActivity, status: String
    ) {
        if (checkForInternet(mainActivity)) {
            if (sharedHelper.getString(mainActivity, adsType) == "2") {
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // With mutipleBannerId empty and status "BannerMutipleAds", no banner
                        // appears, even if bannerAdid holds a value.
                        if (!sharedHelper.getString(mainActivity, mutipleBannerId)
                                .isNullOrEmpty()
                        ) {
                            // The status string forwarded here is "BannerMutipleAds" itself,
                            // because this path is reached only when status equals that value.
                            banners(
                                mainActivity, sharedHelper.getString(mainActivity, mutipleBannerId)!!,
                                status
                            )
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // Same non-empty rule as the multiple-banner path: null and "" both skip
                        // the call.
                        if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                            println("Banner Small Banner Ads Call")
                            banners(
                                mainActivity,
                                sharedHelper.getString(mainActivity, bannerAdid)!!,
                                status
                            )
                        }
                    }
                }
            } else {
                // An adsType of "2" never reaches here, because the outer test already sent it to
                // the branch above.
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, mutipleBannerId).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }


                }

            }

        }
    }

    /**
     * Rendering needs all four conditions: a connection, adsType "2", subscriptionEnable false,
     * and a non-empty ID chosen by status. Any single failure yields no banner and no error.
     */
    @Composable
    fun CollapsibleBannerAdView_My_Libarary(
        mainActivity: MainActivity, status: String
    ) {
        if (checkForInternet(mainActivity)) {
            if (sharedHelper.getString(mainActivity, adsType) == "2") {
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // The ID key is chosen only by status, never by which screen method is
                        // running, so all screen methods share the same two stored IDs.
                        if (!sharedHelper.getString(mainActivity, mutipleBannerId)
                                .isNullOrEmpty()
                        ) {
                            banners(
                                mainActivity, sharedHelper.getString(mainActivity, mutipleBannerId)!!,
                                status
                            )
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // The !! below depends on this check and on the preference not being
                        // cleared between the two reads.
                        if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                            println("Banner Small Banner Ads Call")
                            banners(
                                mainActivity,
                                sharedHelper.getString(mainActivity, bannerAdid)!!,
                                status
                            )
                        }
                    }
                }
            } else {
                // Kept in step with the other methods; since this branch renders nothing, editing
                // it changes no output unless a call is added.
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, mutipleBannerId).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }


                }

            }

        }
    }

    /**
     * Uses the same standard BANNER size as the other screens. The only inputs that change its
     * output are the shared preferences, the connection and status.
     */
    @Composable
    fun CollapsibleBannerAdView_Video_Player_Screen(
        mainActivity: MainActivity, status: String
    ) {
        if (checkForInternet(mainActivity)) {
            if (sharedHelper.getString(mainActivity, adsType) == "2") {
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // Example: adsType "2", subscriptionEnable false, status
                        // "BannerMutipleAds" and mutipleBannerId "x" call banners with "x" as the
                        // ID and "BannerMutipleAds" as the status.
                        if (!sharedHelper.getString(mainActivity, mutipleBannerId)
                                .isNullOrEmpty()
                        ) {
                            banners(
                                mainActivity, sharedHelper.getString(mainActivity, mutipleBannerId)!!,
                                status
                            )
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // Example: the same settings with a different status and bannerAdid "y"
                        // print the log line and call banners with "y".
                        if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                            println("Banner Small Banner Ads Call")
                            banners(
                                mainActivity,
                                sharedHelper.getString(mainActivity, bannerAdid)!!,
                                status
                            )
                        }
                    }
                }
            } else {
                // Nothing is composed here for any preference values.
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, mutipleBannerId).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }


                }

            }

        }
    }

    /**
     * Renders the standard BANNER size rather than the rectangle used by BannerAdView_popup.
     */
    @Composable
    fun NormalBannerAdView_ShareBottomSheet(
        mainActivity: MainActivity, status: String
    ) {
        if (checkForInternet(mainActivity)) {
            if (sharedHelper.getString(mainActivity, adsType) == "2") {
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // The same mutipleBannerId key serves this sheet and every other screen
                        // method, so clearing it hides the multiple-banner ads everywhere.
                        if (!sharedHelper.getString(mainActivity, mutipleBannerId)
                                .isNullOrEmpty()
                        ) {
                            banners(
                                mainActivity,
                                sharedHelper.getString(mainActivity, mutipleBannerId)!!,
                                status
                            )
                        }
                    }
                } else {
                    // Subscription state is checked separately on each status path; both paths
                    // apply the same rule.
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                            println("Banner Small Banner Ads Call")
                            banners(
                                mainActivity,
                                sharedHelper.getString(mainActivity, bannerAdid)!!,
                                status
                            )
                        }
                    }
                }
            } else {
                // Only an adsType of exactly "1" enters the nested block, and even then nothing is
                // shown.
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, mutipleBannerId).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }


                }

            }

        }
    }

    /**
     * Its decisions match NormalBannerAdView_ShareBottomSheet for every input. The two differ only
     * in name, so callers can pick either without any change in which ads appear.
     */
    @Composable
    fun NormalBannerAdView_CustomShare(
        mainActivity: MainActivity, status: String
    ) {
        if (checkForInternet(mainActivity)) {
            if (sharedHelper.getString(mainActivity, adsType) == "2") {
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // An empty mutipleBannerId suppresses the ad here without falling back to
                        // bannerAdid.
                        if (!sharedHelper.getString(mainActivity, mutipleBannerId)
                                .isNullOrEmpty()
                        ) {
                            banners(
                                mainActivity,
                                sharedHelper.getString(mainActivity, mutipleBannerId)!!,
                                status
                            )
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        // The bannerAdid value must be present and non-empty at both reads for the
                        // call to succeed.
                        if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                            println("Banner Small Banner Ads Call")
                            banners(
                                mainActivity,
                                sharedHelper.getString(mainActivity, bannerAdid)!!,
                                status
                            )
                        }
                    }
                }
            } else {
                // This branch reads the preferences and then discards the results.
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, mutipleBannerId).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }


                }

            }

        }
    }

    /**
     * Uses the same gate as the other methods, but both status paths render through
     * bannersReactangle. The popup therefore gets a MEDIUM_RECTANGLE ad keyed by either
     * mutipleBannerId or bannerAdid.
     */
    @Composable
    fun BannerAdView_popup(
        mainActivity: MainActivity, status: String
    ) {
        if (checkForInternet(mainActivity)) {
            if (sharedHelper.getString(mainActivity, adsType) == "2") {

                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (!sharedHelper.getString(mainActivity, mutipleBannerId)
                                .isNullOrEmpty()
                        ) {
                            // The argument order is the same as for banners: the stored ID goes
                            // second and status third, ending up as FacebookBanner's fourth and
                            // fifth arguments.
                            bannersReactangle(
                                mainActivity, sharedHelper.getString(mainActivity, mutipleBannerId)!!,
                                status
                            )
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                            // The log text mentions a small banner even though this path composes
                            // the medium rectangle.
                            println("Banner Small Banner Ads Call")
                            bannersReactangle(
                                mainActivity,
                                sharedHelper.getString(mainActivity, bannerAdid)!!,
                                status
                            )
                        }
                    }
                }
            } else {

                // No rectangle is rendered on this branch, whatever adsType or the stored IDs
                // hold.
                if (status == "BannerMutipleAds") {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {

                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, mutipleBannerId).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }
                } else {
                    if (!sharedHelper.getBoolean(mainActivity, subscriptionEnable)) {
                        if (sharedHelper.getString(mainActivity, adsType) == "1") {

                            if (!sharedHelper.getString(mainActivity, bannerAdid).isNullOrEmpty()) {
                                // no banner is shown for this ad type
                            }
                        }
                    }


                }

            }

        }
    }

}
