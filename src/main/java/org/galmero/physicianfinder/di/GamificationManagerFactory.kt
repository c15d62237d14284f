/*
 * Koin factory function that serves GamificationRepository with a new GamificationManager; callers
 * must request the repository type, not the manager, and the scope is not read.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.manager.GamificationManager
import org.galmero.physicianfinder.data.manager.GamificationRepository

object GamificationManagerFactory : (Scope, ParametersHolder) -> GamificationRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GamificationRepository = GamificationManager()
}
