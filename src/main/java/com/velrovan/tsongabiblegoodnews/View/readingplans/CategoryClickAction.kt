/*
 * Handles a category tap by taking the category at a fixed index from a shared list holder. It
 * stores that category's title and id in package-level state, clears the plan list, resets the
 * restriction flag, then navigates.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingbible_category
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlin.jvm.internal.Ref

// Opens the plans screen for the category at the given position.
class CategoryClickAction(
    private val livecategoryids: Ref.ObjectRef<List<readingbible_category>>,
    private val count: Int,
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        currentCategoryPlanList.clear()
        // The holder is read at tap time, so a replaced list is used, and a count past its end
        // throws.
        category_name = livecategoryids.element.get(count).categoryTitle
        categoryId = livecategoryids.element.get(count).categoryId
        apiWorkRestriction = 0
        navController.navigate(Screen.plansbycategory.route)
    }
}
