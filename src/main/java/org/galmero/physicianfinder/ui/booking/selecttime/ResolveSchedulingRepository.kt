/*
 * Looks up a SchedulingRepository through Koin each time the object is invoked, passing along the
 * optional qualifier and the lazy parameter supplier. The file-wide opt-in covers the
 * Koin-internal registry used to reach the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.booking.selecttime

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.SchedulingRepository

/**
 * Resolves the [SchedulingRepository] from the component's scope, or from the root scope.
 */
internal class ResolveSchedulingRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SchedulingRepository> {
    override operator fun invoke(): SchedulingRepository {
        // The scope is chosen on every call rather than fixed at construction.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Koin's get throws when no matching definition is found.
        return scope.get(SchedulingRepository::class, qualifier, parameters)
    }
}
