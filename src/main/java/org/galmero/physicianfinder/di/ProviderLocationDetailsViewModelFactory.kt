/*
 * Koin factory function that builds a ProviderLocationDetailsViewModel with no constructor
 * arguments, reading neither the scope nor the parameters Koin hands it.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.itemdetails.ProviderLocationDetailsViewModel

internal object ProviderLocationDetailsViewModelFactory : Function2<Scope, ParametersHolder, ProviderLocationDetailsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProviderLocationDetailsViewModel = ProviderLocationDetailsViewModel()
}
