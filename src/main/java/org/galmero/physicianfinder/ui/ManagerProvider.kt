/*
 * Turns a Koin lookup of UserAccomplishmentRepository into a zero-argument function that callers
 * can hold and invoke later; the opt-in enables the internal scope registry used for the fallback
 * root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent

/**
 * Qualifier and parameters travel unchanged into Koin's get; with no matching definition, invoke
 * throws instead of returning null.
 */
class ManagerProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository {
    /**
     * Resolved on every call, never cached here. A scope component uses its scope; others use
     * getKoin().scopeRegistry.rootScope.
     */
    override fun invoke(): org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository =
        ((if (koinComponent is org.koin.core.component.KoinScopeComponent) koinComponent.scope else
            koinComponent.getKoin().scopeRegistry.rootScope)
            .get(
                org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository::class,
                qualifier,
                parameters
            ))
}
