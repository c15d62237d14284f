@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

/*
 * A function object that fetches a SearchRepository from Koin on every call, passing the given
 * qualifier and parameters through.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.SearchRepository

class RepositoryProviderLambda(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SearchRepository {

    override fun invoke(): SearchRepository {
        // A scoped component resolves from its own scope, and any other component falls back to
        // the root scope.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(SearchRepository::class, qualifier, parameters)
    }
}
