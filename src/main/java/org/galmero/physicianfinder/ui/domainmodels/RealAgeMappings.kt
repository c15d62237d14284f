/*
 * Converts the RealAge recommendation and result responses into UI models. Every field that could
 * be missing gets a default of neither, an empty string or 0, so the UI gets no nulls for these
 * values.
 */
package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeRecommendationsUI
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI
import org.galmero.physicianfinder.compose.uimodels.rat.RecommendationUI
import org.galmero.physicianfinder.data.model.sharecare.RealAgeRecommendationsResponse
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultResponse
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus
import org.galmero.physicianfinder.data.model.sharecare.ShareCareBenefitCost

/**
 * Each status entry becomes one RecommendationUI in the same order, so an empty status gives an
 * empty results list.
 */
internal fun RealAgeRecommendationsResponse.toRealAgeRecommendationsUI(): RealAgeRecommendationsUI {
    return RealAgeRecommendationsUI(
        results = this.status.map {
            // A bare entry still renders as a recommendation with blank text: a missing
            // benefitCost becomes neither, and a missing teaser or body becomes an empty string.
            RecommendationUI(
                category = it.benefitCost ?: ShareCareBenefitCost.neither,
                description = it.teaser ?: "",
                details = it.body ?: ""
            )
        }
    )
}

/**
 * Missing age parts become 0, so an absent realAge reads the same as zero years and months.
 * isTestComplete is true only for COMPLETE.
 */
internal fun RealAgeResultResponse.toRealAgeResultUI(): RealAgeResultUI {
    // The delta fields are copied from realAgeDelta, not computed from realAge minus calendarAge,
    // so they stay as the response reports them even when one age is absent. A missing completed
    // value gives an empty completionDate.
    return RealAgeResultUI(
        isTestComplete = this.status == RealAgeResultStatus.COMPLETE,
        realAgeYear = this.realAge?.year ?: 0,
        realAgeMonth = this.realAge?.month ?: 0,
        calendarYear = this.calendarAge?.year ?: 0,
        calendarMonth = this.calendarAge?.month ?: 0,
        deltaYear = this.realAgeDelta?.year ?: 0,
        deltaMonth = this.realAgeDelta?.month ?: 0,
        completionDate = this.completed ?: ""
    )
}
