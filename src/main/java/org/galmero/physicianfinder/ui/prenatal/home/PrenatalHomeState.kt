/*
 * Builds the prenatal home screen state by turning each of the view model's flows into
 * lifecycle-aware Compose state. The screen recomposes on new values, and collection pauses while
 * the lifecycle is below started. Events from the screen go back to the view model's onEvent.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.prenatal.PrenatalHomeScreenState

@Composable
fun PrenatalHomeViewModel.toState(): PrenatalHomeScreenState {
    // searchResults stays null until the badges arrive; the screen shows none until then.
    val earned = searchResults.collectAsStateWithLifecycle()
    return PrenatalHomeScreenState(
    isLoading = loadingState.collectAsStateWithLifecycle(),
    hasDueDate = showNewbieWarning.collectAsStateWithLifecycle(),
    isUsersLanguagePreferenceSpanish = isSpanish.collectAsStateWithLifecycle(),
    showDialog = showDialog.collectAsStateWithLifecycle(),
    currentFaqPageSelected = selectedIndex.collectAsStateWithLifecycle(),
    badgeDialogTitle = markerIcon.collectAsStateWithLifecycle(),
    badgeDialogSubTitle = markerTint.collectAsStateWithLifecycle(),
    headingText = headingText.collectAsStateWithLifecycle(),
    currentLearningWeek = tabIndex.collectAsStateWithLifecycle(),
    videosList = videos.collectAsStateWithLifecycle(),
    locationsList = locations.collectAsStateWithLifecycle(),
    faqList = faqItems.collectAsStateWithLifecycle(),
    mostRecentBadges = favorites.collectAsStateWithLifecycle(),
    allBadges = nearbyItems.collectAsStateWithLifecycle(),
    earnedBadges = remember(earned) { derivedStateOf { earned.value.orEmpty() } },
    badgeShown = selectedItem.collectAsStateWithLifecycle(),
    onEvent = ::onEvent
)
}
