package org.galmero.physicianfinder.ui

import org.galmero.authlibrary.BiometricsPromptState

/**
 * Sets the biometrics prompt state to disabled, then emits on [MainActivityViewModel.updateRequiredEvents].
 */
internal class BiometricsResetLambda(private val vm: MainActivityViewModel) {
    suspend operator fun invoke() {
        vm.sessionService
            .setBiometricsPromptState(BiometricsPromptState.DISABLED)
        // The disabled prompt state is requested before refresh listeners are signalled.
        vm.updateRequiredEvents.emit(Unit)
    }
}
