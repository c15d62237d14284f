/*
 * Gives callers a function that looks up PrenatalDataSource in Koin on demand, with a fixed
 * qualifier and parameters lambda passed through on every call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.PrenatalDataSource

class InjectPrenatalDataSourceLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<PrenatalDataSource> {
    override fun invoke(): PrenatalDataSource {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The parameters lambda is handed to Koin as is; it runs only if Koin needs to build a new
        // instance for this lookup.
        return scope.get(PrenatalDataSource::class, qualifier, parameters)
    }
}
