/*
 * Resolves a ShareCareService from Koin each time it is invoked, so it can serve wherever a
 * no-argument supplier of that service is expected. Nothing is cached between calls.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.ShareCareService

class RepositoryResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ShareCareService> {

    /**
     * A scope component resolves from its own scope, and any other component falls back to Koin's
     * root scope. The qualifier and the parameter supplier are passed through unchanged.
     */
    override fun invoke(): ShareCareService =
        (when(component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }).get(ShareCareService::class, qualifier, parameters)

}
