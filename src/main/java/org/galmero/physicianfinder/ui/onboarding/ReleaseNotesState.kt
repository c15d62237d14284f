/*
 * Adapts the release notes view model for Compose by collecting its flows as lifecycle-aware state
 * and forwarding swipe and continue events back to it.
 */
package org.galmero.physicianfinder.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.onboarding.ReleaseNotesScreenState

@Composable
fun ReleaseNotesViewModel.toState(): ReleaseNotesScreenState {
    return ReleaseNotesScreenState(
        loadingState = loadingState.collectAsStateWithLifecycle(),
        pages = pages.collectAsStateWithLifecycle(),
        pageIndex = pageIndex.collectAsStateWithLifecycle(),
        onPageSwiped = { onPageSwiped(it) },
        onContinue = { onContinueForward() },
    )
}
