/*
 * Koin definition that supplies TimeProvider by constructing a new RemoteConfigRepository, without
 * consulting the scope or the parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.RemoteConfigRepository
import org.galmero.physicianfinder.data.repository.TimeProvider

object TimeProviderFactory : (Scope, ParametersHolder) -> TimeProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimeProvider = RemoteConfigRepository()
}
