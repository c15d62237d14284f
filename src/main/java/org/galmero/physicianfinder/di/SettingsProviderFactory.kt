/*
 * Koin definition that binds SettingsProvider to a new SettingsProviderImpl on each call and
 * ignores the scope and parameters it is given.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.SettingsProvider
import org.galmero.physicianfinder.data.repository.SettingsProviderImpl

object SettingsProviderFactory : (Scope, ParametersHolder) -> SettingsProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsProvider = SettingsProviderImpl()
}
