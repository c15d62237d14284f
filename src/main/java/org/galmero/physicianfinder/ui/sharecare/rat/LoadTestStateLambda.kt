/*
 * Resolves the Real Age test state for the view model's current username, read at call time, by
 * delegating to resolveTestState.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState

internal class LoadTestStateLambda(private val viewModel: RealAgeTestViewModel):
    suspend () -> RealAgeTestState {
    override suspend operator fun invoke(): RealAgeTestState {

        val username = viewModel.username.value
        return viewModel.resolveTestState(username)
    }

}
