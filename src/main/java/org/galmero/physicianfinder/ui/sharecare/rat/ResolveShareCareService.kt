/*
 * Supplies a ShareCareService from Koin each time it is invoked, so the lookup waits until the
 * first call and is repeated on each later call. The qualifier and parameters given at
 * construction are passed unchanged to every lookup. The opt-in allows the internal scopeRegistry
 * access used to reach the root scope for components without a scope of their own.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.sharecare.rat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.ShareCareService

class ResolveShareCareService(private val component: KoinComponent,
                              private val qualifier: Qualifier?,
                              private val parameters: ParametersDefinition?): () -> ShareCareService {
    override fun invoke(): ShareCareService {

        // Scoped components resolve from their own scope, others from the root scope
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
    }
}
