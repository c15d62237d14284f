/*
 * Implements a no-argument function that looks up a DocumentStore in Koin on each call, with the
 * stored qualifier and parameters. The result is not cached, so every invoke repeats the lookup.
 * The file-wide opt-in covers the scopeRegistry access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.prenatal.mpj

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.DocumentStore

class RepositoryResolver(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DocumentStore {
    override fun invoke(): DocumentStore {
        // Uses the component's own scope when it has one, otherwise the root scope.
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else
            koinComponent.getKoin().scopeRegistry.rootScope
        // Koin's get throws if no DocumentStore definition matches the qualifier.
        return scope.get(DocumentStore::class, qualifier, parameters)
    }
}
