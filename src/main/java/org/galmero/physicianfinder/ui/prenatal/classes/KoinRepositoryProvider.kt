@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.prenatal.classes

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.PrenatalDataSource

/**
 * Provider that resolves the repository from the component's own scope,
 * or from the root scope when the component has none.
 */
class KoinRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PrenatalDataSource {
    /**
     * Resolves anew on every call, so whether the same instance comes back depends on its Koin
     * definition: single, factory or scoped.
     */
    override operator fun invoke(): PrenatalDataSource = when (component) {
        is KoinScopeComponent -> component.scope
        else -> component.getKoin().scopeRegistry.rootScope
    }.get(
        PrenatalDataSource::class,
        qualifier,
        parameters,
    )
}
