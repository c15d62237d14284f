/*
 * Builds a BookingConfirmViewModel for Koin and hands it the SavedStateHandle that the supplied
 * scope resolves.
 */
package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.booking.confirm.BookingConfirmViewModel

internal object BookingConfirmViewModelFactory : Function2<Scope, ParametersHolder, BookingConfirmViewModel> {
    /**
     * The parameters holder goes unused, and the handle is looked up by type alone, with no
     * qualifier.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BookingConfirmViewModel = BookingConfirmViewModel(scope.get(SavedStateHandle::class, null, null))
}
