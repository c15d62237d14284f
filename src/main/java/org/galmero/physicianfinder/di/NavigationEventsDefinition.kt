/*
 * Koin definition that implements NavigationEvents with a MyChartBookingNavigator created without
 * dependencies; registered as a single, so that navigator is shared.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.navigation.MyChartBookingNavigator
import org.galmero.physicianfinder.navigation.NavigationEvents

internal object NavigationEventsDefinition : (Scope, ParametersHolder) -> NavigationEvents {
	override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationEvents {
		return MyChartBookingNavigator()
	}
}
