package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.wayfinding.WayfindingNavigationViewModel

/**
 * Builds WayfindingNavigationViewModel with no arguments; scope and parameters are ignored on every call.
 */
internal object WayfindingSingleViewModelDefinition : Function2<Scope, ParametersHolder, WayfindingNavigationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WayfindingNavigationViewModel =
        WayfindingNavigationViewModel()
}
