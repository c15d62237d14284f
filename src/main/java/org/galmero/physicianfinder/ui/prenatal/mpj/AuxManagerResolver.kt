/*
 * Implements a no-argument function that looks up a GamificationRepository in Koin on every call,
 * passing the stored qualifier and parameters to the lookup. Nothing is cached, so each invoke
 * repeats the lookup. The file-wide opt-in covers the scopeRegistry access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.prenatal.mpj

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.manager.GamificationRepository

class AuxManagerResolver(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GamificationRepository {
    override fun invoke(): GamificationRepository {
        // Uses the component's own scope when it has one, otherwise the root scope.
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else
            koinComponent.getKoin().scopeRegistry.rootScope
        // Koin's get throws when no definition matches the type and qualifier.
        return scope.get(GamificationRepository::class, qualifier, parameters)
    }
}
