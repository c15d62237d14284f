/*
 * Supplies an AnalyticsToggle only when invoked, resolving it from Koin with the qualifier and
 * parameters fixed at construction; the file-wide opt-in covers the scopeRegistry access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.AnalyticsToggle

class InjectAnalyticsToggleLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<AnalyticsToggle> {
    override fun invoke(): AnalyticsToggle {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Nothing is cached, so every call repeats the lookup, and the binding decides whether the
        // same instance returns.
        return scope.get(AnalyticsToggle::class, qualifier, parameters)
    }
}
