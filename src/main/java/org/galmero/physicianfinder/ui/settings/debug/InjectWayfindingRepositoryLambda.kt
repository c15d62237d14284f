@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.WayfindingLocationRepository

/**
 * The WayfindingLocationRepository lookup waits until invoke. A null qualifier or a null parameters
 * lambda is forwarded as is, not replaced with a default.
 */
class InjectWayfindingRepositoryLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<WayfindingLocationRepository> {
    override fun invoke(): WayfindingLocationRepository {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(WayfindingLocationRepository::class, qualifier, parameters)
    }
}
