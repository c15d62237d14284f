/*
 * Fetches a TimeoutController from Koin on each invocation, acting as a deferred supplier
 * function. It resolves from the owner's own scope for a KoinScopeComponent, or from the root
 * scope otherwise, and passes the stored qualifier and parameters to the lookup.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutController

class TimeoutManagerLazyProvider(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> TimeoutController {
    override operator fun invoke(): TimeoutController {
        val scope = when (owner) {
            is KoinScopeComponent -> owner.scope
            else -> owner.getKoin().scopeRegistry.rootScope
        }
        return scope.get(TimeoutController::class, qualifier, parameters)
    }
}
