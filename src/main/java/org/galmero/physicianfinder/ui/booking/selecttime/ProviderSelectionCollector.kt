package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI

class ProviderSelectionCollector(private val vm: SelectTimeViewModel) : FlowCollector<ProviderUI> {
    override suspend fun emit(value: ProviderUI) {
        onProviderSelected(value)
    }

    suspend fun onProviderSelected(ui: ProviderUI) {
        // A provider without an id starts no fetch. Otherwise the fetch runs inside screenMetrics
        // with the current patient type.
        ui.providerId?.let { id ->
            vm.screenMetrics(vm.loadingState, 0L, vm.isLoading.value) {
                vm.fetchScheduleInfoFor(id, vm.patientTypeState.value)
            }
        }
    }
}
