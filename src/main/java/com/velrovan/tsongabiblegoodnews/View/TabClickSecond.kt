package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

// Selects the notes tab in calendar_UI
public class TabClickSecond(private val selectedTab: MutableState<Int>): Function0<Unit> {

    override fun invoke() {
        // Index 1 is the value NotesTabContent checks to show the notes tab as selected.
        this.selectedTab.value = 1
    }

}
