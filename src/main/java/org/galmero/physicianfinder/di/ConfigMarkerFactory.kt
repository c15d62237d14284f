/*
 * Koin factory function that binds ConfigMarker to a new KoinRepositoryImpl, created with no
 * arguments and without reading the scope or parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.ConfigMarker
import org.galmero.physicianfinder.data.repository.KoinRepositoryImpl

object ConfigMarkerFactory : (Scope, ParametersHolder) -> ConfigMarker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigMarker =
        KoinRepositoryImpl()
}
