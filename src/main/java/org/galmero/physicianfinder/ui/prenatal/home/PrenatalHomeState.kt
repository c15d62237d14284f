package org.galmero.physicianfinder.ui.prenatal.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.prenatal.PrenatalHomeScreenState

/**
 * Each field is collected with the lifecycle, so updates stop while the screen is below STARTED.
 */
@Composable
fun PrenatalHomeViewModel.toState() = PrenatalHomeScreenState(
    isLoading = loadingState.collectAsStateWithLifecycle(),
    hasDueDate = showNewbieWarning.collectAsStateWithLifecycle(),
    isUsersLanguagePreferenceSpanish = isSpanish.collectAsStateWithLifecycle(),
    showDialog = showDialog.collectAsStateWithLifecycle(),
    currentFaqPageSelected = selectedIndex.collectAsStateWithLifecycle(),
    badgeDialogTitle = markerIcon.collectAsStateWithLifecycle(),
    badgeDialogSubTitle = markerTint.collectAsStateWithLifecycle(),
    headingText = headingText.collectAsStateWithLifecycle(),
    currentLearningWeek = tabIndex.collectAsStateWithLifecycle(),
    videos = videos.collectAsStateWithLifecycle(),
    locationsList = locations.collectAsStateWithLifecycle(),
    faqList = faqItems.collectAsStateWithLifecycle(),
    mostRecentBadges = favorites.collectAsStateWithLifecycle(),
    nearbyItems = nearbyItems.collectAsStateWithLifecycle(),
    earnedBadges = searchResults.collectAsStateWithLifecycle(),
    selectedItem = selectedItem.collectAsStateWithLifecycle(),
    onEvent = ::onEvent
)
