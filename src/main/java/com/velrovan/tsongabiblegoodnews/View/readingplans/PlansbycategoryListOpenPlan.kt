/*
 * Handles a tap on a row of the list view, mirroring the grid handler. It writes the chosen plan's
 * image, description, name, day count, publisher fields, ids and category title into package-level
 * properties, then navigates to the plan description route.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlin.jvm.internal.Ref

/**
 * Implements Function0 so it can serve directly as a click lambda. It captures only the ref and
 * the index, and the list itself is read at click time.
 */
internal class PlansbycategoryListOpenPlan(
    private val liveplansby_categorys: Ref.ObjectRef<List<readingPlan_planDetails>?>,
    private val index: Int,
    private val navController: NavHostController,
) : Function0<Unit> {
    /**
     * Each assignment re-reads element!![index]. A null ref element throws NullPointerException,
     * and an out-of-range index throws IndexOutOfBoundsException.
     */
    override fun invoke() {
        // Cleared on every open, matching the grid variant.
        ApiOneTimeRun = 0
        planImage = liveplansby_categorys.element!![index]
            .planImage
        planDesc = liveplansby_categorys.element!![index]
            .planDescription
        planName = liveplansby_categorys.element!![index]
            .planName
        plandayCount = liveplansby_categorys.element!![index]
            .planDaysCount
        planSiteLink = liveplansby_categorys.element!![index]
            .planPublisherSiteLink

        planPublisherDetails = liveplansby_categorys.element!![index]
            .planPublisherDetails

        planPublisherName = liveplansby_categorys.element!![index]
            .planPublisherName
        planId = liveplansby_categorys.element!![index].planId
        // Holds the row's position in the displayed list, which can differ from planId.
        readingPlansIndex = index
        categoryId = liveplansby_categorys.element!![index]
            .categoryId
        category_name = liveplansby_categorys.element!![index].categoryTitle
        // Comes after every assignment so the description screen never sees a mix of this plan's
        // and a previous plan's values.
        navController.navigate(Screen.readingplansdesc.route)
    }
}
