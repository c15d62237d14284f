/*
 * Resolves ProviderRepository from Koin on each invoke, with the stored qualifier and parameters.
 * It looks in the owner's own scope if the owner is a KoinScopeComponent, and in the root scope
 * otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.service

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.ProviderRepository

class ProviderRepositoryKoinLazyFactory(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Nothing is cached here, and the caller must cast the Any? result.
        val scope =
            (owner as? KoinScopeComponent)?.scope
                ?: owner.getKoin().scopeRegistry.rootScope
        return scope.get(ProviderRepository::class, qualifier, parameters)
    }
}
