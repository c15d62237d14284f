/*
 * Binds the AuthStateRepository interface to AuthStateRepositoryImpl as a Koin definition, so
 * consumers depend only on the interface.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.authlibrary.AuthStateRepositoryImpl

internal object AuthLibraryDefinition : Function2<Scope, ParametersHolder, AuthStateRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AuthStateRepository {
        // Nothing is resolved from the scope, and each call creates a new instance.
        return AuthStateRepositoryImpl()
    }

}
