/*
 * Gives callers a zero-argument function that fetches ProviderRepository from Koin at call time;
 * the opt-in permits reading the root scope from the internal registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent

class UserRepositoryProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> org.galmero.physicianfinder.data.repository.ProviderRepository {
    /**
     * Checked on each call: a scope component resolves from its own scope, others from the root
     * scope.
     */
    override fun invoke(): org.galmero.physicianfinder.data.repository.ProviderRepository =
        ((if (koinComponent is org.koin.core.component.KoinScopeComponent) koinComponent.scope else
            koinComponent.getKoin().scopeRegistry.rootScope)
            .get(
                org.galmero.physicianfinder.data.repository.ProviderRepository::class,
                qualifier,
                parameters
            ))
}
