/*
 * Dispatches on a new test state: RAT starts the test, Exit resets the testing status to NONE and
 * then navigates to root, and every other state does nothing.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingStatus

internal class TestStateHandler(private val viewModel: RealAgeTestViewModel) {
    suspend operator fun invoke(testState: RealAgeTestState) = when (testState) {
        RealAgeTestState.RAT -> viewModel.initiateTest()
        RealAgeTestState.Exit -> {
            viewModel.testingStatusManager.setStatus(RealAgeTestingStatus.NONE)
            viewModel.navigateToRoot()
        }
        else -> Unit
    }
}
