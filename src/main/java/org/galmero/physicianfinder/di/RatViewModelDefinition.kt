package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.sharecare.rat.RealAgeTestViewModel

internal object RatViewModelDefinition : Function2<Scope, ParametersHolder, RealAgeTestViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RealAgeTestViewModel {
        // The SavedStateHandle is resolved from the scope at creation time; a missing definition makes Koin
        // throw here.
        return RealAgeTestViewModel(
           scope.get<SavedStateHandle>()
        )
    }
}
