/*
 * Koin definition that builds a SettingsViewModel with no arguments, reading nothing from the
 * scope or parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.settings.SettingsViewModel

internal object SettingsViewModelDefinition : (Scope, ParametersHolder) -> SettingsViewModel {
	override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsViewModel {
		return SettingsViewModel()
	}
}
