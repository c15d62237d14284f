/*
 * Supplies a ProviderRepository from Koin each time it is invoked, so the lookup waits until the
 * first call. The qualifier and parameters fixed at construction are passed to every lookup, and
 * the opt-in covers the internal scopeRegistry access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.sharecare.rat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.ProviderRepository

class ResolveProviderRepository(private val component: KoinComponent,
                                private val qualifier: Qualifier?,
                                private val parameters: ParametersDefinition?): () -> ProviderRepository {
    override fun invoke(): ProviderRepository {

        // Scoped components look the instance up in their own scope, and all other components in
        // the root scope of their Koin instance.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
    }
}
