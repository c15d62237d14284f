package org.galmero.physicianfinder.ui.wayfinding

import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore

/**
 * Passed where a () -> PlainPreferenceStore is expected; the lookup runs on each call, not at
 * construction.
 */
internal class PlainPreferenceStoreProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PlainPreferenceStore> {

    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): PlainPreferenceStore {
        // Use the component's own scope when it has one, otherwise the root scope
        val scope = if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier or parameters means an unqualified lookup with no parameters.
        return scope.get(PlainPreferenceStore::class, qualifier, parameters)
    }
}
