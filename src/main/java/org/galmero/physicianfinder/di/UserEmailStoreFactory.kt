/*
 * Koin definition that binds UserEmailStore to a newly constructed OmniRepositoryImpl on each
 * invocation. Its scope and parameters go unused.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.OmniRepositoryImpl
import org.galmero.physicianfinder.data.repository.UserEmailStore

object UserEmailStoreFactory : (Scope, ParametersHolder) -> UserEmailStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserEmailStore = OmniRepositoryImpl()
}
