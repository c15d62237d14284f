/*
 * Refreshes the Real Age test screen, but only while the account repository's user flow holds a
 * user. With resume set, it fetches the latest result for the current username. Otherwise it
 * chooses which test state to show.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState

internal class UpdateRealAgeStateLambda(private val viewModel: RealAgeTestViewModel, private val resume: Boolean):
    suspend () -> Unit {
    override suspend operator fun invoke() {

        viewModel.apply {
            if (accountRepository.getUserFlow().value == null ) return@apply

            if (resume) {
                fetchRealAgeResult(username.value)
            } else {

                val ignoredStates = setOf(RealAgeTestState.Landing,
                    RealAgeTestState.ResultsList, RealAgeTestState.ResultDetails)
                // While testState is Landing, ResultsList or ResultDetails, it is left unchanged.
                if (testState.value in ignoredStates) return@apply

                // A blank persistentId, such as before CreateShareCareUserLambda stores a partner
                // id, goes straight to Landing. Otherwise the state is loaded inside
                // loadingState.wrap.
                val landingOrProctorState = if (persistentId.value.isBlank())
                    RealAgeTestState.Landing
                else loadingState.wrap {
                    LoadTestStateLambda(viewModel).invoke()
                }
                testState.value = landingOrProctorState
            }
        }
    }

}
