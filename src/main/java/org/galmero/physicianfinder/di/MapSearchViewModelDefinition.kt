package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.search.mapsearch.SearchViewModel as MapSearchViewModel

/**
 * Resolves SavedStateHandle from the scope at each creation; throws if no definition exists.
 */
internal object MapSearchViewModelDefinition : (Scope, ParametersHolder) -> MapSearchViewModel {
	override fun invoke(scope: Scope, parameters: ParametersHolder): MapSearchViewModel {
		return MapSearchViewModel(scope.get<SavedStateHandle>())
	}
}
