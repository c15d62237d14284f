/*
 * Koin definition for ui.search.SearchViewModel, distinct from the mapsearch class of the same
 * simple name, constructed with no arguments.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.search.SearchViewModel

internal object SearchViewModelDefinition : (Scope, ParametersHolder) -> SearchViewModel {
	override fun invoke(scope: Scope, parameters: ParametersHolder): SearchViewModel {
		return SearchViewModel()
	}
}
