/*
 * Koin factory function that binds FusedLocationSource to a new FusedLocationProvider, taking
 * nothing from the scope, so the provider is built with no arguments.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.provider.FusedLocationProvider
import org.galmero.physicianfinder.data.provider.FusedLocationSource

object FusedLocationSourceFactory : (Scope, ParametersHolder) -> FusedLocationSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FusedLocationSource =
        FusedLocationProvider()
}
