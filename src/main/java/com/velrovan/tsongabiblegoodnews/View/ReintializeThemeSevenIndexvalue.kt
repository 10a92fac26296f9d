package com.velrovan.tsongabiblegoodnews.view

// Chapter change: theme seven's verse position starts again. This app builds theme five only
// (utils.APPTHEME), which keeps no such position, so there is nothing to reset.
fun reintializeThemeSevenIndexvalue() {
}
