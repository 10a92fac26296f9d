/*
 * Click handler for one entry of a settings list: invoke reads that entry's id and dispatches work
 * for ids 16 to 23, each launched as a coroutine on insidescope, so invoke returns at once. Ids 16
 * to 22 pass on the navigation, pager, popup, activity or status-bar state they need to
 * themefiveAction functions, while id 23 does its reset inline. That reset writes defaults through
 * utils.sharedHelper and then reads them back into the shared Compose states and the injected
 * fonterFamily and theme_statusbar, so the UI follows the stored values. Each id's action also
 * receives or scrolls themefiveLazyRowstate.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Constructor arguments are kept for the click, but each id uses only some: navController for 16
 * and 17, pagerState and bookListPopup for 18 and 19, mainActivity and theme_statusbar for 20 and
 * 23, fonterFamily only for 23.
 */
class ThemefiveListClick(
    private var commonlist: ArrayList<SettingEntitys>,
    private var index:Int,
    private var insidescope: CoroutineScope,
    private var navController: NavController,
    private var themefiveLazyRowstate: LazyListState,
    private var pagerState: PagerState,
    private var bookListPopup: MutableTransitionState<Boolean>,
    private var mainActivity: MainActivity,
    private var theme_statusbar: MutableState<Int>,
    private var fonterFamily: MutableState<FontFamily>
) :()->Unit{
    /**
     * The id is looked up when the click happens, so it reflects whatever entry sits at index in
     * commonlist at that moment.
     */
    override fun invoke() {
        // Ids outside 16..23 fall through to the empty else branch and nothing happens.
        when(commonlist.get(index).id){
            16->{
                // These two flags are cleared synchronously, before the coroutine starts, and only
                // for id 16.
                utils.im = false
                utils.textqu = false
                insidescope.launch {
                    themefiveAction16(navController,
                        themefiveLazyRowstate
                    )
                }

            }
            17->{
                insidescope.launch {
                    themefiveAction17(navController,
                        themefiveLazyRowstate
                    )
                }
            }
            18->{
                insidescope.launch {
                    themefiveAction18(
                        pagerState,
                        bookListPopup,
                        themefiveLazyRowstate
                    )

                }
            }
            19->{
                insidescope.launch {
                    themefiveAction19(
                        pagerState,
                        bookListPopup,
                        themefiveLazyRowstate
                    )
                }
            }
            20->{
                insidescope.launch {
                    themefiveAction20(
                        mainActivity,
                        theme_statusbar,
                        themefiveLazyRowstate
                    )

                }
            }
            21->{
                insidescope.launch {
                    themefiveAction21(themefiveLazyRowstate)
                }
            }
            22->{
                insidescope.launch {
                    themefiveAction22(
                        themefiveLazyRowstate
                    )
                }
            }
            23->{
                // Reset display settings (dark mode, theme, font, spacing) to defaults
                insidescope.launch {
                    // Dark mode is forced off, then read back so darkmode holds what the store
                    // returned, not the literal false.
                    utils.sharedHelper.putBoolean(mainActivity, utils.dark, false)
                    darkmode.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
                    // The default theme string depends on utils.APPTYPE and utils.APPTHEME: type 1
                    // with theme 5 gets one value, type 1 otherwise gets another, and any other
                    // type gets a third.
                    if (utils.APPTYPE==1){
                        if (utils.APPTHEME==5){
                            utils.sharedHelper.putString(mainActivity,utils.theme,"#043153")
                        }else{utils.sharedHelper.putString(mainActivity,utils.theme,"#3e54af")}

                    }else{
                        utils.sharedHelper.putString(mainActivity,utils.theme,"#009000")
                    }
                    // The !! throws a NullPointerException if the helper returns null for the
                    // theme key.
                    theme.value = utils.sharedHelper.getString(mainActivity, utils.theme)!!
                    // The font is reset to "Euphemia" and read back into share_pref_valueis, which
                    // drives the font choice below.
                    utils.sharedHelper.putString(mainActivity, utils.fontis, "Euphemia")
                    share_pref_valueis.value =
                        utils.sharedHelper.getString(mainActivity, utils.fontis)
                    // Right after the reset the stored name is normally "Euphemia", giving
                    // R.font.regular; the other names only match if the store returns something
                    // different, and any unknown name falls back to gillsansmedium.
                    fonterFamily.value = if (share_pref_valueis.value=="Euphemia") {
                        FontFamily(Font(R.font.regular))
                    } else if (share_pref_valueis.value == "Athelas") {
                        FontFamily(Font(R.font.athelasregular))
                    } else if (share_pref_valueis.value == "PlayfairDisplay") {
                        FontFamily(Font(R.font.playfairdisplayregular))
                    } else if(share_pref_valueis.value == "OpenSans"){
                        FontFamily(Font(R.font.opensans))
                    }else if (share_pref_valueis.value == "AmericanTypewriter"){
                        FontFamily(Font(R.font.americantypewriterregular))
                    }else if (share_pref_valueis.value == "FlamaSemicondensed"){
                        FontFamily(Font(R.font.flamasemicondensed))
                    }else if (share_pref_valueis.value == "Kohinoordevanagar"){
                        FontFamily(Font(R.font.kohinoordevanagariregular))
                    }else {
                        FontFamily(Font(R.font.gillsansmedium))
                    }
                    // Text size and both spacing values are written from the current utils values
                    // as strings under three keys.
                    utils.sharedHelper.putString(
                        mainActivity,
                        "textsize",
                        utils.textcontent.toString()
                    )
                    utils.sharedHelper.putString(
                        mainActivity,
                        "font_space",
                        utils.letterlinespacing.toString()
                    )
                    // The key "letterspace" receives utils.lineHightspacing, and lineheight below
                    // is read from that same key.
                    utils.sharedHelper.putString(
                        mainActivity,
                        "letterspace",
                        utils.lineHightspacing.toString()
                    )
                    // Each stored string is parsed with toFloat, which throws
                    // NumberFormatException if it is not numeric; !! throws if the key returns
                    // null.
                    sliderPosition.value =
                        utils.sharedHelper.getString(mainActivity, "textsize")!!.toFloat()
                    fontSpacing.value =
                        utils.sharedHelper.getString(mainActivity, "font_space")!!.toFloat()
                    lineheight.value =
                        utils.sharedHelper.getString(mainActivity, "letterspace")!!.toFloat()
                    // The status-bar color is picked by exact, case-sensitive string match on
                    // theme.value; the dark and light branches below hold the same mapping, so
                    // changing one does not change the other.
                    theme_statusbar.value = if (darkmode.value) {
                        if (theme.value == "#4083F2") {
                            R.color.theme1
                        } else if (theme.value == "#3B7A57") {
                            R.color.theme2
                        } else if (theme.value == "#90265E") {
                            R.color.theme3
                        } else if (theme.value == "#505050") {
                            R.color.theme4
                        } else if (theme.value == "#3C99BA") {
                            R.color.theme5
                        } else if (theme.value == "#8B777A") {
                            R.color.theme6
                        } else if (theme.value == "#6A33A4") {
                            R.color.theme7
                        } else if (theme.value == "#1B635F") {
                            R.color.theme8
                        } else if (theme.value == "#1B3C63") {
                            R.color.theme9
                        } else if (theme.value == "#CC006E") {
                            R.color.theme10
                        }else if (theme.value == "#7D8A00") {
                            R.color.theme13
                        }else if (theme.value == "#AA47BA") {
                            R.color.theme14
                        } else {
                            // Defaults written above land here: "#043153", "#3e54af" and "#009000"
                            // match none of the listed strings, so APPTYPE 1 with APPTHEME 5 gives
                            // theme12, APPTYPE 1 otherwise gives theme11, and any other APPTYPE
                            // gives theme15.
                            if (utils.APPTYPE==1){
                                if (utils.APPTHEME==5){
                                    R.color.theme12


                                }else{
                                    R.color.theme11


                                }
                            }else{
                                R.color.theme15


                            }
                        }
                    } else {
                        // Light-mode branch with the same theme-to-color table as the dark branch
                        // above.
                        if (theme.value == "#4083F2") {
                            R.color.theme1
                        } else if (theme.value == "#3B7A57") {
                            R.color.theme2
                        } else if (theme.value == "#90265E") {
                            R.color.theme3
                        } else if (theme.value == "#505050") {
                            R.color.theme4
                        } else if (theme.value == "#3C99BA") {
                            R.color.theme5
                        } else if (theme.value == "#8B777A") {
                            R.color.theme6
                        } else if (theme.value == "#6A33A4") {
                            R.color.theme7
                        } else if (theme.value == "#1B635F") {
                            R.color.theme8
                        } else if (theme.value == "#1B3C63") {
                            R.color.theme9
                        } else if (theme.value == "#CC006E") {
                            R.color.theme10
                        }else if (theme.value == "#7D8A00") {
                            R.color.theme13
                        }else if (theme.value == "#AA47BA") {
                            R.color.theme14
                        } else {
                            // Same fallback as in the dark branch, keyed on utils.APPTYPE and
                            // utils.APPTHEME.
                            if (utils.APPTYPE==1){
                                if (utils.APPTHEME==5){
                                    R.color.theme12


                                }else{
                                    R.color.theme11


                                }
                            }else{
                                R.color.theme15


                            }

                        }
                    }
                    // This runs last in the same coroutine, after every state above has been
                    // updated, and scrolls the row to item 1.
                    themefiveLazyRowstate.animateScrollToItem(1)
                }
            }
            else->{}


        }
    }



}
