/*
 * Picks which department to select whenever a new department list arrives. It writes that index
 * into both the view model's time index and its department selection.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI

class DepartmentIndexCollector(private val vm: SelectTimeViewModel): FlowCollector<List<DepartmentUI>> {

    override suspend fun emit(value: List<DepartmentUI>) {
        collectDepartments(value)
    }

    suspend fun collectDepartments(list: List<DepartmentUI>) {
        val selectedLocation: LocationDetailsUI? =
            vm.providers.value?.locations?.firstOrNull { it.currentlySelected }
        val alreadySelectedLocation = vm.selectedDepartment.value

        // Prefer the already selected department, else match the selected location by address.
        var index = when {
            // With no earlier department, the first entry whose first address line equals the
            // selected location's street address wins. A department chosen earlier is matched by
            // equality. Either way, indexOfFirst gives -1 when nothing matches.
            alreadySelectedLocation == null && selectedLocation != null ->
                list.indexOfFirst { it.displayAddressLine1 == selectedLocation.streetAddress }
            alreadySelectedLocation != null -> list.indexOfFirst { it == alreadySelectedLocation }
            else -> 0
        }

        // The time index is set first, then selectDepartmentIndex receives the same value.
        vm.selectedTimeIndex.value = index
        vm.selectDepartmentIndex(index)
    }
}
