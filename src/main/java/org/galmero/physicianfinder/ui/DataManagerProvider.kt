/*
 * Exposes the session-operations object bound in Koin as a zero-argument function, deferring the
 * lookup until a caller invokes it; the file opt-in allows access to Koin's internal scope
 * registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent

/**
 * The parameters factory is passed to Koin as is and not called here; a missing binding throws on
 * invoke.
 */
class DataManagerProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> org.galmero.physicianfinder.data.manager.FullStorySessionOps {
    /**
     * Resolved on every call, not held. A scope component uses its scope; others go through
     * getKoin().scopeRegistry.rootScope.
     */
    override fun invoke(): org.galmero.physicianfinder.data.manager.FullStorySessionOps =
        ((if (koinComponent is org.koin.core.component.KoinScopeComponent) koinComponent.scope else
            koinComponent.getKoin().scopeRegistry.rootScope)
            .get(
                org.galmero.physicianfinder.data.manager.FullStorySessionOps::class,
                qualifier,
                parameters
            ))
}
