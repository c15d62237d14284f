package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.auth.LoginViewModel2

internal object LoginViewModel2Definition : Function2<Scope, ParametersHolder, LoginViewModel2> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LoginViewModel2 {
        // LoginViewModel2 requires an SavedStateHandle from the scope; Koin throws if that dependency is not
        // registered.
        return LoginViewModel2(scope.get<SavedStateHandle>())
    }
}
