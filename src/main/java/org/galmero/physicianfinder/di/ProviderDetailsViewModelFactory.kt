/*
 * Koin factory function that builds a ProviderDetailsViewModel with no arguments; the scope and
 * parameters are not read, so nothing is injected into it here.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.itemdetails.provider.ProviderDetailsViewModel

internal object ProviderDetailsViewModelFactory : Function2<Scope, ParametersHolder, ProviderDetailsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProviderDetailsViewModel = ProviderDetailsViewModel()
}
