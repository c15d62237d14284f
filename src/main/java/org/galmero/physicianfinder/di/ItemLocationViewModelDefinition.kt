/*
 * Koin definition that builds an ItemLocationViewModel with no arguments; the scope and parameters
 * Koin passes are ignored.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.itemdetails.location.ItemLocationViewModel

internal object ItemLocationViewModelDefinition : (Scope, ParametersHolder) -> ItemLocationViewModel {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ItemLocationViewModel {
		return ItemLocationViewModel()
	}
}
