/*
 * Looks up the EnvironmentProvider through Koin on every invoke. A KoinScopeComponent owner
 * resolves from its own scope, and any other owner from the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.service

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.environment.EnvironmentProvider

class EnvironmentKoinLazyFactory(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        val scope =
            (owner as? KoinScopeComponent)?.scope
                ?: owner.getKoin().scopeRegistry.rootScope
        // Qualifier and parameters pass through unchanged, and the Any? result needs a cast at the
        // call site.
        return scope.get(EnvironmentProvider::class, qualifier, parameters)
    }
}
