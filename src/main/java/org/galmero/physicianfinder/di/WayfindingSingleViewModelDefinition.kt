package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.wayfinding.WayfindingViewModel2

/**
 * Builds WayfindingViewModel2 with no arguments; scope and parameters are ignored on every call.
 */
internal object WayfindingSingleViewModelDefinition : Function2<Scope, ParametersHolder, WayfindingViewModel2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WayfindingViewModel2 =
        WayfindingViewModel2()
}
