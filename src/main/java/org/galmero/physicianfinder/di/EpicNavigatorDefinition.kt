/*
 * Koin definition that supplies EpicNavigator with an EpicNavigatorImpl built without
 * dependencies; as a single it is invoked once per container.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.epicnavigation.EpicNavigator
import org.galmero.physicianfinder.epicnavigation.EpicNavigatorImpl

internal object EpicNavigatorDefinition : (Scope, ParametersHolder) -> EpicNavigator {
	override fun invoke(scope: Scope, parameters: ParametersHolder): EpicNavigator {
		return EpicNavigatorImpl()
	}
}
