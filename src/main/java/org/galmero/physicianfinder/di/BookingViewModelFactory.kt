/*
 * Builds a BookingViewModel for Koin, with no constructor arguments.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.booking.BookingViewModel

internal object BookingViewModelFactory : Function2<Scope, ParametersHolder, BookingViewModel> {
    /**
     * Both the scope and the parameters are ignored, so each call returns a fresh instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BookingViewModel = BookingViewModel()
}
