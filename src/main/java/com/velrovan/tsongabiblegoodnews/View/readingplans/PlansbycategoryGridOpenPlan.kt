/*
 * Handles a tap on a grid cell. It copies the fields of the tapped plan into shared properties of
 * this package, then opens the plan description route.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlin.jvm.internal.Ref

/**
 * Implements Function0 so an instance can be passed straight to clickable's onClick. The list is
 * read only when invoked, so the tap uses whatever list the ref holds at that moment.
 */
internal class PlansbycategoryGridOpenPlan(
    private val planList: Ref.ObjectRef<List<readingPlan_planDetails>?>,
    private val index: Int,
    private val navController: NavHostController,
) : Function0<Unit> {
    /**
     * A null list element or an index past the list's end throws here, before any field has been
     * written.
     */
    override fun invoke() {
        // Reset to 0 on each open, before the plan's fields are copied.
        ApiOneTimeRun = 0
        planImage = planList.element!![index]
            .planImage
        planDesc = planList.element!![index]
            .planDescription
        planName = planList.element!![index]
            .planName
        plandayCount = planList.element!![index]
            .planDaysCount
        planSiteLink = planList.element!![index].planPublisherSiteLink
        planPublisherDetails = planList.element!![index].planPublisherDetails
        planPublisherName = planList.element!![index]
            .planPublisherName
        planId = planList.element!![index].planId
        // Stores the position within the current list, not the plan's id.
        readingPlansIndex = index
        categoryId = planList.element!![index].categoryId
        category_name = planList.element!![index].categoryTitle
        // Navigation happens last, so every shared field already holds this plan's values when the
        // route is requested.
        navController.navigate(Screen.readingplansdesc.route)
    }
}
