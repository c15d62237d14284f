/*
 * Resolves a SearchRepository from Koin each time it is invoked, using the stored qualifier and
 * parameter supplier; the file-level opt-in allows the internal scopeRegistry access used for the
 * root-scope fallback.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.itemdetails.pager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import org.galmero.physicianfinder.data.repository.SearchRepository

class BookingRepositoryFactory(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: () -> ParametersHolder,
) : () -> Any? {
    override fun invoke(): Any? {
        // Resolve from the component's own scope when it has one, else from the root scope
        val owner = (koinComponent as? KoinScopeComponent)?.scope ?: koinComponent.getKoin().scopeRegistry.rootScope
        // The result is typed Any?, so callers must cast it to SearchRepository themselves.
        return owner.get(SearchRepository::class, qualifier, parameters)
    }
}
