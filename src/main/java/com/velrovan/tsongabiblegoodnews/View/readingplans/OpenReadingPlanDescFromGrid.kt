/*
 * Click handler for a grid plan card. It copies the selected plan's fields into top-level
 * variables of this package and then navigates to the reading plan description screen. The
 * navigate call itself carries no plan data, so these variables must be filled before it runs.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlin.jvm.internal.Ref

internal class OpenReadingPlanDescFromGrid(
    private val planList: Ref.ObjectRef<List<readingPlan_planDetails>>,
    private val index: Int,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Reset to 0 on every open, whichever plan was shown before.
        ApiOneTimeRun = 0
        // An index outside planList throws here, after ApiOneTimeRun has already been reset.
        planImage = planList.element[index].planImage
        planDesc = planList.element[index].planDescription
        planName = planList.element[index].planName
        plandayCount = planList.element[index].planDaysCount
        planSiteLink = planList.element[index].planPublisherSiteLink
        planPublisherDetails = planList.element[index].planPublisherDetails
        planPublisherName = planList.element[index].planPublisherName
        planId = planList.element[index].planId
        // This stores the position in planList, not the plan id, so it points at the same plan
        // only while the list keeps its order.
        readingPlansIndex = index
        categoryId = planList.element[index].categoryId
        category_name = planList.element[index].categoryTitle
        navController.navigate(Screen.readingplansdesc.route)
    }
}
