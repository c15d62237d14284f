/*
 * Koin definition that satisfies ShareCareService with a newly constructed ShareCareRepositoryImpl
 * and ignores the scope and parameters it receives.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.ShareCareRepositoryImpl
import org.galmero.physicianfinder.data.repository.ShareCareService

object ShareCareServiceFactory : (Scope, ParametersHolder) -> ShareCareService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShareCareService = ShareCareRepositoryImpl()
}
