/*
 * Koin factory function that answers IdpUserApi requests with a new IdpUserRepository, built
 * without arguments or lookups in the scope.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.IdpUserApi
import org.galmero.physicianfinder.data.repository.IdpUserRepository

object IdpUserApiFactory : (Scope, ParametersHolder) -> IdpUserApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdpUserApi = IdpUserRepository()
}
