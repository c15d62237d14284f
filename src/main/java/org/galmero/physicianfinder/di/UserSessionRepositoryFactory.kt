/*
 * Koin definition for UserSessionRepository that constructs a new UserSessionRepositoryImpl every
 * time it is invoked and leaves both the scope and the parameters untouched.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.data.repository.UserSessionRepositoryImpl

internal object UserSessionRepositoryFactory : Function2<Scope, ParametersHolder, UserSessionRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UserSessionRepository = UserSessionRepositoryImpl()
}
