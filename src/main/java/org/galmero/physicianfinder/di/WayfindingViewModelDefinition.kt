/*
 * Koin definition that creates a WayfindingViewModel on each call; it takes no dependencies from
 * the scope and ignores parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.wayfinding.WayfindingViewModel

internal object WayfindingViewModelDefinition : Function2<Scope, ParametersHolder, WayfindingViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WayfindingViewModel =
        WayfindingViewModel()
}
