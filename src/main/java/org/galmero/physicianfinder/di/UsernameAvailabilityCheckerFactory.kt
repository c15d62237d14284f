/*
 * Koin definition that serves UsernameAvailabilityChecker with a new
 * EmploymentVerificationRepositoryImpl on each call, without resolving anything from the scope or
 * the parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.EmploymentVerificationRepositoryImpl
import org.galmero.physicianfinder.data.repository.UsernameAvailabilityChecker

object UsernameAvailabilityCheckerFactory : (Scope, ParametersHolder) -> UsernameAvailabilityChecker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UsernameAvailabilityChecker =
        EmploymentVerificationRepositoryImpl()
}
