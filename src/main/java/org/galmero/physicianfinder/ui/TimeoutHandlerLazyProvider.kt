/*
 * Looks up an IdleTimer from Koin each time it is invoked, which makes it usable as a lazy
 * factory. It uses the owner's scope if the owner is a KoinScopeComponent, or the root scope
 * otherwise, and forwards the qualifier and parameters unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.epicwrapper.timeout.IdleTimer

class TimeoutHandlerLazyProvider(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> IdleTimer {
    override operator fun invoke(): IdleTimer {
        val scope = when (owner) {
            is KoinScopeComponent -> owner.scope
            else -> owner.getKoin().scopeRegistry.rootScope
        }
        return scope.get(IdleTimer::class, qualifier, parameters)
    }
}
