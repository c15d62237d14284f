@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

/*
 * A function object that looks up a SchedulingRepository through Koin on every call, passing along
 * the optional qualifier and parameters.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.SchedulingRepository

/**
 * Resolves SchedulingRepository from scope.
 */
class RepositoryResolver(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SchedulingRepository {
    override fun invoke(): SchedulingRepository {
        // A scoped component resolves from its own scope; any other component falls back to the
        // Koin root scope.
        val scope = if (owner is KoinScopeComponent) owner.scope else owner.getKoin().scopeRegistry.rootScope
        return scope.get<SchedulingRepository>(
            clazz = SchedulingRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
