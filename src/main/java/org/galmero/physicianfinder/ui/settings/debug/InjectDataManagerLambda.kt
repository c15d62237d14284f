/*
 * Returns a FullStorySessionOps resolved through Koin at call time rather than construction time,
 * using whichever scope the component offers, as the comment in invoke notes.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.manager.FullStorySessionOps

class InjectDataManagerLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<FullStorySessionOps> {
    override fun invoke(): FullStorySessionOps {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Each invoke performs a fresh get, so a lookup made after the scope is closed fails then
        // rather than earlier.
        return scope.get(FullStorySessionOps::class, qualifier, parameters)
    }
}
