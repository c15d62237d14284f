/*
 * Koin definition that creates a new WayfindingSplashViewModel each time it is invoked and ignores
 * the scope and parameters passed to it.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.wayfinding.WayfindingSplashViewModel

internal object WayfindingSplashViewModelDefinition : Function2<Scope, ParametersHolder, WayfindingSplashViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WayfindingSplashViewModel =
        WayfindingSplashViewModel()
}
