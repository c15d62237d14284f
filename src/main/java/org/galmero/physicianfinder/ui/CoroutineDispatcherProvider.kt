/*
 * Wraps a Koin lookup of the app's CoroutineDispatchers in a zero-argument function, so a holder
 * can fetch dispatchers on demand instead of at construction; the opt-in permits reaching the root
 * scope through Koin's internal scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent

/**
 * A null qualifier selects the unqualified binding; a missing binding makes Koin throw on invoke.
 */
class CoroutineDispatcherProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> org.galmero.physicianfinder.infrastructure.coroutine.CoroutineDispatchers {
    /**
     * Resolved on every call, never cached here. A scope component uses its own scope; others use
     * getKoin().scopeRegistry.rootScope.
     */
    override fun invoke(): org.galmero.physicianfinder.infrastructure.coroutine.CoroutineDispatchers =
        ((if (koinComponent is org.koin.core.component.KoinScopeComponent) koinComponent.scope else
            koinComponent.getKoin().scopeRegistry.rootScope)
            .get(
                org.galmero.physicianfinder.infrastructure.coroutine.CoroutineDispatchers::class,
                qualifier,
                parameters
            ))
}
