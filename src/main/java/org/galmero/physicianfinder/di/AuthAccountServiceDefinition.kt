/*
 * Koin factory function that supplies a new AuthManager as the AuthAccountService, without reading
 * the p1 scope or the p2 parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.service.AuthAccountService
import org.galmero.physicianfinder.service.AuthManager

internal object AuthAccountServiceDefinition: Function2<Scope, ParametersHolder, AuthAccountService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AuthAccountService {
        return AuthManager()
    }
}
