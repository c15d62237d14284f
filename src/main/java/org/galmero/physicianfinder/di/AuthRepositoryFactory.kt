package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.AuthRepository
import org.galmero.physicianfinder.data.repository.AuthRepositoryImpl

/**
 * AuthRepository resolves to a new AuthRepositoryImpl on each call, and no other binding is looked
 * up.
 */
object AuthRepositoryFactory : (Scope, ParametersHolder) -> AuthRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepository = AuthRepositoryImpl()
}
