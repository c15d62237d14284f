/*
 * Resolves a FeatureFlagRepository from Koin each time it is invoked, passing on the stored
 * qualifier and parameter supplier.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository

internal class KoinResolveFeatureFlagRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<FeatureFlagRepository> {
    override fun invoke(): FeatureFlagRepository {
        // A KoinScopeComponent resolves from its own scope. Any other component falls back to the
        // root scope, so scoped definitions are found only for scope components.
        val scope =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(FeatureFlagRepository::class, qualifier, parameters)
    }
}
