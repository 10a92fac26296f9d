/*
 * Handles a click on one settings entry. The entry's id picks a branch that does one of three
 * things: it changes stored preferences through sharedHelper, it raises Compose flags that open
 * popups or dialogs, or it navigates with navController. Branches that change a preference write
 * it first and then read it back into the matching MutableState, so the UI state holds whatever
 * storage returns. After any change to dark mode or theme, the status-bar colour is recomputed by
 * matching the theme string against a fixed list, with a fallback chosen by APPTYPE and APPTHEME.
 * Entries that need the network check checkForInternet first and show a toast when it fails.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.permisstionask
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.isPostNotificationpermissionEnabledHome
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTHEME
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTYPE
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.ToastMessage
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.USER_ID
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.dark
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.fontis
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.letterlinespacing
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.lineHightspacing
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.speed
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.textcontent
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.themeOpenPopup
import kotlin.jvm.internal.Ref

/**
 * Implements () -> Unit, so an instance can be handed straight to a click handler. The instance
 * carries every state holder it may touch, and all the work happens when it is invoked. index
 * selects the entry in iconsSetting, but the branch is chosen by that entry's id, not by index
 * itself.
 */
class SettingItemClickAction(
    private val index: Int,
    private val navController: NavController,
    private val mainActivity: MainActivity,
    private val loginDialog: MutableState<Boolean>,
    private val intent: Intent,
    private val darkmode: MutableState<Boolean>,
    private val themeStatusbar: MutableState<Int>,
    private val theme: MutableState<String>,
    private val sharePrefValueis: MutableState<String>,
    private val fonterFamily: MutableState<FontFamily>,
    private val sliderPosition: MutableState<Float>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,
    private val rateUs: Ref.ObjectRef<MutableState<Boolean>>,
    private val reuestAlarmPermissionDelegate: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Each invocation runs the whole dispatch again and reads the current values of the passed
     * states at that moment.
     */
    override fun invoke() {
        handleSettingClick()
    }

    private fun handleSettingClick() {
        // An index outside iconsSetting throws here before any state changes. An id with no branch
        // below, such as 13 to 19, makes the click do nothing.
        when (iconsSetting[index].id) {
            0 -> {
                // The extra records the dark-mode value as it was before this click toggles it.
                intent.putExtra("darkmode", darkmode.value)
                // Toggles dark mode. When it is off, true is stored and then read back, so the
                // status bar becomes black if storage returns true. The theme mapping below is
                // only reached if the read-back value is still false.
                if (!darkmode.value) {
                    sharedHelper.putBoolean(mainActivity, dark, true)
                    darkmode.value = sharedHelper.getBoolean(mainActivity, dark)
                    themeStatusbar.value =
                        if (darkmode.value) R.color.black else when (theme.value) {
                            "#4083F2" -> R.color.theme1
                            "#3B7A57" -> R.color.theme2
                            "#90265E" -> R.color.theme3
                            "#505050" -> R.color.theme4
                            "#3C99BA" -> R.color.theme5
                            "#8B777A" -> R.color.theme6
                            "6A33A4" -> R.color.theme7
                            "#1B635F" -> R.color.theme8
                            "#1B3C63" -> R.color.theme9
                            "#CC006E" -> R.color.theme10
                            "#7D8A00" -> R.color.theme13
                            "#AA47BA" -> R.color.theme14
                            else -> if (APPTYPE == 1) {
                                // Fallback for a theme string outside the list: APPTYPE 1 with
                                // APPTHEME 5 gives theme12, APPTYPE 1 with any other APPTHEME
                                // gives theme11, and any other APPTYPE gives theme15.
                                if (APPTHEME == 5) R.color.theme12 else R.color.theme11
                            } else R.color.theme15
                        }
                } else {
                    // Turning dark mode off stores false and reads it back. With the read-back
                    // value false, the status bar follows the theme. For example, theme "#3B7A57"
                    // gives R.color.theme2.
                    sharedHelper.putBoolean(mainActivity, dark, false)
                    darkmode.value = sharedHelper.getBoolean(mainActivity, dark)
                    themeStatusbar.value =
                        if (darkmode.value) R.color.black else when {
                            // Matches are exact and case-sensitive string comparisons, so a theme
                            // stored in another letter case falls through to the fallback.
                            theme.value == "#4083F2" -> R.color.theme1
                            theme.value == "#3B7A57" -> R.color.theme2
                            theme.value == "#90265E" -> R.color.theme3
                            theme.value == "#505050" -> R.color.theme4
                            theme.value == "#3C99BA" -> R.color.theme5
                            theme.value == "#8B777A" -> R.color.theme6
                            theme.value == "#6A33A4" -> R.color.theme7
                            theme.value == "#1B635F" -> R.color.theme8
                            theme.value == "#1B3C63" -> R.color.theme9
                            theme.value == "#CC006E" -> R.color.theme10
                            theme.value == "#7D8A00" -> R.color.theme13
                            theme.value == "#AA47BA" -> R.color.theme14

                            else -> if (APPTYPE == 1) {
                                if (APPTHEME == 5) R.color.theme12 else R.color.theme11
                            } else R.color.theme15
                        }
                }
            }

            // Opening the font picker only raises openfont. The settings menu is left as it is.
            1 -> openfont.value = true
            2 -> {
                // The theme picker opens only outside dark mode. It first clears settingMenu and
                // then sets commonpopupvariable to themeOpenPopup. In dark mode only a toast is
                // shown.
                if (!darkmode.value) {
                    settingMenu.value = false
                    commonpopupvariable.value = themeOpenPopup
                } else ToastMessage(
                    mainActivity,
                    mainActivity.resources.getString(
                        R.string.you_can_not_change_the_theme_color_if_you_are_in_night_mode
                    )
                )
            }

            3 -> {
                // The checks run in order, and a single click raises at most one flag.
                // Notification permission is requested first. Once it is granted, exact-alarm
                // permission is requested. Only when both hold does alarmdisbalepopup open.
                if (!isPostNotificationpermissionEnabledHome(mainActivity)) {
                    permisstionask.value = true
                } else if (!canExactAlarmsBeScheduled(mainActivity)) {
                    reuestAlarmPermissionDelegate.value = true
                } else {
                    alarmdisbalepopup.value = true
                }
            }

            // Resets every reading preference to its default. Each value is written, then read
            // back into its state.
            4 -> {
                settingMenu.value = false
                sharedHelper.putBoolean(mainActivity, dark, false)
                darkmode.value = sharedHelper.getBoolean(mainActivity, dark)
                sharedHelper.putString(mainActivity, utils.pitch, "1")
                sharedHelper.putString(mainActivity, speed, "1")
                // The !! throws if getString returns null for a key that was just written.
                pitch.value = sharedHelper.getString(mainActivity, utils.pitch)!!
                range.value = sharedHelper.getString(mainActivity, speed)!!

                // The default theme depends on APPTYPE and APPTHEME. For example, APPTYPE 1 with
                // APPTHEME 5 stores "#043153". That string matches none of the listed themes
                // below, so the status bar falls back to theme12. APPTYPE 1 with any other
                // APPTHEME gives "#3e54af" and then theme11, and any other APPTYPE gives "#009000"
                // and then theme15.
                val themeColor = when {
                    APPTYPE == 1 -> if (APPTHEME == 5) "#043153" else "#3e54af"
                    else -> "#009000"
                }
                sharedHelper.putString(mainActivity, utils.theme, themeColor)
                theme.value = sharedHelper.getString(mainActivity, utils.theme)!!

                sharedHelper.putString(
                    mainActivity,
                    fontis,
                    "Euphemia"
                )
                // The stored font name is "Euphemia", so the chain below resolves to
                // R.font.regular when storage returns that name unchanged.
                sharePrefValueis.value =
                    sharedHelper.getString(mainActivity, fontis)!!
                fonterFamily.value =
                    if (sharePrefValueis.value == "Euphemia") FontFamily(
                        Font(R.font.regular)
                    ) else if (sharePrefValueis.value == "Athelas") FontFamily(
                        Font(R.font.athelasregular)
                    ) else if (sharePrefValueis.value == "PlayfairDisplay") FontFamily(
                        Font(R.font.playfairdisplayregular)
                    ) else if (sharePrefValueis.value == "OpenSans") FontFamily(
                        Font(R.font.opensans)
                    ) else if (sharePrefValueis.value == "AmericanTypewriter") FontFamily(
                        Font(R.font.americantypewriterregular)
                    ) else if (sharePrefValueis.value == "FlamaSemicondensed") FontFamily(
                        Font(R.font.flamasemicondensed)
                    ) else if (sharePrefValueis.value == "Kohinoordevanagar") FontFamily(
                        Font(R.font.kohinoordevanagariregular)
                    ) else FontFamily(Font(R.font.gillsansmedium))
                // The sizes come from the textcontent, letterlinespacing and lineHightspacing
                // defaults and are stored as strings. "font_space" receives letterlinespacing and
                // "letterspace" receives lineHightspacing.
                sharedHelper.putString(
                    mainActivity,
                    "textsize",
                    textcontent.toString()
                )
                sharedHelper.putString(
                    mainActivity,
                    "font_space",
                    letterlinespacing.toString()
                )
                sharedHelper.putString(
                    mainActivity,
                    "letterspace",
                    lineHightspacing.toString()
                )

                // Each stored string is parsed back with toFloat. A stored value that is not
                // numeric throws NumberFormatException.
                sliderPosition.value =
                    sharedHelper.getString(mainActivity, "textsize")!!
                        .toFloat()
                fontSpacing.value =
                    sharedHelper.getString(mainActivity, "font_space")!!
                        .toFloat()
                lineheight.value =
                    sharedHelper.getString(mainActivity, "letterspace")!!
                        .toFloat()
                // Both branches map the theme string the same way, so the status bar follows the
                // reset theme whatever darkmode was read back as.
                themeStatusbar.value = if (darkmode.value) {
                    when {
                        theme.value == "#4083F2" -> R.color.theme1
                        theme.value == "#3B7A57" -> R.color.theme2
                        theme.value == "#90265E" -> R.color.theme3
                        theme.value == "#505050" -> R.color.theme4
                        theme.value == "#3C99BA" -> R.color.theme5
                        theme.value == "#8B777A" -> R.color.theme6
                        theme.value == "#6A33A4" -> R.color.theme7
                        theme.value == "#1B635F" -> R.color.theme8
                        theme.value == "#1B3C63" -> R.color.theme9
                        theme.value == "#CC006E" -> R.color.theme10
                        theme.value == "#7D8A00" -> R.color.theme13
                        theme.value == "#AA47BA" -> R.color.theme14
                        else -> if (APPTYPE == 1) {
                            if (APPTHEME == 5) R.color.theme12 else R.color.theme11
                        } else R.color.theme15
                    }


                } else when {
                    theme.value == "#4083F2" -> R.color.theme1
                    theme.value == "#3B7A57" -> R.color.theme2
                    theme.value == "#90265E" -> R.color.theme3
                    theme.value == "#505050" -> R.color.theme4
                    theme.value == "#3C99BA" -> R.color.theme5
                    theme.value == "#8B777A" -> R.color.theme6
                    theme.value == "#6A33A4" -> R.color.theme7
                    theme.value == "#1B635F" -> R.color.theme8
                    theme.value == "#1B3C63" -> R.color.theme9
                    theme.value == "#CC006E" -> R.color.theme10
                    theme.value == "#7D8A00" -> R.color.theme13
                    theme.value == "#AA47BA" -> R.color.theme14

                    else -> if (APPTYPE == 1) {
                        if (APPTHEME == 5) R.color.theme12 else R.color.theme11
                    } else R.color.theme15
                }
            }

            5 -> {
                // Feedback opens only with a connection. The route gets "/bottomSheet" appended,
                // and settingMenu is cleared before navigating.
                if (checkForInternet(mainActivity)) {
                    settingMenu.value = false
                    navController.navigate(Screen.feedback.route + "/bottomSheet")
                } else ToastMessage(
                    mainActivity,
                    mainActivity.resources.getString(R.string.Please_check_your_internet_Connection)
                )
            }

            6 -> {
                settingMenu.value = false
                // rateUs is an ObjectRef, so this sets whichever MutableState the ref holds at
                // click time, not one captured when the object was built.
                rateUs.element.value = true
            }

            7 -> {
                settingMenu.value = false
                navController.navigate(Screen.AboutUs.route)
            }

            8 -> {
                settingMenu.value = false
                // The developer page address is the default unless APPTYPE is 1. In that case
                // APPTHEME picks the address: 2, 4, and 5 or 6 each have their own, and any other
                // value uses a fourth.
                var webAddress = "https://play.google.com/store/apps/developer?id=Example+Dev+One"
                if (APPTYPE == 1) {
                    webAddress = if (APPTHEME == 2) "https://play.google.com/store/apps/developer?id=Example+Dev+Two"
                    else
                        if (APPTHEME == 4) "https://play.google.com/store/apps/developer?id=Example+Dev+Three"
                        else if (APPTHEME == 5 || APPTHEME == 6) "https://play.google.com/store/apps/developer?id=Example+Dev+One"
                        else
                            "https://play.google.com/store/apps/developer?id=Example+Dev+Four"
                }
                // If no activity handles the view intent, the same Uri is offered through a system
                // chooser.
                try {
                    mainActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(webAddress)
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    mainActivity.startActivity(
                        Intent.createChooser(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(webAddress)
                            ),
                            null
                        )
                    )
                }
            }

            9 -> {
                settingMenu.value = false
                navController.navigate(Screen.settingMenuprivacyandterms.route)
            }

            // Support and FAQs open the same route. Only the name put in screenName differs,
            // and it is set before navigating.
            10 -> {
                if (checkForInternet(mainActivity)) {
                    screenName = mainActivity.resources.getString(R.string.customer_support)
                    settingMenu.value = false
                    navController.navigate(Screen.talktosupport.route)
                } else ToastMessage(
                    mainActivity,
                    mainActivity.resources.getString(R.string.Please_check_your_internet_Connection)
                )
            }

            11 -> {
                if (checkForInternet(mainActivity)) {
                    screenName = mainActivity.resources.getString(R.string.label_faqs)
                    settingMenu.value = false
                    navController.navigate(Screen.talktosupport.route)
                } else ToastMessage(
                    mainActivity,
                    mainActivity.resources.getString(R.string.Please_check_your_internet_Connection)
                )
            }

            12 -> {
                settingMenu.value = false
                navController.navigate(Screen.bibleListScreen.route)
            }

            20 -> {
                // setButtonClick is called with "Login Page" before the dialog flag is set.
                setButtonClick("Login Page")
                // loginDialog is raised whether or not the stored USER_ID is empty. The !! throws
                // if no USER_ID string comes back at all.
                if (sharedHelper.getString(mainActivity, USER_ID)!!.isEmpty()) {
                    loginDialog.value = true
                } else {
                    loginDialog.value = true
                }

            }

        }
    }
}
