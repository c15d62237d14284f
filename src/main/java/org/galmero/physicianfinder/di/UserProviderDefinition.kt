/*
 * Koin definition for UserProvider: invoke builds a new UserProviderImpl on each call and reads
 * nothing from the scope or the parameters it is handed.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.epicwrapper.UserProvider
import org.galmero.physicianfinder.epicwrapper.UserProviderImpl

internal object UserProviderDefinition : Function2<Scope, ParametersHolder, UserProvider> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UserProvider {
        return UserProviderImpl()
    }
}
