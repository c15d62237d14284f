@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.service

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RemoteConfigKoinLazyFactory(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Scoped owners use their own scope, others the root scope; the Any? result must be cast
        // to TimeProvider.
        val scope =
            (owner as? KoinScopeComponent)?.scope
                ?: owner.getKoin().scopeRegistry.rootScope
        return scope.get(org.galmero.physicianfinder.data.repository.TimeProvider::class, qualifier, parameters)
    }
}
