package org.galmero.physicianfinder.ui.prenatal.home

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.PrenatalDataSource

/** Resolves the [PrenatalDataSource] from the component's own scope, or from the root scope */
@OptIn(KoinInternalApi::class)
object PrenatalDataSourceProvider {
    operator fun invoke(
        koinComponent: KoinComponent,
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
    ): () -> PrenatalDataSource {
        // Return a closure that properly resolves from the appropriate scope
        return {
            // The scope is chosen on every call of the closure, not when the provider is built.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // Qualifier and parameters pass through unchanged; Koin throws if no matching
            // definition exists in that scope.
            scope.get(PrenatalDataSource::class, qualifier, parameters)
        }
    }
}
