@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.itemdetails.pager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore

/**
 * Each call resolves a PlainPreferenceStore from Koin again, using the qualifier and parameter
 * supplier fixed at construction.
 */
class LocationRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlainPreferenceStore {
    override fun invoke(): PlainPreferenceStore {
        // Use the component's own scope when it has one, else the root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
