/*
 * Resolves AppCoroutineScope from Koin lazily, with the stored qualifier and parameters. Each
 * invoke repeats the lookup, in the owner's own scope when it has one and otherwise in the root
 * scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.service

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope

class CoroutineContextKoinLazyFactory(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        // The result is Any?, so the caller must cast it.
        val scope =
            (owner as? KoinScopeComponent)?.scope
                ?: owner.getKoin().scopeRegistry.rootScope
        return scope.get(AppCoroutineScope::class, qualifier, parameters)
    }
}
