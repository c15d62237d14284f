/*
 * Returns the UserSessionRepository from Koin whenever invoked. The lookup runs in the owner's
 * scope for scoped owners and in the root scope for all others.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.service

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.UserSessionRepository

class UserSessionRepositoryKoinLazyFactory(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Qualifier and parameters are forwarded as given, and the Any? result needs a cast.
        val scope =
            (owner as? KoinScopeComponent)?.scope
                ?: owner.getKoin().scopeRegistry.rootScope
        return scope.get(UserSessionRepository::class, qualifier, parameters)
    }
}
