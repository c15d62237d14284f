package org.galmero.physicianfinder.ui.sharecare.rat

import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState
import org.galmero.physicianfinder.navigation.NavigationCommand.NavigateUp
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingStatus

internal class TestStateHandler(private val viewModel: RealAgeTestViewModel) {
    suspend operator fun invoke(testState: RealAgeTestState) = when (testState) {
        // RAT starts the test, and states other than RAT and Exit are ignored.
        RealAgeTestState.RAT -> viewModel.accessInitiateTest()
        RealAgeTestState.Exit -> {
            // The status is reset to NONE before the NavigateUp event is forwarded to the
            // navigation directions.
            viewModel.accessTestingStatusManager().setStatus(RealAgeTestingStatus.NONE)
            viewModel.forwardObserverEvent(viewModel.getNavigationDirections(), NavigateUp)
        }
        else -> Unit
    }
}
