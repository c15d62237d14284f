package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.sharecare.onboarding.RealAgeOnboardingViewModel

internal object RealAgeOnboardingViewModelDefinition :
    Function2<Scope, ParametersHolder, RealAgeOnboardingViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RealAgeOnboardingViewModel {
        // Needs an SavedStateHandle from the scope; if none is registered, Koin throws and the view model is
        // never built.
        return RealAgeOnboardingViewModel(
            scope.get<SavedStateHandle>()
        )
    }
}
