/*
 * Looks up an IdpUserApi through Koin each time the object is invoked, passing along the optional
 * qualifier and the lazy parameter supplier. The file-wide opt-in covers the Koin-internal
 * registry used to reach the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.booking.selecttime

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.IdpUserApi

/**
 * Resolves the [IdpUserApi] from the component's scope, or from the root scope.
 */
internal class ResolveUserRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<IdpUserApi> {
    override operator fun invoke(): IdpUserApi {
        // The scope is chosen on every call rather than fixed at construction.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(IdpUserApi::class, qualifier, parameters)
    }
}
