/*
 * Resolves an AdoKeyValueStore from Koin each time it is invoked, passing the stored qualifier and
 * parameter supplier on to the lookup.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.AdoKeyValueStore

internal class KoinResolveKeyValueStore(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<AdoKeyValueStore> {
    override fun invoke(): AdoKeyValueStore {
        // Scope components look up in their own scope, and other components use the root scope of
        // their Koin instance.
        val scope =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(AdoKeyValueStore::class, qualifier, parameters)
    }
}
