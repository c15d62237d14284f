/*
 * Callable provider that resolves a UserDataRepository through Koin whenever it is invoked,
 * passing the stored qualifier and parameters straight to the lookup. The matching Koin definition
 * decides whether every call returns the same instance or a new one.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.auth

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.UserDataRepository

/** Resolves [UserDataRepository] from the component's own scope, or from the root scope otherwise. */
class KoinResolveUserDataRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UserDataRepository {
    /**
     * Components without their own scope resolve from the root scope, and Koin's get throws when
     * nothing is defined.
     */
    override fun invoke(): UserDataRepository = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(UserDataRepository::class, qualifier, parameters)
}
