/*
 * Fetches the real-age result for the user's username and stores its status in the view model,
 * running the request inside the view model's loading state.
 */
package org.galmero.physicianfinder.ui.auth

import kotlinx.coroutines.CoroutineScope
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.ui.util.log

class RealAgeStatusLambda(
    val viewModel: UserProfileViewModel,
    val user: UserUI?,
) {
    suspend fun run(scope: CoroutineScope) {
        // Without a user, nothing is requested.
        val username = user?.username ?: return
        with(viewModel) { loadingState.wrap {
            // The spinner shows while the lookup runs.
            when (val granular = viewModel.shareCareRepository.getRealAgeResult(username)) {
                is ApiResult.Success -> {
                    viewModel.getRealAgeStatus().value = granular.data.status
                }

                is ApiResult.Failure -> {
                    // A failure leaves the stored status unchanged and is only logged.
                    log("[checkRATStatus] getRealAgeResult() api call failed")
                }
            }
        } }
    }
}
