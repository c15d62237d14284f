/*
 * Builds the real-age test screen state from a RealAgeTestViewModel. Each view model stream is
 * collected as lifecycle-aware Compose state, and user actions are passed as references to view
 * model methods. It must run inside composition. Reading any field triggers recomposition when
 * that field's stream changes.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestScreenState

@Composable
fun RealAgeTestViewModel.toState(): RealAgeTestScreenState {
    // Collection pauses while the lifecycle is below STARTED and resumes afterwards, so emissions
    // made while the screen is not visible are not delivered.
    val loadingState = loadingState.collectAsStateWithLifecycle()
    val realAgeResult = realAgeResult.collectAsStateWithLifecycle()
    val testState = testState.collectAsStateWithLifecycle()
    val resultTitle = resultTitle.collectAsStateWithLifecycle()
    val resultDisclaimer = resultDisclaimer.collectAsStateWithLifecycle()
    val resultSubtitle = resultSubtitle.collectAsStateWithLifecycle()
    val resultFooter = resultFooter.collectAsStateWithLifecycle()
    val realAgeScore = realAgeScore.collectAsStateWithLifecycle()
    val realAgeYears = realAgeYears.collectAsStateWithLifecycle()
    val healthyAge = healthyAge.collectAsStateWithLifecycle()
    val benefitCosts = benefitCosts.collectAsStateWithLifecycle()
    val benefitCategory = benefitCategory.collectAsStateWithLifecycle()
    val selectedRecommendation = selectedRecommendation.collectAsStateWithLifecycle()

    // The State holders themselves are passed, not their current values, so the screen reads the
    // latest value on each recomposition. Several names change on the way through, such as
    // resultDisclaimer becoming ageDifferenceText.
    return RealAgeTestScreenState(
        isLoading = loadingState,
        realAgeResults = realAgeResult,
        composableState = testState,
        realAgeText = resultTitle,
        ageDifferenceText = resultDisclaimer,
        calendarAgeText = resultSubtitle,
        adjectiveText = resultFooter,
        realAgeDeltaPercentage = realAgeScore,
        realAgeYear = realAgeYears,
        calendarYear = healthyAge,
        categories = benefitCosts,
        recommendations = benefitCategory,
        recommendationDetails = selectedRecommendation,
        onTakeTestCTA = ::reloadTestState,
        onLaterCTA = ::onNavigateUp,
        onResultsUpdateRealAgeCTA = ::showRealAgeTest,
        onDoneCTA = ::onBackPressed,
        onCategorySelected = ::selectBenefitCategory,
        onRecommendationSelected = ::selectRecommendation,
        oneWeekReminderClick = ::setWeeklyReminder,
        oneMonthReminderClick = ::setMonthlyReminder,
        noReminderClick = ::disableReminder
    )
}
