/*
 * Supplies the Android Application object from Koin as a plain zero-argument function, so callers
 * can fetch it when needed; the opt-in covers the internal scope registry used for the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent

/**
 * Qualifier and parameter factory are forwarded unchanged to the lookup.
 */
class ApplicationProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> android.app.Application {
    /**
     * Resolved per call, from the component's scope when it has one, else via getKoin().scopeRegistry.rootScope.
     */
    override fun invoke(): android.app.Application =
        ((if (koinComponent is org.koin.core.component.KoinScopeComponent) koinComponent.scope else
            koinComponent.getKoin().scopeRegistry.rootScope)
            .get(android.app.Application::class, qualifier, parameters))
}
