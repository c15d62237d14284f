package org.galmero.physicianfinder.ui.prenatal.home

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.DocumentStore

/** Resolves the [DocumentStore] from the component's own scope, or from the root scope */
@OptIn(KoinInternalApi::class)
object DocumentStoreProvider {
    operator fun invoke(
        koinComponent: KoinComponent,
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
    ): () -> DocumentStore {
        // Return a closure that properly resolves from the appropriate scope
        return {
            // The scope check runs on each invocation, so resolution is deferred until the closure
            // is first called.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // Koin throws if this scope holds no DocumentStore definition for the given qualifier.
            scope.get(DocumentStore::class, qualifier, parameters)
        }
    }
}
