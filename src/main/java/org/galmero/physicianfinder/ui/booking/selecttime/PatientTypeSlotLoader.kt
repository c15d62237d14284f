/*
 * Fetches schedule info for a patient type using the provider currently held by the view model.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType

internal class PatientTypeSlotLoader(private val viewModel: SelectTimeViewModel) {

    suspend fun load(patientType: PatientType) {
        // Does nothing when no provider is loaded or it has no provider id.
        viewModel.providers.value?.providerId?.let { providerId ->
            viewModel.fetchScheduleInfoFor(providerId, patientType)
        }
    }
}
