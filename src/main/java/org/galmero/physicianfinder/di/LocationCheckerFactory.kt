/*
 * Koin factory function that supplies a new LocationService wherever a LocationChecker is
 * injected, building it with no arguments and ignoring scope and parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.service.LocationChecker
import org.galmero.physicianfinder.service.LocationService

internal object LocationCheckerFactory : Function2<Scope, ParametersHolder, LocationChecker> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LocationChecker = LocationService()
}
