package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.wayfinding.WayfindingViewModel2

/**
 * Builds WayfindingViewModel2 with the SDK's location service and route directions from the scope;
 * parameters are ignored.
 */
internal object WayfindingSingleViewModelDefinition : Function2<Scope, ParametersHolder, WayfindingViewModel2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WayfindingViewModel2 =
        WayfindingViewModel2(scope.get(), scope.get())
}
