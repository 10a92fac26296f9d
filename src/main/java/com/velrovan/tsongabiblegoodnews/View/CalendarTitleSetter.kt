package com.velrovan.tsongabiblegoodnews.view

/**
 * Over-length input is dropped whole rather than cut short, so the field keeps its last accepted
 * text.
 */
internal object CalendarTitleSetter : (String) -> Unit {
    override fun invoke(it :String){
        // Titles longer than 25 characters are ignored
        if (it.length < 26) {
            calendar_title.value = it }
    }
}
