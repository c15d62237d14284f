@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.data.manager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.WayfindingRepository2

class KoinRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> WayfindingRepository2 {
    /**
     * Scope components resolve from their own scope and others from the root scope. Each call
     * repeats the lookup.
     */
    override fun invoke(): WayfindingRepository2 = when (val owner = component) {
        is KoinScopeComponent -> owner.scope
        else -> owner.getKoin().scopeRegistry.rootScope
    }.get(WayfindingRepository2::class, qualifier, parameters)
}
