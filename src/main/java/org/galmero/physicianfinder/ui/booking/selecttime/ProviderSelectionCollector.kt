package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI

class ProviderSelectionCollector(private val vm: SelectTimeViewModel) : FlowCollector<ProviderUI> {
    override suspend fun emit(value: ProviderUI) {
        onProviderSelected(value)
    }

    suspend fun onProviderSelected(ui: ProviderUI) {
        // A provider without an id starts no fetch. Otherwise the fetch runs inside the loading
        // wrapper with the current patient type.
        ui.providerId?.let { id ->
            with(vm) {
                loadingState.wrap(0L, loadingState.value) {
                    fetchScheduleInfoFor(id, patientTypeState.value)
                }
            }
        }
    }
}
