/*
 * Koin factory function that builds a MainActivityViewModel with no constructor arguments, taking
 * nothing from the scope or the injection parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.MainActivityViewModel

internal object MainActivityViewModelFactory : Function2<Scope, ParametersHolder, MainActivityViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MainActivityViewModel = MainActivityViewModel()
}
