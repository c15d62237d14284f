package org.galmero.physicianfinder.compose.account.sharecare

import org.galmero.physicianfinder.compose.util.stateOf

/**
 * Preview state for the RealAge results screens: a result one year and five months older than the
 * calendar age, with no categories or recommendations and no actions.
 */
fun provideMockRealAgeTestScreenState() = RealAgeTestScreenState(
    isLoading = false.stateOf(),
    realAgeResults = null.stateOf(),
    composableState = RealAgeTestState.Results.stateOf(),
    realAgeText = "41Y 06M".stateOf(),
    ageDifferenceText = "1 year and 5 months".stateOf(),
    calendarAgeText = "40Y 01M".stateOf(),
    adjectiveText = "older".stateOf(),
    realAgeDeltaPercentage = 0.75f.stateOf(),
    realAgeYear = 41.stateOf(),
    calendarYear = 40.stateOf(),
    categories = emptyList<Nothing>().stateOf(),
    recommendations = (null to emptyList<Nothing>()).stateOf(),
    recommendationDetails = null.stateOf(),
    onTakeTestCTA = {},
    onLaterCTA = {},
    onResultsUpdateRealAgeCTA = {},
    onDoneCTA = {},
    onCategorySelected = {},
    onRecommendationSelected = {},
    oneWeekReminderClick = {},
    oneMonthReminderClick = {},
    noReminderClick = {}
)
