/*
 * Koin factory function that builds a LocationDetailsViewModel with no arguments; unlike the
 * onboarding view models, it takes no SavedStateHandle from the scope.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.itemdetails.provider.LocationDetailsViewModel

internal object LocationDetailsViewModelFactory : Function2<Scope, ParametersHolder, LocationDetailsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LocationDetailsViewModel = LocationDetailsViewModel()
}
