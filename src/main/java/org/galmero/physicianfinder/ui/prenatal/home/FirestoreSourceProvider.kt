package org.galmero.physicianfinder.ui.prenatal.home

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.FirestoreSource

/** Resolves the [FirestoreSource] from the component's own scope, or from the root scope */
@OptIn(KoinInternalApi::class)
object FirestoreSourceProvider {
    operator fun invoke(
        koinComponent: KoinComponent,
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
    ): () -> FirestoreSource {
        // Return a closure that properly resolves from the appropriate scope
        return {
            // The scope check runs only when the closure is invoked, not when this provider is
            // called.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // Koin throws if this scope holds no FirestoreSource definition matching the qualifier
            // and parameters.
            scope.get(FirestoreSource::class, qualifier, parameters)
        }
    }
}
