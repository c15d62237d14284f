/*
 * Koin factory function that returns a new FullStorySessionManager as the FullStorySessionOps
 * implementation, without reading the scope or any injection parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.manager.FullStorySessionManager
import org.galmero.physicianfinder.data.manager.FullStorySessionOps

object FullStorySessionOpsFactory : (Scope, ParametersHolder) -> FullStorySessionOps {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FullStorySessionOps = FullStorySessionManager()
}
