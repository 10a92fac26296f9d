package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.MainActivity

// Tap on the swatch of the theme in use: it is stored again and the colour popup closes.
class HomeThemeClick(private val mainActivity: MainActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        theme.value = utils.color_popup[index]
        utils.sharedHelper.putString(mainActivity, utils.theme, utils.color_popup[index])
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
