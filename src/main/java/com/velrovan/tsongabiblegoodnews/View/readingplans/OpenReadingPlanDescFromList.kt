/*
 * Click handler for a list-layout plan row. It fills the same package-level variables as
 * OpenReadingPlanDescFromGrid, field for field, and then navigates to the description route.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlin.jvm.internal.Ref

internal class OpenReadingPlanDescFromList(
    private val planList: Ref.ObjectRef<List<readingPlan_planDetails>>,
    private val index: Int,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Reset to 0 on every open, before any plan field is read.
        ApiOneTimeRun = 0
        planImage = planList.element[index].planImage
        planDesc = planList.element[index].planDescription
        planName = planList.element[index].planName
        plandayCount = planList.element[index].planDaysCount
        planSiteLink = planList.element[index].planPublisherSiteLink
        planPublisherDetails = planList.element[index].planPublisherDetails
        planPublisherName = planList.element[index].planPublisherName
        planId = planList.element[index].planId
        // This is the list position, not planId; for example, index 2 stays 2 even if the plan's
        // id is 40.
        readingPlansIndex = index
        categoryId = planList.element[index].categoryId
        category_name = planList.element[index].categoryTitle
        navController.navigate(Screen.readingplansdesc.route)
    }
}
