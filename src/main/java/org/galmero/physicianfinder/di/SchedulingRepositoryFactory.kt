/*
 * Koin definition for SchedulingRepository: each invocation constructs a new
 * SchedulingRepositoryImpl and takes nothing from the scope or the parameters passed in.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.SchedulingRepository
import org.galmero.physicianfinder.data.repository.SchedulingRepositoryImpl

object SchedulingRepositoryFactory : (Scope, ParametersHolder) -> SchedulingRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SchedulingRepository = SchedulingRepositoryImpl()
}
