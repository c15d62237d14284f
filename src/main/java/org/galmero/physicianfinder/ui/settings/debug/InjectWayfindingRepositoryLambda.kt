@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.WayfindingRepository2

/**
 * The WayfindingRepository2 lookup waits until invoke. A null qualifier or a null parameters
 * lambda is forwarded as is, not replaced with a default.
 */
class InjectWayfindingRepositoryLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<WayfindingRepository2> {
    override fun invoke(): WayfindingRepository2 {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(WayfindingRepository2::class, qualifier, parameters)
    }
}
