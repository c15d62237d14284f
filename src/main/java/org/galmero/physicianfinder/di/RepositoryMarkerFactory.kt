/*
 * Koin definition that binds RepositoryMarker to a new RepositoryStub on every call, using neither
 * the scope nor the parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.RepositoryMarker
import org.galmero.physicianfinder.data.repository.RepositoryStub

object RepositoryMarkerFactory : (Scope, ParametersHolder) -> RepositoryMarker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RepositoryMarker = RepositoryStub()
}
