/*
 * Koin factory function that binds NavigationController to a new WayfindingNavigator, so callers
 * see only the interface; it is built with no arguments from the scope.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.service.NavigationController
import org.galmero.physicianfinder.service.WayfindingNavigator

internal object NavigationControllerFactory : Function2<Scope, ParametersHolder, NavigationController> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NavigationController = WayfindingNavigator()
}
