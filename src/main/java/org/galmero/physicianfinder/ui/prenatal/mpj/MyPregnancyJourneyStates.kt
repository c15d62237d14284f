package org.galmero.physicianfinder.ui.prenatal.mpj

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.prenatal.MyPregnancyJourneyDetailsScreenState
import org.galmero.physicianfinder.compose.prenatal.MyPregnancyJourneyScreenState

/**
 * Arguments are positional, so their order must match MyPregnancyJourneyDetailsScreenState's
 * constructor; swapping two same-typed states would still compile. Collection pauses while the
 * lifecycle is below STARTED.
 */
@Composable
fun MpjViewModel.toSheetDetailsState(): MyPregnancyJourneyDetailsScreenState {
    return MyPregnancyJourneyDetailsScreenState(
        sheetLoading.collectAsStateWithLifecycle(),
        earnedBadges.collectAsStateWithLifecycle(),
        allBadges.collectAsStateWithLifecycle(),
        badgeDialogTitle.collectAsStateWithLifecycle(),
        badgeShown.collectAsStateWithLifecycle(),
        badgeDialogSubTitle.collectAsStateWithLifecycle(),
        gamificationEnable.collectAsStateWithLifecycle(),
        showDialog.collectAsStateWithLifecycle(),
        sheetDetails.collectAsStateWithLifecycle(),

        this::onEvent
    )
}

/**
 * The same positional ordering rule applies here; this screen shares the badge and dialog states
 * with the details sheet but adds week, trimester and document flows.
 */
@Composable
fun MpjViewModel.toState(): MyPregnancyJourneyScreenState {
    return MyPregnancyJourneyScreenState(
        loadingState.collectAsStateWithLifecycle(),
        currentWeek.collectAsStateWithLifecycle(),
        currentTrimester.collectAsStateWithLifecycle(),
        currentWeekUi.collectAsStateWithLifecycle(),
        pregnancyProgress.collectAsStateWithLifecycle(),
        currentMPJDocument.collectAsStateWithLifecycle(),
        allBadges.collectAsStateWithLifecycle(),
        badgeDialogTitle.collectAsStateWithLifecycle(),
        badgeShown.collectAsStateWithLifecycle(),
        badgeDialogSubTitle.collectAsStateWithLifecycle(),
        gamificationEnable.collectAsStateWithLifecycle(),
        showDialog.collectAsStateWithLifecycle(),
        sheetDetails.collectAsStateWithLifecycle(),
        this::onEvent
    )
}
