/*
 * Koin definition that answers each UserDataRepository request with a new
 * UserProfileRepositoryImpl and reads nothing from the scope or the parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.UserDataRepository
import org.galmero.physicianfinder.data.repository.UserProfileRepositoryImpl

object UserDataRepositoryFactory : (Scope, ParametersHolder) -> UserDataRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserDataRepository =
        UserProfileRepositoryImpl()
}
