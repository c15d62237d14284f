/*
 * Koin factory function that binds IdpService to a new IdpServiceImpl constructed with no
 * arguments; scope and parameters are accepted but unused.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.service.idp.IdpService
import org.galmero.physicianfinder.service.idp.IdpServiceImpl

internal object IdpServiceFactory : Function2<Scope, ParametersHolder, IdpService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): IdpService = IdpServiceImpl()
}
