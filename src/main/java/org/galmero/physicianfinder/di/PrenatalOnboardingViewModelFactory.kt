/*
 * Koin factory function that builds a PrenatalOnboardingViewModel around the SavedStateHandle it
 * gets from the scope; if none is available there, Koin throws and no view model is made.
 */
package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.prenatal.onboarding.PrenatalOnboardingViewModel

internal object PrenatalOnboardingViewModelFactory : Function2<Scope, ParametersHolder, PrenatalOnboardingViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrenatalOnboardingViewModel = PrenatalOnboardingViewModel(scope.get(SavedStateHandle::class, null, null))
}
