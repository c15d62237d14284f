package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeRecommendationsUI
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI
import org.galmero.physicianfinder.compose.uimodels.rat.RecommendationUI
import org.galmero.physicianfinder.data.model.sharecare.RealAgeRecommendationsResponse
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultResponse
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus
import org.galmero.physicianfinder.data.model.sharecare.ShareCareBenefitCost

/**
 * Builds one RecommendationUI per status entry. A missing benefitCost falls back to neither and
 * missing text to an empty string, so the UI never gets nulls.
 */
internal fun RealAgeRecommendationsResponse.toRealAgeRecommendationsUI(): RealAgeRecommendationsUI {
    return RealAgeRecommendationsUI(
        recommendations = this.status.map {
            RecommendationUI(
                benefitCost = it.benefitCost ?: ShareCareBenefitCost.neither,
                teaser = it.teaser ?: "",
                body = it.body ?: ""
            )
        }
    )
}

/**
 * Missing age parts become 0, so an absent realAge reads the same as zero years and months.
 * isComplete is true only for COMPLETE.
 */
internal fun RealAgeResultResponse.toRealAgeResultUI(): RealAgeResultUI {
    return RealAgeResultUI(
        isComplete = this.status == RealAgeResultStatus.COMPLETE,
        realAgeYears = this.realAge?.year ?: 0,
        realAgeMonths = this.realAge?.month ?: 0,
        calendarAgeYears = this.calendarAge?.year ?: 0,
        calendarAgeMonths = this.calendarAge?.month ?: 0,
        realAgeDeltaYears = this.realAgeDelta?.year ?: 0,
        realAgeDeltaMonths = this.realAgeDelta?.month ?: 0,
        completed = this.completed ?: ""
    )
}
