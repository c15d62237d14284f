/*
 * Produces a FeatureFlagRepository lazily: the component, qualifier and parameters are stored at
 * construction, and the Koin scope is picked and queried inside invoke, which needs internal API
 * opted in here.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository

class InjectFeatureFlagRepositoryLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<FeatureFlagRepository> {
    override fun invoke(): FeatureFlagRepository {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // A component that is a KoinScopeComponent is resolved from its own scope, so bindings
        // declared only in that scope are visible; others see root bindings only.
        return scope.get(FeatureFlagRepository::class, qualifier, parameters)
    }
}
