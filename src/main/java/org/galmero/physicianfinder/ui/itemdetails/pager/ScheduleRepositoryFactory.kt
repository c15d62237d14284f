/*
 * Resolves a SchedulingRepository from Koin on each invoke, choosing the scope the same way
 * BookingRepositoryFactory does; the file-level opt-in allows the internal scopeRegistry access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.itemdetails.pager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import org.galmero.physicianfinder.data.repository.SchedulingRepository

class ScheduleRepositoryFactory(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: () -> ParametersHolder,
) : () -> Any? {
    override fun invoke(): Any? {
        // Resolve from the component's own scope when it has one, else from the root scope
        return (if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }).get(
            SchedulingRepository::class,
            qualifier,
            parameters,
        )
    }
}
