/*
 * On invoke, clears currentCategoryPlanList, copies the title and id of the category at position
 * count into top-level state, zeroes apiWorkRestriction, then opens the plans-by-category route.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingbible_category
import com.velrovan.tsongabiblegoodnews.navigation.Screen

import kotlin.jvm.internal.Ref

class ReadingplanshomeCategoryClick(
    private val livecategoryids: Ref.ObjectRef<List<readingbible_category>>,
    private val count: Int,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        currentCategoryPlanList.clear()
        // count must be a valid index into livecategoryids.element, or this throws
        // IndexOutOfBoundsException.
        category_name = livecategoryids.element[count].categoryTitle
        categoryId = livecategoryids.element[count].categoryId
        apiWorkRestriction = 0
        // Navigation comes last, so all the state above is already written when the route is
        // entered.
        navController.navigate(Screen.plansbycategory.route)
    }
}
