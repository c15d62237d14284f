/*
 * Koin factory, usable wherever a (Scope, ParametersHolder) lambda is expected, that builds the
 * permission provider.
 */
package org.galmero.physicianfinder.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.PermissionProvider
import org.galmero.physicianfinder.data.repository.PermissionStatusProvider

object ApplicationBoundRepositoryFactory : (Scope, ParametersHolder) -> PermissionProvider {
    /**
     * Parameters are ignored; the Application comes from the scope with no qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PermissionProvider =
        PermissionStatusProvider(scope.get(Application::class, null, null))
}
