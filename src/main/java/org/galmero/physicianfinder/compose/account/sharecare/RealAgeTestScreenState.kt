/*
 * Holds everything the RealAge test screen reads and every action it can trigger, passed as one
 * immutable value. Data fields are Compose State holders, so the screen reads live values while
 * the owner of this object updates them. The function fields are callbacks that the sub-screens
 * invoke when the user acts.
 */
package org.galmero.physicianfinder.compose.account.sharecare

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI
import org.galmero.physicianfinder.compose.uimodels.rat.RecommendationUI
import org.galmero.physicianfinder.data.model.sharecare.ShareCareBenefitCost

/**
 * The recommendations field pairs a category, which may be null, with the list of recommendations
 * shown for it. The results-list sub-screen receives this pair as it is.
 */
data class RealAgeTestScreenState(
    val isLoading: State<Boolean>,
    val realAgeResults: State<RealAgeResultUI?>,
    val composableState: State<RealAgeTestState>,
    val realAgeText: State<String>,
    val ageDifferenceText: State<String>,
    val calendarAgeText: State<String>,
    val adjectiveText: State<String>,
    val realAgeDeltaPercentage: State<Float>,
    val realAgeYear: State<Int>,
    val calendarYear: State<Int>,
    val categories: State<List<ShareCareBenefitCost>>,
    val recommendations: State<Pair<ShareCareBenefitCost?, List<RecommendationUI>>>,
    val recommendationDetails: State<RecommendationUI?>,
    val onTakeTestCTA: () -> Unit,
    val onLaterCTA: () -> Unit,
    val onResultsUpdateRealAgeCTA: () -> Unit,
    val onDoneCTA: () -> Unit,
    val onCategorySelected: (ShareCareBenefitCost) -> Unit,
    val onRecommendationSelected: (RecommendationUI) -> Unit,
    val oneWeekReminderClick: () -> Unit,
    val oneMonthReminderClick: () -> Unit,
    val noReminderClick: () -> Unit
)
