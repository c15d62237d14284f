/*
 * Supplies the handler type declared in the function signature from Koin through a zero-argument
 * function, resolving nothing until invoked; the opt-in covers the internal scope registry used
 * for non-scope components.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent

/**
 * Qualifier and parameter factory are forwarded untouched; an absent binding makes invoke throw.
 */
class ShareCareProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler {
    /**
     * Looked up afresh on each call. Scope components use their own scope; others resolve through
     * getKoin().scopeRegistry.rootScope.
     */
    override fun invoke(): org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler =
        ((if (koinComponent is org.koin.core.component.KoinScopeComponent) koinComponent.scope else
            koinComponent.getKoin().scopeRegistry.rootScope)
            .get(
                org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler::class,
                qualifier,
                parameters
            ))
}
