/*
 * Koin definition binding WrapperMarker to a new WrapperMarkerImpl built with no dependencies;
 * coreModule keeps it as a single.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.epicwrapper.WrapperMarker
import org.galmero.physicianfinder.epicwrapper.WrapperMarkerImpl

internal object WrapperMarkerDefinition : (Scope, ParametersHolder) -> WrapperMarker {
	override fun invoke(scope: Scope, parameters: ParametersHolder): WrapperMarker {
		return WrapperMarkerImpl()
	}
}
