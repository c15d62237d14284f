/*
 * Koin factory function that binds ConnectedAccountRepository to a new
 * ConnectedAccountRepositoryImpl each time it runs, so callers depend only on the interface; scope
 * and parameters are unused.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.ConnectedAccountRepository
import org.galmero.physicianfinder.data.repository.ConnectedAccountRepositoryImpl

object ConnectedAccountRepositoryFactory : (Scope, ParametersHolder) -> ConnectedAccountRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConnectedAccountRepository = ConnectedAccountRepositoryImpl()
}
