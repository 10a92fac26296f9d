package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

// Selects the festivals tab in calendar_UI
public class TabClickFirst(private val selectedTab: MutableState<Int>): Function0<Unit> {

    override fun invoke() {
        // Index 0 is the value FestivalTabContent checks to show the festivals tab as selected.
        this.selectedTab.value = 0
    }

}
