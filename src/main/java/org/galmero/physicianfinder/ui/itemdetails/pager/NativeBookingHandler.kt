/*
 * Starts a schedule fetch for a provider and patient type pair only when both are non-null and the
 * native booking conditions hold.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType

internal class NativeBookingHandler(
    private val viewModel: ItemDetailsPagerViewModel,
) {
    suspend operator fun invoke(pair: Pair<String?, PatientType?>) {
        val (providerId, patientType) = pair
        if (providerId != null && patientType != null) {
            val providerUi: ProviderUI? = viewModel.providerUi.value
            // All three must hold: online scheduling enabled on the current provider (a null
            // provider fails), the appointment-request CTA hidden, and the NativeBooking flag
            // active.
            if (providerUi?.enableOnlineScheduling == true &&
                !viewModel.showAppointmentRequestCta.value &&
                FeatureFlags.NativeBooking.isActive
            ) {
                viewModel.fetchSchedules(providerId, patientType)
            }
        }
    }
}
