/*
 * Builds ReviewAppointmentViewModel, imported here under the alias PatientDetailsFormViewModel,
 * and passes it a SavedStateHandle taken from the Koin scope.
 */
package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.booking.patientdetails.ReviewAppointmentViewModel as PatientDetailsFormViewModel

internal object PatientDetailsFormFactory : Function2<Scope, ParametersHolder, PatientDetailsFormViewModel> {
    /**
     * The parameters holder is not read, and the handle lookup passes a null qualifier and null
     * parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PatientDetailsFormViewModel = PatientDetailsFormViewModel(scope.get(SavedStateHandle::class, null, null))
}
