package com.velrovan.tsongabiblegoodnews.view

// Close button of the month picker.
fun monthpopupsClose(): () -> Unit = MonthOff
