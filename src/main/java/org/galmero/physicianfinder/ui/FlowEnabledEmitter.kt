/*
 * Requests a biometric prompt by emitting true on the view model's biometricPromptRequests.
 * MyChartSsoCollectorImpl uses it for a non-MyChart user.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.CoroutineScope

fun interface FlowEnabledEmitter {
    suspend operator fun invoke(scope: CoroutineScope)
}

class FlowEnabledEmitterImpl(
    private val viewModel: MainActivityViewModel,
) : FlowEnabledEmitter {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.biometricPromptRequests.emit(true)
    }
}
