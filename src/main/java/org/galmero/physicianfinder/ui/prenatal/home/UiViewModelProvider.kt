/*
 * Returns a lambda that fetches the LocationStateHolder from Koin on demand; invoke resolves
 * nothing itself, so the lookup happens only when the lambda is called, and again on every call.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.ui.LocationStateHolder

/** Resolves the [LocationStateHolder] from the component's own scope, or from the root scope */
@OptIn(KoinInternalApi::class)
object UiViewModelProvider {
    operator fun invoke(
        koinComponent: KoinComponent,
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
    ): () -> LocationStateHolder {
        return {
            // A KoinScopeComponent resolves from its own scope; any other component uses the Koin
            // root scope.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            scope.get(LocationStateHolder::class, qualifier, parameters)
        }
    }
}
