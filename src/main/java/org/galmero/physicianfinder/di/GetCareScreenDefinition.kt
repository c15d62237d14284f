/*
 * Koin definition creating a GetCareScreen view model with no constructor arguments whenever a new
 * owner requests one.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.getcare.GetCareScreen

internal object GetCareScreenDefinition : (Scope, ParametersHolder) -> GetCareScreen {
	override fun invoke(scope: Scope, parameters: ParametersHolder): GetCareScreen {
		return GetCareScreen()
	}
}
