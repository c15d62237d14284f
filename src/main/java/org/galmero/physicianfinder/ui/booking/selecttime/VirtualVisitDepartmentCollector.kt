/*
 * Builds a new list for each emission, adding the virtual care department when the current
 * provider allows virtual visits.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.ui.booking.VirtualCareDefaults

class VirtualVisitDepartmentCollector(
    private val downstream: FlowCollector<List<DepartmentUI>>,
    private val viewModel: SelectTimeViewModel
) : FlowCollector<List<DepartmentUI>> {
  override suspend fun emit(value: List<DepartmentUI>) {
    val list = mutableListOf<DepartmentUI>()

    // The provider is read at emit time, so a later change only affects the next list.
    val provider = viewModel.providers.value

    // Inserted at index 0 so it comes before every upstream department.
    if (provider?.allowVirtualVisits == true) list.add(0, VirtualCareDefaults.virtualCareDepartment())
    list.addAll(value)
    downstream.emit(list)
  }
}
