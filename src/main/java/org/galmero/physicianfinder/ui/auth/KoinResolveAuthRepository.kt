/*
 * Callable provider that asks Koin for an AuthRepository on every invoke, passing the stored
 * qualifier and parameters through unchanged. Whether each call yields a shared or a new instance
 * depends on the matching Koin definition.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.auth

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.AuthRepository

/** Resolves [AuthRepository] from the component's own scope, or from the root scope otherwise. */
class KoinResolveAuthRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AuthRepository {
    /**
     * Other components fall back to the global root scope, and Koin's get throws when no
     * definition matches.
     */
    override fun invoke(): AuthRepository = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(AuthRepository::class, qualifier, parameters)
}
