/*
 * Builds the journey screen state and the details sheet state from one view model by collecting
 * its flows as lifecycle-aware Compose state, so each field updates when its flow emits. Both
 * builders must run inside a composable. They wire identical loading, badge, dialog and event
 * fields, and the details sheet adds only the sheet details.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.prenatal.MyPregnancyJourneyDetailsScreenState
import org.galmero.physicianfinder.compose.prenatal.MyPregnancyJourneyScreenState

@Composable
fun MpjViewModel.toSheetDetailsState(): MyPregnancyJourneyDetailsScreenState {
    // The dialog's visibility comes from isBusy and the gamification flag comes from showSpinner,
    // so any change to either flow also changes these screen fields.
    return MyPregnancyJourneyDetailsScreenState(
        isLoading = loadingState.collectAsStateWithLifecycle(),
        sheetDetails = sheetDetails.collectAsStateWithLifecycle(),
        allBadges = allBadges.collectAsStateWithLifecycle(),
        earnedBadges = displayedBadges.collectAsStateWithLifecycle(),
        badgeDialogTitle = titleResId.collectAsStateWithLifecycle(),
        badgeDialogSubTitle = subtitleResId.collectAsStateWithLifecycle(),
        showDialog = isBusy.collectAsStateWithLifecycle(),
        badgeShown = selectedBadge.collectAsStateWithLifecycle(),
        gamificationEnable = showSpinner.collectAsStateWithLifecycle(),
        onEvent = this::onEvent
    )
}

/**
 * This screen shares the badge and dialog states with the details sheet but adds week, trimester
 * and document flows.
 */
@Composable
fun MpjViewModel.toState(): MyPregnancyJourneyScreenState {
    // onEvent is passed as a bound reference, so screen events go back to this same view model.
    return MyPregnancyJourneyScreenState(
        isLoading = loadingState.collectAsStateWithLifecycle(),
        currentWeek = currentWeek.collectAsStateWithLifecycle(),
        currentTrimester = trimester.collectAsStateWithLifecycle(),
        currentWeekUi = weekState.collectAsStateWithLifecycle(),
        pregnancyProgress = progress.collectAsStateWithLifecycle(),
        currentMPJDocument = documentState.collectAsStateWithLifecycle(),
        allBadges = allBadges.collectAsStateWithLifecycle(),
        earnedBadges = displayedBadges.collectAsStateWithLifecycle(),
        badgeDialogTitle = titleResId.collectAsStateWithLifecycle(),
        badgeDialogSubTitle = subtitleResId.collectAsStateWithLifecycle(),
        showDialog = isBusy.collectAsStateWithLifecycle(),
        badgeShown = selectedBadge.collectAsStateWithLifecycle(),
        gamificationEnable = showSpinner.collectAsStateWithLifecycle(),
        onEvent = this::onEvent
    )
}
