@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent

class NavigatorProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> org.galmero.physicianfinder.navigation.NavigationEvents {
    /**
     * Resolves a new lookup on every call. A scope component resolves from its own scope; any
     * other goes through getKoin().scopeRegistry.rootScope.
     */
    override fun invoke(): org.galmero.physicianfinder.navigation.NavigationEvents =
        ((if (koinComponent is org.koin.core.component.KoinScopeComponent) koinComponent.scope else
            koinComponent.getKoin().scopeRegistry.rootScope)
            .get(
                org.galmero.physicianfinder.navigation.NavigationEvents::class,
                qualifier,
                parameters
            ))
}
