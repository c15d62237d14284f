/*
 * Koin factory function that serves ProviderRepository, the remote configuration read by screens
 * and services, with a new UrlRepository built without arguments.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.ProviderRepository
import org.galmero.physicianfinder.data.repository.UrlRepository

object ProviderRepositoryFactory : (Scope, ParametersHolder) -> ProviderRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProviderRepository =
        UrlRepository()
}
