/*
 * Each function builds a fresh screen state in which every field is wrapped with stateOf and
 * onEvent drops every event, so previews need only a few arguments. emptyList<Nothing>() fits any
 * list field because Kotlin's List is covariant. In screenState, isLoading set to true replaces
 * any given locationsListState with Loading, so screenState(HasResults, true) still shows Loading.
 */
package org.galmero.physicianfinder.compose.prenatal

import org.galmero.physicianfinder.compose.prenatal.classes.PrenatalClassState
import org.galmero.physicianfinder.compose.util.stateOf

/**
 * Preview states for the prenatal home, class and My Pregnancy Journey screens: no content, no
 * events handled.
 */
object MockPrenatalData {

    /**
     * Only the heading text and the Spanish preference can be varied, and both have defaults.
     * Everything else is fixed to a home that is not loading, with no due date, the dialog hidden,
     * the first FAQ page selected, learning week 1, and no badges, videos, locations or FAQs.
     */
    fun provideMockPrenatalState(
        headingText: String = "Experts in delivering joy",
        isUsersLanguagePreferenceSpanish: Boolean = false
    ) = PrenatalHomeScreenState(
        isLoading = false.stateOf(),
        hasDueDate = false.stateOf(),
        isUsersLanguagePreferenceSpanish = isUsersLanguagePreferenceSpanish.stateOf(),
        showDialog = false.stateOf(),
        currentFaqPageSelected = 0.stateOf(),
        badgeDialogTitle = null.stateOf(),
        badgeDialogSubTitle = null.stateOf(),
        headingText = headingText.stateOf(),
        currentLearningWeek = 1.stateOf(),
        videosList = emptyList<Nothing>().stateOf(),
        locationsList = emptyList<Nothing>().stateOf(),
        faqList = emptyList<Nothing>().stateOf(),
        mostRecentBadges = emptyList<Nothing>().stateOf(),
        allBadges = emptyList<Nothing>().stateOf(),
        earnedBadges = emptyList<Nothing>().stateOf(),
        badgeShown = null.stateOf(),
        onEvent = {}
    )

    /** The class locations list in [locationsListState], or loading while [isLoading]. */
    fun screenState(
        locationsListState: PrenatalLocationClassState = PrenatalLocationClassState.HasResults,
        isLoading: Boolean = false
    ) = PrenatalClassesScreenState(
        locationsListState = (if (isLoading) PrenatalLocationClassState.Loading else locationsListState).stateOf(),
        composableState = PrenatalClassState.LocationsList.stateOf(),
        isUsersLanguagePreferenceSpanish = false.stateOf(),
        hasVirtualClassesAvailable = false.stateOf(),
        selectedClassCategory = null.stateOf(),
        locationsList = emptyList<Nothing>().stateOf(),
        locationsDropdownList = emptyList<Nothing>().stateOf(),
        filterSortDropdownList = emptyList<Nothing>().stateOf(),
        classesList = emptyList<Nothing>().stateOf(),
        selectedClass = null.stateOf(),
        availableClassDates = emptyList<Nothing>().stateOf(),
        onEvent = {}
    )

    /** Week one of the journey, with no week document loaded and no badges. */
    fun mpjScreenState() = MyPregnancyJourneyScreenState(
        isLoading = false.stateOf(),
        currentWeek = 1.stateOf(),
        currentTrimester = 1.stateOf(),
        currentWeekUi = null.stateOf(),
        pregnancyProgress = 0f.stateOf(),
        currentMPJDocument = null.stateOf(),
        allBadges = null.stateOf(),
        earnedBadges = emptyList<Nothing>().stateOf(),
        badgeDialogTitle = null.stateOf(),
        badgeDialogSubTitle = null.stateOf(),
        showDialog = false.stateOf(),
        badgeShown = null.stateOf(),
        gamificationEnable = false.stateOf(),
        onEvent = {}
    )
}
