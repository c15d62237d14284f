/*
 * Wraps a Koin lookup of EnvironmentProvider in a no-argument function, so a caller can hold the
 * function and resolve the provider only when first needed.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.environment.EnvironmentProvider

class InjectEnvironmentLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<EnvironmentProvider> {
    override fun invoke(): EnvironmentProvider {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Qualifier and parameters come straight from the constructor, so every call asks Koin for
        // the same definition with the same arguments.
        return scope.get(EnvironmentProvider::class, qualifier, parameters)
    }
}
