/*
 * Builds a PatientDetailsViewModel for Koin and supplies the SavedStateHandle resolved from the
 * given scope.
 */
package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel

internal object PatientDetailsViewModelFactory : Function2<Scope, ParametersHolder, PatientDetailsViewModel> {
    /**
     * Nothing from the parameters holder reaches the view model, because only the scope is
     * consulted.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PatientDetailsViewModel = PatientDetailsViewModel(scope.get(SavedStateHandle::class, null, null))
}
