/*
 * Forwards each biometric result to the view model's saveEnabledEvents as a boolean: true for
 * SUCCESS, false for every other state.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.service.BiometricState

fun interface BiometricStateCollector {
    suspend operator fun invoke(state: BiometricState)
}

class BiometricStateCollectorImpl(
    private val viewModel: MainActivityViewModel,
) : BiometricStateCollector {
    override suspend operator fun invoke(state: BiometricState) {
        viewModel.saveEnabledEvents.emit(state == BiometricState.SUCCESS)
    }
}
