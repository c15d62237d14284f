/*
 * Reacts to testing-status changes: only COMPLETED sets the view model's test state to Results,
 * then reports results for the email in the user flow's current value.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingStatus

internal class CompletedStatusHandler(private val viewModel: RealAgeTestViewModel) {
    suspend operator fun invoke(testingStatus: RealAgeTestingStatus) {
        if (testingStatus != RealAgeTestingStatus.COMPLETED) return

        viewModel.testState.value = RealAgeTestState.Results

        // A null user or a null email skips the reporting, but the Results state is already set.
        viewModel.accountRepository.getUserFlow().value?.email
            ?.let { viewModel.notifyOmniOfRealAgeResults(it) }
    }
}
