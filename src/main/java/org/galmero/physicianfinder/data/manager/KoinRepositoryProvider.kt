/*
 * Supplies a WayfindingLocationRepository on demand from Koin each time it is invoked.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.data.manager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.WayfindingLocationRepository

class KoinRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> WayfindingLocationRepository {
    /**
     * A KoinScopeComponent resolves from its own scope, so scoped definitions win there. Any other
     * component falls back to the root scope. The qualifier and parameters may be null and are
     * forwarded as given.
     */
    override fun invoke(): WayfindingLocationRepository = when (val owner = component) {
        is KoinScopeComponent -> owner.scope
        else -> owner.getKoin().scopeRegistry.rootScope
    }.get(WayfindingLocationRepository::class, qualifier, parameters)
}
