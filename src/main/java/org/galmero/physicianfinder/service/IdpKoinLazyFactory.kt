/*
 * Provides IdpService from Koin when invoked, choosing the owner's scope if it has one and the
 * root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.service

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.service.idp.IdpService

class IdpKoinLazyFactory(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        val scope =
            (owner as? KoinScopeComponent)?.scope
                ?: owner.getKoin().scopeRegistry.rootScope
        // Qualifier and parameters come from construction, and nothing is cached, so each call
        // repeats the lookup.
        return scope.get(IdpService::class, qualifier, parameters)
    }
}
