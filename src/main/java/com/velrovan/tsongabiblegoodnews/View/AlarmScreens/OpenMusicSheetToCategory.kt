/*
 * Opens the music sheet and looks up the category of the currently selected tone. If that category
 * is available, it animates the pager to its second page. It must run in a coroutine because the
 * scroll suspends.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmTonecategoryViewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmtoneviewmodel

@OptIn(ExperimentalPagerApi::class)
    suspend fun openMusicSheetToCategory(
        alarmToneSongsTableViewmodel: alarmtoneviewmodel,
        alarmToneCategoryViewmodel: alarmTonecategoryViewmodel,
        pagerState: PagerState
    ) {
        musicSheetOpen = true
        // The safe call yields null when no song detail is returned for userSelectedUri.
        categoryId_AlarmTone =
            alarmToneSongsTableViewmodel.getSongDetailBySongId(userSelectedUri)?.categoryID
        if (alarmToneCategoryViewmodel.checkIfTheCategoryIdAvilable(categoryId_AlarmTone)) {

            // Index 1 is the second page. If the category check fails, the pager stays where it
            // is.
            pagerState.animateScrollToPage(
                1
            )
        }


    }
