/*
 * Koin definition returning a new DevOptionsViewModel for each creation request; it reads nothing
 * from the scope or parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.devoptions.DevOptionsViewModel

internal object DevOptionsViewModelDefinition : (Scope, ParametersHolder) -> DevOptionsViewModel {
	override fun invoke(scope: Scope, parameters: ParametersHolder): DevOptionsViewModel {
		return DevOptionsViewModel()
	}
}
