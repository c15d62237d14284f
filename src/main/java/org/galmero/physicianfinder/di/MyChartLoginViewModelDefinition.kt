package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.auth.MyChartLoginViewModel

internal object MyChartLoginViewModelDefinition : Function2<Scope, ParametersHolder, MyChartLoginViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MyChartLoginViewModel {
        // MyChartLoginViewModel requires an SavedStateHandle from the scope; Koin throws if that dependency is not
        // registered.
        return MyChartLoginViewModel(scope.get<SavedStateHandle>())
    }
}
